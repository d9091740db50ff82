package com.xinlan.imageeditlibrary.picchooser

import com.api.common.ui.HiltActivity
import dagger.hilt.android.AndroidEntryPoint

/** Entry point registered in App_HiltComponents; no screen of the app opens it. */
@AndroidEntryPoint
class SelectPictureActivity : HiltActivity()
