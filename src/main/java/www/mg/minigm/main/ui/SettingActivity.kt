/*
 * Runs the settings screen and ties each row to an action: going back, logging out, rating the app
 * on Google Play, binding a Google account, opening the FAQ page and checking for an update.
 * onCreate sets up Google sign-in. Tapping the account row starts the sign-in intent, and
 * onActivityResult passes the result to handleSignInResult. That method sends the account to the
 * server's login call and, on success, stores the returned user and refreshes the row. The email
 * field links these steps: once it holds an address, the account row no longer starts sign-in.
 */
package www.mg.minigm.main.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

import www.guocong.voice.tool.TextToSpeechUtils
import www.mg.minigm.MyApplication
import www.mg.minigm.R
import www.mg.minigm.base.KtBaseAct
import www.mg.minigm.bean.BindGoogleEvent
import www.mg.minigm.bean.UserInfo
import www.mg.minigm.bean.VersionBean
import www.mg.minigm.databinding.ActivitySettingBinding
import www.mg.minigm.dialog.LoginOutDialog
import www.mg.minigm.dialog.UpdateDialog
import www.mg.minigm.ext.clickWithTrigger
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.network.erroe_exception.ApiException
import www.mg.minigm.login.LoginActivity
import www.mg.minigm.tool.ActivityCollector
import www.mg.minigm.tool.ToolUtils
import www.mg.minigm.tool.device.DeviceIdUtil
import www.mg.minigm.web.WebViewActivity

class SettingActivity : KtBaseAct() {

    /**
     * Inflated in onCreate; initImmersionBar and every click handler read views from it, so it
     * must be set before they run.
     */
    lateinit var mBinding: ActivitySettingBinding
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Request code passed to startActivityForResult for sign-in and matched again in
     * onActivityResult.
     */
    val GOOGLERESULT = 3
    private val googlePlay = "com.android.vending"
    /**
     * Stays null until fullUserInfo or a successful bind reports a non-empty address; while it is
     * null or empty, the account row starts sign-in.
     */
    private var email: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        TextToSpeechUtils.instance().initTextToSpeech(this)
        mBinding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
        // Asks for the ID token, id, profile and email, which handleSignInResult copies into the
        // login request.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestId().requestProfile().requestEmail().build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        mBinding.run {
            ivBack.clickWithTrigger {
                finish()
            }

            // The confirm callback signs out of Google, clears the stored login, closes other
            // activities except login, opens LoginActivity and then finishes this screen, in that
            // order.
            tvLogOut.clickWithTrigger {
                LoginOutDialog.getInstance().setEventListener {
                    googleSignOut()
                    MyApplication.clearLogin()
                    ActivityCollector.finishAllWithoutLogin()
                    LoginActivity.goto(this@SettingActivity)
                    finish()
                }.showF(supportFragmentManager)
            }

            llGiveUsScore.clickWithTrigger {
                behavior(22)
                transferToGooglePlay(this@SettingActivity)
            }

            tvVersion.text = "V3.0.1"

            // Without an email the row shows the bind reward, for example "+ 50" for a reward of
            // 50, with the coin icon and highlight color. With an email the row shows the address
            // and stores it, so the row no longer signs in.
            fullUserInfo {
                if (it.email.isNullOrEmpty()) {
                    ivCoin.visibility = View.VISIBLE
                    tvAccountBinding.setTextColor(
                        ContextCompat.getColor(
                            this@SettingActivity,
                            R.color.color_FF9900
                        )
                    )
                    tvAccountBinding.text = "+ ${it.bind_google_reward}"
                } else {
                    tvAccountBinding.text = it.email
                    email = it.email
                }
            }

            llAccountBinding.clickWithTrigger {
                behavior(72)
                if (email.isNullOrEmpty()) {
                    mGoogleSignInClient?.signInIntent?.let { intent ->
                        startActivityForResult(intent, GOOGLERESULT)
                    }
                }
            }

            llFaq.clickWithTrigger {
                behavior(155)
                WebViewActivity.goto_(
                    this@SettingActivity,
                    Bundle().apply {
                        putString("title", "FAQ")
                        putString("url", "https://admin.faq-host.example/build/index.html")
                    }
                )
            }

            // The version label doubles as the button for the update check.
            tvVersion.clickWithTrigger {
                version()
            }

        }
        // Login type 0 hides the logout button and any other value shows it; a successful bind
        // saves type 1 and shows it again.
        if (MyApplication.loginType == 0) {
            mBinding.tvLogOut.visibility = View.GONE
        } else {
            mBinding.tvLogOut.visibility = View.VISIBLE
        }
    }

    /**
     * The toolbar gets padding for the status bar, so its content sits below the status bar, and
     * the status bar takes the text_white color.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).run {
            titleBar(mBinding.llToolbar)
            statusBarColor(R.color.text_white)
            init()
        }
    }

    fun googleSignOut() {
        if (mGoogleSignInClient != null) {
            // The completion listener is empty, so the sign-out result is not checked.
            mGoogleSignInClient?.signOut()?.addOnCompleteListener(this) { task ->
            }
        }
    }

    companion object {
        /**
         * Adds FLAG_ACTIVITY_NEW_TASK and passes 0, 0 to overridePendingTransition, so the screen
         * opens without an animation.
         */
        fun goto_(context: Activity) {
            val intent = Intent(context, SettingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            context.overridePendingTransition(0, 0)
        }
    }

    private fun transferToGooglePlay(context: Context) {
        try {
            val uri = "market://details?id=www.mg.minigm".toUri()
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage(googlePlay)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            // Play Store app missing: fall back to the web listing
            val uri = "https://play.google.com/store/apps/details?id=www.mg.minigm".toUri()
            // The fallback intent has no package, so any app that handles web links can open it;
            // this second startActivity is not inside a try.
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes only reach super.
        if (requestCode == GOOGLERESULT) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    private fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            // A failed sign-in task throws here and ends in the catch at the bottom, so no login
            // request is sent.
            val account: GoogleSignInAccount = task.getResult(ApiException::class.java)
            var user =
                UserInfo().apply {
                    // A missing token, name, e-mail or photo is sent as empty text; the photo as its
                    // full URL.
                    gaid = account.idToken ?: ""
                    nickname = account.displayName ?: ""
                    username = account.account!!.name.toString()
                    email = account.email ?: ""
                    icon = account.photoUrl?.toString() ?: ""
                }
            requestNet<UserInfo>({
                // Device and version fields sit beside the account fields; "auth" carries the
                // Google ID token and "touxiang" the photo URL.
                val map: MutableMap<String, Any> = mutableMapOf(
                    "g-recaptcha-response" to "",
                    "isEmulator" to "false",
                    "channel" to "minigame_2",
                    "type" to "1",
                    "randomUUID" to MyApplication.randomUUID,
                    "uuid" to Settings.System.getString(
                        this@SettingActivity.contentResolver,
                        Settings.Secure.ANDROID_ID
                    ),
                    "deviceId" to DeviceIdUtil.NewDeviceId(),
                    "version" to ToolUtils.getAppVersionName(this@SettingActivity),
                    "versionCode" to ToolUtils.getAppVersionCode(this@SettingActivity),
                    "isVPN" to "false",
                    "nickname" to user.nickname, "username" to user.username, "email" to user.email
                    , "auth" to user.gaid, "touxiang" to user.icon
                )
                var requestBody = HttpUtils.getRequestBody(map)
                it.userLogin(requestBody)
            }) { bSuccess, res ->
                if (bSuccess) {
                    // A successful reply with null data changes nothing on screen or in storage.
                    val data = res.data
                    if (data != null) {
                        // The returned user gets the ID token as gaid and login type 1 before it
                        // is saved; the token is saved after it, and BindGoogleEvent(true) is then
                        // posted to other listeners.
                        data.gaid = account.idToken ?: ""
                        data.login_type = 1
                        MyApplication.saveLoginType(1)
                        MyApplication.saveUserInfo(data)
                        MyApplication.saveToken(data.token)
                        LiveEventBus.get(BindGoogleEvent::class.java).post(BindGoogleEvent(true))
                        // The row is refreshed from fullUserInfo: the coin is hidden, the neutral
                        // color is set and the email is stored, so later taps no longer start
                        // sign-in.
                        fullUserInfo {
                            mBinding.ivCoin.visibility = View.GONE
                          mBinding.tvAccountBinding.setTextColor(ContextCompat.getColor(this@SettingActivity,R.color.color_666666))
                            mBinding.tvAccountBinding.text = it.email
                            data.email = it.email
                            email = it.email
                            mBinding.tvLogOut.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // A rejected login shows the server message and signs out of Google, so the
                    // account does not stay signed in on this device.
                    showT(res.msg)
                    if (mGoogleSignInClient != null) {
                        mGoogleSignInClient?.signOut()?.addOnCompleteListener(this) { }
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions are only printed, so the user gets no message here.
            e.printStackTrace()
        }
    }

    private fun version(){
        // The loading view stays up until the callback dismisses it after the reply is handled.
        loading?.show()
        requestNet<VersionBean>({
            val map:MutableMap<String,Any> = mutableMapOf(
                "channel" to "minigame_2",
                "version" to ToolUtils.getAppVersionName(this@SettingActivity),
                "versionCode" to ToolUtils.getAppVersionCode(this@SettingActivity),
            )
            var requestBody = HttpUtils.getRequestBody(map)
            it.version(requestBody)

        }) { bSuccess, res ->
            if (bSuccess && res.data != null) {
                // An update is offered only when the reply has a download URL and a version other
                // than the installed one; the dialog's confirm opens that URL in an outside app.
                if (!res.data?.url.isNullOrEmpty()){
                    // The check is plain string inequality: a server version of "3.0.2" against an
                    // installed "3.0.1" offers the dialog, and so would "3.0.0".
                    if(res.data?.version != ToolUtils.getAppVersionName(this@SettingActivity)){
                        UpdateDialog.getInstance()
                            .setConfirmParam(res.data!!)
                            .setEventListener {
                                // The URL is checked again inside the dialog callback before the
                                // view intent is started.
                                if (!res.data?.url.isNullOrEmpty()) {
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data = Uri.parse(res.data!!.url)
                                    startActivity(intent)
                                }
                            }.showF(supportFragmentManager)
                    }
                }
            }
            loading!!.dismiss()
        }
    }

}
