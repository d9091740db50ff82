/*
 * Runs the splash screen: it shows the app name, version and rounded icon, then checks a stored
 * consent flag and shows the protocol dialog until the user agrees. After consent it seeds face
 * templates, copies legacy credentials, loads configs and shows the splash ad, while a 10-second
 * timer runs in parallel. The timer and the ad callbacks both call next(), which logs in with
 * stored credentials when present and then opens MainActivity. The isLive, isToMain, isNextStarted
 * and isClickAd flags make navigation happen once, and only while the activity is resumed.
 */
package com.pribevel.psapp.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.api.common.DataResult
import com.api.common.cache.CommonCache
import com.api.common.categories.getAppIcon
import com.api.common.categories.getAppName
import com.api.common.categories.getVersionName
import com.api.common.categories.launch
import com.api.common.categories.toast
import com.api.common.util.ActivityHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jaeger.library.StatusBarUtil
import com.sl.network.CacheUtils
import com.pribevel.ps.database.dao.FaceTemplateDao
import com.pribevel.ps.database.entity.FaceTemplateBean
import com.pribevel.psapp.App
import com.pribevel.psapp.databinding.ActivityLauncherBinding
import com.pribevel.psapp.ui.dialog.DialogTextViewBuilder
import com.pribevel.psapp.ui.dialog.FirstProtocolDialog
import com.pribevel.psapp.ui.viewmodel.UserViewModel
import com.yingyongduoduo.ad.interfaces.ADListener
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class LauncherActivity : HiltBaseVmActivity<UserViewModel, ActivityLauncherBinding>() {

    @Inject
    lateinit var faceTemplateDao: FaceTemplateDao

    val userViewModel: UserViewModel by viewModels()

    @Inject
    lateinit var cache: CommonCache

    private var disposable: Disposable? = null

    /**
     * True only between onResume and onPause; next() navigates only while this holds.
     */
    private var isLive = false

    /**
     * Records that a hand-off was requested, possibly while paused, so onResume can retry it.
     */
    private var isToMain = false
    //next只执行一次，计时器与广告回调都会调用它
    private var isNextStarted = false
    //是否点击了广告
    internal var isClickAd = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucentForImageView(
            this,
            0,
            binding.constraintlayout
        )
        binding.tvAppName.text = getAppName()
        binding.tvAppDesc.text = "v${getVersionName()}"

        Glide.with(this).load(getAppIcon())
            .transform(RoundedCorners(8)) //圆角
            .into(binding.icon)
        //init
        initProtocol()
    }


    //协议相关
    private fun initProtocol() {
        // The default is false, so the dialog keeps appearing on each launch until the user
        // consents once.
        val isAgreed = cache.get("app.agree", false)
        if (!isAgreed) {
            FirstProtocolDialog(this)
                .setListener(object : FirstProtocolDialog.ProtocolClickListener {
                    override fun onConsent() {
                        cache.set("app.agree", true)
                        agreeAndLoadData()//开始加载广告和加载数据

                    }

                    override fun onReject() {
                        onRejectHandler()
                    }
                }).show()
        } else {
            agreeAndLoadData()
        }
    }

    /**
     * 拒绝的业务
     */
    private fun onRejectHandler() {
        DialogTextViewBuilder.Builder(
            this,
            "是否退出该APP",
            "",
            "继续使用"
        )
            .isCancelable()//点击外部时，是否可以取消
            .twoButton("退出")
            .listener(object : DialogTextViewBuilder.ListenerRealize() {
                // Consent was never saved, so this shows the protocol dialog again.
                override fun oneClick() {
                    initProtocol()
                }

                override fun twoClick() {
                    finish()
                }
            })
            .build(false)//点击返回键，是否可以取消
    }


    private fun agreeAndLoadData() {
        // The timer starts before the coroutine, so a slow config load or a missing ad still ends
        // in next() after 10 seconds.
        countDownInMain()
        launch {
            initDatabase()
            App.ref.agreeAndInitConfig()
            //为了兼容性
            compatibility()
            //加载config
            val resultConfig = userViewModel.loadConfigs()

            // Only an Error stops here and skips the ad; the timer is still running, so next() is
            // called when it fires.
            if (resultConfig is DataResult.Success<*>) {

            } else if (resultConfig is DataResult.Error) {
                toast("网络错误")
                return@launch
            }

            //开屏广告位
            adControl.showKp(
                activity,
                binding.splash,
                null, object : ADListener {
                    override fun onAdTick(millisUntilFinished: Long) {

                    }

                    override fun onAdPresent() {
                        // Once the ad is on screen, its own callbacks decide when to continue
                        // rather than the timer.
                        cancelCountDown()
                    }

                    override fun onAdDismissed() {
                        // After an ad click, dismissal does not navigate; onResume calls next()
                        // when the user comes back.
                        if (!isClickAd){
                            next()
                        }
                    }

                    override fun onAdFailed(message: String?) {
                        next()
                    }

                    override fun onAdClick() {
                        isClickAd = true
                    }
                })
        }
    }

    private suspend fun initDatabase(){
        // Seeds the three bundled templates only when the table is empty, so later launches add no
        // duplicates.
        if (faceTemplateDao.getCount()==0){
            //插入模板图片
            faceTemplateDao.insert(
                FaceTemplateBean("face/face_swapper_example3.png", System.currentTimeMillis(),1)
            )
            faceTemplateDao.insert(
                FaceTemplateBean("face/face_swapper_example2.png", System.currentTimeMillis(),1)
            )
            faceTemplateDao.insert(
                FaceTemplateBean("face/face_swapper_example1.png", System.currentTimeMillis(),1)
            )
        }
    }

    /**
     * 兼容版本处理，只执行一次
     */
    private fun compatibility() {
        // Copies credentials only when CacheUtils has both values and CommonCache holds empty
        // strings for both, so after one copy the condition no longer matches.
        if (CacheUtils.getUserPassword().getUserName() != null && CacheUtils.getUserPassword()
                .getPassword() != null && cache.userName == "" && cache.password == ""
        ) {
            val userName = CacheUtils.getUserPassword().getUserName()
            val password = CacheUtils.getUserPassword().getPassword()
            //保存到缓存
            cache.saveUserNamePassword(userName, password)
        }
    }

    /**
     * Sets isToMain first even when paused, so onResume can retry the hand-off later; navigation
     * only proceeds while the activity is resumed, and only once, whether the timer or the ad
     * callback calls first.
     */
    internal fun next() {
        isToMain = true
        if (isLive && !isNextStarted) {
            isNextStarted = true
            launch {
                val userName = CacheUtils.getUserPassword().userName
                val password = CacheUtils.getUserPassword().password
                // Null or empty credentials skip login and go straight to MainActivity.
                if (userName == null || password == null || userName == "" || password == "") {
                    goMain()
                } else {
                    val resultLogin = userViewModel.login(userName, password)
                    if (resultLogin is DataResult.Success<*>) {
                        goMain()
                    } else if (resultLogin is DataResult.Error) {
                        // A failed login shows its message but still opens MainActivity.
                        resultLogin.toast(context)
                       goMain()
                    }
                }

            }
        }
    }

    private fun goMain() {
        ActivityHelper(this, MainActivity::class.java)
            .newTask()
            .startActivity()
        // Finishing removes the splash, so Back from MainActivity does not return here.
        finish()
    }

    /** start 10 sec count  */
    private fun countDownInMain() {
        // interval emits its first tick after 10 seconds; the subscriber cancels after that tick,
        // so it fires only once. Ticks are moved to the main thread before next() reads and sets
        // the activity's flags.
        disposable = Flowable.interval(
            10,
            TimeUnit.SECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                next()
                cancelCountDown()
            }
    }

    internal fun cancelCountDown() {
        // Nulling after dispose keeps repeated calls harmless, such as from onAdPresent, the timer
        // tick and then onDestroy.
        if (disposable != null) {
            disposable!!.dispose()
            disposable = null
        }
    }


    override fun onResume() {
        super.onResume()
        isLive = true
        // Covers a return from a clicked ad and a hand-off that arrived while paused; the
        // isNextStarted check in next() keeps navigation from starting twice.
        if (isClickAd) {
            next()
        } else if (isToMain) {
            next()
        }
    }

    override fun onPause() {
        super.onPause()
        isLive = false
    }

    override fun onDestroy() {
        // Stops the timer so it cannot call next() after the activity is gone.
        cancelCountDown()
        super.onDestroy()
    }

    /**
     * The empty body ignores Back, so the user cannot leave the splash while it is loading.
     */
    override fun onBackPressed() {

    }


}
