package com.pribevel.psapp.ui.face;

import android.content.Context;
import android.text.TextUtils;

import com.api.common.categories.ContextsKt;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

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
        return post(context, "face/merge", "template_image", templateBase64, "target_image", faceBase64);
    }

    /** result.image: the face changed by mode (ImageChangeAgeGenderMode.mode) and, for the age mode, age. */
    public static String facePropertyEdit(Context context, String faceBase64, int mode, int age) {
        return post(context, "face/editattr", "image", faceBase64, "mode", mode, "age", age);
    }

    /** result.verify_status (0 verified, 1 ID number / name rejected, 2 no reference photo) and result.score. */
    public static String faceAuthentication(Context context, String imageBase64, String name, String idNumber) {
        return post(context, "face/verify", "image", imageBase64, "name", name, "id_card_number", idNumber);
    }

    /** The message shown for an error_code of the service; unknown codes show the service's message. */
    public static String getErrorMsg(String code, String msg) {
        // A Java switch on a null String throws, so null becomes "". An empty code with no message
        // gets the service-unavailable text.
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
                // For unlisted codes, the service's own message wins over the generic text.
                if (!TextUtils.isEmpty(msg)) return msg;
                return TextUtils.isEmpty(code) ? "服务暂不可用，请稍后重试" : "处理失败(" + code + ")，请稍后重试";
        }
    }

    /**
     * One client is shared by all calls so OkHttp can reuse connections. Connects wait up to 15 s,
     * reads up to 60 s.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();

    /** Posts the JSON object of the given name / value pairs; the JSON answer, or null on any failure. */
    private static String post(Context context, String path, Object... fields) {
        try {
            String base = baseUrl(context);
            // With no base URL configured, this returns null without any request, the same as an
            // unreachable service.
            if (TextUtils.isEmpty(base)) return null;
            JSONObject body = new JSONObject();
            // fields alternates name and value; faceMerge's 4 fields make 2 JSON keys. An odd
            // count throws, and the catch turns that into null.
            for (int i = 0; i < fields.length; i += 2) body.put((String) fields[i], fields[i + 1]);
            Request request = new Request.Builder().url(base + path)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                    .build();
            try (Response response = CLIENT.newCall(request).execute()) {
                // string() reads the whole body. try-with-resources closes the response on every
                // path.
                String text = response.body() == null ? "" : response.body().string();
                // Only a JSON answer counts as the service's reply.
                return text.trim().startsWith("{") ? text : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String baseUrl(Context context) {
        // The system property takes precedence over the manifest meta-data.
        String url = System.getProperty("psapp.face.url");
        if (TextUtils.isEmpty(url)) url = ContextsKt.metaData(context, "FACE_API_BASE_URL", "");
        if (TextUtils.isEmpty(url)) return null;
        // A trailing slash is ensured so base + path joins correctly. For example, "x/api" becomes
        // "x/api/face/merge".
        return url.endsWith("/") ? url : url + "/";
    }
}
