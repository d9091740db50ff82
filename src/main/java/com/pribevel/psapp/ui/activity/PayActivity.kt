/*
 * Sells products for one feature and carries a purchase through Alipay or WeChat Pay until the
 * server reports the order as settled. After login, setup wires the pay buttons, observes the view
 * model and loads the product list, whose first item starts out checked. A pay tap sends a
 * ConfirmOrderDto for the checked product, and the confirmed order is handed to the matching
 * payment SDK. Both payment paths end in getOrderStatus, which polls the server and posts the
 * outcome to orderStatusLiveData. The screen closes with RESULT_OK only after a successful poll.
 * confirmOrderVO holds the last confirmed order, and shouldLoading decides whether a poll may
 * start or keep going.
 */
package com.pribevel.psapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.api.common.dialog.ProgressDialog
import com.sl.network.ApiResponse
import com.sl.network.BaseDto
import com.sl.network.CacheUtils
import com.sl.network.HttpUtils
import com.sl.network.common.dto.ConfirmOrderDto
import com.sl.network.common.dto.OrderStatusDto
import com.sl.network.common.vo.ConfirmOrderVO
import com.sl.network.common.vo.OrderVO
import com.sl.network.common.vo.ProductVO
import com.sl.network.constants.FeatureEnum
import com.sl.network.constants.PayStatusEnum
import com.sl.network.constants.PayTypeEnum
import com.sl.network.event.LoginSucceedEvent
import com.sl.network.event.PayEvent
import com.sl.network.event.PayResult
import com.sl.network.event.PayResultEvent
import com.sl.network.util.PublicUtil
import com.pribevel.psapp.databinding.ActivityPayBinding
import com.pribevel.psapp.ui.adapter.ProductAdapter
import com.pribevel.psapp.ui.dialog.DialogTextViewBuilder
import com.pribevel.psapp.ui.dialog.NotLoginTip
import com.pribevel.psapp.ui.ext.ensureLogin
import com.pribevel.psapp.ui.net.ServiceApiKotlin
import com.pribevel.psapp.ui.viewmodel.PayViewModel
import com.pribevel.psapp.util.NetUtil
import com.pribevel.psapp.util.ToastUtils
import com.pribevel.psapp.ui.net.WxPayAppOrderResult
import com.pribevel.psapp.ui.net.WxPayExtraData

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 支付
 */
@AndroidEntryPoint //自动注入依赖
class PayActivity : BaseActivity<ActivityPayBinding>(), ProductAdapter.PayAdapterListener {

    /**
     * Injected by Hilt. It is shown when an order is sent and when the status sync starts, and it
     * is dismissed by the Alipay result observer and the order status observer.
     */
    @Inject
    lateinit var progressDialog: ProgressDialog

    private val viewModel by viewModels<PayViewModel>()

    /**
     * Decoded from the intent in initView before any use, and passed to loadProducts and to the
     * VIP check in initViews.
     */
    private lateinit var feature: FeatureEnum

    /**
     * Receives this activity both as context and as listener. Its checkedProduct is what payVip
     * orders and what the WeChat extra data describes.
     */
    val adapter: ProductAdapter = ProductAdapter(this, this)
    private lateinit var productList: List<ProductVO>

    /**
     * Overwritten by every confirm-order response. The Alipay result observer and the WeChat
     * result handler read the order number from it, so either must come after a confirmation.
     */
    private lateinit var confirmOrderVO: ConfirmOrderVO

    /**
     * Set true whenever a new order is confirmed, and set false by getOrderStatus once the order
     * reaches paid, refunded or closed.
     */
    private val shouldLoading = AtomicBoolean(true)


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Reverse of getIntent. For example, FACE_AUTH is sent as 3 and decoded here as FACE_AUTH,
        // while any feature outside the three listed ones travels as 0 and comes back as
        // IMAGE_EDIT.
        feature = when (intent.getIntExtra("EXTRA_TYPE", 0)) {
            1 -> FeatureEnum.IMAGE_EDIT_SWAP_FACE
            2 -> FeatureEnum.IMAGE_EDIT_CHANGE_AGE_GENDER
            3 -> FeatureEnum.IMAGE_EDIT_FACE_AUTH
            else -> FeatureEnum.IMAGE_EDIT
        }

        // Setup runs only after login succeeds, and once: initViews registers this screen for
        // events, so a registered screen is already set up. Cancelling login closes the screen.
        ensureLogin(this, onSuccess = {
            if (EventBus.getDefault().isRegistered(this)) return@ensureLogin
            initViews()
            createObserver()
            initShowPayButton()
            initRecyclerView()
            viewModel.loadProducts(feature)
        }, onCancel = {
            finish()
        })
    }

    /**
     * Checked on every return to the screen, so a logout elsewhere brings up the tip. Its confirm
     * action does nothing here, and cancel closes the screen.
     */
    override fun onResume() {
        super.onResume()

        if (!CacheUtils.isLogin()) {
            NotLoginTip.instance.show(context, confirm = {

            }, cancel = {
                finish()
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSucceed(loginSucceedEvent: LoginSucceedEvent) {
        // After a login elsewhere, setup goes through the same login check; a screen already set
        // up keeps its setup.
        initView(null)
    }

    /**
     * Registering here is what both login callbacks use to tell that setup has already run.
     */
    private fun initViews() {
        EventBus.getDefault().register(this)
        binding.llAliPay.setOnClickListener {
            isAlipay = true
            payVip()
        }
        binding.llWxPay.setOnClickListener {
            isAlipay = false
            payVip()
        }
        // Warns, without blocking the purchase, when the user can already use this feature.
        if (CacheUtils.canUse(feature)) {
            DialogTextViewBuilder.Builder(
                context,
                "温馨提示",
                "当前已是VIP，请谨慎购买。",
                "我知道了"
            ).build(false)
        }
    }

    /**
     * Set by the button that was tapped just before payVip reads it to choose the pay type.
     */
    private var isAlipay: Boolean = false

    /**
     * Without a network or a checked product it only shows a toast. Otherwise it sends the order
     * to the view model and shows the progress dialog right away, and the dialog stays up until a
     * result observer dismisses it.
     */
    private fun payVip() {
        if (!NetUtil.isNetWorkAvailable(this)) {
            ToastUtils.show("请连接网络")
            return
        }
        val pte = if (isAlipay) PayTypeEnum.ALIPAY_APP else PayTypeEnum.WXPAY_APP
        val checkedProduct = adapter.checkedProduct
        checkedProduct?.let {
            // The fourth field carries payDesc, which reports which pay apps are installed on the
            // device.
            val dto = ConfirmOrderDto(
                it.sku,
                pte,
                "",
                this.payDesc,
                it.price,
                ""
            )
            if (pte == PayTypeEnum.WXPAY_APP) {
                viewModel.wxConfirmOrder(dto)
            } else {
                viewModel.confirmOrder(dto)
            }

            progressDialog.show("正在支付，请稍后...")
        } ?: ToastUtils.show("请选择商品")


    }

    /**
     * The WeChat payment result comes back as this event rather than through a LiveData, and it
     * checks the order held in confirmOrderVO.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(event: PayEvent) {
        val orderNo = confirmOrderVO.orderNo
        getOrderStatus(orderNo)
    }

    private fun createObserver() {
        viewModel.productListLiveData.observe(this) { productList ->
            if (productList.isEmpty()) {
                ToastUtils.show("无商品列表")
            } else {
                this@PayActivity.productList = productList
                // The first product is checked both in its own flag and in the adapter, so paying
                // works without a tap on the list.
                productList[0].setChecked(true)
                adapter.checkedProduct = this@PayActivity.productList[0]
                adapter.setDatas(this@PayActivity.productList)
            }
        }
        // Runs the SDK call off the main thread. The app id comes from the login config, the same
        // key initShowPayButton uses to decide whether the WeChat button is shown.
        viewModel.wxConfirmOrderLiveData.observe(this) { confirmOrderVO ->
            this.confirmOrderVO = confirmOrderVO
            shouldLoading.set(true)
            lifecycleScope.launch(Dispatchers.IO) {
                val appId = CacheUtils.getLoginData().getConfig("wxappId", "");
                var iwxapi = WXAPIFactory.createWXAPI(this@PayActivity, appId)

                // paymentData is a JSON string whose fields are copied one by one into the SDK's
                // PayReq.
                val result =
                    Gson().fromJson(confirmOrderVO.paymentData, WxPayAppOrderResult::class.java)
                val checkedProduct = adapter.checkedProduct

                val req = PayReq();
                req.appId = result.appId
                req.partnerId = result.partnerId
                req.prepayId = result.prepayId
                req.packageValue = result.packageValue
                req.nonceStr = result.nonceStr
                req.timeStamp = result.timeStamp
                req.sign = result.sign
                // Attaches the order number, product name and price to the request as JSON.
                req.extData =
                    Gson().toJson(
                        WxPayExtraData(
                            confirmOrderVO.orderNo,
                            checkedProduct.name,
                            checkedProduct.price
                        )
                    )

                // Registers the app id with the SDK before the request is sent.
                iwxapi.registerApp(appId)

                // sendReq only reports whether the request was handed off, and the result is just
                // logged. The payment outcome arrives later as a PayEvent.
                if (iwxapi.sendReq(req)) {
                    LogUtils.e("支付调起")
                } else LogUtils.e("支付没调起")
            }

        }

        viewModel.confirmOrderLiveData.observe(this) { confirmOrderVO ->
            this.confirmOrderVO = confirmOrderVO
            shouldLoading.set(true)
            // payV2 blocks until the Alipay flow returns, so it runs on IO. Its raw result is
            // posted, not set, because this is a background thread.
            lifecycleScope.launch(Dispatchers.IO) {
                val alipay = PayTask(this@PayActivity)
                val payResult =
                    alipay.payV2(confirmOrderVO.paymentData, true)
                viewModel.alipayResultLiveData.postValue(payResult)
            }
        }

        // Each listed result status shows its own toast and ends the flow. Any other status is
        // treated as success and starts the server-side status poll for the stored order.
        viewModel.alipayResultLiveData.observe(this) { rawResult ->
            progressDialog.dismiss()
            val payResult = PayResult(rawResult)
            val resultStatus = payResult.getResultStatus()
            if (TextUtils.equals(resultStatus, "4000")) {
                ToastUtils.show("订单支付失败")
            } else if (TextUtils.equals(resultStatus, "5000")) {
                ToastUtils.show("重复请求")
            } else if (TextUtils.equals(resultStatus, "6001")) {
                ToastUtils.show("用户取消")
            } else if (TextUtils.equals(resultStatus, "6002")) {
                ToastUtils.show("网络错误")
            } else if (TextUtils.equals(resultStatus, "其它")) {
                ToastUtils.show("其它支付错误")
            } else {
                //支付成功
                getOrderStatus(confirmOrderVO.orderNo)
            }
        }

        // Receives only what getOrderStatus posts.
        viewModel.orderStatusLiveData.observe(this) { response ->
            progressDialog.dismiss()
            if (response.success()) {
                ToastUtils.show("支付成功")
                // Lets the caller know the purchase went through before this screen closes.
                setResult(RESULT_OK)
                finish()
            } else {
                ToastUtils.show(response.message)
            }
        }
    }

    private fun getOrderStatus(orderNo: String) {
        progressDialog.show("正在同步支付数据,请稍后...")
        val apiService = HttpUtils.getInstance().getService(ServiceApiKotlin::class.java)
        // The whole poll runs on the IO dispatcher because each request and the three-second sleep
        // block. Once shouldLoading has been set false by a final status, later calls return here
        // without querying until a new order is confirmed.
        lifecycleScope.launch(Dispatchers.IO) {
            if (!shouldLoading.get()) return@launch
            var response = apiService.orderStatus(OrderStatusDto(orderNo))
            // Poll the order until it leaves the pending state or the screen is destroyed
            while (isActive) {
                if (response.success()) {
                    // Only a successful response is inspected. Its data is cast to OrderVO and the
                    // loop branches on the pay status.
                    when ((response.data as OrderVO).payStatus) {
                        PayStatusEnum.PAID -> {
                            shouldLoading.set(false)
                            // The feature cache is refreshed only after payment, so other screens
                            // see the new rights. If that refresh fails, polling still stops and a
                            // failure message is posted instead.
                            val userFeaturesResponse = apiService.userFeatures(BaseDto())
                            if (userFeaturesResponse.success()) {
                                val data = CacheUtils.getLoginData()
                                data.setUserFeatures(userFeaturesResponse.data)
                                CacheUtils.setLoginData(data)
                                // Posted before the LiveData, so subscribers elsewhere learn of
                                // the purchase even though this screen then closes.
                                EventBus.getDefault().post(PayResultEvent())
                                viewModel.orderStatusLiveData.postValue(ApiResponse.ok())
                            } else {
                                viewModel.orderStatusLiveData.postValue(ApiResponse.fail("支付成功,获取信息出错,请重试"))
                            }
                            break
                        }

                        PayStatusEnum.REFUNDED -> {
                            shouldLoading.set(false)
                            viewModel.orderStatusLiveData.postValue(ApiResponse.fail("已退款"))
                            break
                        }

                        PayStatusEnum.CLOSED -> {
                            shouldLoading.set(false)
                            viewModel.orderStatusLiveData.postValue(ApiResponse.fail("交易已关闭"))
                            break
                        }

                        // The wait before the next query, for as long as the order stays pending.
                        PayStatusEnum.PENDING ->
                            try {
                                Thread.sleep(3000)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }

                        else -> {}
                    }
                }
                // Also ends this loop when another poll on the same screen has already reached a
                // final status, because shouldLoading is shared.
                if (!shouldLoading.get()) {
                    break
                }

                response = apiService.orderStatus(OrderStatusDto(orderNo))
            }
        }
    }

    override fun onCheckMoney(money: String) {}


    /**
     * Computed again on each read by checking the two package names.
     */
    private val payDesc: String
        private get() {
            val buffer = StringBuffer()
            if (PublicUtil.checkApkExist(context, "com.eg.android.AlipayGphone")) {
                buffer.append("有 支付宝；")
            } else {
                buffer.append("无 支付宝；")
            }
            if (PublicUtil.checkApkExist(context, "com.tencent.mm")) {
                buffer.append("有 微信。")
            } else {
                buffer.append("无 微信。")
            }
            return buffer.toString()
        }

    /**
     * Alipay is shown unless the config disables it. WeChat needs a configured app id and is shown
     * either when Alipay is disabled, or when WeChat is installed and Alipay is not.
     */
    private fun initShowPayButton() {
        val disableAlipay =
            CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false)
        val gotWxapp = !TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""))
        binding.llAliPay.visibility = View.GONE
        binding.llWxPay.visibility = View.GONE
        val showAliPay = !disableAlipay
        if (showAliPay) {
            binding.llAliPay.visibility = View.VISIBLE
        }
        // Example: with Alipay enabled, an app id set, WeChat installed and Alipay missing, this
        // is true && (false || (true && true)) = true, so both buttons show. If Alipay is
        // installed as well, it is false and only Alipay shows.
        val hasWxApp =
            gotWxapp && (!showAliPay || (PublicUtil.isWeixinAvilible(context) && !PublicUtil.isAliPayInstalled(
                context
            )))
        if (hasWxApp) {
            binding.llWxPay.visibility = View.VISIBLE
        }
        // The spacer between the buttons is kept only when both are visible.
        if (showAliPay && hasWxApp) {
        } else {
            binding.viewSpace.visibility = View.GONE
        }
    }


    /**
     * Undoes the registration made in initViews. lifecycleScope cancels any running poll, and the
     * isActive check then ends its loop.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    private fun initRecyclerView() {
        binding.recycler.adapter=adapter
        binding.recycler.layoutManager = LinearLayoutManager(this)
    }

    companion object {
        /**
         * Callers should start the screen through this, because initView decodes the same extra
         * key and numbers.
         */
        fun getIntent(context: Context, feature: FeatureEnum): Intent {
            val intExtra = when (feature) {
                FeatureEnum.IMAGE_EDIT_SWAP_FACE -> 1
                FeatureEnum.IMAGE_EDIT_CHANGE_AGE_GENDER -> 2
                FeatureEnum.IMAGE_EDIT_FACE_AUTH -> 3
                else -> 0
            }
            val intent = Intent(context, PayActivity::class.java)
            intent.putExtra("EXTRA_TYPE", intExtra)
            return intent
        }
    }
}
