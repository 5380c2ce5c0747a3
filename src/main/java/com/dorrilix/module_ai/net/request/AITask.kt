/*
 * Pairs a task id with a Long time and, optionally, its create request.
 */
package com.dorrilix.module_ai.net.request

data class AITask(val time: Long, val taskId: String, val req: AICreateReq? = null)
