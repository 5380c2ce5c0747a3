/*
 * Shared constants: a print-preview directory path segment and a page cap of 20.
 */
package com.dorrilix.module_main

object ModuleMainConstant {

    const val Print_Preview_Dirs = "/print_preview"

    const val Max_Page_Count = 20


}
