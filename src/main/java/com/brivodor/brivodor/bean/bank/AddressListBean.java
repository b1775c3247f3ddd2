/*
 * Forms a two-level address tree. Each Province has a code, a name and its list of cities, and
 * each City has a code and a name.
 */
package com.brivodor.brivodor.bean.bank;

import java.util.List;

/**
 * Provinces with their cities, for the bank branch location picker.
 */
public class AddressListBean {

    private List<Province> list;

    public List<Province> getList() {
        return list;
    }

    public static class Province {
        private String code;
        private String name;
        private List<City> cityList;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<City> getCityList() {
            return cityList;
        }
    }

    /**
     * This nested City is a separate type from the ui_page.home.city.City used by CrossApp, so an
     * import must name the right one.
     */
    public static class City {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
