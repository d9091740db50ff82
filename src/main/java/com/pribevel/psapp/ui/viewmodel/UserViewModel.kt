package com.pribevel.psapp.ui.viewmodel

import android.content.Context

import androidx.lifecycle.SavedStateHandle

import com.api.common.DataResult
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.ui.BaseViewModel
import com.sl.network.BaseDto
import com.sl.network.CacheUtils
import com.sl.network.common.CommonApiService
import com.sl.network.common.dto.UserDto
import com.sl.network.common.vo.LoginVO
import com.pribevel.psapp.ui.categories.result

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * Account and config calls to the backend; results are kept on the device by CacheUtils.
 */
@HiltViewModel
class UserViewModel @Inject constructor(
    val cache: CommonCache,
    val commonApiService: CommonApiService,
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(context, savedStateHandle) {

    /** Stores the backend's configs in the login data (kept while logged out too). */
    suspend fun loadConfigs(): DataResult<Map<String, String>> = await {
        val result = commonApiService.configs(BaseDto()).result()
        if (result is DataResult.Success) {
            // Reads the stored login data and writes it back with only the configs replaced, so
            // the token and features survive.
            CacheUtils.setLoginData(CacheUtils.getLoginData().apply { setConfigs(result.data) })
        }
        result
    }

    /** On success the credentials are stored, so the login screen can fill them in. */
    suspend fun register(userName: String, password: String): DataResult<Any> = await {
        val result = commonApiService.register(UserDto(userName, password)).result()
        if (result is DataResult.Success) {
            // Only the name and password are stored; no login data is written, so the user stays
            // logged out until login.
            CacheUtils.setUserPassword(userName, password)
        }
        result
    }

    /** On success the login data and the credentials (for the next launch's auto-login) are stored. */
    suspend fun login(userName: String, password: String): DataResult<LoginVO> = await {
        val result = commonApiService.login(UserDto(userName, password)).result()
        if (result is DataResult.Success) {
            CacheUtils.setLoginData(result.data)
            // Credentials go to both CacheUtils and cache; logout clears both, so keep the two in
            // step.
            CacheUtils.setUserPassword(userName, password)
            cache.saveUserNamePassword(userName, password)
        }
        result
    }

    /** The backend checks the password; the caller logs out afterwards. */
    suspend fun deleteAccount(password: String): DataResult<Any> = await {
        // Name is null: only the password is sent. Nothing stored on the device is cleared here.
        commonApiService.deleteAccount(UserDto(null, password)).result()
    }

    /** The login is forgotten on the device whatever the backend answers. */
    suspend fun logout(): DataResult<Any> = await {
        val result = commonApiService.logout(BaseDto()).result()
        // Runs after the call returns whatever its result, so a failed logout still logs the
        // device out. The configs are kept.
        CacheUtils.clearLogin()
        // Overwrites cache's copy of the credentials.
        cache.saveUserNamePassword("", "")
        result
    }
}
