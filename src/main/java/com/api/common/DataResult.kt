package com.api.common

import android.content.Context
import com.api.common.categories.toast

/**
 * The outcome of a request: the data, or a message for the user.
 */
sealed class DataResult<out T> {
    class Success<out T>(val data: T) : DataResult<T>()

    /**
     * Error is typed with Nothing, so it fits a DataResult of any type.
     */
    class Error(val msg: String) : DataResult<Nothing>() {
        fun toast(context: Context) {
            context.toast(msg)
        }
    }
}
