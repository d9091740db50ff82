/*
 * View model whose one suspend call asks the common API service to deduct an amount from a named
 * feature, turns the response into a DataResult with result(), and on success copies the returned
 * feature list into the cached login data.
 */
package com.pribevel.psapp.ui.viewmodel

import android.content.Context

import androidx.lifecycle.SavedStateHandle

import com.api.common.DataResult
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.ui.BaseViewModel
import com.sl.network.CacheUtils
import com.sl.network.common.CommonApiService
import com.sl.network.common.dto.CutdownFeatureAmountDto
import com.sl.network.common.vo.UserFeatureVO
import com.pribevel.psapp.ui.categories.result

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
class UseViewModel @Inject constructor(
    val cache: CommonCache,
    val commonApiService: CommonApiService,
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(context, savedStateHandle) {

    // Reduces the feature's remaining amount on the server and stores the updated features in the cached login data.
    suspend fun cutdownFeatureAmout(feature: String, amount: Int): DataResult<List<UserFeatureVO>> {
        return await {
            val result = commonApiService.cutdownFeatureAmout(CutdownFeatureAmountDto(feature, amount)).result()
            when (result) {
                is DataResult.Success -> {
                    // Reads the stored login data, replaces only its userFeatures with the
                    // server's list, then saves the whole object back, so the other login fields
                    // are kept.
                    CacheUtils.getLoginData().apply {
                        userFeatures = result.data
                    }.run {
                        CacheUtils.setLoginData(this)
                    }
                }
                is DataResult.Error -> {}
            }
            // The same result is returned on both branches; an error leaves the cache untouched.
            result
        }
    }
}
