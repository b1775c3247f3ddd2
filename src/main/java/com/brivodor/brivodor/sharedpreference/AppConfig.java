package com.brivodor.brivodor.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.brivodor.brivodor.CrossApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Settings kept in SharedPreferences. The named entries live in one file ("app_config");
 * save/get keep any Serializable object (a City, a list of cities or ids) as Base64 of its Java serialisation,
 * under a key in a preference file of its own.
 */
public class AppConfig {

    private static final String FILE = "app_config";

    /** Login session, sent as the "token" header; "" when logged out. */
    public static final StringItem token = new StringItem("token");
    /** The logged-in LoginBean as JSON; null when logged out. */
    public static final StringItem userBean = new StringItem("userBean");
    public static final BooleanItem isAgreeProtocol = new BooleanItem("isAgreeProtocol");
    /** Phone number of the last user who logged out, offered on the login screen. */
    public static final StringItem phone = new StringItem("phone");
    /** Store search history (SearchStoreListBean as JSON). */
    public static final StringItem searchStores = new StringItem("searchStores");
    public static final StringItem home_ad_pic_url = new StringItem("home_ad_pic_url");
    public static final StringItem home_ad_web_url = new StringItem("home_ad_web_url");
    public static final StringItem order_ad_pic_url = new StringItem("order_ad_pic_url");
    public static final StringItem order_ad_web_url = new StringItem("order_ad_web_url");

    private static SharedPreferences prefs(String file) {
        return CrossApp.get().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /** Saves value (Serializable) under key in the preference file; null removes it. */
    public static void save(String key, String file, Object value) {
        SharedPreferences.Editor editor = prefs(file).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(value);
                out.close();
                editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot save " + key + ": " + e, e);
            }
        }
        editor.apply();
    }

    /** The object saved under key in the preference file, or null if none (or unreadable). */
    public static Object get(String key, String file) {
        String text = prefs(file).getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static class StringItem {
        private final String key;

        StringItem(String key) {
            this.key = key;
        }

        /** The saved text, "" if none. */
        public String get() {
            return prefs(FILE).getString(key, "");
        }

        /** Saves value; null removes the entry. */
        public void put(String value) {
            if (value == null) {
                prefs(FILE).edit().remove(key).apply();
            } else {
                prefs(FILE).edit().putString(key, value).apply();
            }
        }
    }

    public static class BooleanItem {
        private final String key;

        BooleanItem(String key) {
            this.key = key;
        }

        /** false if never saved. */
        public boolean get() {
            return prefs(FILE).getBoolean(key, false);
        }

        public void put(boolean value) {
            prefs(FILE).edit().putBoolean(key, value).apply();
        }
    }
}
