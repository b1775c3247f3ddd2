/*
 * Wraps the default configuration answer, whose only field here is default_city. Its nested bean
 * gives the province, city name, city code, a second city name and a coordinate pair, all as
 * Strings.
 */
package com.brivodor.brivodor.bean;

/**
 * Default configuration: the city used when none has been chosen.
 */
public class DefualtCity {

    private DefaultCityBean default_city;

    public DefaultCityBean getDefault_city() {
        return default_city;
    }

    public static class DefaultCityBean {
        private String province;
        private String city;
        private String citycode;
        private String eCityName;
        /**
         * The coordinates stay Strings, so a caller needing numbers must parse them, e.g.
         * Double.parseDouble("31.2") gives 31.2.
         */
        private String lat;
        private String lon;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCitycode() {
            return citycode;
        }

        public String getECityName() {
            return eCityName;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }
    }
}
