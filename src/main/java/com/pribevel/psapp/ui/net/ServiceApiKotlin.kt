/*
 * Declares the products and orders calls as suspending Retrofit POSTs that take a request body;
 * NetModule builds the implementation, and ApiResponse.result() turns each reply into a
 * DataResult.
 */
package com.pribevel.psapp.ui.net

import com.sl.network.ApiResponse
import com.sl.network.BaseDto
import com.sl.network.common.dto.ConfirmOrderDto
import com.sl.network.common.dto.FeatureDto
import com.sl.network.common.dto.OrderStatusDto
import com.sl.network.common.vo.ConfirmOrderVO
import com.sl.network.common.vo.OrderVO
import com.sl.network.common.vo.ProductVO
import com.sl.network.common.vo.UserFeatureVO
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The backend's products / orders API used by the pay screen.
 */
interface ServiceApiKotlin {

    /**
     * These relative paths resolve against the base URL that NetInitial sets up.
     */
    @POST("api/product/list")
    suspend fun products(@Body dto: FeatureDto): ApiResponse<List<ProductVO>>

    @POST("api/order/confirm")
    suspend fun confirmOrder(@Body dto: ConfirmOrderDto): ApiResponse<ConfirmOrderVO>

    @POST("api/order/status")
    suspend fun orderStatus(@Body dto: OrderStatusDto): ApiResponse<OrderVO>

    @POST("api/user/features")
    suspend fun userFeatures(@Body dto: BaseDto): ApiResponse<List<UserFeatureVO>>
}
