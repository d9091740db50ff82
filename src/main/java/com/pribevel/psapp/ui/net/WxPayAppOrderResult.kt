package com.pribevel.psapp.ui.net

/**
 * The backend's WeChat app-pay parameters (ConfirmOrderVO.paymentData as JSON), copied into PayReq.
 */
data class WxPayAppOrderResult(
    val appId: String?,
    val partnerId: String?,
    val prepayId: String?,
    val packageValue: String?,
    val nonceStr: String?,
    val timeStamp: String?,
    val sign: String?
)
