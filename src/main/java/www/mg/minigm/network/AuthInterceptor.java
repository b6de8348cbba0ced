/*
 * Rebuilds every outgoing request's headers and decides whether to send it. It adds a JSON content
 * type for non-GET calls, a token (from the constructor, else the app's stored token) and device
 * and app identifiers, then copies the request's own headers after these. It computes a key from
 * the rebuilt request. If RestApi.requestIdsMap already holds that key, it answers with a response
 * built on the custom repeat protocol and does not pass the call on.
 */
package www.mg.minigm.network;

import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import www.mg.minigm.MyApplication;
import www.mg.minigm.tool.ToolUtils;

/**
 * 拦截器统一添加请求头
 */
public class AuthInterceptor implements Interceptor {
    /**
     * Once filled from the app's stored token, this value stays on the instance, so later calls
     * reuse it.
     */
    private String token;

    public AuthInterceptor() {
    }

    public AuthInterceptor(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Headers headers = request.headers();
        Headers.Builder builder = new Headers.Builder();
        if (!request.method().equals("GET")) {
            builder.add("Content-Type", "application/json;charset=UTF-8");
        }
        if (TextUtils.isEmpty(token)) {
            token = MyApplication.Companion.getToken();
        }
        if (!TextUtils.isEmpty(token)) {
            builder.add("token", token);
        }
        builder.add("uuid", MyApplication.Companion.getUUID());
        builder.add("model", Build.MODEL);
        builder.add("channel", "minigame_2");
        builder.add("version", ToolUtils.getAppVersionName(MyApplication.Companion.getContext()));
        builder.add("versionCode", ToolUtils.getAppVersionCode(MyApplication.Companion.getContext())+"");
        // Headers.Builder.add keeps duplicates, so a header the caller set, such as its own token,
        // is sent next to the one added above.
        for (int i = 0; i < headers.size(); i++) {
            builder.add(headers.name(i), headers.value(i));
        }
        Request.Builder requestBuilder = request.newBuilder().headers(builder.build());
        Request newRequest = requestBuilder.build();
        // The key is built from the same rebuilt request that is passed on, so
        // ResponseInterceptor's chain.request() yields an equal key.
        String requestKey = newRequest.toString();
        //同一时间发起相同的请求直接处理
        if (RestApi.requestIdsMap.get(requestKey) == null) {
            return chain.proceed(requestBuilder.build());
        } else {
            // OkHttp's Protocol.get accepts only known protocol names and throws IOException for
            // others, so this path ends the call with an exception.
            return new Response.Builder()
                    .protocol(Protocol.get(RestApi.CUSTOM_REPEAT_REQ_PROTOCOL))
                    .request(newRequest)
                    .build();
        }
    }
}
