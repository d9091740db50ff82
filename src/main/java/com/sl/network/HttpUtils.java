package com.sl.network;

import com.sl.network.util.PublicUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit + OkHttp + Gson client of the backend. Every request carries the login token (header
 * "token") and the channel. A network error or an HTTP error comes back as a failed ApiResponse
 * instead of an exception, so callers only check success().
 */
public class HttpUtils {

    private static final HttpUtils INSTANCE = new HttpUtils();

    private Retrofit retrofit;
    private String baseUrl;

    private HttpUtils() {
    }

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    /** The Retrofit is rebuilt when the base URL setting changes. */
    public synchronized <T> T getService(Class<T> service) {
        // Throws IllegalStateException when no URL is set.
        String url = NetInitial.getBaseUrl();
        // Rebuilt when the URL differs from the last build; services created earlier keep the old
        // one.
        if (retrofit == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(HttpUtils::intercept)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            baseUrl = url;
        }
        return retrofit.create(service);
    }

    private static Response intercept(Interceptor.Chain chain) {
        Request.Builder builder = chain.request().newBuilder();
        // Read on every request, so a login or logout applies without a rebuild.
        String token = CacheUtils.getLoginData().getToken();
        if (token != null) builder.header("token", token);
        String channel = PublicUtil.getChannel();
        if (channel != null) builder.header("channel", channel);
        Request request = builder.build();
        try {
            Response response = chain.proceed(request);
            // A non-2xx response is closed to free its connection and replaced by a failure body.
            if (response.isSuccessful()) return response;
            response.close();
            return failure(request, "服务器错误(" + response.code() + ")");
        } catch (IOException e) {
            // Only I/O errors such as timeouts or no connection are turned into a failure; other
            // exceptions propagate.
            return failure(request, "网络错误");
        }
    }

    private static Response failure(Request request, String message) {
        // The message is put in raw, without escaping, e.g. {"code":-1,"message":"服务器错误(500)"}.
        String json = "{\"code\":" + ApiResponse.FAIL_CODE + ",\"message\":\"" + message + "\"}";
        // HTTP 200, so Retrofit hands the body to Gson instead of raising an HTTP error.
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), json))
                .build();
    }
}
