/*
 * Each call runs as a coroutine in viewModelScope and publishes its result to a LiveData that the
 * screen observes. confirmOrder and wxConfirmOrder share confirm and differ only in which LiveData
 * receives the created order, so an observer knows which pay flow to start from which LiveData
 * fired.
 */
package com.sl.app.jj.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pribevel.psapp.ui.net.ServiceApiKotlin
import com.sl.network.ApiResponse
import com.sl.network.common.dto.ConfirmOrderDto
import com.sl.network.common.dto.FeatureDto
import com.sl.network.common.vo.ConfirmOrderVO
import com.sl.network.common.vo.ProductVO
import com.sl.network.constants.FeatureEnum

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Products and orders of the pay screen (PayActivity calls it PayViewModel). A failed order is
 * reported through orderStatusLiveData, which ends the pay screen's waiting.
 */
@HiltViewModel
class ProductViewModel @Inject constructor(private val api: ServiceApiKotlin) : ViewModel() {

    val productListLiveData = MutableLiveData<List<ProductVO>>()
    val confirmOrderLiveData = MutableLiveData<ConfirmOrderVO>()
    val wxConfirmOrderLiveData = MutableLiveData<ConfirmOrderVO>()
    val alipayResultLiveData = MutableLiveData<Map<String, String>>()
    val orderStatusLiveData = MutableLiveData<ApiResponse<Any>>()

    /** A failure shows as an empty list. */
    fun loadProducts(feature: FeatureEnum) {
        viewModelScope.launch {
            val response = api.products(FeatureDto(feature.name))
            // A success with null data also becomes an empty list, so this call never posts null.
            productListLiveData.value = if (response.success()) response.data ?: emptyList() else emptyList()
        }
    }

    fun confirmOrder(dto: ConfirmOrderDto) = confirm(dto, confirmOrderLiveData)

    fun wxConfirmOrder(dto: ConfirmOrderDto) = confirm(dto, wxConfirmOrderLiveData)

    /**
     * Setting value directly is allowed because viewModelScope runs on the main thread.
     */
    private fun confirm(dto: ConfirmOrderDto, target: MutableLiveData<ConfirmOrderVO>) {
        viewModelScope.launch {
            val response = api.confirmOrder(dto)
            if (response.success()) {
                target.value = response.data
            } else {
                // Only the failure path writes orderStatusLiveData; a missing server message falls
                // back to a fixed text.
                orderStatusLiveData.value = ApiResponse.fail(response.message ?: "下单失败")
            }
        }
    }
}
