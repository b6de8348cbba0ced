/*
 * Exercises the app's utility and network layers under Robolectric: the preference helper, date
 * arithmetic, the Retrofit converter chain, request-body helpers, the HttpObserver failure path
 * and the generic RecyclerView adapter. The network tests point a Retrofit client at a local
 * MockWebServer. The server hands out its queued responses in order, so each call takes the next
 * body. The assertions pin down how the wrapped converter chain maps well-formed, empty, mistyped
 * and non-JSON bodies to a BaseResponse or an ApiException.
 */
package www.mg.minigm

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import www.mg.minigm.bean.LoginOutEvent
import www.mg.minigm.bean.PicInfoBean
import www.mg.minigm.databinding.ItemMainTaskTagBinding
import www.mg.minigm.network.BaseResponse
import www.mg.minigm.network.HttpObserver
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.network.RestApi
import www.mg.minigm.network.erroe_exception.ApiException
import www.mg.minigm.network.factory.ApiErrorAwareConverterFactory
import www.mg.minigm.network.factory.EmptyJsonLenientConverterFactory
import www.mg.minigm.tool.*
import www.mg.minigm.tool.recycleview.CommonAdapter

/**
 * Two POST endpoints that differ only in data type, so the converters are checked against both an
 * object payload and a list payload.
 */
interface TestApi {
    @POST("/api/upload_t")
    fun pic(): Observable<BaseResponse<PicInfoBean>>
    @POST("/api/list")
    fun list(): Observable<BaseResponse<List<PicInfoBean>>>
}

class ToolsAndNetworkTest : AppTest() {
    private val ctx get() = RuntimeEnvironment.getApplication()

    @Test fun spUtils() {
        // An unset key yields the supplied default.
        assertEquals("", SPUtils.get(ctx, "k", "") as String)
        SPUtils.put(ctx, "k", "v"); assertEquals("v", SPUtils.get(ctx, "k", "") as String)
        // After putting null, reading with the default "d" must give "d", so a null put leaves the
        // key reading as absent.
        SPUtils.put(ctx, "k", null); assertEquals("d", SPUtils.get(ctx, "k", "d") as String)
        SPUtils.put(ctx, "i", 3); assertEquals(3, SPUtils.get(ctx, "i", 0) as Int)
        SPUtils.put(ctx, "b", false); assertEquals(false, SPUtils.get(ctx, "b", true) as Boolean)
        SPUtils.put(ctx, "l", 5L); assertEquals(5L, SPUtils.get(ctx, "l", 0L) as Long)
        // With a null context, get must return the default and put must not throw.
        assertEquals(-1, SPUtils.get(null, "i", -1) as Int)
        SPUtils.put(null, "x", 1)
    }

    @Test fun dataUtil() {
        // The two times are one day plus one second apart, 86400 + 1 = 86401, so timeSub returns
        // whole seconds, with the later time passed second.
        assertEquals(86401L, DataUtil.timeSub("2024-01-01 00:00:00", "2024-01-02 00:00:01"))
        assertTrue(DataUtil.timeSub(DataUtil.beforeDay(), DataUtil.getNow()) > 24 * 3600)
        // The input is 1 day, 1 hour, 1 minute and 1 second (90061 s) in milliseconds plus 999 ms.
        // Every field must read "01", so leftover milliseconds are dropped and fields are
        // zero-padded to two digits.
        val t = DataUtil.changeTimeBean((86400L + 3600 + 61) * 1000 + 999)
        assertEquals(listOf("01", "01", "01", "01"), listOf(t.day, t.hour, t.min, t.second))
        // Without a day field, the same 90061 seconds must read 25 hours, 1 minute and 1 second,
        // so whole days are folded into the hour count.
        val t1 = DataUtil.changeTimeBeanInHours((86400L + 3600 + 61) * 1000)
        assertEquals(listOf("25", "01", "01"), listOf(t1.hour, t1.min, t1.second))
    }

    /**
     * Gson is wrapped first by EmptyJsonLenientConverterFactory, then by
     * ApiErrorAwareConverterFactory. The RxJava2 adapter makes each call an Observable, so
     * blockingFirst runs the request synchronously.
     */
    private fun api(server: MockWebServer): TestApi = Retrofit.Builder().baseUrl(server.url("/"))
        .client(OkHttpClient())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(ApiErrorAwareConverterFactory(EmptyJsonLenientConverterFactory(GsonConverterFactory.create())))
        .build().create(TestApi::class.java)

    @Test fun converters() {
        val server = MockWebServer()
        // Seven bodies, taken in order by the seven calls below.
        server.enqueue(MockResponse().setBody("""{"code":200,"msg":"ok","data":{"url":"u"}}"""))
        server.enqueue(MockResponse().setBody("""{"code":"500","msg":"bad","data":""}"""))
        server.enqueue(MockResponse().setBody(""))
        server.enqueue(MockResponse().setBody("""{"code":"200","msg":"ok","data":[]}"""))
        server.enqueue(MockResponse().setBody("<html>oops</html>"))
        server.enqueue(MockResponse().setBody("""{"code":"200","msg":"ok","data":"x"}"""))
        server.enqueue(MockResponse().setBody("""{"code":"200","msg":"ok","data":{}}"""))
        server.start()
        val api = api(server)
        // A numeric code 200 must come back as the string "200".
        api.pic().blockingFirst().let { assertEquals("200", it.code); assertEquals("u", it.data?.url) }
        // A string code with empty-string data gives null data, keeping code and msg, with no
        // exception.
        api.pic().blockingFirst().let { assertEquals("500", it.code); assertEquals("bad", it.msg); assertNull(it.data) }
        // An empty body becomes a response with code "0" instead of a parse error.
        api.pic().blockingFirst().let { assertEquals("0", it.code) }
        // An array where an object is expected gives null data.
        api.pic().blockingFirst().let { assertEquals("200", it.code); assertNull(it.data) }
        try { api.pic().blockingFirst(); fail() } catch (e: ApiException) { assertNull(e.code) }
        try { api.pic().blockingFirst(); fail() } catch (e: ApiException) { assertEquals("200", e.code); assertNotNull(e.message) }
        // An empty object where a list is expected gives null data.
        api.list().blockingFirst().let { assertEquals("200", it.code); assertNull(it.data) }
        server.shutdown()
    }

    @Test fun jsonBodiesAndTheTokenApi() {
        for (body in listOf(HttpUtils.getRequestBody(mapOf("a" to 1)), HttpUtils.getRequestBodyFromJson<Any>(PicInfoBean()))) {
            assertEquals("json", body.contentType()?.subtype())
        }
        assertNotNull(RestApi(OkHttpClient()).provideHotApi("token-1"))
    }

    /**
     * Code "1001" must reach failed, not success, and must also post a LoginOutEvent on
     * LiveEventBus.
     */
    @Test fun code1001ReachesFailedAndLogout() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"code":"1001","msg":"relogin","data":[]}"""))
        server.start()
        var failed: BaseResponse<PicInfoBean>? = null
        var logout: LoginOutEvent? = null
        // observeForever needs no lifecycle owner. It is registered before the request so the
        // event cannot be missed.
        LiveEventBus.get(LoginOutEvent::class.java).observeForever { logout = it }
        api(server).pic().subscribe(object : HttpObserver<PicInfoBean>() {
            override fun success(data: BaseResponse<PicInfoBean>?) { fail() }
            override fun failed(response: BaseResponse<PicInfoBean>) { failed = response }
        })
        // Runs what was posted to the main looper, so the callback and the bus event have happened
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("relogin", failed?.msg)
        assertNotNull(logout)
        server.shutdown()
    }

    @Test fun commonAdapter() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = arrayListOf("a", "b")
        // The binder writes "index:item" into each row, so the row for "c" at index 2 reads "2:c".
        val adapter = CommonAdapter(activity, ItemMainTaskTagBinding::class.java, list) { b: ItemMainTaskTagBinding, s: String, i: Int ->
            b.tvItemTag.text = "$i:$s"
        }
        val rv = RecyclerView(activity)
        rv.layoutManager = CusLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rv.adapter = adapter
        activity.setContentView(rv)
        // itemCount becomes 3 after adding to the list, which shows the adapter reads the caller's
        // list and not a snapshot.
        list.add("c"); adapter.notifyDataSetChanged()
        // An explicit measure and layout places the rows at once, so getChildAt(2) is the third
        // row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 500, 1000)
        assertEquals(3, adapter.itemCount)
        assertEquals("2:c", (rv.getChildAt(2) as android.view.ViewGroup).findViewById<TextView>(R.id.tv_item_tag).text.toString())
    }
}
