/*
 * Hosts a customer-service web page in a WebView, loading the address passed as the "path" extra
 * and exposing two JavaScript bridges named "android" and "sonic". The page calls bridge methods
 * off the main thread; those that touch views or start screens move onto the UI thread with
 * runOnUiThread, and several answer the page by loading javascript: URLs such as confirmCallback
 * or callback. When a page reports full progress, the activity pushes the user's area into the
 * page's updateArea function. Link clicks are checked by isOwnPage against the loaded url, and the
 * back key walks the WebView history before closing the screen.
 */
package www.mg.minigm.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar

import www.guocong.voice.tool.TextToSpeechUtils
import www.mg.minigm.MyApplication
import www.mg.minigm.R
import www.mg.minigm.base.KtBaseAct
import www.mg.minigm.bean.DialogInfo
import www.mg.minigm.databinding.ActivityWebBinding
import www.mg.minigm.dialog.WinningDialog
import www.mg.minigm.tool.ToastKit
import www.mg.minigm.tool.device.DeviceIdUtil

class CustomerServiceActivity : KtBaseAct() {

    /**
     * Set from the "path" extra in init before loadUrl, and stays empty when the activity starts
     * without extras; shouldOverrideUrlLoading also passes it to isOwnPage.
     */
    var url = ""

    companion object {
        /**
         * Opens this screen with the bundle as its extras; the bundle should carry a "path" string
         * for init to load. Passing 0 and 0 to overridePendingTransition turns off the enter and
         * exit animations.
         */
        fun goto_(context: Activity?, bundle: Bundle) {
            val intent = Intent(context, CustomerServiceActivity::class.java)
            intent.putExtras(bundle)
            context?.startActivity(intent)
            context?.overridePendingTransition(0, 0)
        }

    }

    lateinit var mBinding: ActivityWebBinding

    /**
     * The lateinit mBinding must be assigned before anything reads it, so inflation comes before
     * super.onCreate; initImmersionBar below reads mBinding.llToolbar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        TextToSpeechUtils.instance().initTextToSpeech(this)
        mBinding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
        init()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun init() {
        mBinding.back.setOnClickListener { finish() }
        mBinding.count.text = ""
        val webSettings = mBinding.webview.getSettings()
        // JavaScript must stay enabled because both bridges and the javascript: callbacks depend
        // on it.
        webSettings.javaScriptEnabled = true
        // 若加载的 html 里有JS 在执行动画等操作，会造成资源浪费（CPU、电量）
        // 在onStop 和onResume 里分别把setJavaScriptEnabled() 给设置成false 和true 即可
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        webSettings.loadsImagesAutomatically = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.domStorageEnabled = true
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // With LOAD_NO_CACHE, every load goes to the network and never uses the WebView cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setSupportZoom(false) //支持缩放，默认为true。是下面那个的前提。
        webSettings.builtInZoomControls = false //设置内置的缩放控件。若为false，则该WebView不可缩放
        mBinding.webview.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY;

        // Two separate objects are registered: "android" offers only play, while "sonic" carries
        // the full method set.
        mBinding.webview.addJavascriptInterface(AndroidJs().apply { activity = this@CustomerServiceActivity }, "android");
        mBinding.webview.addJavascriptInterface(AndroidJs02(this), "sonic");
        // Without extras, url stays empty and the later loadUrl receives an empty string.
        intent.extras?.let {
            url = it.getString("path", "")
            mBinding.title?.text = "customer service"
        }
        mBinding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Only a progress value of exactly 100 triggers the push, and posting runs the
                // script on the WebView's queue. The area is joined raw into the script, so area 3
                // gives javascript:updateArea(3), and missing user info gives updateArea(null).
                if (newProgress == 100) {
                    mBinding.webview.post {
                        mBinding.webview?.loadUrl("javascript:updateArea(" + MyApplication.getUserInfo()?.area + ")")
                    }
                }
            }
        }
        mBinding.webview.setWebViewClient(object : WebViewClient() {
            // Other sites open outside, so the bridges stay on the app's own pages
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, link: String): Boolean {
                // Returning false lets the WebView load the link itself; returning true after
                // openOutside stops the WebView from navigating.
                if (isOwnPage(link, url)) return false
                openOutside(link)
                return true
            }
        })
        mBinding.webview.loadUrl(url)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Pads the toolbar below the status bar and tints the status bar with main_color.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).apply {
            titleBar(mBinding.llToolbar)
            statusBarColor(R.color.main_color)
            init()
        }
    }

    /**
     * The activity is assigned through apply right after construction, not through a constructor
     * parameter.
     */
    inner class AndroidJs {
        var activity: AppCompatActivity? = null

        @JavascriptInterface
        fun play(no: String, time: String, game_url: String) {
            runOnUiThread {
                WebViewActivity.goto_(activity, Bundle().apply {
                    putString("no", no)
                    putString("url", game_url)
                    // An empty time leaves play_time out of the bundle; "30" becomes the int 30.
                    if (time.isNotEmpty()) {
                        putInt("play_time", time.toInt())
                    }
                })
            }
        }

    }

    inner class AndroidJs02(var activity: AppCompatActivity) {

        @JavascriptInterface
        fun token(): String? {
            return MyApplication.getToken()
        }


        @JavascriptInterface
        fun toast(msg: String) {
            runOnUiThread {
                ToastKit.show(activity, msg)
            }
        }

        /**
         * Same launch as AndroidJs.play, so either bridge name opens WebViewActivity with the game
         * URL, number and optional play time.
         */
        @JavascriptInterface
        fun play(no: String, time: String, game_url: String) {
            runOnUiThread {
                WebViewActivity.goto_(activity, Bundle().apply {
                    putString("no", no)
                    putString("url", game_url)
                    if (time.isNotEmpty()) {
                        putInt("play_time", time.toInt())
                    }
                })
            }
        }

        @JavascriptInterface
        fun jumpBrowser(url: String) {
            println("JS调用了Android的hello方法jumpBrowser$url")
        }

        @JavascriptInterface
        fun showAds(number: Int) {
            println("JS调用了Android的hello方法showAds$number")
        }


        /**
         * Shows WinningDialog with the reward; the first listener reports res 1 to the page's
         * confirmCallback and the second reports res 0.
         */
        @JavascriptInterface
        fun watchAds(reward: String, flag: String) {
            runOnUiThread {
                println("JS调用了Android的hello方法watchAds$reward")
                WinningDialog.getInstance().setConfirmParam(DialogInfo(reward = reward))
                        .setEventListener({
                            mBinding.webview.run {
                                loadUrl("javascript:confirmCallback({res:1})")
                            }
                        },
                                {
                                    mBinding.webview.run {
                                        loadUrl("javascript:confirmCallback({res:0})")
                                    }
                                }).showF(supportFragmentManager)
            }
        }

        @JavascriptInterface
        fun playSound(number: Int) {
            println("JS调用了Android的hello方法playSound$number")
        }

        /**
         * Sends share_txt as plain text with request code 101.
         */
        @JavascriptInterface
        fun share() {
            runOnUiThread {

                println("JS调用了Android的hello方法 share")

                var intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, MyApplication.getUserInfo()?.share_txt)
                intent.type = "text/plain"
                startActivityForResult(intent, 101)
                // The callback is posted right after the share screen starts, so the page receives
                // res 1 whenever the intent is launched, whatever the user then does.
                mBinding.webview.post {
                    mBinding.webview?.loadUrl("javascript:callback({res:1,type:'share'})")

                }
            }
        }

        /**
         * Shows the base class's loading indicator; the argument is only printed.
         */
        @JavascriptInterface
        fun showLoading(number: String) {
            runOnUiThread {
                loading.show()
                println("JS调用了Android的hello方法showLoading$number")
            }
        }

        /**
         * Closes the indicator opened by showLoading.
         */
        @JavascriptInterface
        fun dismissLoading() {
            runOnUiThread {
                loading.dismiss()
                println("JS调用了Android的hello方法" + "-----dismissLoading")
            }
        }

        /**
         * The toast text reports curReward as the coins earned.
         */
        @JavascriptInterface
        fun signInSuccess(curReward: Int, shareReward: Int) {
            runOnUiThread {
                println("JS调用了Android的hello方法signInSuccess")

                Toast.makeText(
                        this@CustomerServiceActivity,
                        "Congratulations for completing today's sign-in and get ${curReward} coins, please come back tomorrow ",
                        Toast.LENGTH_LONG
                ).show()
            }
        }


        /**
         * JS 调用 Android 的方法
         *
         * @param method         JS 约定的方法名
         * @param bundleId       JS 需要传递的参数
         */
        @JavascriptInterface
        fun callJava(method: String, bundleId: String): String {
            println("JS调用了Android的hello方法callJava$method")
            // Starts empty and is returned unchanged for openApp, textToClipboard and any method
            // name not matched, so the page gets "" in those cases.
            var result = ""
            run {
                when (method) {
                    "openApp" -> {
                        // bundleId is treated as a package name here; a null launch intent, for
                        // example when the package is not installed, shows a toast instead.
                        val intent = packageManager.getLaunchIntentForPackage(bundleId) //根据包名打开对应的app
                        if (intent == null) {
                            Toast.makeText(this@CustomerServiceActivity, "未安装" + bundleId, Toast.LENGTH_LONG).show()
                        } else {
                            startActivity(intent)
                        }
                    }
                    "getDeviceId" -> {
                        result = DeviceIdUtil.NewDeviceId()
                    }
                    "getGAid" -> {
                        // toString on a nullable value gives the text "null" when the user info or
                        // its gaid is missing.
                        result = MyApplication.getUserInfo()?.gaid.toString()
                    }
                    "textToClipboard" -> {
                        (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                                ClipData.newPlainText(null, bundleId))
                        // bundleId holds the text to copy, not a package name, in this branch.
                        showT("copy")
                    }
                    "checkAppInstall" -> {
                        // Returns "true" or "false" as text for the page to compare.
                        result = checkAppInstalled(bundleId).toString()

                    }
                }
            }
            return result
        }

    }

    /**
     * Null or empty names return false at once. Otherwise getPackageInfo throws when the package
     * cannot be found, and catching any Exception turns that into false, so only a successful
     * lookup returns true.
     */
    fun checkAppInstalled(pkgName: String?): Boolean {
        if (TextUtils.isEmpty(pkgName)) {
            return false
        }
        try {
            packageManager.getPackageInfo(pkgName!!, 0)
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * Only back-key presses are consumed: the WebView goes back one page if it has history,
     * otherwise the activity finishes. Every other key, and every non-down action, goes to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (mBinding.webview.canGoBack()) //如果有上一个网页的话，webview就执行后退
                        mBinding.webview.goBack()
                    else {
                        finish()
                    }
                    return true
                }
                else -> {
                }
            }
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }
}
