/*
 * Represents a request's state: success with content, failure holding an ApiException, or the
 * single Loading object.
 */
package com.britelin.bgtcq.net.base

sealed class ApiResult<out T> {
    data class Success<out T>(val content: T) : ApiResult<T>()
    data class ErrorResult(
        val exception: ApiException
    ) : ApiResult<Nothing>() {
        /**
         * Prints the error as Error(...) rather than the generated data-class form
         * ErrorResult(...).
         */
        override fun toString(): String = "Error(exception=$exception)"
    }

    object Loading : ApiResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$content]"
            is ErrorResult -> "Error[exception=$exception]"
            is Loading -> "Loading"
        }
    }
}
