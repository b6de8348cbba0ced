/*
 * Runs the app's main screen, where a bottom bar of five tabs drives a pager of five fragments
 * that are all kept alive together. Each tab click or HomeTabEvent first clears every tab through
 * initStatus, then marks one icon and label through viewSelect, then moves the pager without
 * animation. Observers registered in init handle guide-overlay, logout, socket, dialog and badge
 * events, bound to this activity's lifecycle. onResume fetches the task badge count only while
 * Constant.isRedDot is raised. Three MAX rewarded ad units share this activity as their listener
 * and a single reload backoff counter.
 */
package www.mg.minigm.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tenjin.android.TenjinSDK
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit
import www.guocong.voice.tool.TextToSpeechUtils
import www.mg.minigm.MyApplication
import www.mg.minigm.R
import www.mg.minigm.base.Constant
import www.mg.minigm.base.KtBaseAct
import www.mg.minigm.bean.H5NoticeEvent
import www.mg.minigm.bean.HomeGuidEvent
import www.mg.minigm.bean.HomeGuidHideEvent
import www.mg.minigm.bean.HomeMyNoticeEvent
import www.mg.minigm.bean.HomeTabEvent
import www.mg.minigm.bean.LoginOutEvent
import www.mg.minigm.bean.SocketReceiveBean
import www.mg.minigm.bean.SocketReceiveEvent
import www.mg.minigm.bean.TaskRedDot
import www.mg.minigm.bean.TaskRedDotCountEvent
import www.mg.minigm.bean.UserVideoCheck
import www.mg.minigm.bean.WithdrawalefreshEvent
import www.mg.minigm.databinding.ActivityMainBinding
import www.mg.minigm.dialog.GameDayDialog
import www.mg.minigm.dialog.NewTaskRewardDialog
import www.mg.minigm.dialog.WithdrawalDialog
import www.mg.minigm.ext.clickWithTrigger
import www.mg.minigm.ext.fireBaseEvent
import www.mg.minigm.login.LoginActivity
import www.mg.minigm.main.fragment.MainFragment
import www.mg.minigm.main.fragment.MyFragment
import www.mg.minigm.main.fragment.PlayerFragment
import www.mg.minigm.main.fragment.StarNewFragment
import www.mg.minigm.main.fragment.WithdrawalFragment
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.tool.ActivityCollector
import www.mg.minigm.tool.DataUtil
import www.mg.minigm.tool.SimpleAdapter
import www.mg.minigm.tool.ThreadPoolManager
import www.mg.minigm.tool.ToolUtils

/**
 * Hosts the five bottom tabs over a five-page pager and listens for event-bus messages that switch
 * tabs, show dialogs, or log out. It also receives callbacks for all three rewarded ad units.
 */
class MainActivity:KtBaseAct(), MaxRewardedAdListener {
    lateinit var mBinding:ActivityMainBinding
    /**
     * Failed-load counter shared by all three ad units; onAdLoadFailed raises it and onAdLoaded
     * resets it, so one unit's success shortens the backoff of the others.
     */
    private var retryAttempt = 0.0
    lateinit var rewardedAd:MaxRewardedAd
    lateinit var rewardedAd01:MaxRewardedAd
    lateinit var rewardedAd02:MaxRewardedAd
    /**
     * Holds the last successful badge response from onResume.
     */
    private var taskRedDot:TaskRedDot?=null
    private val fragments = ArrayList<Fragment>()
    companion object{
        // FLAG_ACTIVITY_NEW_TASK is added to the launch, and overridePendingTransition(0, 0)
        // switches off the enter and exit animations for this switch.
        fun goto_(context : Activity) {
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity( intent)
            context.overridePendingTransition(0, 0)
        }
    }

    /**
     * The binding is inflated and set as the content view before super.onCreate runs, and the ad
     * instances are created before init wires the tabs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        TextToSpeechUtils.instance().initTextToSpeech(this)
        mBinding=ActivityMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
        createRewardedAd()
        init()
    }
    /**
     * Bottom tabs do not follow page order: first goes to page 0, third to 1, five to 2, fourth to
     * 3 and second to 4. Any change to the fragment list must update every setCurrentItem call
     * below and in the HomeTabEvent observer.
     */
    private fun init() {
        fragments.clear()
        fragments.add(MainFragment.newInstance())
        fragments.add(StarNewFragment.newInstance())
        fragments.add(WithdrawalFragment.newInstance())
        fragments.add(MyFragment.newInstance())
        fragments.add(PlayerFragment.newInstance())
        // With five pages the limit is 4, which keeps every fragment alive, so switching tabs
        // never recreates them.
        mBinding.viewpager.offscreenPageLimit = fragments.size-1
        mBinding.viewpager.adapter=SimpleAdapter(supportFragmentManager, fragments)
        mBinding.first.clickWithTrigger {
            initStatus()
            viewSelect(mBinding.firstImage, mBinding.firstText)
            mBinding.viewpager.setCurrentItem(0, false)
            fireBaseEvent("EZ3009")
        }

        mBinding.second.clickWithTrigger {
            behavior(125)
            initStatus()
            viewSelect(mBinding.secondImage, mBinding.secondText)
            mBinding.viewpager.setCurrentItem(4, false)
            // Shows the dialog when the gap since MyApplication.firstTime exceeds 24 * 3600 =
            // 86400 in timeSub's unit. The stored time is reset first, so the dialog appears at
            // most once per such gap.
            if (DataUtil.timeSub(MyApplication.firstTime,DataUtil.getNow())>24 * 3600) {
                MyApplication.saveFirstTime(DataUtil.getNow())
                GameDayDialog.getInstance().setEventListener{
                    behavior(168)
                }.showF(supportFragmentManager)
            }
            fireBaseEvent("EZ3009")
        }

        mBinding.third.clickWithTrigger {
            behavior(70)
            initStatus()
            viewSelect(mBinding.thirdImage, mBinding.thirdText)
            mBinding.viewpager.setCurrentItem(1, false)
            fireBaseEvent("EZ3009")
        }

        mBinding.fourth.clickWithTrigger {
            behavior(114)

            initStatus()
            viewSelect(mBinding.fourthImage, mBinding.fourthText)
            mBinding.viewpager.setCurrentItem(3, false)
            LiveEventBus.get(H5NoticeEvent::class.java).post(H5NoticeEvent(true))
            // This activity's own TaskRedDotCountEvent observer receives the zero count and hides
            // the badge when the fourth tab is opened.
            LiveEventBus.get(TaskRedDotCountEvent::class.java).post(TaskRedDotCountEvent(0))
            fireBaseEvent("EZ3009")
        }
        mBinding.five.clickWithTrigger {
            initStatus()
            viewSelect(mBinding.fiveImage, mBinding.fiveText)
            mBinding.viewpager.setCurrentItem(2, false)
            LiveEventBus.get(WithdrawalefreshEvent::class.java).post(WithdrawalefreshEvent(true))
        }
        mBinding.firstImage.isSelected = true
        mBinding.firstText.isSelected = true

        // Tab 4 has no branch, so that value, like any value outside 0 to 3 and 5, changes
        // nothing.
        LiveEventBus.get(HomeTabEvent::class.java).observe(this, Observer {
            // Tab 0 closes this screen.
            if (it.tab == 0) {
                this.finish()
            } else if (it.tab == 1) {
                initStatus()
                viewSelect(mBinding.firstImage, mBinding.firstText)
                mBinding.viewpager.setCurrentItem(0, false)
                // Opening the home page this way also hides the guide overlay through the
                // HomeGuidHideEvent observer below.
                LiveEventBus.get(HomeGuidHideEvent::class.java).post(HomeGuidHideEvent(true))
            } else if (it.tab == 2) {
                initStatus()
                viewSelect(mBinding.secondImage, mBinding.secondText)
                mBinding.viewpager.setCurrentItem(4, false)
            } else if (it.tab == 3) {
                initStatus()
                viewSelect(mBinding.thirdImage, mBinding.thirdText)
                mBinding.viewpager.setCurrentItem(1, false)
            } else if (it.tab == 5) {
                initStatus()
                viewSelect(mBinding.fiveImage, mBinding.fiveText)
                mBinding.viewpager.setCurrentItem(2, false)
                LiveEventBus.get(WithdrawalefreshEvent::class.java).post(WithdrawalefreshEvent(true))
            }
        })
        // Consumes touches so nothing underneath the guide overlay reacts
        mBinding.view01.setOnClickListener {

        }

        // Guide indices 0 to 5 and 7 to 9 show the overlay. Index 6 and any other index leave it
        // as it is, and only HomeGuidHideEvent hides it again.
        LiveEventBus.get(HomeGuidEvent::class.java).observe(this, Observer {
            if (it.index in arrayOf(0, 1, 2, 3, 4,5,7,8,9)) {
                mBinding.view01.visibility=View.VISIBLE
            }
        })

        LiveEventBus.get(HomeGuidHideEvent::class.java).observe(this, Observer {
            if (it.isRefresh) {
                mBinding.view01.visibility=View.GONE
            }
        })

        LiveEventBus.get(HomeMyNoticeEvent::class.java).observe(this, Observer {

        })

        // Logout clears the stored login and finishes every collected activity except the login
        // one. It then opens LoginActivity and closes this screen, so nothing from the old session
        // stays on the back stack.
        LiveEventBus.get(LoginOutEvent::class.java).observe(this, Observer {
            if (it.isRefresh){
                MyApplication.clearLogin()
                ActivityCollector.finishAllWithoutLogin()
                LoginActivity.goto_(this@MainActivity,true)
                finish()
            }
        })
        // AdvertisingIdClient.getAdvertisingIdInfo blocks and must not run on the main thread, so
        // it runs on the single background executor.
        ThreadPoolManager.getSingleExecutor().execute(){
            getGAID()
        }
        LiveEventBus.get(SocketReceiveEvent::class.java).observe(this, Observer{
            if (it.data?.isNotEmpty()==true) {
                // The payload is parsed only when it is non-null and non-empty. Types other than
                // "2" and "15" are ignored.
                val socketReceiveBean = Gson().fromJson(it.data, SocketReceiveBean::class.java)
                if (socketReceiveBean.type == "2") {
                    NewTaskRewardDialog.getInstance().setConfirmParam(socketReceiveBean).setEventListener {
                        Constant.refreshTab1=true
                    }.showFF(supportFragmentManager)
                } else if (socketReceiveBean.type == "15") {
                    // A null newUserGuide counts as 0. For example, 10 shows the dialog, while 9
                    // or null skips it.
                    if (Constant.newUserGuide?:0>9){
                        WithdrawalDialog.getInstance().setConfirmParam(UserVideoCheck(small_money = socketReceiveBean.coins)).setEventListener {
                            initStatus()
                            viewSelect(mBinding.fiveImage, mBinding.fiveText)
                            mBinding.viewpager.setCurrentItem(2, false)
                            LiveEventBus.get(WithdrawalefreshEvent::class.java).post(WithdrawalefreshEvent(true))

                        }.showF(supportFragmentManager)
                    }

                }
            }
        })
        // Counts above 99 are shown as "99", so 150 displays "99" and 42 displays "42". Zero or a
        // negative count hides the badge.
        LiveEventBus.get(TaskRedDotCountEvent::class.java).observe(this, Observer{
            if (it.count>0) {
                mBinding.ivRedDotNum.visibility=View.VISIBLE
                if (it.count>99){
                    mBinding.ivRedDotNum.text="99"
                }else{
                    mBinding.ivRedDotNum.text = it.count.toString()
                }
            }else{
                mBinding.ivRedDotNum.visibility=View.GONE
            }
        })
    }

    /**
     * Clears all ten selection flags so that the following viewSelect leaves exactly one tab
     * highlighted. It must be called before viewSelect, never after.
     */
    fun initStatus() {
        mBinding.firstImage.isSelected = false
        mBinding.firstText.isSelected = false
        mBinding.secondImage.isSelected = false
        mBinding.secondText.isSelected = false
        mBinding.thirdImage.isSelected = false
        mBinding.thirdText.isSelected = false
        mBinding.fourthImage.isSelected = false
        mBinding.fourthText.isSelected = false
        mBinding.fiveText.isSelected = false
        mBinding.fiveImage.isSelected = false

    }

    fun viewSelect(imageView: ImageView, textView: TextView) {
        imageView.isSelected = true
        textView.isSelected = true
    }

    /**
     * Runs each time the activity comes back from being stopped, raising all four refresh flags at
     * once. This class only sets them.
     */
    override fun onRestart() {
        super.onRestart()
        Constant.refreshTab1=true
        Constant.refreshTab2=true
        Constant.refreshTab3=true
        Constant.refreshTab4=true
    }

    override fun onResume() {
        super.onResume()
        // Tenjin is connected again on every resume, not only on the first.
        startTenjinSDK()
        if (!Constant.isRedDot)return
        // The flag is cleared before the request starts, so each raise of Constant.isRedDot
        // triggers exactly one request, even if that request fails.
        Constant.isRedDot=false
        requestNet({ commonApi ->
            val params = HashMap<String, Any>()
            params["channel"] = "minigame_2"
            params["version"] = ToolUtils.getAppVersionName(this)
            params["versionCode"] = ToolUtils.getAppVersionCode(this)
            commonApi.task_red_dot(HttpUtils.getRequestBody(params))
        }) { result, res ->
            if (result) {

                // A failed call or a null data field leaves the badge as it was. A null
                // red_dot_sum counts as 0 and hides the badge.
                res.data?.let {
                    taskRedDot=it
                    if(it.red_dot_sum?:0>0){
                        mBinding.ivRedDotNum.visibility=View.VISIBLE
                        if (it.red_dot_sum?:0>99){
                            mBinding.ivRedDotNum.text="99"
                        }else{
                            mBinding.ivRedDotNum.text = it.red_dot_sum.toString()
                        }
                    }else{
                        mBinding.ivRedDotNum.visibility=View.GONE
                    }
                }
            }
        }
    }
     /**
      * Stores an empty string when the ID cannot be read, because every caught exception leaves
      * adInfo null. It returns the same value it stores.
      */
     fun getGAID():String {
        var adInfo: AdvertisingIdClient.Info? = null
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this@MainActivity)
        } catch (e: IOException) {
            Log.e("getGAID", "IOException")
        } catch (e: GooglePlayServicesNotAvailableException) {
            Log.e("getGAID", "GooglePlayServicesNotAvailableException")
        } catch (e: Exception) {
            Log.e("getGAID", "Exception:$e")
        }

        var gaid = ""
        if (adInfo != null) {
            gaid = adInfo.id
            Log.w("getGAID", "gaid:$gaid")
        }
        MyApplication.saveGaid(gaid)
        return gaid
    }
    /**
     * 启动Tenjin
     */
    private fun startTenjinSDK() {
        val instance = TenjinSDK.getInstance(this, "YOUR_TENJIN_API_KEY")
        instance.setAppStore(TenjinSDK.AppStoreType.googleplay)
        instance.connect()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .navigationBarColor(R.color.text_white)
            .init()
    }
    /**
     * All three units report to this activity. Constant.isPlay makes the loading branch run at
     * most once while that flag stays set, even if the activity is created again.
     */
    fun createRewardedAd() {
        rewardedAd=MaxRewardedAd.getInstance( "YOUR_AD_UNIT_ID_1", this )
        rewardedAd.setListener( this )
        rewardedAd01=MaxRewardedAd.getInstance( "YOUR_AD_UNIT_ID_2", this )
        rewardedAd01.setListener( this )
        rewardedAd02=MaxRewardedAd.getInstance( "YOUR_AD_UNIT_ID_3", this )
        rewardedAd02.setListener( this )
        if (!Constant.isPlay) {
            Constant.isPlay=true
            rewardedAd.loadAd()
            // Loading is asynchronous, so isReady here is true only if the instance already holds
            // a loaded ad. Otherwise showing happens later in onAdLoaded.
            if (rewardedAd.isReady) rewardedAd.showAd()
            rewardedAd01.loadAd()
            if (rewardedAd01.isReady) rewardedAd01.showAd()
            rewardedAd02.loadAd()
            if (rewardedAd02.isReady) rewardedAd02.showAd()
        }
    }
    override fun onAdLoaded(maxAd: MaxAd) {
        retryAttempt = 0.0
        // Any load success shows every unit that is ready, not only the one whose load finished.
        for (ad in listOf(rewardedAd, rewardedAd01, rewardedAd02)) if (ad.isReady) ad.showAd()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        retryAttempt++
        val delayMillis = TimeUnit.SECONDS.toMillis( Math.pow( 2.0, Math.min( 6.0, retryAttempt ) ).toLong() )
        // Only the unit whose ID matches the failed adUnitId is reloaded. The Handler posts to the
        // looper of the thread that delivers this callback.
        Handler().postDelayed( { listOf(rewardedAd, rewardedAd01, rewardedAd02).first { it.adUnitId == adUnitId }.loadAd() }, delayMillis )
    }

    /**
     * A display failure triggers no reload and no retry.
     */
    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
    }

    override fun onAdDisplayed(maxAd: MaxAd) {}
    override fun onAdClicked(maxAd: MaxAd) {}
    override fun onAdHidden(maxAd: MaxAd) {}
    override fun onRewardedVideoStarted(maxAd: MaxAd) {}
    override fun onRewardedVideoCompleted(maxAd: MaxAd) {}
    override fun onUserRewarded(maxAd: MaxAd, reward: MaxReward) {}
}
