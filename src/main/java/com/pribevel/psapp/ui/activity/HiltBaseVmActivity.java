package com.pribevel.psapp.ui.activity;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

/**
 * BaseActivity for screens that name their view model type too (LauncherActivity); the subclass
 * gets the view model itself through Hilt's factory (by viewModels()).
 */
public abstract class HiltBaseVmActivity<VM extends ViewModel, VB extends ViewBinding> extends BaseActivity<VB> {
}
