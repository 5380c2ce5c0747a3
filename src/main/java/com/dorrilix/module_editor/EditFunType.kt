/*
 * Defines edit function types; IMAGE is the only constant.
 */
package com.dorrilix.module_editor

enum class EditFunType {
    IMAGE
}
