package com.sl.network.common

import com.sl.network.ApiResponse
import com.sl.network.BaseDto
import com.sl.network.common.dto.CutdownFeatureAmountDto
import com.sl.network.common.dto.UserDto
import com.sl.network.common.vo.LoginVO
import com.sl.network.common.vo.UserFeatureVO
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The backend's account and config API (Retrofit, JSON bodies, login token in the "token" header).
 * Kotlin, because its callers suspend on it.
 */
interface CommonApiService {

    /**
     * Every call is a POST with a JSON body, even without parameters (plain BaseDto).
     */
    @POST("api/config/list")
    suspend fun configs(@Body dto: BaseDto): ApiResponse<Map<String, String>>

    @POST("api/user/register")
    suspend fun register(@Body dto: UserDto): ApiResponse<Any>

    @POST("api/user/login")
    suspend fun login(@Body dto: UserDto): ApiResponse<LoginVO>

    @POST("api/user/logout")
    suspend fun logout(@Body dto: BaseDto): ApiResponse<Any>

    @POST("api/user/delete")
    suspend fun deleteAccount(@Body dto: UserDto): ApiResponse<Any>

    /**
     * The name cutdownFeatureAmout stays as it is; callers use it.
     */
    @POST("api/user/feature/cutdown")
    suspend fun cutdownFeatureAmout(@Body dto: CutdownFeatureAmountDto): ApiResponse<List<UserFeatureVO>>
}
