package com.pribevel.psapp.wxapi

import android.app.Activity
import android.os.Bundle
import com.sl.network.CacheUtils
import com.sl.network.event.PayEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * The activity WeChat opens after a payment (the WeChat SDK's fixed name for it): hands the intent
 * to the SDK, and on the pay response tells PayActivity through PayEvent to check the order.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app id comes from the server config "wxappId"; without stored configs it is the
        // empty default.
        val api = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", ""))
        // Closes at once when the SDK does not take the intent, so no blank activity is left open.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Only pay responses post PayEvent, whatever their result code; the order check decides
        // the outcome. Every response closes the activity.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) EventBus.getDefault().post(PayEvent())
        finish()
    }
}
