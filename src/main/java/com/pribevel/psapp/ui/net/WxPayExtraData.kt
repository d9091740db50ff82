package com.pribevel.psapp.ui.net

import java.math.BigDecimal

/**
 * Sent along with a WeChat PayReq (extData) and handed back with its result.
 */
data class WxPayExtraData(val orderNo: String, val productName: String?, val price: BigDecimal?)
