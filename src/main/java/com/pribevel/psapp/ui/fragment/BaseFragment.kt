package com.pribevel.psapp.ui.fragment

import androidx.viewbinding.ViewBinding

/**
 * The app's fragment base: com.api.common's BaseFragment (binding, initView/loadData, EventBus
 * registration, Hilt injection), so MainActivity can hold every tab in one list.
 */
abstract class BaseFragment<VB : ViewBinding> : com.api.common.ui.BaseFragment<VB>()
