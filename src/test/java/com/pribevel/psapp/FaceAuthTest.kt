package com.pribevel.psapp

import android.content.Intent
import android.widget.TextView
import com.pribevel.ps.database.entity.FaceAuthBean
import com.pribevel.psapp.ui.activity.*
import com.pribevel.psapp.ui.fragment.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FaceAuthTest {
    private val same = "该认证者信息与人像为同一人"
    private val other = "该认证者信息与人像不是同一人"
    private val unavailable = "认证信息结果无法获取，检查后重新提交"

    private fun history(from: android.app.Activity, rows: Int): List<String> {
        val h = startedFrom(from, FaceAuthHistoryActivity::class.java)
        waitFor { h.binding.mRecyclerView.adapter!!.itemCount == rows }
        return (0 until rows).map { h.binding.mRecyclerView.faceRow(it).findViewById<TextView>(R.id.tvResult)!!.text.toString() }
    }

    /**
     * Home -> name, ID, photo -> confirm -> bought verify against the register: own photo, another
     * photo, an unregistered ID, no service -> each attempt in the history.
     */
    @Test
    fun faceAuthFromHome() {
        val own = photo("id.png")
        Servers.face.register("11010519491231002X", "张三", own.readBytes())
        val main = launchToMain() as MainActivity
        (main.fragments[0] as HomeFragment).binding.llFace6.performClick()
        val auth = startedFrom(main, FaceAuthenticationActivity::class.java)
        auth.binding.etName.setText("张三")
        auth.binding.tvConfirm.performClick()
        assertEquals("请输入认证者身份证", ShadowToast.getTextOfLatestToast())
        val pick = { file: java.io.File -> freshPicker(); auth.binding.ivImage.performClick(); pickImage(file) }
        pick(own)
        val attempt = { id: String ->
            auth.binding.etIdNumber.setText(id)
            auth.binding.tvConfirm.performClick(); faceDialogTap(R.id.tvPrimary)
        }
        buyFace(auth) { attempt("11010519491231002X") }
        val shown = listOf("11010519491231002X", "11010519491231002X", "110105194912310011", "11010519491231002X").mapIndexed { i, id ->
            if (i == 1) pick(photo("other.png", color = android.graphics.Color.rgb(40, 90, 200)))
            if (i == 3) System.setProperty("psapp.face.url", "http://127.0.0.1:1/")
            attempt(id)
            faceAwait(auth, FaceAuthenticationResultActivity::class.java).binding.tvResult.text.toString()
        }
        Servers.up()
        assertEquals(listOf(same, other, "身份证号与姓名不匹配或该身份证号不存在", unavailable), shown)
        auth.binding.llRecode.performClick()
        assertEquals(listOf("认证信息结果无法获取", "认证信息结果无法获取", "认证信息匹配不通过", "认证信息匹配成功"), history(auth, 4))
    }

    /** verify_status / score / error answers on the result screen, and stored statuses in the history list. */
    @Test
    fun resultAndHistoryStatusMapping() {
        val ctx = RuntimeEnvironment.getApplication()
        fun shown(data: String?) = Robolectric.buildActivity(FaceAuthenticationResultActivity::class.java,
            Intent(ctx, FaceAuthenticationResultActivity::class.java).putExtra("EXTRA_DATA", data)).setup().get().binding.tvResult.text.toString()
        assertEquals(same, shown("""{"result":{"verify_status":0,"score":80}}"""))
        assertEquals(other, shown("""{"result":{"verify_status":0,"score":79.9}}"""))
        assertEquals("公安网图片不存在或质量过低", shown("""{"result":{"verify_status":2,"score":0}}"""))
        assertEquals(unavailable, shown("""{"result":{"verify_status":5,"score":0}}"""))
        assertEquals("图片无法识别，请更换照片后重试", shown("""{"error_code":222203,"error_msg":"image check fail"}"""))
        assertEquals(unavailable, shown(null))
        val auth = Robolectric.buildActivity(FaceAuthenticationActivity::class.java).setup().get()
        runBlocking { listOf(0, 1, 2, 7).forEach { auth.faceAuthDao.insert(FaceAuthBean("p", it, "n", "1", it.toLong())) } }
        auth.binding.llRecode.performClick()
        assertEquals(listOf("认证信息结果无法获取", "认证信息结果无法获取", "认证信息匹配不通过", "认证信息匹配成功"), history(auth, 4))
    }
}
