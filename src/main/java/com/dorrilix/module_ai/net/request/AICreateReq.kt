/*
 * Request body for creating an AI task; negativePrompt and taskId default to null.
 */
package com.dorrilix.module_ai.net.request

data class AICreateReq(var aspectRatio: String,
                       var prompt: String,
                       var stylePreset: String,
                       var negativePrompt: String? = null,
                       var taskId: String? = null)
