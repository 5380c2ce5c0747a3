/*
 * Groups country, province and city lists; each defaults to empty.
 */
package com.dorrilix.module_mine.net.resp

data class AreaBean(
    var countryList: List<Country> = mutableListOf(),
    var provinceList: List<Province> = mutableListOf(),
    var cityList: List<City> = mutableListOf()
)
