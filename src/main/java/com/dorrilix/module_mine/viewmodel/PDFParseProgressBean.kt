/*
 * Holds whether a loading view shows, its text, and a file list.
 */
package com.dorrilix.module_mine.viewmodel

import java.io.File

data class PDFParseProgressBean(val isShow:Boolean,val loadingText:String,val bmps:MutableList<File> = mutableListOf())
