package www.mg.minigm.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.jeremyliao.liveeventbus.LiveEventBus

import www.guocong.voice.tool.TextToSpeechUtils
import www.mg.minigm.MyApplication
import www.mg.minigm.R
import www.mg.minigm.base.Constant
import www.mg.minigm.base.KtBaseAct
import www.mg.minigm.bean.BindGoogleEvent
import www.mg.minigm.bean.DialogInfo
import www.mg.minigm.bean.H5NoticeEvent
import www.mg.minigm.bean.HomeTabEvent
import www.mg.minigm.bean.SocketReceiveBean
import www.mg.minigm.bean.SocketReceiveEvent
import www.mg.minigm.bean.UserInfo
import www.mg.minigm.databinding.ActivityWebBinding
import www.mg.minigm.dialog.NewTaskRewardDialog
import www.mg.minigm.dialog.WinningDialog
import www.mg.minigm.ext.fireBaseEvent
import www.mg.minigm.ext.isTopActivity
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.network.erroe_exception.ApiException
import www.mg.minigm.tool.DataUtil
import www.mg.minigm.tool.GlideEngine
import www.mg.minigm.tool.ToastKit
import www.mg.minigm.tool.ToolUtils
import www.mg.minigm.tool.device.DeviceIdUtil

class WebViewActivity:KtBaseAct(), MaxRewardedAdListener {
    lateinit var mBinding: ActivityWebBinding
    var url = ""
    var title = ""
    var no = ""
    var game_id = ""
    var isHome = false

    private var isClick = false
    private var countTime:Long=0
    private var canTime = 0
    lateinit var rewardedAd01: MaxRewardedAd
    private var showAdsType = 0
    var play_time = 0
    var game_reward:String? = null
    private var retryAttempt = 0.0
    private var mGoogleSignInClient: GoogleSignInClient? = null
    private var uploadMessage: ValueCallback<Uri>? = null
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    val GOOGLERESULT: Int = 3

    var countDownTimer: CountDownTimer? = null

    companion object {
        /**
         * The new screen starts in a new task with no transition animation.
         */
        fun goto_(context: Activity?,bundle: Bundle){
            val intent = Intent(context,WebViewActivity::class.java)
            intent.putExtras(bundle)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
            context?.overridePendingTransition(0,0)
        }
        // The name a caller uses
        fun goto(context: Activity?, bundle: Bundle) = goto_(context, bundle)
    }
    /**
     * TextToSpeech is set up before the layout, and mBinding is assigned before the base onCreate
     * runs.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        TextToSpeechUtils.instance().initTextToSpeech(this)
        mBinding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
        init()
        // This observer is tied to the activity's lifecycle. A type "2" message shows the new-task
        // reward dialog only when this screen is on top and no countdown was requested (play_time
        // is 0).
        LiveEventBus.get(SocketReceiveEvent::class.java).observe(this){
            if(!it.data.isNullOrEmpty()) {
                if (this.isTopActivity()) {
                    val bean = Gson().fromJson(it.data, SocketReceiveBean::class.java)
                    mBinding.viewTop.post {
                        if (bean.type == "2" && play_time==0) {
                            NewTaskRewardDialog.getInstance()
                                .setConfirmParam(bean)
                                .setEventListener(OnCreateNoopCallback)
                                .showFF(supportFragmentManager)
                        }
                    }
                }
            }
        }
    }
    private fun init(){
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_GOOGLE_CLIENT_ID")
            .requestId()
            .requestProfile()
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)

        mBinding.back.setOnClickListener {
            LiveEventBus.get(H5NoticeEvent::class.java).post(H5NoticeEvent(true))
            loading.dismiss()
            finish()
        }
        // The empty listener makes the overlay consume taps so they never reach the WebView under
        // it. dispatchTouchEvent still sees those taps, so the countdown still resumes.
        mBinding.viewTop.setOnClickListener {

        }
        mBinding.count.text=""
        val webSettings: WebSettings = mBinding.webview.getSettings()
        webSettings.setJavaScriptEnabled(true)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.loadsImagesAutomatically = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.domStorageEnabled = true
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        mBinding.webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        mBinding.webview.addJavascriptInterface(
            AndroidJs02(this),
            "sonic"
        )
        // Missing extras default to empty strings, false and 0. With no extras at all, nothing
        // here runs, so neither a countdown nor the customer-service icon is set up.
        intent.extras?.let {
            title = it.getString("title","")
            url = it.getString("url","")
            no = it.getString("no","")
            isHome = it.getBoolean("isHome",false)
            play_time = it.getInt("play_time",0)
            game_id = it.getString("game_id","")
            mBinding.title.text = title
            // The simulator task page is shown without the toolbar.
            if (url == Constant.simulator_task){
                mBinding.llToolbar.visibility = View.GONE
            }
            // A game page with play_time keeps its countdown in Constant across openings of the
            // same game. If Constant.game_id matches and Constant.play_time is positive, that
            // remaining time wins over the extra. Opening a different game zeroes
            // Constant.play_time.
            if (!game_id.isNullOrEmpty()){
                if (play_time>0){
                    if (Constant.game_id == game_id){
                        if (Constant.play_time>0){
                            play_time = Constant.play_time
                        }
                    }else{
                        Constant.play_time = 0
                    }
                    Constant.game_id = game_id
                    countdown(play_time.toLong())
                    // The customer-service icon shows only when there is no countdown, and getKefu
                    // wires its click.
                    mBinding.ivCustomerService.visibility = View.GONE
                }else{
                    mBinding.ivCustomerService.visibility = View.VISIBLE
                    getKefu()
                }
            }else{
                // Without a game_id, any nonzero play_time starts a countdown directly, and
                // nothing is kept in Constant.
                if (play_time!=0){
                    countdown(play_time.toLong())
                    mBinding.ivCustomerService.visibility = View.GONE
                }else{
                    mBinding.ivCustomerService.visibility = View.VISIBLE
                    getKefu()
                }
            }

        }
        // Tapping the reward GIF hides it, shows the pending game_reward as "+amount" when one is
        // set, and claims the reward.
        mBinding.ivGif.setOnClickListener {
            behavior(165)
            mBinding.ivGif.visibility = View.GONE
            if (!game_reward.isNullOrEmpty()){
                mBinding.llGameReward.visibility = View.VISIBLE
                mBinding.tvGameReward.text = "+$game_reward"
            }
            requestNet(GameRewardRequest(this), callback = GameRewardHandler(this))
        }
        mBinding.webview.webChromeClient = object : WebChromeClient() {
            // Every page that reaches 100% calls onEnterWithdraw, including each link loaded
            // inside this WebView and every reload.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100){
                    mBinding.webview.post {
                        mBinding.webview.loadUrl("javascript:onEnterWithdraw()")
                    }
                }
            }
            //扩展浏览器上传文件
            fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
                // The single-URI callback is kept in uploadMessage and the array callback in
                // uploadMessageAboveL. onActivityResult answers whichever one is set and then
                // clears it.
                uploadMessage = uploadMsg
                openImageChooserActivity()
            }

            fun openFileChooser(
                uploadMsg: ValueCallback<Uri>,
                acceptType: String?
            ) {
                uploadMessage = uploadMsg
                openImageChooserActivity()
            }

            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>,
                acceptType: String?,
                capture: String?
            ) {
                uploadMessage = uploadMsg
                openImageChooserActivity()
            }

            // Returning true commits to calling filePathCallback once. onActivityResult does that
            // with the picked URIs or with null.
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                uploadMessageAboveL = filePathCallback
                openImageChooserActivity()
                return true
            }
        }
        // The custom client, with its link routing and SSL handling, is installed only for pages
        // that are not home pages. Home pages keep the WebView's default client behaviour.
        if (!isHome){
            mBinding.webview.webViewClient = object :  WebViewClient(){
                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler?,
                    error: SslError
                ) {
                    // Both the super call and cancel end the load on any certificate error, so the
                    // page does not proceed.
                    super.onReceivedSslError(view, handler, error)
                    if (handler != null) {
                        handler.cancel()
                    }
                }
                // Every link is handled here, so the method always returns true and the WebView
                // never navigates by itself.
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    Log.e("url====iiiii=",url)

                    // Matching is by substring, so any URL containing one of these fragments
                    // anywhere is handed to an outside app through ACTION_VIEW.
                    if (url.contains("whatsapp") || url.contains("wa.me") || url.contains("line.me") || url.contains("t.me") || url.contains("tg:") || url.contains("ai.adtarget") || url.contains(".apk")
                    ){
                        startActivity(Intent(Intent.ACTION_VIEW,Uri.parse(url)))
                        return true
                    }else if (isOwnPage(url, this@WebViewActivity.url)){
                        view.loadUrl(url)
                    }else{
                        // Other sites open outside, so the bridge stays on the app's own pages
                        openOutside(url)
                    }

                    return true
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)

                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                }
            }
        }

    }
    /**
     * The album allows up to nine photos, including GIFs, and returns under request code 101. If
     * GlideEngine.getInstance() yields null, no picker opens.
     */
    private fun openImageChooserActivity() {
        GlideEngine.getInstance()?.let {
            EasyPhotos.createAlbum(this, false, false, it)
                .setPuzzleMenu(false).setCleanMenu(false).setCount(9).setGif(true).start(101)
        }
    }
    /**
     * These methods are exposed to page scripts as the "sonic" object. They are called on a
     * WebView background thread, so view and dialog work is posted with runOnUiThread.
     */
    inner class AndroidJs02 (var activity: AppCompatActivity){
        @JavascriptInterface
        fun token(): String{
            return MyApplication.getToken()
        }
        @JavascriptInterface
        fun toast(msg: String){
            runOnUiThread {
                ToastKit.show(activity,msg)
            }
        }
        @JavascriptInterface
        fun showOverlay(){
            runOnUiThread {
                mBinding.viewTop.visibility = View.VISIBLE
            }
        }
        @JavascriptInterface
        fun dismissOverlay(){
            runOnUiThread {
                mBinding.viewTop.visibility = View.GONE
            }
        }
        @JavascriptInterface
        fun play(no: String,time: String,game_url: String){
            runOnUiThread {
                Companion.goto_(activity,Bundle().apply {
                    putString("no",no)
                    putString("url", game_url)
                    putString("title",title)
                    if (time.isNotEmpty()){
                        putInt("play_time", time.toInt())
                    }
                })
            }
        }

        @JavascriptInterface
        fun jumpBrowser(url:String){
            println("JS调用了Android的hello方法jumpBrowser"+url)
        }

        @JavascriptInterface
        fun showAds(type: Int){
            showAdsType = type
            createRewardedAd()
        }

        @JavascriptInterface
        fun watchAds(reward:String,flag:String){
            runOnUiThread {
                println("JS调用了Android的hello方法watchAds" + reward)
                WinningDialog.getInstance().setConfirmParam(DialogInfo(reward = reward)).setEventListener(WatchAdsSuccess(this@WebViewActivity), WatchAdsFailure(this@WebViewActivity)).showF(supportFragmentManager)
            }
        }

        @JavascriptInterface
        fun playSound(number:Int){
            println("JS调用了Android的hello方法playSound" + number)
        }

        @JavascriptInterface
        fun goBack(){
            LiveEventBus.get(H5NoticeEvent::class.java).post(H5NoticeEvent(true))
            finish()
        }
        @JavascriptInterface
        fun behaviorSDK(type:String){
            fireBaseEvent("EZ$type")
        }


        @JavascriptInterface
        fun share(){
            runOnUiThread {
                println("JS调用了Android的hello方法 share")
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TEXT, MyApplication.getUserInfo()?.share_txt)
                shareIntent.type = "text/plain"
                startActivityForResult(shareIntent, 101)
                mBinding.webview.post {
                    mBinding.webview.loadUrl("javascript:callback({res:1,type:'share'})")
                }
            }
        }

        @JavascriptInterface
        fun showLoading(number:String){
            runOnUiThread {
                loading.show()
                println("JS调用了Android的hello方法showLoading" + number)
            }

        }
        @JavascriptInterface
        fun dismissLoading(){
            runOnUiThread {
                loading.dismiss()
                println("JS调用了Android的hello方法-----dismissLoading")
            }
        }
        @JavascriptInterface
        fun signInSuccess(curReward:Int,shareReward:Int){
            runOnUiThread {
                println("JS调用了Android的hello方法signInSuccess")
                Toast.makeText(this@WebViewActivity,"Congratulations for completing today's sign-in and get "+curReward+" coins, please come back tomorrow ",Toast.LENGTH_LONG).show()
            }
        }
        @JavascriptInterface
        fun callJava(method:String?,bundleId:String?): String{
            println("JS调用了Android的hello方法callJava" + method + "--" + bundleId)
            when (method) {
                "openApp" -> {
                    val intent: Intent? = if (bundleId == null) null else packageManager.getLaunchIntentForPackage(bundleId)
                    if (intent == null) {
                        Toast.makeText(this@WebViewActivity, "未安装$bundleId", Toast.LENGTH_LONG).show()
                    } else {
                        startActivity(intent)
                    }
                }
                "textToClipboard" -> {
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(null, bundleId)
                    clipboard.setPrimaryClip(clip)
                    showT("copy")
                }
                "checkAppInstall" -> {
                    val installed = checkAppInstalled(bundleId).toString()
                    println("JS调用了Android的hello方法$installed")
                    return installed
                }
                "getDeviceId" -> {
                    return DeviceIdUtil.NewDeviceId()
                }
                "getGAid" -> {
                    return MyApplication.getGaid()
                }
            }
            return ""
        }
        @JavascriptInterface
        fun jump2Native(index:Int){
            runOnUiThread {
                when (index) {
                    1 -> {
                        LiveEventBus.get(HomeTabEvent::class.java).post(HomeTabEvent(1))
                        LiveEventBus.get(H5NoticeEvent::class.java).post(H5NoticeEvent(true))
                        mBinding.webview.loadUrl("javascript:callback({res:1})")
                        finish()
                    }
                    4 -> {
                        // 跳转到系统应用设置界面
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.data = Uri.fromParts("package", packageName, null)
                        // With no settings screen to resolve, startActivity would throw, so it is
                        // only called when one exists.
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent)
                        }
                        mBinding.webview.loadUrl("javascript:callback({res:1})")
                    }
                    6 -> {
                        val signInIntent = mGoogleSignInClient?.signInIntent
                        signInIntent?.let { startActivityForResult(it, GOOGLERESULT) }
                    }
                    8 -> {
                        LiveEventBus.get(H5NoticeEvent::class.java).post(H5NoticeEvent(true))
                        LiveEventBus.get(HomeTabEvent::class.java).post(HomeTabEvent(2))
                        finish()
                    }
                }
            }
        }
        @JavascriptInterface
        fun channel():String{
            return "minigame_2"
        }
    }
    /**
     * Touches drive the countdown. The timer stops itself after five idle ticks and sets isClick
     * false. The next ACTION_DOWN restarts it from the seconds left. Each touch zeroes canTime, so
     * the idle window starts over.
     */
    @Override
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action==MotionEvent.ACTION_DOWN){
            if (!isClick) {
                if (countTime>0){
                    // countTime holds the milliseconds left at the last tick, so the restart drops
                    // the fraction. For example, 42,300 ms left becomes countdown(42). A zero
                    // countTime, whether finished or never started, restarts nothing.
                    countTime /= 1000
                    countdown(countTime)
                }
            }
            isClick=true
            canTime=0
        }
        return super.dispatchTouchEvent(ev)
    }

    // GameRewardHandler passes the Int next_time
    fun countdown(seconds: Int) = countdown(seconds.toLong())
    /**
     * Only one timer runs at a time, because any previous one is cancelled before the new one
     * starts. For example, 90 seconds gives a 90,000 ms timer that ticks every 1,000 ms.
     */
    fun countdown(seconds: Long){
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = object : CountDownTimer(seconds.times(1000), 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                countTime = millisUntilFinished
                runOnUiThread {
                    DataUtil.changeTimeBean(millisUntilFinished).run {
                        mBinding.count.text = "${this.hour}:${this.min}:${this.second}"
                    }
                }

                // canTime counts ticks since the last touch. After a touch resets it to 0, it
                // reaches 4 after four more ticks, and the fifth tick cancels the timer. countTime
                // is left at the remaining time for dispatchTouchEvent to resume from.
                if (canTime>=4){
                    canTime=0
                    isClick=false
                    countDownTimer?.cancel()
                    countDownTimer=null
                }else{
                    canTime++
                }
            }

            // This is only reached if ticks keep coming until zero, which needs a touch within
            // each idle window. countTime is zeroed so a later touch does not restart a finished
            // countdown.
            override fun onFinish() {
                countTime=0
                runOnUiThread {
                    // Without a game_id the reward is requested at once. With one, the animated
                    // ivGif appears, and the reward is claimed only when it is tapped.
                    if (game_id.isNullOrEmpty()){
                        requestNet(CountdownRewardRequest(this@WebViewActivity), callback = CountdownRewardHandler)
                    }else{
                        mBinding.ivGif.visibility = View.VISIBLE
                        Glide.with(this@WebViewActivity).asGif().load(R.drawable.gif_play).into(mBinding.ivGif)
                    }
                    mBinding.count.text = ""
                }
            }
        }.start()
    }

    override fun onResume() {
        super.onResume()
        // The local copy keeps the field bare, so isOwnPage keeps comparing against the original
        // address. With no "7", the load becomes "<url>?no=7&token=<token>". The query starts with
        // "?", which assumes url has no query of its own.
        var url=url
        if (!TextUtils.isEmpty(no)){
            val token = MyApplication.getToken()
            url = "$url?no=$no&token=${token}"
        }
        // Only the first resume loads the page; on a return (picker, share, sign-in) onRestart tells the page
        if (mBinding.webview.url == null) mBinding.webview.loadUrl(url)
    }

    override fun onRestart() {
        super.onRestart()
        mBinding.webview.loadUrl("javascript:updateState()")
    }

    /**
     * Cancelling here stops onFinish from requesting a reward or touching views after the activity
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer=null
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .init()
    }

    @SuppressLint("MissingSuperCall")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mBinding.webview.canGoBack()) {
                    mBinding.webview.goBack()
                } else {
                    LiveEventBus.get(H5NoticeEvent::class.java).post(H5NoticeEvent(true))
                    finish()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * getPackageInfo throws when the package is not found. That case, a null name and an empty
     * name all give false.
     */
    private fun checkAppInstalled(pkgName: String?): Boolean {
        if (pkgName == null || pkgName.isEmpty()) {
            return false
        }
        var info: PackageInfo?
        try {
            info = packageManager.getPackageInfo(pkgName, 0)
        } catch (e: Exception) {
            info = null
        }
        return info != null
    }
    /**
     * Nothing is wired without a token. The link is chosen by the user's area, with "1" to "12"
     * mapping to customerService_1 to customerService_12. Any other area, or no user info, leaves
     * the icon with no click action. An empty link does nothing when tapped.
     */
    private fun getKefu() {
        if (MyApplication.getToken().isNullOrEmpty()){
            return
        }
        requestNet(KefuRequest){ success, res ->
            if (success){
                res.data?.let { kefu ->
                    if (MyApplication.getUserInfo()?.area == "1"){
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(61)
                            if (!TextUtils.isEmpty(kefu.customerService_1)) {
                                val uri = Uri.parse(kefu.customerService_1)
                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                            }
                        }
                    }else if(MyApplication.getUserInfo()?.area == "2"){
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(61)
                            if (!TextUtils.isEmpty(kefu.customerService_2)) {
                                val uri = Uri.parse(kefu.customerService_2)
                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                            }
                        }
                    }else if(MyApplication.getUserInfo()?.area == "3"){
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(61)
                            if (!TextUtils.isEmpty(kefu.customerService_3)) {
                                val uri = Uri.parse(kefu.customerService_3)
                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                            }
                        }
                    }else if(MyApplication.getUserInfo()?.area == "4"){
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(61)
                            if (!TextUtils.isEmpty(kefu.customerService_4)) {
                                val uri = Uri.parse(kefu.customerService_4)
                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                            }
                        }
                    }else if(MyApplication.getUserInfo()?.area == "5"){
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(61)
                            if (!TextUtils.isEmpty(kefu.customerService_5)) {
                                val uri = Uri.parse(kefu.customerService_5)
                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                            }
                        }
                    }else if(MyApplication.getUserInfo()?.area == "6"){
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(61)
                            if (!TextUtils.isEmpty(kefu.customerService_6)) {
                                val uri = Uri.parse(kefu.customerService_6)
                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                            }
                        }
                    }else if(MyApplication.getUserInfo()?.area == "7"){
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(61)
                            if (!TextUtils.isEmpty(kefu.customerService_7)) {
                                val uri = Uri.parse(kefu.customerService_7)
                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                            }
                        }
                    }else if(MyApplication.getUserInfo()?.area == "8"){
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(61)
                            if (!TextUtils.isEmpty(kefu.customerService_8)) {
                                val uri = Uri.parse(kefu.customerService_8)
                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                            }
                        }
                    }else if(MyApplication.getUserInfo()?.area == "9"){
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(61)
                            if (!TextUtils.isEmpty(kefu.customerService_9)) {
                                val uri = Uri.parse(kefu.customerService_9)
                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                            }
                        }
                    }else if(MyApplication.getUserInfo()?.area == "10"){
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(61)
                            if (!TextUtils.isEmpty(kefu.customerService_10)) {
                                val uri = Uri.parse(kefu.customerService_10)
                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                            }
                        }
                    }else if(MyApplication.getUserInfo()?.area == "11"){
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(61)
                            if (!TextUtils.isEmpty(kefu.customerService_11)) {
                                val uri = Uri.parse(kefu.customerService_11)
                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                            }
                        }
                    }else if(MyApplication.getUserInfo()?.area == "12"){
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(61)
                            if (!TextUtils.isEmpty(kefu.customerService_12)) {
                                val uri = Uri.parse(kefu.customerService_12)
                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                            }
                        }
                    }
                }
            }else{
                ToastKit.show(this@WebViewActivity, res.msg)
            }
        }
    }

    /**
     * Request code 101 is shared by the photo album and the share chooser.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GOOGLERESULT) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }else if(requestCode == 101){
            val resultPhotos = data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
            // When data is present, the array callback takes precedence. An intent without a
            // result list gives it an empty array.
            if (data != null) {
                if (uploadMessageAboveL != null) {
                    val uris = arrayOfNulls<Uri>(resultPhotos?.size ?: 0)
                     resultPhotos?.forEachIndexed { index, photo ->
                        uris[index] = photo.uri
                    }
                    @Suppress("UNCHECKED_CAST")
                    uploadMessageAboveL?.onReceiveValue(uris as Array<Uri>)
                    uploadMessageAboveL = null
                } else if (uploadMessage != null) {
                    uploadMessage?.onReceiveValue(data.data)
                    uploadMessage = null
                }
            } else {
                // Nothing picked: the page's chooser gets no files, so it can open again
                uploadMessageAboveL?.onReceiveValue(null)
                uploadMessageAboveL = null
                uploadMessage?.onReceiveValue(null)
                uploadMessage = null
            }
        }
    }
    /**
     * getResult throws when sign-in failed, and account.account!! throws when it is null. Both
     * land in the catch, which tells the page res:0.
     */
    private fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            val account = task.getResult(ApiException::class.java)
            val userInfo = UserInfo()
            userInfo.gaid=account.idToken ?: ""
            userInfo.nickname=account.displayName ?: ""
            userInfo.username=account.account!!.name.toString()
            userInfo.email=account.email ?: ""
            userInfo.icon=account.photoUrl?.toString() ?: ""
            requestNet({
                val map = mutableMapOf<String, Any?>()
                map["g-recaptcha-response"] = ""
                map["isEmulator"] = "false"
                map["channel"] = "minigame_2"
                map["type"] = "1"
                map["randomUUID"] = MyApplication.getRandomUUID()
                map["uuid"] =
                    Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID)
                map["deviceId"] = DeviceIdUtil.NewDeviceId()
                map["version"] = ToolUtils.getAppVersionName(this@WebViewActivity)
                map["versionCode"] = ToolUtils.getAppVersionCode(this@WebViewActivity)
                map["isVPN"] = "false"
                map["nickname"] = userInfo.nickname
                map["username"] = userInfo.username
                map["email"] = userInfo.email
                map["auth"] = userInfo.gaid
                map["touxiang"] = userInfo.icon
                val body = HttpUtils.getRequestBody(map)
                it.userLogin(body)
            }){ success, res ->
                if (success){
                    res.data?.let { user ->
                        user.gaid = account.idToken ?: ""
                        user.login_type = 1
                        MyApplication.saveLoginType(1)
                        MyApplication.saveUserInfo(user)
                        MyApplication.saveToken(user.token)
                        LiveEventBus.get(BindGoogleEvent::class.java).post(BindGoogleEvent(true))
                        mBinding.webview.loadUrl("javascript:callback({res:1, type:'googleBind',token:'${user.token}'})")
                    }
                }else {
                    mBinding.webview.loadUrl("javascript:callback({res:0, type:'googleBind'})")
                    showT(res.msg)
                    // Signing out drops the cached Google account, so the next attempt starts a
                    // fresh sign-in.
                    mGoogleSignInClient?.signOut()?.addOnCompleteListener(this) { }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mBinding.webview.loadUrl("javascript:callback({res:0, type:'googleBind'})")
        }
    }
    /**
     * The wallet page uses its own ad unit, and the page title decides which unit is used. The ad
     * is shown here if it is already ready, otherwise from onAdLoaded.
     */
    private fun createRewardedAd() {
        if (title == getString(R.string.main_wallet)){
            this.rewardedAd01 = MaxRewardedAd.getInstance( "YOUR_REWARDED_AD_UNIT_ID_WALLET", this )

        }else{
            this.rewardedAd01 = MaxRewardedAd.getInstance( "YOUR_REWARDED_AD_UNIT_ID_DEFAULT", this )

        }
        this.rewardedAd01.setListener( this )

        // Load the ad
        this.rewardedAd01.loadAd()
        if (this.rewardedAd01.isReady){
            this.rewardedAd01.showAd()
        }
    }

    /**
     * retryAttempt is reset on every load, and the ad is shown as soon as it loads.
     */
    override fun onAdLoaded(maxAd: MaxAd) {
        retryAttempt = 0.0
        rewardedAd01.showAd()
    }
    /**
     * Status codes sent to the page are -1 for a load or display failure, 1 for video started, 4
     * for reward earned and 3 for ad closed. Every status except 1 also dismisses the loading
     * dialog.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        mBinding.webview.post {
            mBinding.webview.loadUrl("javascript:userReward({type:$showAdsType,status:-1})")
            runOnUiThread {
                if (loading.isShowing){
                    loading.dismiss()
                }
            }
        }
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
        mBinding.webview.post {
            mBinding.webview.loadUrl("javascript:userReward({type:$showAdsType,status:-1})")
            runOnUiThread {
                if (loading.isShowing){
                    loading.dismiss()
                }
            }
        }
    }

    override fun onAdClicked(maxAd: MaxAd) {

    }

    override fun onAdHidden(maxAd: MaxAd) {
        mBinding.webview.post {
            mBinding.webview.loadUrl("javascript:userReward({type:$showAdsType,status:3})")
            runOnUiThread {
                if (loading.isShowing){
                    loading.dismiss()
                }
            }
        }
    }

    override fun onAdDisplayed(maxAd: MaxAd) {

    }

    override fun onRewardedVideoStarted(maxAd: MaxAd) {
        mBinding.webview.post {
            mBinding.webview.loadUrl("javascript:userReward({type:$showAdsType,status:1})")
        }
    }

    override fun onRewardedVideoCompleted(maxAd: MaxAd) {

    }

    override fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward) {
        mBinding.webview.post {
            mBinding.webview.loadUrl("javascript:userReward({type:$showAdsType,status:4})")
            runOnUiThread {
                if (loading.isShowing){
                    loading.dismiss()
                }
            }
        }
    }
}
