/*
 * A named item that can be selected and can record its parent's id and name.
 */
package com.dorrilix.module_mine.net.resp

import java.io.Serializable

/**
 * Implements Serializable, so instances can be Java-serialized whole.
 */
data class InfoBean(var name:String = "",
                    val id:Int?=null,
                    var parentId : Int?=null, //父id
                    var parentName: String = "", //父名称
                    var isSelect : Boolean = false,
                    var other : String = ""
) : Serializable
