/*
 * Holds one entry returned by getTaskResult; taskIds is untyped and may be null.
 */
package com.dorrilix.module_ai.bean

data class TaskIdResultRespItem(
    var createtime: String,
    var id: Int,
    var taskId: String,
    var taskIds: Any?,
    var taskResult: String
)
