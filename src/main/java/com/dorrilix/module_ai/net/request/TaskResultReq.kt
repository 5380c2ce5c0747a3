/*
 * Carries a list of task ids to send in a single request.
 */
package com.dorrilix.module_ai.net.request

data class TaskResultReq(val taskIds: List<String>)
