/*
 * Wraps the covered cities using the same City type that CrossApp uses for its selected and
 * located cities.
 */
package com.brivodor.brivodor.bean;

import com.brivodor.brivodor.ui_page.home.city.City;

import java.util.List;

/**
 * Cities the service covers.
 */
public class ServiceCityArea {

    private List<City> cityList;

    public List<City> getCityList() {
        return cityList;
    }
}
