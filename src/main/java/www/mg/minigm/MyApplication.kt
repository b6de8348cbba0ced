/*
 * Sets up the app process and persists the user's session values. At construction it sets
 * SmartRefreshLayout's global header and footer creators. In onCreate, only inside the main
 * process, it stores the application context, configures and starts AppLovin, creates the
 * AppOpenManager, registers a GalveDex listener before starting that SDK, initialises the
 * websocket service data and activates Facebook app events. The companion object reads and writes
 * key-value entries through SPUtils using that stored context, so its accessors depend on onCreate
 * having run in the main process.
 */
package www.mg.minigm

import android.app.ActivityManager
import android.content.Context
import android.support.multidex.MultiDex
import android.text.TextUtils
import android.util.Log

import androidx.multidex.MultiDexApplication

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.galvedex.sdk.GalveDexSDK
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

import www.mg.minigm.applovin.AppOpenManager
import www.mg.minigm.bean.UserInfo
import www.mg.minigm.tool.DataUtil
import www.mg.minigm.tool.SPUtils
import www.mg.minigm.webSocket.JWebSocketClientService

class MyApplication : MultiDexApplication() {
    /**
     * Set only in the main process's onCreate; it stays null in any other process.
     */
    private var appOpenManager: AppOpenManager? = null
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time
        // onCreate runs.
        MultiDex.install(this)
    }

    /**
     * Runs when the Application is constructed, before attachBaseContext and onCreate, so every
     * SmartRefreshLayout created later uses these creators.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->  //全局设置
            MaterialHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val context = applicationContext
        // Secondary processes skip all setup, which leaves the companion context null in those
        // processes.
        if (isMainProcess(context)) {
            // Must come before any companion accessor is used, because each one passes this
            // context to SPUtils.
            MyApplication.context = context

            val initConfig = AppLovinSdkSettings(this)
            val adUnitsIdList = mutableListOf<String>()
            adUnitsIdList.add("YOUR_AD_UNIT_ID_1")
            adUnitsIdList.add("YOUR_AD_UNIT_ID_2")
            adUnitsIdList.add("YOUR_AD_UNIT_ID_3")
            adUnitsIdList.add("YOUR_AD_UNIT_ID_4")
            initConfig.setInitializationAdUnitIds(adUnitsIdList)

            // Mediation provider and mute are set before initializeSdk is called below.
            AppLovinSdk.getInstance(this).mediationProvider = "max"
            AppLovinSdk.getInstance(this).settings.setMuted(true)

            // SDK initialization; nothing to do once it completes
            AppLovinSdk.getInstance(this).initializeSdk { configuration ->
            }
            appOpenManager = AppOpenManager(this)

            // The listener is registered before init so the SDK's init callbacks have a receiver.
            GalveDexSDK.setListener(object : GalveDexSDK.GalveDexSDKListener {
                override fun onInitSuccess() {
                    // Load the placement once the SDK is ready
                    GalveDexSDK.loadPlacement("YOUR_GALVEDEX_PLACEMENT_ID", "icon", 150, 150)
                }
                override fun onInitFailed(error: Error) {
                    // A failed init is only logged; no placement is loaded and nothing retries.
                    Log.e("GalveDexSDK", "Init Failed.", error)
                }
                override fun onPlacementLoadSuccess(placementId: String) {
                }
                override fun onInteractiveAdsDisplayed(placementId: String) {
                }
                override fun onInteractiveAdsHidden(placementId: String, needResetTimes: Int) {
                }
                override fun onUserInteraction(placementId: String, interaction: String) {
                }
            })
            // SDK Initialization
            GalveDexSDK.init("YOUR_GALVEDEX_ID")

            JWebSocketClientService.getInstance().initData()

            AppEventsLogger.activateApp(this)
        }
    }
    /**
     * 判断当前进程是否为App主进程
     *
     * @return true：当前进程的进程名与包名一致
     */
    fun isMainProcess(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // A null process list is treated as "not the main process", so nothing is initialised in
        // that case.
        val processInfos = am.runningAppProcesses ?: return false
        val mainProcessName = context.packageName
        val myPid = android.os.Process.myPid()
        for (info in processInfos) {
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Null until the main process's onCreate runs.
         */
        private var context: Context? = null
        /**
         * Stores the object as JSON under "user_info"; any exception is swallowed, so a failed
         * save is silent.
         */
        fun saveUserInfo(s: UserInfo) {
            try {
                val gson = Gson()
                val json = gson.toJson(s)
                SPUtils.put(
                    context,
                    "user_info",
                    json
                )
            } catch (e: Exception) {
            }
        }
        fun getUserInfo(): UserInfo? {
            // An empty string, which is also the default when nothing is stored, means no user and
            // gives null; JSON that cannot be parsed also gives null.
            val json = SPUtils.get(context, "user_info", "") as String
            if (TextUtils.isEmpty(json)) {
                return null
            }
            val gson = Gson()
            try {
                return gson.fromJson(json, UserInfo::class.java)
            } catch (e: Exception) {
            }
            return null
        }

        fun getContext(): Context? {
            return context
        }

        fun saveToken(s: String) {
            SPUtils.put(context, "token", s)
        }


        fun getToken(): String {
            // Each getter casts the stored value to the type of its default, so a value of another
            // type under the same key throws ClassCastException.
            return SPUtils.get(context, "token", "") as String
        }


        fun getUUID(): String {
            return SPUtils.get(
                context,
                "uuid",
                ""
            ) as String
        }

        fun clearLogin() {
            // An empty token is indistinguishable from getToken's default for an unset key.
            saveToken("")
            SPUtils.put(context, "user_info", null)
        }

        fun saveFirst(s: Boolean) {
            SPUtils.put(context, "is_first", s)
        }


        fun isFirst(): Boolean {
            // Reads true until saveFirst(false) has been stored.
            return SPUtils.get(context, "is_first", true) as Boolean
        }


        fun saveGaid(s: String?) {
            SPUtils.put(context, "gaid", s)
        }


        fun getGaid(): String {
            return SPUtils.get(context, "gaid", "") as String
        }


        fun saveNum(s: Int?) {
            SPUtils.put(context, "num", s)
        }


        fun getNum(): Int {
            return  SPUtils.get(context, "num", 0) as Int
        }

        fun saveIsNewUser(s: Boolean) {
            SPUtils.put(context, "is_new_user", s)
        }


        fun getIsNewUser(): Boolean {
            return  SPUtils.get(context, "is_new_user", true) as Boolean
        }

        fun saveFirstTime(s: String?) {
            SPUtils.put(context, "FirstTime", s)
        }


        fun getFirstTime(): String {
            // When nothing is stored, the default is recomputed by DataUtil.beforeDay() on every
            // call, so it is not fixed.
            return SPUtils.get(context, "FirstTime", DataUtil.beforeDay()) as String
        }

        fun saveRandomUUID(s: String) {
            SPUtils.put(context, "randomUUID", s)
        }


        fun getRandomUUID(): String {
            return SPUtils.get(context, "randomUUID", "") as String
        }

        fun saveCountDownTimer(s: Long?) {
            SPUtils.put(context, "countDownTimer", s)
        }


        fun getCountDownTimer(): Long {
            return  SPUtils.get(context, "countDownTimer", 0L) as Long
        }

        fun saveLoginType(s: Int?) {
            SPUtils.put(context, "login_type", s)
        }


        fun getLoginType(): Int {
            // -1 is returned when no login type has been saved.
            return  SPUtils.get(context, "login_type", -1) as Int
        }


        fun saveUserGuid(s: Boolean) {
            SPUtils.put(context, "user_guid", s)
        }


        fun getUserGuid(): Boolean {
            return  SPUtils.get(context, "user_guid", true) as Boolean
        }


        fun saveUpdateFirstTime( s: String?) {
            SPUtils.put(context, "UpFirstTime", s)
        }


        fun getUpdateFirstTime(): String {
            return SPUtils.get(
                context,
                "UpFirstTime",
                DataUtil.beforeDay()
            ) as String
        }

        // Property forms of the getters above, as the Kotlin callers read them
        @get:JvmName("token") val token get() = getToken()
        /**
         * Each read goes to SPUtils again, so nothing is cached between reads.
         */
        @get:JvmName("userInfo") val userInfo get() = getUserInfo()
        @get:JvmName("gaid") val gaid get() = getGaid()
        @get:JvmName("randomUUID") val randomUUID get() = getRandomUUID()
        @get:JvmName("loginType") val loginType get() = getLoginType()
        @get:JvmName("firstTime") val firstTime get() = getFirstTime()
    }
}
