/*
 * Hilt application that sets up global state at launch and leaves most library setup to a later
 * suspend call. onCreate publishes the instance as App.ref, initializes toasts and MMKV, then runs
 * commonInit.preInit; agreeAndInitConfig, called afterwards, registers ZjzInit and runs the full
 * init with the same key and channel, then sets up networking and the image selector.
 */
package com.pribevel.psapp

import android.content.Context
import android.graphics.drawable.Drawable
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.categories.drawable
import com.api.common.categories.metaData
import com.api.common.categories.privateUrl
import com.api.common.categories.protocolUrl
import com.api.common.imageselector.module.CommonImageSelector
import com.api.common.init.CommonInit
import com.api.common.zjz.module.ZjzInit
import com.sl.network.NetInitial
import com.sl.network.util.PublicUtil
import com.tencent.mmkv.MMKV
import com.pribevel.psapp.util.ToastUtils
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class App:BaseApp() {
    @Inject
    lateinit var cache:CommonCache
    @Inject
    lateinit var commonInit: CommonInit
    @Inject
    lateinit var imageSelector: CommonImageSelector
    override fun backDrawable():Drawable = drawable(com.pribevel.psapp.R.drawable.ic_ios_arrow_back)
    /**
     * Both values are looked up once, on first access, and cached for the life of the process.
     */
    val umengKey:String by lazy { metaData("UMENG_APPKEY") }
    val channel:String by lazy { metaData("UMENG_CHANNEL","huawei") }

    override fun onCreate() {
        // super.onCreate() must come first: Hilt injects the lateinit fields there, so commonInit
        // would still be unset before it.
        super.onCreate()
        // Code that reads App.ref before this line gets an UninitializedPropertyAccessException.
        ref = this
        ToastUtils.init(this)
        MMKV.initialize(this)

        commonInit.preInit(umengKey,channel)
    }

    suspend fun agreeAndInitConfig() = await {
        // ZjzInit is registered before initAll runs, so it is already in the set that initAll
        // processes.
        commonInit.add(ZjzInit())
        commonInit.initAll(umengKey,channel,false)
        NetInitial.init(applicationContext)
        PublicUtil.setChannel(channel)
        imageSelector.setMinCompressSize(100)
    }

    companion object{
        lateinit var ref:App
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    /**
     * Looked up through metaData on every call, unlike the lazily cached key and channel above.
     */
    fun companyName():String=metaData("COMPANY_NAME","本公司")
    fun qq():String=metaData("KEFU_QQ","100000001")
    fun privateUrl():String = privateUrl(applicationContext, companyName(),qq())
    fun protocolUrl():String = protocolUrl(applicationContext)

    override fun isAppearanceLightStatusBars():Boolean = true

    fun softName() = "ps"
}
