/*
 * Builds Retrofit CommonApi services on OkHttp clients that share one interceptor chain:
 * body-level logging, AuthInterceptor, then ResponseInterceptor. It also holds static state shared
 * across calls. requestIdsMap is read by AuthInterceptor and cleared by ResponseInterceptor to
 * detect repeat requests. netManager groups Disposables by tag so they can be cancelled together.
 * The variant without a token uses a system-property base URL and sets all three timeouts. The
 * token variant uses BaseURL_DEV and sets only the connect timeout.
 */
package www.mg.minigm.network;

import android.util.ArrayMap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import www.mg.minigm.network.factory.ApiErrorAwareConverterFactory;
import www.mg.minigm.network.factory.EmptyJsonLenientConverterFactory;

/**
 * net request
 */
public class RestApi {
    /**
     * ArrayMap is not synchronized, so threads that call add and remove at the same time need
     * outside locking.
     */
    private static ArrayMap<String, CompositeDisposable> netManager = new ArrayMap<>();
    public final static String CUSTOM_REPEAT_REQ_PROTOCOL = "MY_CUSTOM_REPEAT_REQ_PROTOCOL";
    /**
     * Concurrent because the interceptors run on OkHttp's worker threads; a present key makes
     * AuthInterceptor answer instead of sending.
     */
    public static Map<String, Long> requestIdsMap = new ConcurrentHashMap<>();
    public static RestApi instance;

    /**
     * The instance is created on the first call only; later calls return it whatever client they
     * pass.
     */
    public static RestApi getInstance(OkHttpClient okHttpClient) {
        if (instance == null) {
            instance = new RestApi(okHttpClient);
        }
        return instance;
    }

    public RestApi(OkHttpClient okHttpClient) {
    }

    /**
     * 拦截自定义请求协议的请求
     */
    public OkHttpClient provideOKHttpClient() {
        OkHttpClient.Builder mOkHttpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Logging is added first, so it sees requests before AuthInterceptor adds its headers, but
        // it logs full response headers and bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        mOkHttpClient.addInterceptor(httpLoggingInterceptor);
        // With HTTP_CONNECT_TIMEOUT at 1 and TimeUnit.MINUTES, connect, write and read each allow
        // one minute.
        mOkHttpClient
                .connectTimeout(HttpConstants.HTTP_CONNECT_TIMEOUT, TimeUnit.MINUTES)
                .writeTimeout(HttpConstants.HTTP_CONNECT_TIMEOUT, TimeUnit.MINUTES)
                .readTimeout(HttpConstants.HTTP_CONNECT_TIMEOUT, TimeUnit.MINUTES)
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(new ResponseInterceptor());
        return mOkHttpClient.build();
    }

    /**
     * 拦截自定义请求协议的请求
     */
    public CommonApi provideHotApi() {
        // Uses the hot-service base URL (setting minigm.api), while the token variant uses BaseURL_DEV.
        return new Retrofit.Builder().baseUrl(System.getProperty("minigm.api", "https://api.hot-service.example"))
                .client(provideOKHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new ApiErrorAwareConverterFactory(new EmptyJsonLenientConverterFactory(GsonConverterFactory.create())))
                .build()
                .create(CommonApi.class);
    }

    /**
     * Only the connect timeout is set here, so read and write keep OkHttp's default of 10 seconds.
     */
    public OkHttpClient provideOKHttpClient(String token) {
        OkHttpClient.Builder mOkHttpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        mOkHttpClient.addInterceptor(httpLoggingInterceptor);
        mOkHttpClient
                .connectTimeout(HttpConstants.HTTP_CONNECT_TIMEOUT, TimeUnit.MINUTES)
                .addInterceptor(new AuthInterceptor(token))
                .addInterceptor(new ResponseInterceptor());
        return mOkHttpClient.build();
    }

    /**
     * Retrofit needs a base URL that ends in "/": ".../api" becomes ".../api/", so relative
     * endpoint paths resolve beneath /api.
     */
    public CommonApi provideHotApi(String token) {
        return new Retrofit.Builder()
                .baseUrl(HttpConstants.BaseURL_DEV + "/")
                .client(provideOKHttpClient(token))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new ApiErrorAwareConverterFactory(new EmptyJsonLenientConverterFactory(GsonConverterFactory.create())))
                .build()
                .create(CommonApi.class);
    }

    /**
     * The first add for a tag creates its CompositeDisposable; later adds join the same group.
     */
    public static void add(String tag, Disposable subscription) {
        if (netManager.containsKey(tag)) {
            netManager.get(tag).add(subscription);
        } else {
            CompositeDisposable c = new CompositeDisposable();
            c.add(subscription);
            netManager.put(tag, c);
        }
    }

    /**
     * clear disposes every subscription but keeps the group usable, and the tag stays mapped; an
     * unknown tag does nothing.
     */
    public static void remove(String tag) {
        if (netManager.containsKey(tag)) {
            netManager.get(tag).clear();
        }
    }
}
