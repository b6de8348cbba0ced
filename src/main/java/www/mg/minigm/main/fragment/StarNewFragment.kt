/*
 * Shows a web page of tasks and rewards in a WebView and links it to native features: balance
 * display, rewarded ads, Google sign-in, sharing, launching apps and analytics events.
 * onCreateView inflates the binding and calls init, which builds the sign-in client, configures
 * the WebView and loads Constant.activitys. onResume then refreshes the balance views and asks the
 * page to run updateTask. The page calls AndroidJs under the name "sonic", and many of those calls
 * answer back by loading javascript: URLs such as callback(...) or userReward(...). State shared
 * across calls includes showAdsType, which every ad callback reports, Constant.balanceStr and
 * Constant.moneyStr, which hold the last values shown, and a single countdown timer.
 */
package www.mg.minigm.main.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.jeremyliao.liveeventbus.LiveEventBus

import www.mg.minigm.MyApplication
import www.mg.minigm.base.Constant
import www.mg.minigm.base.KtBaseFragment
import www.mg.minigm.bean.BindGoogleEvent
import www.mg.minigm.bean.DialogInfo
import www.mg.minigm.bean.HomeTabEvent
import www.mg.minigm.bean.UserInfo
import www.mg.minigm.databinding.FragmentStarNewBinding
import www.mg.minigm.dialog.WinningDialog
import www.mg.minigm.ext.clickWithTrigger
import www.mg.minigm.ext.fireBaseEvent
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.network.erroe_exception.ApiException
import www.mg.minigm.tool.DataUtil
import www.mg.minigm.tool.ToolUtils
import www.mg.minigm.tool.device.DeviceIdUtil
import www.mg.minigm.web.WebViewActivity

/**
 * The fragment is its own listener for both rewarded ad instances, so every ad event below comes
 * here no matter which instance raised it.
 */
class StarNewFragment : KtBaseFragment(),MaxRewardedAdListener {

    /**
     * Ad instance used when the page asks for ad type 5. Because it is lateinit and may never be
     * created, onAdLoaded checks isInitialized before using it.
     */
    lateinit var rewardedAd: MaxRewardedAd
    /**
     * Ad instance used for every other ad type and for the confirm action of the watchAds dialog.
     * It may never be created either.
     */
    lateinit var rewardedAd01: MaxRewardedAd
    private var retryAttempt = 0.0
    /**
     * Last type passed by the page to showAds. Every userReward callback echoes it so the page can
     * match a status to its request. The watchAds path does not change it, so those reports carry
     * whatever type was set last.
     */
    private var showAdsType = 0
    /**
     * Request code for the sign-in intent started by jump2Native(6). onActivityResult matches on
     * it.
     */
    val GOOGLERESULT = 3
    /**
     * Null until init builds it. It is used to start sign-in and to sign out after a failed login.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * At most one timer is kept. countDown cancels the old one, and onDestroyView cancels the last
     * one.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Assigned in onCreateView. Every other method assumes it is already set.
     */
    internal lateinit var mBinding: FragmentStarNewBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the root is returned as the fragment's view.
        mBinding = FragmentStarNewBinding.inflate(layoutInflater)
        // Has to run after the binding exists, because it configures mBinding.webview.
        init()
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every return to the fragment, so balances changed elsewhere appear here.
        freshUserInfo()
        // Posted so the call runs on the UI thread after pending layout. If the page has not
        // finished loading, the onProgressChanged hook in init calls updateTask again at 100.
        mBinding.webview.post{
            mBinding.webview.loadUrl("javascript:updateTask()")
        }
    }
    /**
     * fullUserInfo hands back the current user. Each amount is shown in a plain view when it
     * equals the last stored value, and in a rolling view otherwise, so only changed amounts
     * animate.
     */
    private fun freshUserInfo() {
        fullUserInfo { userInfo ->
            if (Constant.balanceStr == userInfo.balance) {
                mBinding.balance01.text = userInfo.balance
                mBinding.balance01.visibility = View.VISIBLE
                mBinding.balance.visibility = View.GONE
            } else {
                mBinding.balance01.visibility = View.GONE
                mBinding.balance.visibility = View.VISIBLE
                mBinding.balance.text = userInfo.balance
                // Each character gets its own speed from ToolUtils.getNum(7, 18). For example, a
                // balance of "1250" gets four speeds.
                var speeds = IntArray(mBinding.balance.text.length)
                for (i in 0 until mBinding.balance.text.length) {
                    speeds[i] = ToolUtils.getNum(7, 18)
                }
                mBinding.balance.speeds = speeds
                mBinding.balance.start()
            }
            // Same rule for money. Constant.moneyStr is updated right after, so a later refresh
            // with the same money shows the static view.
            if (Constant.moneyStr == userInfo.money) {
                mBinding.money01.text = userInfo.money
                mBinding.money01.visibility = View.VISIBLE
                mBinding.money.visibility = View.GONE
            } else {
                mBinding.money01.visibility = View.GONE
                mBinding.money.visibility = View.VISIBLE
                mBinding.money.text = userInfo.money
                var speeds = IntArray(mBinding.money.text.length)
                for (i in 0 until mBinding.money.text.length) {
                    speeds[i] = ToolUtils.getNum(7, 18)
                }
                mBinding.money.speeds = speeds
                mBinding.money.start()
            }
            Constant.moneyStr = userInfo.money
            // A zero balance shows new_reward in the top rolling view and empties the money text.
            // Any other balance fills the approximate-value label instead.
            if ("0" == userInfo.balance) {
                mBinding.balance01.visibility = View.GONE
                mBinding.balance.visibility = View.VISIBLE
                mBinding.balance.text = userInfo.new_reward
                var speeds = IntArray(mBinding.balance.text.length)
                for (i in 0 until mBinding.balance.text.length) {
                    speeds[i] = ToolUtils.getNum(7, 18)
                }
                mBinding.balance.speeds = speeds
                mBinding.balance.start()
                mBinding.money.text = ""
            } else {
                mBinding.about.setText("≈" + userInfo.money_fuhao_res)
            }
            if (Constant.balanceStr == userInfo.balance) {
                mBinding.tvBalance.text = userInfo.balance
                mBinding.tvBalance.visibility = View.VISIBLE
                mBinding.tvBalanceRand.visibility = View.GONE
            } else {
                mBinding.tvBalance.visibility = View.GONE
                mBinding.tvBalanceRand.visibility = View.VISIBLE
                mBinding.tvBalanceRand.text = userInfo.balance

                var speeds = IntArray(mBinding.tvBalanceRand.text.length)
                for (i in 0 until mBinding.tvBalanceRand.text.length) {
                    speeds[i] = ToolUtils.getNum(7, 18)
                }
                mBinding.tvBalanceRand.speeds = speeds
                mBinding.tvBalanceRand.start()
            }
            // A null or non-numeric first_jf gives a max of 0. For example, first_jf "500" and
            // balance "120" draw the bar at 120 of 500.
            mBinding.progressBar4.max = userInfo.first_jf?.toIntOrNull() ?: 0
            mBinding.tvTotalPro.text = userInfo.first_jf
            // With a zero balance, the stored Constant.balanceStr becomes new_reward. A later
            // refresh that still has balance "0" compares it against that reward and takes the
            // animated branch again, unless new_reward is itself "0".
            if ("0" == userInfo.balance) {
                mBinding.progressBar4.progress = userInfo.new_reward?.toIntOrNull() ?: 0
                mBinding.tvBalanceRand.text = userInfo.new_reward
                mBinding.tvBalance.visibility = View.GONE
                mBinding.tvBalanceRand.visibility = View.VISIBLE
                Constant.balanceStr = userInfo.new_reward
                var speeds = IntArray(mBinding.tvBalanceRand.text.length)
                for (i in 0 until mBinding.tvBalanceRand.text.length) {
                    speeds[i] = ToolUtils.getNum(7, 18)
                }
                mBinding.tvBalanceRand.speeds = speeds
                mBinding.tvBalanceRand.start()
            } else {
                mBinding.progressBar4.progress = userInfo.balance?.toIntOrNull() ?: 0
                Constant.balanceStr = userInfo.balance
            }
            // These listeners are set again on every refresh. All three post the same
            // HomeTabEvent(2).
            mBinding.llHistory.clickWithTrigger {
                LiveEventBus.get(HomeTabEvent::class.java).post(HomeTabEvent(2))
            }
            mBinding.llHistory01.clickWithTrigger {
                LiveEventBus.get(HomeTabEvent::class.java).post(HomeTabEvent(2))
            }
            mBinding.wallet.clickWithTrigger {
                LiveEventBus.get(HomeTabEvent::class.java).post(HomeTabEvent(2))
            }
        }
        // A second request fetches withdrawal data. If it fails or returns null data, the label
        // keeps its current state.
        requestNet(
            { commonApi ->
                val map = HashMap<String, Any?>()
                map["channel"] = "minigame_2"
                map["version"] = ToolUtils.getAppVersionName(requireContext())
                map["versionCode"] = ToolUtils.getAppVersionCode(requireContext())
                val requestBody = HttpUtils.getRequestBody(map)
                commonApi.get_user_withdrawal(requestBody)
            },
            { success, res ->
                if (success && res.data != null) {
                    // A null down_time counts as 0 and hides the label. A positive value, in
                    // seconds, starts the countdown.
                    if ((res.data?.down_time ?: 0) > 0) {
                        mBinding.tvSmallWithdrawal.visibility = View.VISIBLE
                        res.data?.down_time?.toLong()?.let { countDown(it) }
                    } else {
                        mBinding.tvSmallWithdrawal.visibility = View.GONE
                    }
                }
            }
        )
    }
    private fun init() {
        // The account requested here carries an ID token, which handleSignInResult sends as the
        // auth field.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestId()
            .requestProfile()
            .requestEmail()
            .build()

        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        val ws: WebSettings = mBinding.webview.settings
        // JavaScript is required for both the "sonic" bridge and the javascript: URLs this
        // fragment loads.
        ws.javaScriptEnabled = true
        ws.javaScriptCanOpenWindowsAutomatically = true
        ws.loadsImagesAutomatically = true//让WebView自动加载图片资源
        // Lets page media start without a tap.
        ws.mediaPlaybackRequiresUserGesture = false
        ws.domStorageEnabled = true
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH)
        ws.cacheMode = WebSettings.LOAD_DEFAULT
        //不显示webview缩放按钮
        ws.setSupportZoom(false)
        ws.builtInZoomControls = false
        mBinding.webview.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        //与js交互
        mBinding.webview.addJavascriptInterface(AndroidJs(), "sonic")
        mBinding.webview.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // Progress can reach 100 more than once during one load, and each time updateTask
                // runs.
                if (progress == 100) {
                    mBinding.webview.post {
                        mBinding.webview.loadUrl("javascript:updateTask()")
                    }
                }
            }
        })
        //覆盖WebView默认通过第三方浏览器打开网页的行为，使活动站点的网页用WebView打开，其他网页交给浏览器打开
        mBinding.webview.webViewClient = object : WebViewClient() {
            // URLs on the activity host stay in the WebView. All others go to an ACTION_VIEW
            // intent, and any failure to open one, such as no handler, is ignored. Returning true
            // every time means the WebView never loads a URL by itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (isActivityPage(url)) {
                    view.loadUrl(url)
                } else {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                    }
                }
                return true
            }
        }
        // Entry page. Its scheme and host also decide what isActivityPage accepts.
        mBinding.webview.loadUrl(Constant.activitys)
    }
    /**
     * Accepts a URL only when it has a scheme, that scheme is https or matches the base's scheme
     * (case-insensitive), and its host equals the base host (ignoring case). For example, a
     * relative link or a mailto link has no matching host and returns false.
     */
    private fun isActivityPage(url: String): Boolean {
        val base = Uri.parse(Constant.activitys)
        val target = Uri.parse(url)
        val scheme = target.scheme?.lowercase() ?: return false
        if (scheme != "https" && scheme != base.scheme?.lowercase()) {
            return false
        }
        val host = base.host ?: return false
        return host.equals(target.host, ignoreCase = true)
    }
    /**
     * A null or empty name returns false. If the package is absent, getPackageInfo throws, and the
     * catch turns that into false.
     */
    fun checkAppInstalled(pkgName: String?): Boolean {
        if (TextUtils.isEmpty(pkgName)) {
            return false
        } else try { // 获得包管理器
            val pm = requireActivity().packageManager
            // 通过包名获得包的详细信息（获得指定包名）
            // 如果指定包不存在则会报NameNotFoundException
            pm.getPackageInfo(pkgName!!, 0)
            return true
        } catch (e: Exception) {
        }
        return false
    }
    /**
     * Only sign-in results are handled here. Other codes, such as 101 from share, go only to
     * super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GOOGLERESULT) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    /**
     * Any failure lands in the catch and tells the page res:0. This includes a cancelled or failed
     * sign-in surfacing from getResult, and a null account from the !! below.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account: GoogleSignInAccount =
                completedTask.getResult(
                    ApiException::class.java
                )
            val userInfo = UserInfo()
            userInfo.gaid = account.idToken ?: ""
            userInfo.nickname = account.displayName ?: ""
            userInfo.username = account.account!!.name.toString()
            userInfo.email = account.email ?: ""
            userInfo.icon = account.photoUrl?.toString() ?: ""
            requestNet(
                { commonApi ->
                    val map = HashMap<String, Any?>()
                    // The fixed fields are sent as literal strings. Only the device, version and
                    // account fields vary.
                    map["g-recaptcha-response"] = ""
                    map["isEmulator"] = "false"
                    map["channel"] = "minigame_2"
                    map["type"] = "1"
                    map["randomUUID"] = MyApplication.randomUUID
                    map["uuid"] =
                        Settings.System.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
                    map["deviceId"] = DeviceIdUtil.NewDeviceId()
                    map["version"] = ToolUtils.getAppVersionName(requireContext())
                    map["versionCode"] = ToolUtils.getAppVersionCode(requireContext())
                    map["isVPN"] = "false"
                    map["nickname"] = userInfo.nickname
                    map["username"] = userInfo.username
                    map["email"] = userInfo.email
                    map["auth"] = userInfo.gaid
                    map["touxiang"] = userInfo.icon
                    val requestBody = HttpUtils.getRequestBody(map)
                    commonApi.userLogin(requestBody)
                },
                { success, res ->
                    if (success) {
                        res.data?.let {
                            it.gaid = account.idToken ?: ""
                            it.login_type = 1
                            MyApplication.saveLoginType(1)
                            MyApplication.saveUserInfo(it)
                            MyApplication.saveToken(it.token)
                            LiveEventBus.get(
                                BindGoogleEvent::class.java
                            )
                                .post(BindGoogleEvent(true))
                            // The token is spliced inside single quotes in the JavaScript literal.
                            mBinding.webview.loadUrl("javascript:callback({res:1, type:'googleBind',token:'"+it.token+"'})")

                        }
                    } else {
                        // On failure the client is signed out, so a later attempt does not reuse
                        // the cached account, and the server message is shown.
                        mBinding.webview.loadUrl("javascript:callback({res:0, type:'googleBind'})")
                        mGoogleSignInClient?.signOut()?.addOnCompleteListener(requireActivity()) { }
                        showT(res.msg)
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            mBinding.webview.loadUrl("javascript:callback({res:0, type:'googleBind'})")
        }
    }
    /**
     * loadAd is asynchronous, so the isReady check right after it shows only an ad that was
     * already loaded. Otherwise onAdLoaded shows it once loading ends.
     */
    private fun createRewardedAd() {
        rewardedAd01 = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", requireActivity() )
        rewardedAd01.setListener(this)
        // Load the first ad.
        rewardedAd01.loadAd()
        if (rewardedAd01.isReady()) {
            rewardedAd01.showAd()
        }
    }
    /**
     * Same flow as createRewardedAd, but for the type 5 instance.
     */
    private fun createRewardedAdSin() {
        rewardedAd = MaxRewardedAd.getInstance("YOUR_SIGN_IN_REWARDED_AD_UNIT_ID", requireActivity() )
        rewardedAd.setListener(this)
        // Load the first ad.
        rewardedAd.loadAd()
        if (rewardedAd.isReady()) {
            rewardedAd.showAd()
        }
    }
    /**
     * Both instances share this listener, so a load of either one shows every created instance
     * that is ready.
     */
    override fun onAdLoaded(maxAd: MaxAd) {
        retryAttempt = 0.0
        if (::rewardedAd01.isInitialized && rewardedAd01.isReady) rewardedAd01.showAd()
        if (::rewardedAd.isInitialized && rewardedAd.isReady) rewardedAd.showAd()
    }

    /**
     * Load failure reports status -1. Ad callbacks post to the WebView so the JavaScript call runs
     * on the UI thread.
     */
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        mBinding.webview.post {
            mBinding.webview.loadUrl("javascript:userReward({type:"+showAdsType+",status:-1})")
        }
    }

    /**
     * A display failure reports status 5.
     */
    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        mBinding.webview.post {
            mBinding.webview.loadUrl("javascript:userReward({type:"+showAdsType+",status:5})")
        }
    }
    /**
     * Clicks are not reported to the page.
     */
    override fun onAdClicked(maxAd: MaxAd) {}
    /**
     * Closing the ad reports status 3.
     */
    override fun onAdHidden(maxAd: MaxAd) {
        mBinding.webview.post {
            mBinding.webview.loadUrl("javascript:userReward({type:"+showAdsType+",status:3})")
        }
    }

    /**
     * Nothing is sent on display. The page gets status 1 from onRewardedVideoStarted instead.
     */
    override fun onAdDisplayed(maxAd: MaxAd) {
    }
    /**
     * Video start reports status 1.
     */
    override fun onRewardedVideoStarted(maxAd: MaxAd) {
        mBinding.webview.post {
            mBinding.webview.loadUrl("javascript:userReward({type:"+showAdsType+",status:1})")
        }
    }

    /**
     * Completion is not reported. The reward itself is reported through onUserRewarded.
     */
    override fun onRewardedVideoCompleted(maxAd: MaxAd) {}

    /**
     * The reward reports status 4, with the same showAdsType as every other status.
     */
    override fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward) {
        mBinding.webview.post {
            mBinding.webview.loadUrl("javascript:userReward({type:"+showAdsType+",status:4})")
        }
    }
    /**
     * t is in seconds, with one tick per second. DataUtil.changeTimeBean splits the remaining
     * milliseconds, and the parts are joined with no padding: hour 1, min 2, second 5 would read
     * 1:2:5.
     */
    private fun countDown(t: Long) {
        // Cancelling first stops two timers from writing the same label.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        countDownTimer = (object : CountDownTimer(t * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val timeBean = DataUtil.changeTimeBean(millisUntilFinished)
                mBinding.tvSmallWithdrawal.setText(
                    timeBean.hour.toString() + ":" + timeBean.min + ":" + timeBean.second
                )
            }

            override fun onFinish() {
                // Hides the label when the time runs out, just as a zero down_time does.
                mBinding.tvSmallWithdrawal.visibility = View.GONE
            }
        }).start()
    }

    /**
     * The page calls these methods on a thread other than the main thread. That is why the ones
     * that touch views or show UI wrap their work in runOnUiThread.
     */
    inner class AndroidJs {

        @JavascriptInterface
        fun toast(msg: String) {
            requireActivity().runOnUiThread {
                showT(msg)
            }
        }
        @JavascriptInterface
        fun playSound(number:Int){
            var info = "JS调用了Android的hello方法playSound"+number
            println(info)
        }
        @JavascriptInterface
        fun token(): String {
            return MyApplication.token
        }
        @JavascriptInterface
        fun jumpBrowser(url:String) {
            var info = "JS调用了Android的hello方法jumpBrowser"+url
            println(info)
        }
        @JavascriptInterface
        fun channel():String {
            return "minigame_2"
        }
        @JavascriptInterface
        fun share(){
            requireActivity().runOnUiThread {
                println("JS调用了Android的hello方法 share")
                val share = Intent(Intent.ACTION_SEND)
                share.putExtra(Intent.EXTRA_TEXT, MyApplication.userInfo?.share_txt)
                share.type = "text/plain"
                startActivityForResult(share, 101)
                mBinding.webview.post {
                    mBinding.webview.loadUrl("javascript:callback({res:1,type:'share'})")

                }
            }
        }
        @JavascriptInterface
        fun showAds(type:Int){
            showAdsType = type
            if(type == 5){
                createRewardedAdSin()
            }else{
                createRewardedAd()
            }
        }
        @JavascriptInterface
        fun watchAds(reward:String,flag:String){
            var info = "JS调用了Android的hello方法watchAds"+reward
            println(info)
            requireActivity().runOnUiThread{
                var dialog= WinningDialog.Companion.getInstance().setConfirmParam(
                    DialogInfo(
                        reward =  reward
                    )
                ).setEventListener(
                    { createRewardedAd() },
                    { }
                )
                dialog.showF(childFragmentManager)
            }
        }
        @JavascriptInterface
        fun showLoading(number:String){
            requireActivity().runOnUiThread{
                loading.show()
            }
            var info = "JS调用了Android的hello方法showLoading"+number
            println(info)
        }
        @JavascriptInterface
        fun dismissLoading() {
            requireActivity().runOnUiThread{
                if (isAdded) {
                    loading.dismiss()
                }
            }
            println("JS调用了Android的hello方法-----dismissLoading")
        }
        @JavascriptInterface
        fun signInSuccess(curReward:Int?,shareReward:Int?){
            requireActivity().runOnUiThread{
                println("JS调用了Android的hello方法signInSuccess")
                Toast.makeText(requireContext(), "Congratulations for completing today's sign-in and get "+curReward+" coins, please come back tomorrow ", Toast.LENGTH_LONG).show()
            }
        }
        @JavascriptInterface
        fun play(no: String,time:String,game_url:String,){
            requireActivity().runOnUiThread{
                var bundle = Bundle()
                bundle.putString("no", no)
                bundle.putString("url", game_url)
                if(time.length != 0){
                    bundle.putInt("play_time", time.toInt())
                }
                WebViewActivity.goto_(requireActivity(), bundle)
            }
        }
        @JavascriptInterface
        fun callJava(method: String?, bundleId: String?): String {
            var back = ""
             run {
                var info = "JS调用了Android的hello方法callJava"+method
                println(info)
                 when(method) {
                     "openApp"->{
                         val packageManager = requireContext().packageManager
                         // A null bundleId or a package with no launch intent shows a toast
                         // instead of starting anything.
                         val launchIntent = if (bundleId != null) packageManager.getLaunchIntentForPackage(bundleId) else null
                         if(launchIntent ==null){
                             Toast.makeText(requireContext(), "未安装"+bundleId, Toast.LENGTH_LONG).show()
                         }else{
                             startActivity(launchIntent)
                         }
                     }
                     "getGAid"->{
                         back =  MyApplication.gaid
                     }
                     "getDeviceId"->{
                         back =   Settings.System.getString(
                             requireContext().contentResolver,
                             Settings.Secure.ANDROID_ID
                         )
                     }
                     "textToClipboard"->{
                         val cmb =
                             requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                         cmb.setPrimaryClip(ClipData.newPlainText(null, bundleId))
                         showT("copy")

                     }
                     "checkAppInstall"->{
                         back = checkAppInstalled(bundleId).toString()
                     }
                 }
            }
            return back
        }
        @JavascriptInterface
        fun behaviorSDK(type:String){
            // Prefixes the event name with "EZ". For example, type "Click" becomes "EZClick".
            fireBaseEvent(requireContext(),"EZ$type")
        }
        @JavascriptInterface
        fun jump2Native(index: Int) {
            requireActivity().runOnUiThread{
                when(index){
                    1-> {
                        LiveEventBus.get(HomeTabEvent::class.java).post(HomeTabEvent(1))
                        mBinding.webview.loadUrl("javascript:callback({res:1})")
                    }
                    6->{
                        mGoogleSignInClient?.signInIntent?.let { startActivityForResult(it, GOOGLERESULT) }
                    }
                    8->{
                        LiveEventBus.get(HomeTabEvent::class.java).post(HomeTabEvent(2))
                    }
                    4->{
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.setData(Uri.fromParts("package", requireContext().packageName, null))
                        // Opens settings only if some activity can handle it, but the page gets
                        // res:1 either way.
                        if (intent.resolveActivity(requireContext().packageManager) != null) {
                            requireContext().startActivity(intent)
                        }
                        mBinding.webview.loadUrl("javascript:callback({res:1})")
                    }
                }
            }
        }
    }
    /**
     * Cancelling the timer here stops later ticks from writing into the view after it is
     * destroyed.
     */
    override fun onDestroyView() {

        if (mBinding.webview != null) {
            mBinding.webview.removeAllViews()
        }
        super.onDestroyView()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }
    override fun onDestroy() {
        // The WebView is destroyed here, after its children were removed in onDestroyView.
        if (mBinding.webview != null) {
            mBinding.webview.destroy()
        }
        super.onDestroy()
    }
    /**
     * Left empty, so no immersion bar setup runs for this fragment.
     */
    override fun initImmersionBar() {}
    companion object {

        /**
         * Takes no arguments, so the fragment needs no bundle.
         */
        fun newInstance() =
            StarNewFragment()
    }
}
