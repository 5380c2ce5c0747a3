package com.dorrilix.framework.utils

import java.util.Locale

data class LanguageBean(
    var code:Int,        //常量
    var locale:Locale,   //国家  语言   地区
    var text:String,     //显示语言  英语  简体中文  繁体中文 ...
    var isSelect:Boolean=false //是否为选中语言
)
