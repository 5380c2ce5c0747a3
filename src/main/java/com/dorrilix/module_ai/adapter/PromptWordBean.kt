/*
 * Holds a prompt word's text and a selection flag that starts true.
 */
package com.dorrilix.module_ai.adapter

data class PromptWordBean(var name: String,
                          var selected: Boolean = true
                          )
