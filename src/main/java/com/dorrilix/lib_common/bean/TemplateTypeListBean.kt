/*
 * Holds the template scene list; callers may add or remove scenes.
 */
package com.dorrilix.lib_common.bean

data class TemplateTypeListBean(
    val scene: MutableList<Scene>
)
