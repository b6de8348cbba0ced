/*
 * Drives the reward bar and close button of a RewardActivity in three modes. Mode 1 counts down
 * from a value held as the text of countdownText, one tick per second through Handler posts, shows
 * the count at 10 and at 0 sets rewardFinished and wires the close button. Mode 2 counts rewards
 * through addTime and, when the count reaches zero or below, slides the bar out and wires the
 * close button. Any other mode is closable at once. The methods touch views and create Handlers,
 * so they must run on the UI thread.
 */
package app.reward;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.galvedex.R;

public final class RewardTimer {

    /**
     * count is added to rewardTimes: from 2, addTime(-1) leaves 1 and shows the text; another
     * addTime(-1) gives 0, and since 0 - (-1) = 1 is above zero the slide-out starts.
     */
    public static void addTime(RewardActivity activity, int count) {
        // only for mode 2
        if (activity.mode != 2) {
            return;
        }

        activity.rewardTimes += count;
        if (activity.rewardTimes <= 0) {
            activity.rewardFinished = true;

            // The slide-out and the close handler come on the call that takes the count from
            // above zero to zero or below, so they come once.
            if (activity.rewardTimes - count > 0) {
                // 奖励栏向左移出后隐藏
                float padding = (int) ((21 * activity.getResources().getDisplayMetrics().density) + 0.5f);
                // Moves the bar left by its own width plus the padding, e.g. a 300 px bar goes to
                // -342.
                float toX = -1 * activity.rewardLayout.getWidth() - padding;
                Animation translateAnimation = new TranslateAnimation(0, toX, 0, 0);
                translateAnimation.setDuration(1200);
                translateAnimation.setFillEnabled(true);//使其可以控制动画结束后的状态。
                // With fillAfter off the bar would snap back at the end; onAnimationEnd sets it
                // GONE so it does not reappear.
                translateAnimation.setFillAfter(false);
                translateAnimation.setRepeatCount(0);
                translateAnimation.setRepeatMode(Animation.REVERSE);

                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        activity.rewardLayout.clearAnimation();
                        activity.rewardLayout.setVisibility(View.GONE);

                        activity.rewardIcon.setVisibility(View.GONE);
                        activity.countdownText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                activity.rewardLayout.startAnimation(translateAnimation);

                // Until this line the close button keeps whatever listener it had, so closing is
                // only wired once the rewards are done.
                activity.closeButton.setOnClickListener(v -> activity.exitReward());
            }
            return;
        }

        // 显示剩余次数及奖励文案
        String rewardText = String.format(activity.getText(R.string.reward_text).toString(), activity.rewardTimes);
        activity.countdownText.setText(rewardText);
        activity.rewardIcon.setVisibility(View.VISIBLE);
        activity.countdownText.setVisibility(View.VISIBLE);
        activity.rewardLayout.setVisibility(View.VISIBLE);
    }

    public static void tickCountdown(RewardActivity activity) {
        // The counter lives only in the TextView text, which must hold an integer string or
        // parsing throws.
        int timer = Integer.valueOf(activity.countdownText.getText().toString()) - 1;

        // 获取当前剩余时间
        if (timer == 0) {
            activity.rewardFinished = true;
            activity.countdownText.setVisibility(View.GONE);

            // 标记已完成，根据 controlsVisible 决定是否显示关闭按钮
            if (activity.controlsVisible) {
                activity.rewardLayout.setVisibility(View.VISIBLE);
                activity.closeButton.setVisibility(View.VISIBLE);
            } else {
                activity.rewardLayout.setVisibility(View.GONE);
                activity.closeButton.setVisibility(View.GONE);
            }

            activity.closeButton.setOnClickListener(v -> activity.exitReward());
        } else {
            activity.rewardFinished = false;
            activity.countdownText.setText(timer + "");
            if (timer == 10) {
                // 剩余 10 秒时显示倒计时
                activity.rewardLayout.setVisibility(View.VISIBLE);

                activity.countdownText.setVisibility(View.VISIBLE);
                int pt = activity.countdownText.getPaddingTop();
                int pb = activity.countdownText.getPaddingBottom();
                // 8 dp of side padding in pixels, rounded the same way as in addTime.
                int plr = (int) ((8 * activity.getResources().getDisplayMetrics().density) + 0.5f);
                activity.countdownText.setPadding(plr, pt, plr, pb);
            }

            // Only the non-zero branch reschedules, so the loop stops once the count reaches zero.
            scheduleTick(activity);
        }
    }

    /**
     * 1 秒后执行下一次 tickCountdown。
     */
    public static void scheduleTick(RewardActivity activity) {
        // A new Handler per tick, bound to the calling thread's looper.
        Handler handler = new Handler();
        handler.postDelayed(() -> tickCountdown(activity), 1000);
    }


    public static void startCountdown(RewardActivity activity) {
        if (activity.mode == 1) {
            // "11" makes the first tick, one second later, produce 10, the value that shows the
            // countdown.
            activity.countdownText.setText("11");
            activity.countdownText.setVisibility(View.GONE);
            activity.rewardLayout.setVisibility(View.GONE);
            scheduleTick(activity);
        } else if (activity.mode == 2) {
            // Adding 0 only shows the current count; onCreate sets rewardTimes to at least 1, so
            // the finished branch is not taken here.
            addTime(activity, 0);
        } else {
            // In any other mode the reward counts as done at once and the close button is shown
            // and wired.
            activity.rewardFinished = true;
            activity.countdownText.setVisibility(View.GONE);
            activity.closeButton.setVisibility(View.VISIBLE);
            activity.closeButton.setOnClickListener(v -> activity.exitReward());
        }
    }
}
