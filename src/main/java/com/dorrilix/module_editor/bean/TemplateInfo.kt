/*
 * Holds a width and height, plus row and colum counts that default to 1.
 */
package com.dorrilix.module_editor.bean

data class TemplateInfo(var width: Float, var height: Float, var row: Int = 1, var colum: Int = 1)
