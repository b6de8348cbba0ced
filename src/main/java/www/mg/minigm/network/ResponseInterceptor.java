/*
 * Wraps the rest of the chain and clears the request's entry from RestApi.requestIdsMap when the
 * call ends. The key is the request's string form, the same one AuthInterceptor checks. If the
 * call fails with an IOException, the entry is removed unless the exception text contains the
 * custom repeat protocol name. The error is then rethrown to the caller.
 */
package www.mg.minigm.network;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 短时间同一个请求，后者请求先返回时会将前者同网络请求依然返回自定义协议，并及时remove
 */
public class ResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = null;
        Request request = chain.request();
        String requestKey = request.toString();
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            e.printStackTrace();
            e.printStackTrace();
            if (!TextUtils.isEmpty(e.toString()) && e.toString().contains(RestApi.CUSTOM_REPEAT_REQ_PROTOCOL))
            Log.e("REPEAT-REQUEST", "remove(requestKey)1     "+Thread.currentThread().getName());
            else RestApi.requestIdsMap.remove(requestKey);
            throw e;
        }
        // Reached only when the call succeeds; the entry is removed before the caller reads the
        // body.
        RestApi.requestIdsMap.remove(requestKey);
        Log.e("REPEAT-REQUEST", "remove(requestKey)2     "+Thread.currentThread().getName());
        response.body();
        return response;
    }
}
