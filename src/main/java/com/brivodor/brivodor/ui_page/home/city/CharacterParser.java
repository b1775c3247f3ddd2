package com.brivodor.brivodor.ui_page.home.city;

import android.os.Build;

import java.io.UnsupportedEncodingException;

/**
 * Turns Chinese text into lower-case pinyin without tones or spaces ("北京" gives "beijing").
 * From Android 10 the platform's ICU transliterator gives full syllables; before it, each common
 * (GB2312 level-1) character gives only its initial letter ("bj"). Other characters pass through.
 */
public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();
    /** City names whose first character has another reading than the usual one. */
    private static final String[][] CITY_READINGS = {{"重庆", "chongqing"}, {"长", "chang"}, {"厦门", "xiamen"}};
    /** GB2312 codes where each initial letter starts, and the end of level 1. */
    private static final int[] GB_STARTS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062,
            49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    private static final String GB_LETTERS = "abcdefghjklmnopqrstwxyz";
    private Object transliterator;

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    public String getSelling(String chinese) {
        if (chinese == null) {
            return "";
        }
        for (String[] reading : CITY_READINGS) {
            if (chinese.startsWith(reading[0])) {
                return reading[1] + getSelling(chinese.substring(reading[0].length()));
            }
        }
        if (Build.VERSION.SDK_INT >= 29) {
            if (transliterator == null) {
                transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return ((android.icu.text.Transliterator) transliterator).transliterate(chinese)
                    .replace(" ", "").toLowerCase();
        }
        StringBuilder sb = new StringBuilder();
        for (char c : chinese.toCharArray()) {
            sb.append(initial(c));
        }
        return sb.toString().toLowerCase();
    }

    private String initial(char c) {
        try {
            byte[] b = String.valueOf(c).getBytes("GB2312");
            if (b.length == 2) {
                int code = (b[0] & 0xff) * 256 + (b[1] & 0xff);
                for (int i = 0; i < GB_LETTERS.length(); i++) {
                    if (code >= GB_STARTS[i] && code < GB_STARTS[i + 1]) {
                        return String.valueOf(GB_LETTERS.charAt(i));
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            // GB2312 is always present on Android; the character passes through otherwise.
        }
        return String.valueOf(c);
    }
}
