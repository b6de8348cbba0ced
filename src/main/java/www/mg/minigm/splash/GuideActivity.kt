/*
 * Shows four onboarding images in a banner pager. Tapping the last image clears the first-run
 * flag, then opens the login screen or the main screen depending on whether the stored user has a
 * token, and closes the guide. It also acts as the MAX rewarded-ad listener. createRewardedAd
 * builds and loads the ad. The callbacks reload it after it is hidden or fails to display, and
 * retry failed loads after a growing delay. onAdLoaded resets the shared retryAttempt counter and
 * onAdLoadFailed raises it.
 */
package www.mg.minigm.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import www.guocong.voice.tool.TextToSpeechUtils
import www.mg.minigm.MyApplication
import www.mg.minigm.R
import www.mg.minigm.base.KtBaseAct
import www.mg.minigm.databinding.ActivityGuideBinding
import www.mg.minigm.login.LoginActivity
import www.mg.minigm.main.MainActivity

class GuideActivity : KtBaseAct(),MaxRewardedAdListener {
    private val bannerAdapter by lazy { GuideViewPageAdapter() }
    private lateinit var bannerView: BannerViewPager<Int>
    private lateinit var mBinding:ActivityGuideBinding
    /**
     * List order fixes page positions 0 to 3, and the completion check on position 3 relies on the
     * fourth entry being the last page.
     */
    private val imageList = arrayListOf(
        R.mipmap.bg_guide_01,
        R.mipmap.bg_guide_02,
        R.mipmap.bg_guide_03,
        R.mipmap.bg_guide_04)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TextToSpeechUtils
            .instance()
            .initTextToSpeech(this)

        mBinding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        bannerView = mBinding.bannerView
        bannerView.setAdapter(bannerAdapter)
        // With 0 dp the result is (0 × density + 0.5).toInt() = 0, so the indicator sliders have
        // no gap.
        bannerView.setIndicatorSliderGap(dp2px( 0F))
        // Taps on pages 0 to 2 are ignored; only a tap on position 3 leaves the guide.
        bannerAdapter.completeListener = {
            if (it == 3) {
                MyApplication.saveFirst(false)
                val user = MyApplication.getUserInfo()
                // A missing user and a user with a null or empty token both lead to login.
                if (user?.token.isNullOrEmpty()) {
                    LoginActivity.goto(this)
                } else {
                    MainActivity.goto_(this)

                }
                finish()
            }
        }
        // Runs after the adapter and its listener are set, so the pages built from imageList
        // already carry the click handler.
        bannerView.create(imageList)
    }
    override fun initImmersionBar() {
        super.initImmersionBar()
        val bar = ImmersionBar.with(this)
        bar.fitsSystemWindows(false)
        bar.init()
    }
    /**
     * Rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, which truncates
     * to 28.
     */
    fun dp2px(dipValue: Float): Int {
        val scale =   resources.displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }
    inner class GuideViewPageAdapter: BaseBannerAdapter<Int>() {
        var skipListener: ((pos:Int) -> Unit)? = null
        var completeListener: ((pos:Int) -> Unit)? = null

        override fun bindData(holder: BaseViewHolder<Int>?, data: Int?, position: Int, pageSize: Int) {
            if (holder != null) {
                val imageView = holder.itemView.findViewById<ImageView>(R.id.banner_image)
                Glide.with(imageView).load(data)
                    .into(imageView)

                // Passes the page's position, not its image resource, to the listener.
                imageView.setOnClickListener {
                    completeListener?.invoke(position)
                }
            }
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.adapter_guide_viewpage;
        }

    }
    companion object {

        fun goto_(context: Activity) {
            context.startActivity(Intent(context, GuideActivity::class.java))
            context.overridePendingTransition(0, 0)
        }
    }


    lateinit var rewardedAd: MaxRewardedAd
    private var retryAttempt  = 0.toDouble()


    public fun createRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance("YOUR_AD_UNIT_ID", this )
        rewardedAd.setListener(this)

        rewardedAd.loadAd()
        if ( rewardedAd.isReady )
        {
            rewardedAd.showAd()
        }
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        retryAttempt = 0.toDouble()
    }

    override fun onRewardedVideoStarted(maxAd: MaxAd) {

    }

    override fun onRewardedVideoCompleted(maxAd: MaxAd) {

    }

    override fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward) {

    }

    override fun onAdDisplayed(maxAd: MaxAd) {

    }

    override fun onAdHidden(maxAd: MaxAd) {
        // Requests the next ad once the shown one is closed, so a later show can have one loaded.
        rewardedAd.loadAd()
    }

    override fun onAdClicked(maxAd: MaxAd) {

    }

    /**
     * Worked delays: the first failure waits 2000 ms and the third waits 8000 ms. The seventh and
     * later failures wait 64000 ms until a successful load resets the count.
     */
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // Retry with exponential backoff, capped at 2^6 seconds
        retryAttempt++
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt)).toLong())

        Handler().postDelayed({ rewardedAd.loadAd() }, delayMillis)
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        rewardedAd.loadAd()
    }

}
