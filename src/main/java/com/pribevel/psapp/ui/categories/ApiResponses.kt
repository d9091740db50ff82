package com.pribevel.psapp.ui.categories

import com.api.common.DataResult
import com.sl.network.ApiResponse

/** A successful response becomes Success(data), any other Error(message). */
fun <T> ApiResponse<T>.result(): DataResult<T> =
    if (success()) DataResult.Success(data) else DataResult.Error(message ?: "请求失败")
