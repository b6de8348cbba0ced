/*
 * Shows the splash layout for a short countdown and then routes the user. A first launch goes to
 * the guide, and later launches go to login or the main screen depending on whether a token is
 * stored. A java.util.Timer ticks on a background thread and hands each tick to the UI thread,
 * which decrements the shared time counter. onDestroy cancels the same timer.
 */
package www.mg.minigm.splash

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import java.util.Timer
import java.util.TimerTask
import www.guocong.voice.tool.TextToSpeechUtils
import www.mg.minigm.MyApplication
import www.mg.minigm.base.Constant
import www.mg.minigm.base.KtBaseAct
import www.mg.minigm.databinding.ActivityAplashBinding
import www.mg.minigm.login.LoginActivity
import www.mg.minigm.main.MainActivity

class SplashActivity : KtBaseAct() {
    private lateinit var mBinding:ActivityAplashBinding
    private var timer = Timer()
    private var time = 3

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // When another activity already roots this task and the launcher relaunches the app, the
        // splash finishes at once instead of restarting the flow.
        if (!isTaskRoot) {
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
                finish()
                return
            }
        }
        TextToSpeechUtils
            .instance()
            .initTextToSpeech(this)

        mBinding = ActivityAplashBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        behavior(10)

        // Every pass through the splash sets these shared flags in Constant back to true.
        Constant.refreshTab1 = true
        Constant.refreshTab2 = true
        Constant.refreshTab3 = true
        Constant.refreshTab4 = true
        Constant.redDot = true;

        // With delay 0 and a period of 1000 ms, the ticks at 0, 1000 and 2000 ms take time from 3
        // to 2, 1 and 0. Routing therefore happens about two seconds after onCreate.
        timer.schedule(object : TimerTask() {
            override fun run()
            {
                // Ticks arrive on the timer thread, so each one is moved to the UI thread. There
                // it can start activities, and time is only changed on that one thread.
                runOnUiThread {
                    time -= 1
                    if (time == 0) {
                        timer.cancel()
                        val isFirst = MyApplication.isFirst()
                        if (isFirst)
                        {
                            // On first run the flag is cleared and the guide pages open (they go on
                            // to login or home); on later runs the user-guide flag is cleared instead.
                            MyApplication.saveFirst(false);
                            GuideActivity.goto_(this@SplashActivity)
                        }
                        else
                        {
                            MyApplication.saveUserGuid(false);

                            var token = MyApplication.getToken()
                            if (token.isNullOrEmpty())
                            {
                                LoginActivity.goto(this@SplashActivity);
                            }
                            else
                            {
                                MainActivity.goto_(this@SplashActivity)
                            }
                        }
                        finish()
                    }
                }
            }

        }, 0, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the splash before the countdown ends stops it, so nothing opens after the user left.
        timer.cancel()
    }


    override fun initImmersionBar() {
        super.initImmersionBar()
        val bar = ImmersionBar.with(this)
        bar.fitsSystemWindows(false)
        bar.init()
    }
}
