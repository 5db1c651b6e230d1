package com.britelin.bgtcq.net.base

/**
 * The failure that ApiResult.ErrorResult carries.
 */
class ApiException(message: String?) : Exception(message)
