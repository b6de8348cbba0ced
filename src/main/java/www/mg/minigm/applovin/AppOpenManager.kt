/*
 * Shows a MAX app-open ad whenever the app process returns to the foreground. The constructor
 * registers with the process lifecycle, attaches itself as the ad's listener and starts the first
 * load. Each ON_START shows the ad if it is ready and otherwise starts a load. Hiding an ad, or
 * failing to display it, starts the next load, so a later start has one to show.
 */
package www.mg.minigm.applovin

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.sdk.AppLovinSdk

class AppOpenManager(applicationContext: Context): LifecycleObserver,
    MaxAdListener {

    private var appOpenAd: MaxAppOpenAd
    private var context: Context


    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        this.context = applicationContext
        appOpenAd =  MaxAppOpenAd("YOUR_AD_UNIT_ID", this.context)
        appOpenAd.setListener(this)
        appOpenAd.loadAd()
    }

    private fun showAdIfReady() {
        // Returns with nothing shown or loaded until the SDK is initialized; the next foreground
        // start checks again.
        if(appOpenAd == null || !AppLovinSdk.getInstance(this.context).isInitialized) {
            return
        }

        if ( appOpenAd.isReady ) {
            appOpenAd.showAd("YOUR_TEST_PLACEMENT_HERE")
        } else {
            appOpenAd.loadAd()
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        showAdIfReady()
    }

    override fun onAdLoaded(ad: MaxAd) {

    }

    override fun onAdDisplayed(ad: MaxAd) {

    }

    override fun onAdHidden(ad: MaxAd) {
        appOpenAd.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {

    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {

    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        appOpenAd.loadAd()
    }


}
