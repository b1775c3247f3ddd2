/*
 * Holds one city's name, province, alternate name, code and latitude/longitude as strings, plus
 * the sort letter that groups it in the city list. It is Serializable, so the selector screen can
 * persist chosen and history cities through AppConfig.
 */
package com.brivodor.brivodor.ui_page.home.city;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.regex.Pattern;

public class City implements Serializable {
    private String province;//省份
    private String city;
    private String eCityName;
    private String citycode;
    private String lat;
    private String lon;
    private String sortLetters;  //显示拼音的首字母

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /**
     * Arguments come city first, then province, which is not the field order; ecityname is stored
     * in eCityName.
     */
    public City(String city, String province, String ecityname,
                String citycode, String lat, String lon) {
        super();
        this.city = city;
        this.province = province;
        this.eCityName = ecityname;
        this.citycode = citycode;
        this.lat = lat;
        this.lon = lon;
    }

    public City() {
        super();
    }

    /**
     * Derives a section header from the first character of eCityName. An empty or null name gives
     * "#", and an ASCII letter gives its upper case, so "shanghai" gives "S". A name starting with
     * either of the two characters checked below returns the whole name, and anything else gives
     * "#". The Pattern is compiled anew on each call.
     */
    public String getSection() {
        if (TextUtils.isEmpty(eCityName)) {
            return "#";
        }
        String pinyin = eCityName.substring(0, 1);
        Pattern pattern = Pattern.compile("[a-zA-Z]");
        if (pattern.matcher(pinyin).matches()) {
            return pinyin.toUpperCase();
        } else if (TextUtils.equals(pinyin, "定")
                || TextUtils.equals(pinyin, "历")) {
            return eCityName;
        } else {
            return "#";
        }
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String geteCityName() {
        return eCityName;
    }

    public void seteCityName(String eCityName) {
        this.eCityName = eCityName;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }


}
