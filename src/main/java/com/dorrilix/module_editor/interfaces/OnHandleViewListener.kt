/*
 * Declares no members, so implementing it adds no required methods.
 */
package com.dorrilix.module_editor.interfaces

interface OnHandleViewListener {
}
