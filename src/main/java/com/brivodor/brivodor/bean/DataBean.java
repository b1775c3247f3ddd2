/*
 * Holds a title, an image URL and a view type for a list item, plus static helpers that build
 * random hex color strings.
 */
package com.brivodor.brivodor.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DataBean{
    public String title;
    public String imageUrl;
    public int viewType;

    public DataBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }
    public DataBean(Integer i, String title, int viewType) {
        this.title = title;
        this.viewType = viewType;
    }
    public static List<String> getColors(int size) {
        List<String> list = new ArrayList<>();
        // Counts down from size to 1, so the list holds size colors; a zero or negative size gives
        // an empty list.
        for (int i = size; i >0; i--) {
            list.add(getRandColor());
        }
        return list;
    }


    public static String getRandColor() {
        String R, G, B;
        Random random = new Random();
        R = Integer.toHexString(random.nextInt(256)).toUpperCase();
        G = Integer.toHexString(random.nextInt(256)).toUpperCase();
        B = Integer.toHexString(random.nextInt(256)).toUpperCase();

        // Pads single-digit hex so each channel has two characters, e.g. 10 becomes A and then 0A,
        // giving strings like #0AFF3C.
        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;

        return "#" + R + G + B;
    }
}
