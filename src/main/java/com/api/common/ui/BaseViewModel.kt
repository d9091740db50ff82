package com.api.common.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models: the application context and the saved state of the screen.
 */
open class BaseViewModel(
    protected val context: Context,
    protected val savedStateHandle: SavedStateHandle
) : ViewModel()
