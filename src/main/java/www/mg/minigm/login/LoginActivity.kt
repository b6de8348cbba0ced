/*
 * Runs the login screen, which offers a guest login and a Google login, both allowed only after
 * the privacy-policy checkbox is ticked. Guest login posts device details and a fresh random UUID
 * to the user-login endpoint. Google login opens the Google Sign-In intent, swaps its ID token for
 * a Firebase credential, then posts the Firebase profile to the Google-login endpoint. A
 * successful login saves the token, the user info and a login type (0 for guest, 1 for Google),
 * opens MainActivity and finishes this screen. On creation the screen also connects the Tenjin SDK
 * and reads the advertising ID on a background executor.
 */
package www.mg.minigm.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.gyf.immersionbar.ImmersionBar
import com.tenjin.android.TenjinSDK
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import www.mg.minigm.MyApplication
import www.mg.minigm.R
import www.mg.minigm.base.Constant
import www.mg.minigm.base.KtBaseAct
import www.mg.minigm.bean.UserInfo
import www.mg.minigm.databinding.ActivityLoginBinding
import www.mg.minigm.dialog.ResetLoginDialog
import www.mg.minigm.ext.fireBaseEvent
import www.mg.minigm.main.MainActivity
import www.mg.minigm.network.BaseResponse
import www.mg.minigm.network.HttpObserver
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.network.RestApi
import www.mg.minigm.network.erroe_exception.ApiException
import www.mg.minigm.tool.ThreadPoolManager
import www.mg.minigm.tool.ToolUtils
import www.mg.minigm.tool.device.DeviceIdUtil
import www.mg.minigm.web.WebViewActivity

class LoginActivity : KtBaseAct() {

    private lateinit var mBinding: ActivityLoginBinding
    /**
     * Request code for the Google sign-in intent; onActivityResult handles the result only when
     * this value comes back.
     */
    val GOOGLERESULT: Int = 3
    /**
     * Built in initData, so it stays null until onCreate has run that step; every use goes through
     * safe calls.
     */
    var mGoogleSignInClient: GoogleSignInClient? = null

    companion object {
        private const val TAG = "LoginActivity"

        /**
         * The extra is added only when isResetLogin is true, so null and false both leave initData
         * reading its default of false. overridePendingTransition(0, 0) opens the screen with no
         * animation.
         */
        fun goto_(context: Activity, isResetLogin:Boolean? = null) {
            val intent = Intent(context, LoginActivity::class.java)
            if (isResetLogin == true) {
                intent.putExtra("isResetLogin", isResetLogin)
            }
            context.startActivity(intent)
            context.overridePendingTransition(0, 0)
        }
        // The name some callers use
        fun goto(context: Activity, isResetLogin: Boolean? = null) = goto_(context, isResetLogin)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, so this call and
        // the fullscreen flag have to stay ahead of the binding being set as content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mBinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        startTenjinSDK()
        // The advertising-ID lookup blocks and must not run on the main thread, so it is handed to
        // the single executor.
        ThreadPoolManager.getSingleExecutor().execute{
            getGAID()
        }
        initData()
        initClick()
        Constant.setRefreshTab1(true)
        // Type 1 is the value loginGoogle saves, so after a Google login the guest option is
        // hidden and only Google sign-in is offered.
        if(MyApplication.getLoginType() == 1){
            mBinding.llGuest.visibility = View.GONE
        }else{
            mBinding.llGuest.visibility = View.VISIBLE
        }
    }

    /**
     * Signs out of the Google Sign-In client, so the next sign-in intent does not reuse the
     * account that was signed in before. Used on reset login and after a failed Firebase or server
     * login.
     */
    fun googleSignOut() {
        mGoogleSignInClient?.signOut()
            ?.addOnCompleteListener(this) {
            }
    }

    private fun initData() {
        // Requesting the ID token is what makes account.idToken non-null in handleSignInResult;
        // without it the Firebase credential step is silently skipped.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(
                "YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com"
            ) //谷歌的客户端ID
            .requestId()
            .requestProfile()
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        // A reset login, started through goto_ with true, first signs out of Google and then shows
        // the reset dialog.
        if(intent.getBooleanExtra("isResetLogin",false)){
            googleSignOut()
            ResetLoginDialog.getInstance().showF(supportFragmentManager)
        }

        mBinding.privacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)
    }

    private fun initClick() {
        // behavior(30) is sent only when the box is unchecked before the click, that is, on the
        // click that performClick turns into a check.
        mBinding.llAgree.setOnClickListener {
            fireBaseEvent("EZ3001")
            if (!mBinding.checkbox.isChecked) {
                //点击按钮上报行为
                behavior(30)
            }
            mBinding.checkbox.performClick()
        }
        mBinding.llGuest.setOnClickListener {
            fireBaseEvent("EZ3002")
            behavior(48)
            // login() checks the checkbox itself and returns with a message if it is not ticked.
            login()
        }
        mBinding.privacy.setOnClickListener {
            fireBaseEvent("EZ3001")
            behavior(44)
            WebViewActivity.goto_(this, Bundle().apply {
                putString("url", "https://privacy-site.example/home")
                putString("title","Privacy Policy")
            })
        }
        mBinding.llGoogle.setOnClickListener {
            if (!mBinding.checkbox.isChecked) {
                showT("please agree Privacy Policy")
                return@setOnClickListener
            }
            // The loading dialog shown here is dismissed in onActivityResult once the sign-in
            // intent returns.
            getLoading().show()
            fireBaseEvent("EZ3003")
            behavior(49)
            mGoogleSignInClient?.signInIntent?.let {
                startActivityForResult(
                    it, GOOGLERESULT
                )
            }
        }
    }

    /**
     * Guest login. The UUID is saved before the request and the same value is sent, so the stored
     * and posted values match.
     */
    fun login() {
        if (!mBinding.checkbox.isChecked) {
            val desc = getResources().getString(R.string.agree_p_p)
            showT(desc)
            return
        }
        getLoading().show()

        //上报register事件
        val ten = TenjinSDK.getInstance(this, "YOUR_TENJIN_API_KEY");
        ten.eventWithName("register");

        //49DC875C-4A56-4027-A761-xxxx
        val randomUUID = UUID.randomUUID().toString()
        MyApplication.saveRandomUUID(randomUUID)
        RestApi.getInstance(OkHttpClient())
            .provideHotApi()
            .userLogin(
                HttpUtils.getRequestBody(
                    HashMap<String, Any>().apply {
                        put("g-recaptcha-response", "")
                        put("isEmulator", "false")
                        put("channel", "minigame_2")
                        put("type", "1")
                        put("randomUUID", randomUUID)
                        put("uuid", Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID))
                        put("deviceId", DeviceIdUtil.NewDeviceId())
                        put("version", ToolUtils.getAppVersionName(this@LoginActivity))
                        put("versionCode", ToolUtils.getAppVersionCode(this@LoginActivity))
                        put("isVPN", "false")
                    }
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : HttpObserver<UserInfo>() {
                    // Server-side failure: shows the response message and dismisses the loading
                    // dialog.
                    override fun failed(t: BaseResponse<UserInfo>) {
                        super.failed(t)
                        showT(t.msg)
                        getLoading().dismiss()
                    }

                    // The login is stored and the screen changes only when data is present. The
                    // message is shown on either path.
                    override fun success(t: BaseResponse<UserInfo>?) {
                        t?.data?.let { data ->
                            data.login_type = 0
                            MyApplication.saveLoginType(0)
                            MyApplication.saveUserInfo(data)
                            //保存token
                            MyApplication.saveToken(data.token)
                            getLoading().dismiss()
                            MainActivity.goto_(this@LoginActivity)
                            this@LoginActivity.finish()
                        }
                        showT(t?.msg)
                    }
                }
            )
    }

    /**
     * The loading dialog is dismissed before the result code is checked, so a cancelled sign-in
     * also clears it. A cancel gives a failed task, which handleSignInResult then handles.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GOOGLERESULT) {
            getLoading().dismiss()
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task) //解析返回值，里面包含获取的全部都在这个方法里面
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .keyboardEnable(true)
            .init()
    }

    @SuppressLint("SuspiciousIndentation")
    private fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            val account: GoogleSignInAccount =
                task.getResult(ApiException::class.java)!! //登陆完成后获取到账户信息
            val idToken = account.idToken //idToken
            idToken?.let {
                val credential = GoogleAuthProvider
                    .getCredential(idToken, null)
                Firebase.auth.signInWithCredential(credential)
                    .addOnCompleteListener(this) {
                        // Once Firebase sign-in succeeds, the Firebase user's profile is passed on
                        // to the server. If Firebase fails, the Google session is signed out so
                        // the next attempt starts from the account chooser.
                        if (it.isSuccessful) {
                            Firebase.auth.currentUser?. let {user ->
                                loginGoogle(user, idToken)
                            }?: let {
                                runBlocking {
                                    showT("Login error! try it again!")
                                }
                            }
                        } else {
                            googleSignOut()
                            showT("Login error! try it again!")
                        }
                    }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Without an email the server login is not attempted. The local UserInfo only gathers the
     * profile fields for the request body. Its gaid field holds the Google ID token and is sent as
     * "auth".
     */
    private fun loginGoogle(firebaseUser: FirebaseUser, idToken: String) {
        var user: UserInfo = UserInfo()
        if(firebaseUser.email == null) {
         showT("Login error! try it again!")
            return
        }
        getLoading().show()

        //上报register事件
        val ten = TenjinSDK.getInstance(this, "YOUR_TENJIN_API_KEY");
        ten.eventWithName("register");

        user.gaid = idToken
        user.nickname = firebaseUser.displayName ?: ""
        user.username = firebaseUser.uid
        user.email = firebaseUser.email!!
        user.icon = "${firebaseUser.photoUrl}"
        requestNet({
            it.googleLogin(
                HttpUtils.getRequestBody(
                    HashMap<String, Any>().apply {
                        put("g-recaptcha-response", "")
                        put("isEmulator", "false")
                        put("channel", "minigame_2")
                        put("type", "1")
                        // Unlike the guest path, this UUID is created inline and is not saved to
                        // MyApplication.
                        put("randomUUID", UUID.randomUUID())
                        put(
                            "uuid",
                            Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID)
                        )
                        put("deviceId", DeviceIdUtil.NewDeviceId())
                        put("version", ToolUtils.getAppVersionName(this@LoginActivity))
                        put("versionCode", ToolUtils.getAppVersionCode(this@LoginActivity))
                        put("isVPN", "false")

                        put("nickname", user.nickname)
                        put("username", user.username)
                        put("email", user.email)
                        put("auth", user.gaid)
                        put("touxiang", user.icon)
                    }
                )
            )
        }) { isSuccess, res ->
            if (isSuccess) {
                // The stored UserInfo is the server's data with gaid replaced by the ID token and
                // login_type set to 1, which onCreate later reads to hide the guest option.
                res.data?.let { data ->
                    data.gaid = idToken
                    data.login_type = 1
                    MyApplication.saveLoginType(1)
                    //保存token
                    MyApplication.saveToken(data.token)
                    //保存UserInfo
                    MyApplication.saveUserInfo(data)
                    getLoading().dismiss()
                    MainActivity.goto_(this@LoginActivity)
                    this@LoginActivity.finish()
                }
            } else {
                // On server failure the Google session is signed out, so a retry goes through
                // account selection again.
                getLoading().dismiss()
                showT(res.msg)
                googleSignOut()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back sends the user to the home screen through a HOME intent in a new task. The key
        // event is still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * The app store must be set before connect() so the connection reports Google Play.
     */
    private fun startTenjinSDK(){
        var ten = TenjinSDK.getInstance(this, "YOUR_TENJIN_API_KEY");
        ten.setAppStore(TenjinSDK.AppStoreType.googleplay);
        ten.connect();
    }
    public var click = 0

    /**
     * gaid starts as an empty string, so any failure in the lookup saves and returns "" rather
     * than null. The three catch blocks only log the failure.
     */
    fun getGAID(): String? {
        var gaid: String? = ""
        var adInfo: AdvertisingIdClient.Info? = null
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this)
        } catch (e: IOException) {
            Log.e("getGAID", "IOException")
        } catch (e: GooglePlayServicesNotAvailableException) {
            Log.e("getGAID", "GooglePlayServicesNotAvailableException")
        } catch (e: Exception){
            Log.e("getGAID", "Exception:${e}")
        }
        if (adInfo != null) {
            gaid = adInfo.getId()
            Log.w("getGAID", "gaid:${gaid}")
        }
        MyApplication.saveGaid(gaid)
        return gaid
    }

}
