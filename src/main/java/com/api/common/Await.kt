package com.api.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs block on the IO dispatcher and resumes the caller with its result.
 */
suspend fun <T> await(block: suspend CoroutineScope.() -> T): T {
    // The caller's dispatcher is restored once block returns or throws.
    return withContext(Dispatchers.IO, block)
}
