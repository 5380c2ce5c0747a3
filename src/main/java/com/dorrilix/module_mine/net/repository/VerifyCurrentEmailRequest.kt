/*
 * Suspending wrapper that passes a VerifyCodeReq to MineApiManager.api.verifyCurrentEmail and
 * returns its result.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.module_mine.net.request.VerifyCodeReq

suspend fun verifyCurrentEmailRequest(verifyCodeReq: VerifyCodeReq) = MineApiManager.api.verifyCurrentEmail(verifyCodeReq)
