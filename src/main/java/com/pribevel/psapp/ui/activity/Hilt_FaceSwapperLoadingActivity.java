package com.pribevel.psapp.ui.activity;

import com.pribevel.psapp.databinding.ActivityFaceSwapperLoadingBinding;

/**
 * The base FaceSwapperLoadingActivity names (Hilt's generated-base form): a plain BaseActivity of
 * its binding; injection goes through HiltActivity like every other entry point.
 */
public abstract class Hilt_FaceSwapperLoadingActivity extends BaseActivity<ActivityFaceSwapperLoadingBinding> {
}
