package www.mg.minigm

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import www.mg.minigm.bean.LoginOutEvent
import www.mg.minigm.bean.NewGetScroll
import www.mg.minigm.bean.PicInfoBean
import www.mg.minigm.bean.WithdrawalHistoryScroll
import www.mg.minigm.databinding.ItemMainTaskTagBinding
import www.mg.minigm.databinding.ToastTextLayoutBinding
import www.mg.minigm.ext.ViewBindingUtil
import www.mg.minigm.ext.addTextView
import www.mg.minigm.ext.addTextView1
import www.mg.minigm.login.LoginActivity
import www.mg.minigm.network.BaseResponse
import www.mg.minigm.network.HttpObserver
import www.mg.minigm.network.erroe_exception.ApiException
import www.mg.minigm.network.factory.ApiErrorAwareConverterFactory
import www.mg.minigm.network.factory.EmptyJsonLenientConverterFactory
import www.mg.minigm.tool.*
import www.mg.minigm.tool.recycleview.CommonAdapter

interface TestApi {
    @POST("/api/upload_t")
    fun pic(): Observable<BaseResponse<PicInfoBean>>
    @POST("/api/list")
    fun list(): Observable<BaseResponse<List<PicInfoBean>>>
}

abstract class GenericBase<VB : ViewBinding>
class GenericOwner : GenericBase<ToastTextLayoutBinding>()

@RunWith(RobolectricTestRunner::class)
class Issue3Test {
    private val ctx get() = RuntimeEnvironment.getApplication()

    @Test fun spUtils() {
        assertEquals("", SPUtils.get(ctx, "k", "") as String)
        SPUtils.put(ctx, "k", "v"); assertEquals("v", SPUtils.get(ctx, "k", "") as String)
        SPUtils.put(ctx, "k", null); assertEquals("d", SPUtils.get(ctx, "k", "d") as String)
        SPUtils.put(ctx, "i", 3); assertEquals(3, SPUtils.get(ctx, "i", 0) as Int)
        SPUtils.put(ctx, "b", false); assertEquals(false, SPUtils.get(ctx, "b", true) as Boolean)
        SPUtils.put(ctx, "l", 5L); assertEquals(5L, SPUtils.get(ctx, "l", 0L) as Long)
        assertEquals(-1, SPUtils.get(null, "i", -1) as Int)
        SPUtils.put(null, "x", 1)
    }

    @Test fun dataUtil() {
        assertEquals(86401L, DataUtil.timeSub("2024-01-01 00:00:00", "2024-01-02 00:00:01"))
        assertTrue(DataUtil.timeSub(DataUtil.beforeDay(), DataUtil.getNow()) > 24 * 3600)
        val t = DataUtil.changeTimeBean((86400L + 3600 + 61) * 1000 + 999)
        assertEquals(listOf("01", "01", "01", "01"), listOf(t.day, t.hour, t.min, t.second))
        val t1 = DataUtil.changeTimeBean1((86400L + 3600 + 61) * 1000)
        assertEquals(listOf("25", "01", "01"), listOf(t1.hour, t1.min, t1.second))
    }

    @Test fun toolUtils() {
        assertTrue(ToolUtils.getAppVersionName(ctx).isNotEmpty())
        assertTrue(ToolUtils.getAppVersionCode(ctx).isNotEmpty())
        assertEquals("", ToolUtils.getAppVersionName(null))
        repeat(200) { assertTrue(ToolUtils.getNum(7, 18) in 7..18) }
    }

    private fun api(server: MockWebServer): TestApi = Retrofit.Builder().baseUrl(server.url("/"))
        .client(OkHttpClient())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(ApiErrorAwareConverterFactory(EmptyJsonLenientConverterFactory(GsonConverterFactory.create())))
        .build().create(TestApi::class.java)

    @Test fun converters() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"code":200,"msg":"ok","data":{"url":"u"}}"""))
        server.enqueue(MockResponse().setBody("""{"code":"500","msg":"bad","data":""}"""))
        server.enqueue(MockResponse().setBody(""))
        server.enqueue(MockResponse().setBody("""{"code":"200","msg":"ok","data":[]}"""))
        server.enqueue(MockResponse().setBody("<html>oops</html>"))
        server.enqueue(MockResponse().setBody("""{"code":"200","msg":"ok","data":"x"}"""))
        server.enqueue(MockResponse().setBody("""{"code":"200","msg":"ok","data":{}}"""))
        server.start()
        val api = api(server)
        api.pic().blockingFirst().let { assertEquals("200", it.code); assertEquals("u", it.data?.url) }
        api.pic().blockingFirst().let { assertEquals("500", it.code); assertEquals("bad", it.msg); assertNull(it.data) }
        api.pic().blockingFirst().let { assertEquals("0", it.code) }
        api.pic().blockingFirst().let { assertEquals("200", it.code); assertNull(it.data) }
        try { api.pic().blockingFirst(); fail() } catch (e: ApiException) { assertNull(e.code) }
        try { api.pic().blockingFirst(); fail() } catch (e: ApiException) { assertEquals("200", e.code); assertNotNull(e.message) }
        api.list().blockingFirst().let { assertEquals("200", it.code); assertNull(it.data) }
        server.shutdown()
    }

    @Test fun code1001ReachesFailedAndLogout() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"code":"1001","msg":"relogin","data":[]}"""))
        server.start()
        var failed: BaseResponse<PicInfoBean>? = null
        var logout: LoginOutEvent? = null
        LiveEventBus.get(LoginOutEvent::class.java).observeForever { logout = it }
        api(server).pic().subscribe(object : HttpObserver<PicInfoBean>() {
            override fun success(data: BaseResponse<PicInfoBean>?) { fail() }
            override fun failed(response: BaseResponse<PicInfoBean>) { failed = response }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("relogin", failed?.msg)
        assertNotNull(logout)
        server.shutdown()
    }

    @Test fun apiExceptionToast() {
        assertNotNull(MyApplication.getContext())
        www.mg.minigm.network.erroe_exception.ApiErrorHelper.handleCommonError(ApiException("1", "shown"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("shown", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text).text.toString())
    }

    @Test fun commonAdapter() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = arrayListOf("a", "b")
        val adapter = CommonAdapter(activity, ItemMainTaskTagBinding::class.java, list) { b: ItemMainTaskTagBinding, s: String, i: Int ->
            b.tvItemTag.text = "$i:$s"
        }
        val rv = RecyclerView(activity)
        rv.layoutManager = CusLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rv.adapter = adapter
        activity.setContentView(rv)
        list.add("c"); adapter.notifyDataSetChanged()
        rv.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 500, 1000)
        assertEquals(3, adapter.itemCount)
        assertEquals("2:c", (rv.getChildAt(2) as android.view.ViewGroup).findViewById<TextView>(R.id.tv_item_tag).text.toString())
    }

    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Test fun randomTextView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tv = RandomTextView(activity)
        activity.setContentView(tv)
        tv.text = "12.5"
        tv.setSpeeds(IntArray(tv.text.length) { ToolUtils.getNum(7, 18) })
        tv.speeds = tv.speeds
        tv.start()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val fm = tv.paint.fontMetrics; println("FM " + fm.ascent + " " + fm.descent + " size " + tv.textSize)
        val f = tv.javaClass.getDeclaredField("offsets"); f.isAccessible = true
        val mid = (f.get(tv) as FloatArray).toList()
        assertTrue(mid.toString(), mid[0] > 0f && mid[2] == 0f)
        tv.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)); tv.layout(0,0,300,100)
        tv.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(300, 100, android.graphics.Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        assertNull(f.get(tv))
        assertEquals("12.5", tv.text.toString())
    }

    @Test fun loadingView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val l = LoadingView(activity)
        l.show(); assertTrue(l.isShowing)
        val pw = l.findViewById<View>(R.id.pb_load) as ProgressWheel
        pw.measure(0, 0); assertTrue(pw.measuredWidth > 0); pw.layout(0, 0, pw.measuredWidth, pw.measuredHeight)
        pw.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(pw.measuredWidth, pw.measuredHeight, android.graphics.Bitmap.Config.ARGB_8888)))
        l.dismiss(); assertFalse(l.isShowing)
    }

    @Test fun generic() {
        val b: ToastTextLayoutBinding = ViewBindingUtil.inflateWithGeneric(GenericOwner(), android.view.LayoutInflater.from(ctx), null, false)
        assertNotNull(b.text)
    }

    @Test fun flipper() {
        val f = ViewFlipper(ctx)
        f.addTextView(ctx, listOf(NewGetScroll("1", "5", "someone", mutableListOf("a")), NewGetScroll()))
        assertEquals(2, f.childCount)
        assertEquals(View.VISIBLE, f.currentView.findViewById<View>(R.id.iv_notice_more).visibility)
        f.removeAllViews()
        f.addTextView1(ctx, listOf(WithdrawalHistoryScroll("5", null, "x")))
        assertEquals(View.GONE, f.currentView.findViewById<View>(R.id.iv_notice_more).visibility)
        assertEquals("x", f.currentView.findViewById<TextView>(R.id.tv_notice_content).text.toString())
    }

    @Test fun collector() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        val l = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ActivityCollector.addActivity(a); ActivityCollector.addActivity(l)
        ActivityCollector.finishAllWithoutLogin()
        assertTrue(a.isFinishing); assertFalse(l.isFinishing)
    }
}
