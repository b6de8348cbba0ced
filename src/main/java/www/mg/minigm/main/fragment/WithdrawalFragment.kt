/*
 * Hosts the withdrawal web page in a WebView and links it to native features in both directions.
 * The page is loaded with the app token appended and calls into the AndroidJs object, exposed as
 * "sonic", to launch games, show rewarded ads or dialogs, share text, query installed apps, copy
 * text or start Google sign-in. Native code answers by loading `javascript:` URLs such as
 * callback, userReward, watchAds, updateTask and onEnterWithdraw into the same WebView.
 * Rewarded-ad events reach the fragment's MaxRewardedAdListener methods and are forwarded with the
 * ad type from the latest showAds call. LiveEventBus events reload or re-enter the page after
 * Google binding or a withdrawal refresh.
 */
package www.mg.minigm.main.fragment

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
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
import www.mg.minigm.bean.HomeGuidHideEvent
import www.mg.minigm.bean.HomeTabEvent
import www.mg.minigm.bean.UserInfo
import www.mg.minigm.bean.WithdrawalefreshEvent
import www.mg.minigm.databinding.FragmentStarNewBinding
import www.mg.minigm.dialog.WinningDialog
import www.mg.minigm.ext.clickWithTrigger
import www.mg.minigm.ext.fireBaseEvent
import www.mg.minigm.main.ui.WithdrawalHistoryActivity as HistoryLogActivity
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.network.erroe_exception.ApiException
import www.mg.minigm.tool.DataUtil
import www.mg.minigm.tool.ToolUtils
import www.mg.minigm.tool.device.DeviceIdUtil
import www.mg.minigm.web.WebViewActivity
import www.mg.minigm.web.WebViewActivity as CoinWalletActivity

/**
 * Registers itself as the listener of both rewarded-ad instances, so every ad callback lands in
 * the same methods whichever ad unit raised it.
 */
class WithdrawalFragment : KtBaseFragment(), MaxRewardedAdListener {
    /**
     * At most one timer is kept: countDown cancels the previous one before replacing it, and
     * onDestroyView cancels it so ticks stop writing to a destroyed binding.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Assigned in onCreateView; init, the bridge methods and the ad callbacks all read it, so
     * touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentStarNewBinding
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Echoed as `type` in every userReward callback; a single field is used, so events always
     * report the type of the most recent showAds call.
     */
    private var showAdsType: Int = 0
    /**
     * Request code for the Google sign-in intent started by jump2Native(6) and matched in
     * onActivityResult.
     */
    val GOOGLERESULT: Int = 3

    /**
     * Overrides the base hook with an empty body, so this fragment applies no immersion-bar
     * styling of its own.
     */
    override fun initImmersionBar() {
    }

    companion object {
        /**
         * Takes no arguments and sets no Bundle, so every instance starts from the same state.
         */
        fun newInstance(): WithdrawalFragment {
            return WithdrawalFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and without the container, so the root
        // is not attached here; init must run after this assignment because it configures
        // mBinding.webview.
        mBinding = FragmentStarNewBinding.inflate(layoutInflater)
        init()
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the call to the WebView's message queue; updateTask runs every time the
        // fragment resumes, so the page refreshes its tasks when the user returns.
        mBinding.webview.post {
            mBinding.webview.loadUrl("javascript:updateTask()")
        }
    }

    /**
     * Compares fresh values with the cached strings in Constant: an unchanged value goes into the
     * static text view, a changed one into the rolling-number view, with a random speed per
     * character. When balance is the string "0", the balance views show new_reward instead and the
     * money text is cleared.
     */
    private fun freshUserInfo() {
        fullUserInfo {
            if (Constant.balanceStr == it.balance) {
                mBinding.balance01.text = it.balance
                mBinding.balance01.visibility = View.VISIBLE
                mBinding.balance.visibility = View.GONE
            } else {
                mBinding.balance01.visibility = View.GONE
                mBinding.balance.visibility = View.VISIBLE
                mBinding.balance.text = it.balance
                // One speed per character, so the array length equals the text length; for example
                // "12.50" yields five speeds, each drawn from ToolUtils.getNum(7, 18).
                val data = IntArray(mBinding.balance.text.length)
                for (i in data.indices) {
                    //此处设置数字循环的速度，参数类型为int
                    data[i] = ToolUtils.getNum(7, 18)
                }
                mBinding.balance.setSpeeds(data)
                mBinding.balance.start()
            }
            if (Constant.moneyStr == it.money) {
                mBinding.money01.text = it.money
                mBinding.money01.visibility = View.VISIBLE
                mBinding.money.visibility = View.GONE
            } else {
                mBinding.money01.visibility = View.GONE
                mBinding.money.visibility = View.VISIBLE
                mBinding.money.text = it.money
                val data = IntArray(mBinding.money.text.length)
                for (i in data.indices) {
                    //此处设置数字循环的速度，参数类型为int
                    data[i] = ToolUtils.getNum(7, 18)
                }
                mBinding.money.setSpeeds(data)
                mBinding.money.start()
            }
            // Cached so the next call skips the money animation when the value has not changed.
            Constant.moneyStr = it.money
            // Exact string comparison: only "0" matches, so a value such as "0.00" takes the else
            // branch and shows the converted amount instead.
            if (it.balance == "0") {
                mBinding.balance01.visibility = View.GONE
                mBinding.balance.visibility = View.VISIBLE
                mBinding.balance.text = it.new_reward
                val data = IntArray(mBinding.balance.text.length)
                for (i in data.indices) {
                    //此处设置数字循环的速度，参数类型为int
                    data[i] = ToolUtils.getNum(7, 18)
                }
                mBinding.balance.setSpeeds(data)
                mBinding.balance.start()
                mBinding.money.text = ""
            } else {
                mBinding.about.setText("≈" + it.money_fuhao_res)
            }

            if (Constant.balanceStr == it.balance) {
                mBinding.tvBalance.text = it.balance
                mBinding.tvBalance.visibility = View.VISIBLE
                mBinding.tvBalanceRand.visibility = View.GONE
            } else {
                mBinding.tvBalance.visibility = View.GONE
                mBinding.tvBalanceRand.visibility = View.VISIBLE
                mBinding.tvBalanceRand.text = it.balance
                val data = IntArray(mBinding.tvBalanceRand.text.length)
                for (i in data.indices) {
                    //此处设置数字循环的速度，参数类型为int
                    data[i] = ToolUtils.getNum(7, 18)
                }
                mBinding.tvBalanceRand.setSpeeds(data)
                mBinding.tvBalanceRand.start()
            }
            // A null or non-integer first_money such as "10.5" gives null from toIntOrNull and so
            // a max of 0.
            mBinding.progressBar4.max = it.first_money?.toIntOrNull() ?: 0
            mBinding.tvTotalPro.text = it.first_money
            // Progress follows new_reward while balance is "0", otherwise balance; with
            // first_money "100" and balance "40" the bar shows 40 of 100.
            if (it.balance == "0") {
                mBinding.progressBar4.progress = it.new_reward?.toIntOrNull() ?: 0
                mBinding.tvBalance.text = it.new_reward
            } else {
                mBinding.progressBar4.progress = it.balance?.toIntOrNull() ?: 0
                mBinding.tvBalance.text = it.balance
            }
            // Click actions are re-bound every time user info arrives; both launch through the
            // hosting activity and do nothing once activity is null. The wallet opens the same
            // WebViewActivity that play uses, here without extras.
            mBinding.llHistory.clickWithTrigger { activity?.startActivity(Intent(activity, HistoryLogActivity::class.java)) }
            mBinding.wallet.clickWithTrigger {
                activity?.startActivity(
                    Intent(
                        activity,
                        CoinWalletActivity::class.java
                    )
                )
            }
        }
        // Fetches withdrawal info with the channel and app version; on success a positive
        // down_time shows the small-withdrawal label and starts the countdown, otherwise the label
        // is hidden.
        requestNet({
            var map = HashMap<String, Any>()
            map["channel"] = "minigame_2"
            map["version"] = ToolUtils.getAppVersionName(requireContext())
            map["versionCode"] = ToolUtils.getAppVersionCode(requireContext())
            it.get_user_withdrawal(HttpUtils.getRequestBody(map))
        }, { isSuccess, res ->
            if (isSuccess && res.data != null) {
                if (res.data?.down_time ?: 0 > 0) {
                    mBinding.tvSmallWithdrawal.visibility = View.VISIBLE
                    // down_time is treated as seconds, since countDown multiplies it by 1000; 90
                    // becomes a 90,000 ms timer.
                    res.data?.down_time?.let { countDown(it.toLong()) }
                } else {
                    mBinding.tvSmallWithdrawal.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Order matters: the JavaScript interface is added before loadUrl, because WebView exposes
     * added objects only to pages loaded afterwards, and the LiveEventBus observers are attached
     * last.
     */
    private fun init() {
        mBinding.llToolbar.visibility = View.GONE
        // An ID token is requested because handleSignInResult sends account.idToken to the server
        // as the auth field.
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestId()
                .requestProfile()
                .requestEmail()
                .build()
        // Used by jump2Native(6) to build the sign-in intent and by the failed-login path to sign
        // out.
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        mBinding.webview.settings.apply {
            // Required both for the page's calls into AndroidJs and for the `javascript:` URLs the
            // native side loads.
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            // Lets the page start media playback without a user tap.
            mediaPlaybackRequiresUserGesture = false
            domStorageEnabled = true
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            cacheMode = WebSettings.LOAD_DEFAULT
            setSupportZoom(false)
            builtInZoomControls = false
        }

        mBinding.webview.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // Every @JavascriptInterface method of AndroidJs becomes callable from page script as
        // `sonic.<name>`.
        mBinding.webview.addJavascriptInterface(AndroidJs(), "sonic")
        mBinding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // When loading reaches 100 percent, updateTask and then onEnterWithdraw are queued
                // together in that order, so both run after the page has its functions defined.
                if (progress == 100) {
                    mBinding.webview.post {
                        mBinding.webview.loadUrl("javascript:updateTask()")
                        mBinding.webview.loadUrl("javascript:onEnterWithdraw()")
                    }
                }
            }
        }
        mBinding.webview.webViewClient = object : WebViewClient() {
            // Returning true means the WebView does not load the link; two overrides cover the
            // request-based and the deprecated string-based callbacks.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return openOutsideIfForeign(request.url)
            }

            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return openOutsideIfForeign(Uri.parse(url))
            }
        }
        Log.d("webview初始化", "22222")
        // The token is concatenated directly onto Constant.withdrawal_url with no separator, so
        // the URL constant decides how the token reaches the page.
        mBinding.webview.loadUrl(Constant.withdrawal_url + MyApplication.getToken())
        // Tied to viewLifecycleOwner, so the observer is removed with the view and added again on
        // the next onCreateView; a refresh reloads the page with the current token.
        LiveEventBus.get(BindGoogleEvent::class.java).observe(viewLifecycleOwner) {
            if (it.isRefresh) {
                mBinding.webview.loadUrl(Constant.withdrawal_url + MyApplication.getToken())
            }
        }
        // Constant.count is shared through Constant, so only the first refresh since it was reset
        // also requests withdrawal info (its result is ignored) and sets it to 1; later refreshes
        // only call onEnterWithdraw.
        LiveEventBus.get(WithdrawalefreshEvent::class.java).observe(viewLifecycleOwner) {
            if (it.isRefresh) {
                mBinding.webview.post {
                    if (Constant.count > 0) {
                        Log.d("webview初始化", "3333")
                        mBinding.webview.loadUrl("javascript:onEnterWithdraw()")
                    } else {
                        Constant.count = 1
                        mBinding.webview.loadUrl("javascript:onEnterWithdraw()")
                        requestNet({
                            val map = HashMap<String, Any>()
                            map["channel"] = "minigame_2"
                            map["version"] = ToolUtils.getAppVersionName(requireContext())
                            map["versionCode"] = ToolUtils.getAppVersionCode(requireContext())
                            it.get_user_withdrawal(HttpUtils.getRequestBody(map))
                        }, { _, _ -> })
                    }
                    // The flag is cleared before updateReward is sent, so each setting of it
                    // triggers exactly one call.
                    if (Constant.isRefreshWithdrawal) {
                        Constant.isRefreshWithdrawal = false
                        mBinding.webview.loadUrl("javascript:updateReward()")
                    }
                }
            }
        }
    }


    /**
     * WebView calls these methods on a background thread, not the UI thread, so those that touch
     * views, dialogs or toasts hop over with runOnUiThread; requireActivity throws
     * IllegalStateException once the fragment is detached.
     */
    inner class AndroidJs {
        @JavascriptInterface
        fun channel(): String {
            return "minigame_2"
        }

        @JavascriptInterface
        fun token(): String {
            // Lets the page read the current token directly instead of relying on the one baked
            // into the loaded URL.
            return MyApplication.getToken()
        }

        @JavascriptInterface
        fun toast(msg: String) {
            requireActivity().runOnUiThread {
                showT(msg)
            }
        }

        @JavascriptInterface
        fun play(no: String, time: String, game_url: String) {
            requireActivity().runOnUiThread {
                val bundle = Bundle()
                bundle.putString("no", no)
                bundle.putString("url", game_url)
                if (time.isEmpty().not()) {
                    bundle.putInt("play_time", time.toInt())
                }
                WebViewActivity.goto_(requireActivity(), bundle)
            }
        }

        @JavascriptInterface
        fun jumpBrowser(url: String) {
            println("JS调用了Android的hello方法jumpBrowser$url")
        }

        @JavascriptInterface
        fun showAds(type: Int) {
            showAdsType = type

            if (type == 5) {
                createRewardedAdSin()
            } else {
                createRewardedAd()
            }
        }

        @JavascriptInterface
        fun watchAds(reward: String, flag: String) {
            println("JS调用了Android的hello方法watchAds$reward")
            requireActivity().runOnUiThread {
                val winningDialog = WinningDialog.getInstance().setConfirmParam(DialogInfo(reward = reward))
                    .setEventListener({
                        mBinding.webview.post {
                            mBinding.webview.loadUrl("javascript:watchAds({res:1})")
                        }
                    }, {
                        mBinding.webview.post {
                            mBinding.webview.loadUrl("javascript:watchAds({res:0})")
                        }
                    })
                winningDialog.showF(childFragmentManager)
            }
        }

        @JavascriptInterface
        fun playSound(number: Int) {
            println("JS调用了Android的hello方法playSound$number")
        }

        @JavascriptInterface
        fun behaviorSDK(type: String) {
            // Prefixes the page's event name before passing it on; "open" becomes "EZopen".
            requireContext().fireBaseEvent("EZ" + type)
        }

        @JavascriptInterface
        fun share() {
            requireActivity().runOnUiThread {
                println("JS调用了Android的hello方法 share")
                val textIntent = Intent()
                textIntent.action = Intent.ACTION_SEND
                textIntent.putExtra(Intent.EXTRA_TEXT, MyApplication.getUserInfo()?.share_txt)
                textIntent.type = "text/plain"
                startActivityForResult(textIntent, 101)
                mBinding.webview.post {
                    mBinding.webview.loadUrl("javascript:callback({res:1,type:'share'})")
                }
            }
        }

        @JavascriptInterface
        fun showLoading(number: String) {
            requireActivity().runOnUiThread {
                getLoading().show()
            }
            println("JS调用了Android的hello方法showLoading$number")
        }

        @JavascriptInterface
        fun dismissLoading() {
            requireActivity().runOnUiThread {
                // Skips the dismiss when the fragment is no longer added, since the call was
                // queued and may run after detachment.
                if (isAdded) {
                    getLoading().dismiss()
                }
            }
            println("JS调用了Android的hello方法-----dismissLoading")
        }

        @JavascriptInterface
        fun dismissOverlay() {
            requireActivity().runOnUiThread {
                // Forwards the page's request to hide the home guide overlay to whichever observer
                // listens for HomeGuidHideEvent.
                LiveEventBus.get(HomeGuidHideEvent::class.java)
                    .post(HomeGuidHideEvent(true))
            }
        }

        @JavascriptInterface
        fun signInSuccess(curReward: Int?, shareReward: Int?) {
            requireActivity().runOnUiThread {
                println("JS调用了Android的hello方法signInSuccess")
                // Only curReward appears in the message; shareReward is not read.
                Toast.makeText(
                    requireContext(),
                    ("Congratulations for completing today's sign-in and get $curReward coins, please come back tomorrow "),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        @JavascriptInterface
        fun callJava(method: String?, bundleId: String?): String {
            var ret = ""
            run {
                println("JS调用了Android的hello方法callJava$method")
                when (method) {
                    "openApp" -> {
                        val pm: PackageManager = requireContext().packageManager
                        // A null bundleId or a package with no launchable activity leaves
                        // launchIntent null, which shows the not-installed toast.
                        val launchIntent = bundleId?.let { pm.getLaunchIntentForPackage(it) }
                        if (launchIntent == null) {
                            Toast.makeText(requireContext(), "未安装$bundleId", Toast.LENGTH_LONG)
                                .show()
                        } else {
                            startActivity(launchIntent)
                        }
                    }
                    "checkAppInstall" -> {
                        ret = checkAppInstalled(bundleId).toString()
                    }
                    "getDeviceId" -> {
                        ret = Settings.System.getString(
                            requireContext().contentResolver,
                            Settings.Secure.ANDROID_ID
                        )

                    }
                    "getGAid" -> {
                        ret = MyApplication.getGaid()
                    }
                    "textToClipboard" -> {
                        val cm: ClipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        cm.setPrimaryClip(ClipData.newPlainText(null, bundleId))
                        showT("copy")
                    }
                }
            }
            return ret
        }

        @JavascriptInterface
        fun jump2Native(index: Int) {
            requireActivity().runOnUiThread {

                when (index) {
                    1 -> {
                        LiveEventBus.get(HomeTabEvent::class.java).post(HomeTabEvent(1))
                        mBinding.webview.loadUrl("javascript:callback({res:1})")
                    }
                    4 -> {
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val uri = Uri.fromParts("package", requireContext().packageName, null)
                        intent.data = uri
                        // resolveActivity avoids ActivityNotFoundException when no settings screen
                        // exists; the page still gets res:1 either way.
                        if (intent != null && intent.resolveActivity(requireContext().packageManager) != null) {
                            requireContext().startActivity(intent)
                        }
                        mBinding.webview.loadUrl("javascript:callback({res:1})")
                    }
                    6 -> {
                        // Uses GOOGLERESULT so onActivityResult routes the returned intent to
                        // handleSignInResult.
                        startActivityForResult(mGoogleSignInClient?.signInIntent, GOOGLERESULT)
                    }
                    8 -> {
                        LiveEventBus.get(HomeTabEvent::class.java).post(HomeTabEvent(2))
                    }
                }
            }
        }

    }

    /**
     * A link stays in the WebView only if its host matches the withdrawal URL's host, ignoring
     * case, and the scheme also matches; a host differing only in letter case stays, while the
     * same host under another scheme opens outside. If the base URL has no host, every link is
     * handed to an external app. A missing handler is caught and true is still returned, so the
     * WebView never loads the link.
     */
    private fun openOutsideIfForeign(uri: Uri): Boolean {
        val base = Uri.parse(Constant.withdrawal_url)
        if (base.host != null && base.host.equals(uri.host, ignoreCase = true)
            && base.scheme.equals(uri.scheme, ignoreCase = true)
        ) {
            return false
        }
        try {
            activity?.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Null or empty names return false at once; getPackageInfo throws NameNotFoundException for an
     * absent package, which the catch turns into false.
     */
    fun checkAppInstalled(pkgName: String?): Boolean {
        if (TextUtils.isEmpty(pkgName)) {
            return false
        }
        return try {
            val packageManager: PackageManager = requireActivity().getPackageManager()
            packageManager.getPackageInfo(pkgName!!, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the sign-in request code is handled; any other result, including the share request
        // 101, goes no further than super.
        if (requestCode == GOOGLERESULT) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    /**
     * Any failure to obtain the account or build the request falls into the catch, which reports
     * res:0 for googleBind to the page.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(
                ApiException::class.java
            )
            // gaid carries the Google ID token, which is sent as auth in the login request.
            val info = UserInfo()
            info.gaid = account.idToken ?: ""
            info.nickname = account.displayName ?: ""
            info.username = account.account!!.name.toString() ?: ""
            info.email = account.email ?: ""
            info.icon = account.photoUrl?.toString() ?: ""
            requestNet({
                var map = HashMap<String, Any>()
                map["g-recaptcha-response"] = ""
                map["isEmulator"] = "false"
                map["channel"] = "minigame_2"
                map["type"] = "1"
                map["randomUUID"] = MyApplication.getRandomUUID()
                map["uuid"] = Settings.System.getString(
                    requireContext().contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                map["deviceId"] = DeviceIdUtil.NewDeviceId()
                map["version"] = ToolUtils.getAppVersionName(requireContext())
                map["versionCode"] = ToolUtils.getAppVersionCode(requireContext())
                map["isVPN"] = "false"

                map["nickname"] = info.nickname
                map["username"] = info.username
                map["email"] = info.email
                map["auth"] = info.gaid
                map["touxiang"] = info.icon
                it.userLogin(HttpUtils.getRequestBody(map))
            }, { isSuccess, result ->
                if (isSuccess) {
                    result.data?.apply {
                        // 登录成功
                        gaid = account.idToken ?: ""
                        login_type = 1
                        MyApplication.saveLoginType(1)
                        MyApplication.saveUserInfo(this)
                        MyApplication.saveToken(this.token)
                        LiveEventBus.get(BindGoogleEvent::class.java).post(BindGoogleEvent(true))
                        mBinding.webview.loadUrl("javascript:callback({res:1, type:'googleBind',token:'${this.token}'})")
                    }
                } else {
                    // On failure the page gets res:0 and the Google client is signed out, so the
                    // next attempt starts without a cached account.
                    mBinding.webview.loadUrl("javascript:callback({res:0, type:'googleBind'})")
                    mGoogleSignInClient?.signOut()?.addOnCompleteListener(requireActivity()) { task -> }
                    showT(result.msg)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            mBinding.webview.loadUrl("javascript:callback({res:0, type:'googleBind'})")
        }
    }

    override fun onAdClicked(maxAd: MaxAd) {}
    override fun onAdDisplayed(maxAd: MaxAd) {}
    private var retryAttempt = 0.0
    /**
     * Both ad instances share this callback, so each one that has been created is checked and
     * shown if ready; isInitialized prevents lateinit access errors for an instance never created.
     */
    override fun onAdLoaded(maxAd: MaxAd) {
        retryAttempt = 0.0
        if (::rewardedAd01.isInitialized && rewardedAd01.isReady) rewardedAd01.showAd()
        if (::rewardedAd.isInitialized && rewardedAd.isReady) rewardedAd.showAd()
    }

    override fun onRewardedVideoCompleted(maxAd: MaxAd) {}
    /**
     * Status codes sent to the page: -1 load failed, 1 video started, 3 ad closed, 4 reward
     * earned, 5 display failed.
     */
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        mBinding.webview.post {
            mBinding.webview.loadUrl("javascript:userReward({type:" + showAdsType + ",status:-1})")
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        mBinding.webview.post {
            mBinding.webview.loadUrl("javascript:userReward({type:" + showAdsType + ",status:5})")
        }
    }

    override fun onAdHidden(maxAd: MaxAd) {
        mBinding.webview.post {
            mBinding.webview.loadUrl("javascript:userReward({type:" + showAdsType + ",status:3})")
        }
    }

    override fun onRewardedVideoStarted(maxAd: MaxAd) {
        mBinding.webview.post {
            mBinding.webview.loadUrl("javascript:userReward({type:" + showAdsType + ",status:1})")
        }
    }

    override fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward) {
        mBinding.webview.post {
            mBinding.webview.loadUrl("javascript:userReward({type:" + showAdsType + ",status:4})")
        }
    }

    /**
     * rewardedAd serves showAds type 5 and rewardedAd01 every other type; each is assigned on the
     * first showAds call of its kind.
     */
    lateinit var rewardedAd: MaxRewardedAd
    lateinit var rewardedAd01: MaxRewardedAd

    private fun createRewardedAd() {
        // If the instance already holds a loaded ad, it is shown at once; otherwise showing waits
        // for onAdLoaded after loadAd completes.
        rewardedAd01 = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID_1", requireActivity())
        rewardedAd01.setListener(this)
        rewardedAd01.loadAd()
        if (rewardedAd01.isReady) {
            rewardedAd01.showAd();
        }
    }

    private fun createRewardedAdSin() {
        // Same flow as createRewardedAd, but for the second ad unit used by type 5.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID_2", requireActivity())
        rewardedAd.setListener(this)
        rewardedAd.loadAd()
        if (rewardedAd.isReady) {
            rewardedAd.showAd();
        }
    }

    private var count = 0
    /**
     * Ticks every 1000 ms; each tick splits the remaining milliseconds into hour, min and second
     * fields with DataUtil.changeTimeBean. For example 3725 seconds starts a 3,725,000 ms timer,
     * and onFinish hides the label.
     */
    private fun countDown(seconds: Long) {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = null
        countDownTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val dataChangeBean = DataUtil.changeTimeBean(millisUntilFinished)
                mBinding.tvSmallWithdrawal.text =
                    "${dataChangeBean.hour}:${dataChangeBean.min}:${dataChangeBean.second}"
            }

            override fun onFinish() {
                mBinding.tvSmallWithdrawal.visibility = View.GONE
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroyView() {
        // Child views are removed before super.onDestroyView, while the binding still refers to
        // the live WebView.
        if (mBinding.webview != null) {
            mBinding.webview.removeAllViews()
        }
        super.onDestroyView()
        // Cancelled after the view is gone so no pending tick or finish writes to the discarded
        // binding.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = null
    }

    override fun onDestroy() {
        // The WebView is destroyed here, after onDestroyView, releasing its resources when the
        // fragment itself ends.
        if (mBinding.webview != null) {
            mBinding.webview.destroy()
        }
        super.onDestroy()
    }
}
