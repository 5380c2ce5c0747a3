/*
 * Wraps a mutable list of AITask entries so tasks can be changed in place.
 */
package com.dorrilix.module_ai.net.request

data class AITaskList(val taskList: MutableList<AITask>)
