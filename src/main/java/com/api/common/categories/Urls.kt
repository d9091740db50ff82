package com.api.common.categories

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import java.io.File

/**
 * The privacy policy page: an HTML file written into the app's files dir that names the app, the
 * company and the service QQ. Returns its file:// url (CommonWebActivity shows it).
 */
fun privateUrl(context: Context, companyName: String, qq: String): String {
    // Names are escaped because paragraphs go into the page as raw HTML, e.g. "A&B" becomes
    // "A&amp;B".
    val app = TextUtils.htmlEncode(context.getAppName())
    val company = TextUtils.htmlEncode(companyName)
    return page(
        context, "privacy.html", "隐私政策", listOf(
            "${company}（以下简称“我们”）重视您的个人信息。本政策说明《$app》收集哪些信息、如何使用和保护它们。",
            "一、收集的信息：注册和登录时您填写的账号与密码；您主动选择处理的照片和您填写的认证信息。",
            "二、信息的使用：账号用于登录、购买和权益记录；照片只用于完成您所选的功能，处理结果保存在您的设备上。",
            "三、信息的共享：除法律法规要求外，我们不会向第三方提供您的个人信息。",
            "四、您的权利：您可以在“设置”中退出登录或注销账号，注销后账号信息将被删除。",
            "五、联系我们：如有疑问，请联系客服QQ：${TextUtils.htmlEncode(qq)}。"
        )
    )
}

/**
 * The user agreement page, written like [privateUrl]. Returns its file:// url.
 */
fun protocolUrl(context: Context): String {
    val app = TextUtils.htmlEncode(context.getAppName())
    return page(
        context, "protocol.html", "用户协议", listOf(
            "欢迎使用《$app》。使用本应用即表示您同意本协议。",
            "一、服务内容：本应用提供图片编辑、换脸、年龄性别变换和人脸认证等功能，部分功能需付费后使用。",
            "二、账号：请妥善保管您的账号和密码，因您保管不当造成的损失由您自行承担。",
            "三、使用规范：请勿上传他人未授权的照片，请勿将处理结果用于违法用途。",
            "四、付费服务：付费内容在支付成功后生效，具体以购买页面的说明为准。",
            "五、协议变更：我们可能更新本协议，更新后的协议在本页面公布。"
        )
    )
}

private fun page(context: Context, fileName: String, title: String, paragraphs: List<String>): String {
    val html = buildString {
        append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
        append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
        // title and paragraphs are written unescaped, so any user-supplied part must be escaped by
        // the caller.
        append("<title>").append(title).append("</title></head><body><h3>").append(title).append("</h3>")
        paragraphs.forEach { append("<p>").append(it).append("</p>") }
        append("</body></html>")
    }
    // The file is rewritten on each call, so the page always carries the current app name.
    val file = File(File(context.filesDir, "common_web"), fileName)
    file.parentFile?.mkdirs()
    file.writeText(html)
    return Uri.fromFile(file).toString()
}
