/*
 * Base fragment that pairs an immersion status bar with EventBus registration and Rx-driven
 * network calls. onCreate registers with EventBus and builds the LoadingView, and onDestroy
 * unregisters. requestNet is the shared path: it builds a CommonApi, runs the request on the io
 * scheduler and delivers results on the main thread. It reports NetworkState.END through onUiState
 * before handing the outcome to the caller. fullUserInfo and behavior both send a map with channel
 * and version fields through requestNet.
 */
package www.mg.minigm.base

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue

import com.facebook.appevents.AppEventsLogger
import com.gyf.immersionbar.components.ImmersionFragment

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import www.mg.minigm.bean.BlankE
import www.mg.minigm.bean.NetworkState
import www.mg.minigm.bean.UiState
import www.mg.minigm.bean.UserInfo
import www.mg.minigm.network.BaseResponse
import www.mg.minigm.network.CommonApi
import www.mg.minigm.network.HttpObserver
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.network.RestApi
import www.mg.minigm.tool.LoadingView
import www.mg.minigm.tool.ToastKit
import www.mg.minigm.tool.ToolUtils

abstract class KtBaseFragment : ImmersionFragment() {

    /**
     * Paging state for subclasses, with the first page numbered 1 and both sizes defaulting to 20.
     */
    var page = 1
    var pageSize = 20
    var totalSize = 20

    lateinit var loading: LoadingView
    // The getter and setter forms the callers also use
    @JvmName("loadingView") fun getLoading() = loading
    @JvmName("pageValue") fun getPage() = page
    @JvmName("pageValue") fun setPage(page: Int) { this.page = page }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus rejects subscribers without a @Subscribe method, and the empty onEvent below
        // satisfies that.
        EventBus.getDefault().register(this)
        loading = LoadingView(requireContext())
    }

    @Subscribe
    fun onEvent(event: BlankE) {}

    open fun onUiState(state: UiState) {}

    override fun onResume() {
        super.onResume()
        initImmersionBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate, so the bus drops its reference to this fragment.
        EventBus.getDefault().unregister(this)
    }

    fun showT(msg: String?) {
        // Null or empty messages are dropped without showing anything.
        if (!msg.isNullOrEmpty())
            ToastKit.show(activity, msg)
    }

    /**
     * user info
     */
    fun fullUserInfo(unit: (user: UserInfo) -> Unit) {
        // If the call succeeds but data is null, unit is never invoked; on failure the server's
        // msg is toasted instead.
        requestNet({
            val map = hashMapOf<String, Any>()
            map["channel"] = "minigame_2"
            map["version"] = ToolUtils.getAppVersionName(requireContext())
            map["versionCode"] = ToolUtils.getAppVersionCode(requireContext())
            val body = HttpUtils.getRequestBody(map)
            it.userInfo(body)
        }, { isSuccess, res ->
            if (isSuccess) {
                res.data?.let {
                    unit(it)
                }
            } else {
                ToastKit.show(activity, res.msg)
            }
        })
    }

    /**
     * behavior data
     */
    fun behavior(code: Int, no: String? = null) {
        // The event name is the code in decimal, so code 5 logs "5"; this happens even if the
        // request below fails.
        AppEventsLogger.newLogger(requireContext()).logEvent("$code")
        requestNet({
            val map = hashMapOf<String, Any>()
            map["channel"] = "minigame_2"
            map["type"] = code
            // no is sent only when it is non-null and non-empty.
            if (!no.isNullOrEmpty()) {
                map["no"] = no
            }
            map["version"] = ToolUtils.getAppVersionName(requireContext())
            map["versionCode"] = ToolUtils.getAppVersionCode(requireContext())
            val body = HttpUtils.getRequestBody(map)
            it.behavior(body)
        }, { _, _ -> })
    }

    /**
     * dp to px
     */
    open fun dp2px(dpVal: Int): Int {
        val r: Resources? = resources
        // Result is truncated, so 10 dp at density 2.0 gives 20 px, but 1 dp at density 1.5 gives
        // 1 px.
        return if (r != null) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpVal.toFloat(), r.displayMetrics
        ).toInt() else dpVal
    }

    fun <T> requestNet(call: (CommonApi) -> Observable<BaseResponse<T>>, callback: (isSuccess: Boolean, res: BaseResponse<T>) -> Unit) {
        // A new OkHttpClient is constructed on every call and passed to RestApi.getInstance.
        val api = RestApi.getInstance(OkHttpClient()).provideHotApi()
        call(api)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<T>() {
                override fun success(t: BaseResponse<T>) {
                    onUiState(UiState(false, networkState = NetworkState.END))
                    callback(true, t)
                }

                override fun failed(t: BaseResponse<T>) {
                    onUiState(UiState(false, networkState = NetworkState.END))
                    callback(false, t)
                }

                // Network or parse errors reach the callback as failure with an empty
                // BaseResponse, so its fields hold defaults.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    onUiState(UiState(false, networkState = NetworkState.END))
                    callback(false, BaseResponse())
                }

                // END is sent here independently of success or failed, so onUiState
                // implementations should tolerate repeated END states.
                override fun onComplete() {
                    super.onComplete()
                    onUiState(UiState(false, networkState = NetworkState.END))
                }
            })
    }
}
