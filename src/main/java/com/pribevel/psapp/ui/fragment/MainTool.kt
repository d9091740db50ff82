package com.pribevel.psapp.ui.fragment

/**
 * A tool of the home screen: its label and what a tap runs.
 */
data class MainTool(val name: String, val action: () -> Unit)
