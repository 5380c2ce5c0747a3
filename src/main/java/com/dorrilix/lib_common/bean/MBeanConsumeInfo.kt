/*
 * Groups three Configuration values, one each for aiRg, aiGenerate and aiFilter.
 */
package com.dorrilix.lib_common.bean

data class MBeanConsumeInfo(
    var aiRg: Configuration,
    var aiGenerate: Configuration,
    var aiFilter: Configuration,
)
