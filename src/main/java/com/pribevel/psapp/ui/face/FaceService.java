package com.pribevel.psapp.ui.face;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The face services: merge (face swap), attribute edit (age / gender) and identity verification.
 * Each call blocks (callers run it on Dispatchers.IO) and returns the service's JSON text
 * ({"error_code", "error_msg", "result": {...}}), or null when the service can't be reached.
 * The base URL is the system property psapp.face.url, else the manifest meta-data FACE_API_BASE_URL.
 */
public final class FaceService {
    private FaceService() {
    }

    /** result.merge_image: the template with the face of faceBase64 put in. */
    public static String faceMerge(Context context, String templateBase64, String faceBase64) {
        try {
            JSONObject body = new JSONObject();
            body.put("template_image", templateBase64);
            body.put("target_image", faceBase64);
            return post(context, "face/merge", body);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** result.image: the face changed by mode (ImageChangeAgeGenderMode.mode) and, for the age mode, age. */
    public static String facePropertyEdit(Context context, String faceBase64, int mode, int age) {
        try {
            JSONObject body = new JSONObject();
            body.put("image", faceBase64);
            body.put("mode", mode);
            body.put("age", age);
            return post(context, "face/editattr", body);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** result.verify_status (0 verified, 1 ID number / name rejected, 2 no reference photo) and result.score. */
    public static String faceAuthentication(Context context, String imageBase64, String name, String idNumber) {
        try {
            JSONObject body = new JSONObject();
            body.put("image", imageBase64);
            body.put("name", name);
            body.put("id_card_number", idNumber);
            return post(context, "face/verify", body);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The message shown for an error_code of the service; unknown codes show the service's message. */
    public static String getErrorMsg(String code, String msg) {
        if (code == null) code = "";
        switch (code) {
            case "0":
                return "成功";
            case "222001":
                return "缺少必要参数，请重新选择照片后提交";
            case "222002":
                return "参数格式错误，请检查后重新提交";
            case "222200":
                return "请求格式错误，请重试";
            case "222203":
                return "图片无法识别，请更换照片后重试";
            case "222204":
                return "图片过大，请更换照片后重试";
            default:
                if (!TextUtils.isEmpty(msg)) return msg;
                return TextUtils.isEmpty(code) ? "服务暂不可用，请稍后重试" : "处理失败(" + code + ")，请稍后重试";
        }
    }

    private static String post(Context context, String path, JSONObject body) throws Exception {
        String base = baseUrl(context);
        if (TextUtils.isEmpty(base)) return null;
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) return null;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) bytes.write(buffer, 0, n);
            } finally {
                in.close();
            }
            String text = bytes.toString("UTF-8");
            // Only a JSON answer counts as the service's reply.
            return text.trim().startsWith("{") ? text : null;
        } finally {
            connection.disconnect();
        }
    }

    private static String baseUrl(Context context) {
        String url = System.getProperty("psapp.face.url");
        if (TextUtils.isEmpty(url)) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                url = metaData == null ? null : metaData.getString("FACE_API_BASE_URL");
            } catch (PackageManager.NameNotFoundException e) {
                url = null;
            }
        }
        if (TextUtils.isEmpty(url)) return null;
        return url.endsWith("/") ? url : url + "/";
    }
}
