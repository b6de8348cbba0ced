/*
 * Base activity for the app's screens. onCreate styles the system bars, registers with EventBus,
 * builds the loading view and adds the activity to ActivityCollector, and onDestroy reverses the
 * registration and the collector entry and disposes ds. requestNet runs a CommonApi call on the io
 * scheduler and handles results on the main thread, and fullUserInfo and behavior build their
 * request maps and send them through it. Subclasses react through the open hooks onUiState,
 * onEvent, initImmersionBar, request and toLogin.
 */
package www.mg.minigm.base

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.facebook.appevents.AppEventsLogger
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import www.mg.minigm.R
import www.mg.minigm.bean.MessageEvent
import www.mg.minigm.bean.NetworkState
import www.mg.minigm.bean.UiState
import www.mg.minigm.bean.UserInfo
import www.mg.minigm.network.BaseResponse
import www.mg.minigm.network.CommonApi
import www.mg.minigm.network.HttpObserver
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.network.RestApi
import www.mg.minigm.tool.ActivityCollector
import www.mg.minigm.tool.LoadingView
import www.mg.minigm.tool.ToastKit
import www.mg.minigm.tool.ToolUtils
import www.mg.minigm.tool.status_bar.StatusBarUtil

open class KtBaseAct: AppCompatActivity() {

    /**
     * Only the disposable stored here is disposed in onDestroy; subscriptions made in requestNet
     * are not kept in it.
     */
    var ds: Disposable? = null
    lateinit var loading: LoadingView
    // The getter form the callers also use
    @JvmName("loadingView") fun getLoading() = loading
    var page = 1
    var pageSize = 20
    var totalSize = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initImmersionBar()
        // EventBus rejects a class with no @Subscribe method, so the onEvent method below lets
        // every subclass register here even if it adds no handler.
        EventBus.getDefault().register(this)
        // loading is lateinit, so calling getLoading before this line runs throws
        // UninitializedPropertyAccessException.
        loading = LoadingView(this)


        ActivityCollector.addActivity(this)

    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        ActivityCollector.removeActivity(this)
        ds?.let {
            ds?.dispose()
        }

    }

    override fun onResume() {
        super.onResume()


    }



    /**
     * Runs from onCreate. It hides the navigation bar, makes the status bar transparent with dark
     * text, fits system windows and pans the window for the soft keyboard.
     */
    protected open fun initImmersionBar() {

        //在BaseActivity里初始化

        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .statusBarColor(R.color.transparent)
            .statusBarColorTransformEnable(true)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()

    }



    open fun onUiState(state: UiState) {


    }




    @Subscribe
    open fun onEvent(event: MessageEvent) {

    }




    /**
     * 设置状态栏
     */
    fun deepBar() {
        // The same flag turns on window fitting and asks for dark status text. If dark text can't
        // be set, the bar is painted with main_color instead.
        var mBar = true
        StatusBarUtil.setRootViewFitsSystemWindows(this, mBar)
        StatusBarUtil.setTranslucentStatus(this) //全透
        if (!StatusBarUtil.setStatusBarDarkTheme(this, mBar)) { //设置状态栏的字体颜色
            StatusBarUtil.setStatusBarColor(this, R.color.main_color)
        }
    }


    //判断指定的activity是否在栈顶
    fun isActivityTop(cls: Class<*>, context: Context): Boolean {
        val manager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Only the top task is read, and its top activity's full class name is compared with
        // cls.name. The !! throws if that task has no top activity.
        val name: ComponentName = manager.getRunningTasks(1)[0].topActivity!!
        return name.className == cls.name
    }

    override fun finish() {
        super.finish()
        // Passing 0, 0 right after finish removes the closing animation.
        overridePendingTransition(0, 0)
    }

    fun showT(msg: Any?) {
        // A null msg is shown as the text "null", because toString on a nullable Any returns that
        // string.
        ToastKit.show(applicationContext, msg.toString())
    }

    open fun  dp2px(dpVal: Int): Int {
        // The result is truncated by toInt. For example, 15 dp at density 1.5 gives 22.5, which
        // becomes 22 px.
        return if (resources != null) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dpVal.toFloat(), resources.displayMetrics).toInt() else dpVal
    }

    fun sendEvent(event: Any?) {
        // Null events are dropped rather than posted.
        event?.let { EventBus.getDefault().post(it) }
    }

    fun <T> requestNet(
        call: (CommonApi) -> Observable<BaseResponse<T>>,
        showError: Boolean = false,
        callback: (Boolean, BaseResponse<T>) -> Unit
    ) {
        // A new OkHttpClient is passed to RestApi.getInstance on every request.
        val api = RestApi.getInstance(OkHttpClient()).provideHotApi()
        call(api).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<T>() {
                override fun success(t: BaseResponse<T>) {
                    // Each of success, failed, onError and onComplete reports an END UiState, so
                    // onUiState can end a loading state whatever the outcome.
                    onUiState(UiState(false, false, NetworkState.END))
                    callback.invoke(true, t)
                }

                override fun failed(t: BaseResponse<T>) {
                    onUiState(UiState(false, false, NetworkState.END))
                    callback.invoke(false, t)
                    // The callback runs before the toast, and the toast appears only when
                    // showError is true.
                    if (showError) {
                        showT(t.msg)
                    }
                }

                // The callback is not invoked here, so callers get no call at all when the request
                // throws.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    onUiState(UiState(false, false, NetworkState.END))
                }

                override fun onComplete() {
                    super.onComplete()
                    onUiState(UiState(false, false, NetworkState.END))
                }

            })
    }

    // 权限
    fun checkPermissions(vararg pers: String) {
    }


    open fun request(vararg permissions: String) {

    }

    // 查看用户信息
    fun fullUserInfo(unit: (UserInfo) -> Unit) {
        // showError keeps its false default, because failures are toasted by the callback below.
        // On success a null data field means unit is never called.
        requestNet({
            val map = HashMap<String, Any>()
            map.put("channel", "minigame_2")
            map.put("version", ToolUtils.getAppVersionName(this))
            map.put("versionCode", ToolUtils.getAppVersionCode(this))
            it.userInfo(HttpUtils.getRequestBody(map))
        }) { success: Boolean, res: BaseResponse<UserInfo> ->
            if (success) {
                res.data?.let { data ->
                    unit(data)
                }
            } else {
                ToastKit.show(this, res.msg)
            }
        }
    }

    fun behavior(code: Int) {
        // The numeric code is logged as the event name with AppEventsLogger and is also sent to
        // the server as "type". The server's reply is ignored.
        val appEventsLogger = AppEventsLogger.newLogger(this)
        // 记录自定义事件
        appEventsLogger.logEvent(code.toString())
        requestNet({
            val map = HashMap<String, Any>()
            map.put("channel", "minigame_2")
            map["type"] = code
            map.put("version", ToolUtils.getAppVersionName(this))
            map.put("versionCode", ToolUtils.getAppVersionCode(this))
            it.behavior(HttpUtils.getRequestBody(map))
        }) { _: Boolean, _: BaseResponse<Any> ->
        }
    }

    open fun toLogin() {

    }
}
