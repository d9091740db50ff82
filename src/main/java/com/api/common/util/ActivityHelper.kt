package com.api.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Builds the intent for cls and starts it from context.
 */
class ActivityHelper(private val context: Context, cls: Class<*>) {
    /**
     * Public so callers can add flags or extras the builder lacks before startActivity.
     */
    val intent: Intent = Intent(context, cls)

    /**
     * Each builder method changes this one intent and returns this for chaining.
     */
    fun newTask(): ActivityHelper {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return this
    }

    fun putLong(key: String, value: Long): ActivityHelper {
        intent.putExtra(key, value)
        return this
    }

    /**
     * A null value is still stored under key, as a null extra.
     */
    fun putString(key: String, value: String?): ActivityHelper {
        intent.putExtra(key, value)
        return this
    }

    /**
     * A context that is not an activity needs a new task to start from.
     */
    fun startActivity() {
        // Starting from a non-activity context without FLAG_ACTIVITY_NEW_TASK throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
