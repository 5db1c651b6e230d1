/*
 * Supplies a coroutine exception handler element whose handleException does nothing, so exceptions
 * routed to it are dropped without logging.
 */
package com.britelin.bgtcq

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 协程统一的异常处理器，忽略无法捕获的异常
 */
class ExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, e: Throwable) {

    }
}
