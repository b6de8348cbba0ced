/*
 * Withdrawal history screen: on create it clears withdrawals, shows loading and posts channel and
 * version to tx_list. A successful response with data refills the view flipper from scroll, fills
 * the total times and money labels from summary, appends list to withdrawals and notifies the
 * adapter. The loading dialog is dismissed whatever the outcome. If the callback runs before the
 * adapter is attached, the safe call skips the notify, and the adapter created later still reads
 * the filled list. The unit label is filled separately from user info.
 */
package www.mg.minigm.main.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar

import www.guocong.voice.tool.TextToSpeechUtils
import www.mg.minigm.R
import www.mg.minigm.base.KtBaseAct
import www.mg.minigm.bean.WithdrawalHistoryList
import www.mg.minigm.databinding.ActivityWithdrawalHistoryBinding
import www.mg.minigm.databinding.ItemWithdrawalHistoryBinding
import www.mg.minigm.ext.addWithdrawalHistoryRows
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.tool.CusLinearLayoutManager
import www.mg.minigm.tool.ToolUtils
import www.mg.minigm.tool.recycleview.CommonAdapter

class WithdrawalHistoryActivity : KtBaseAct() {

    private lateinit var mBinding: ActivityWithdrawalHistoryBinding;

    override fun onCreate(savedInstanceState: Bundle?) {

        TextToSpeechUtils.instance().initTextToSpeech(this);

        mBinding = ActivityWithdrawalHistoryBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        super.onCreate(savedInstanceState)

        // Cleared so the list holds only rows from this response.
        withdrawals.clear()
        loading.show()
        requestNet({
            val map = HashMap<String, Any?>()
            map["channel"] = "minigame_2"
            map["version"] = ToolUtils.getAppVersionName(this@WithdrawalHistoryActivity)
            map["versionCode"] = ToolUtils.getAppVersionCode(this@WithdrawalHistoryActivity)
            it.tx_list(HttpUtils.getRequestBody(map))
        }, false, { success, res ->
            if (success) {
                // A success with null data changes nothing, so the labels, flipper and list stay
                // empty.
                res.data?.let {
                    // Old rows are removed first, so the flipper shows only the rows built from
                    // scroll.
                    mBinding.viewFlipper.removeAllViews()
                    mBinding.viewFlipper.addWithdrawalHistoryRows(
                        this@WithdrawalHistoryActivity,
                        res.data?.scroll
                    )
                    // A missing summary or field sets the text to null, which a TextView shows as
                    // empty.
                    mBinding.tvTime.text=res.data?.summary?.total_times
                    mBinding.tvMoney.text=res.data?.summary?.total_money
                    // addAll appends, so the earlier clear keeps rows from being duplicated.
                    res.data?.list?.let { withdrawals.addAll(it) }
                    mBinding.rvData.adapter?.notifyDataSetChanged()
                }

            }
            // Runs on both success and failure, so the dialog never stays up after a failed
            // request.
            loading.dismiss()
        })

        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.rvData.layoutManager = CusLinearLayoutManager(this,RecyclerView.VERTICAL,false)
        // The adapter wraps the same withdrawals list, so changes to withdrawals show up after
        // notifyDataSetChanged without rebuilding the adapter.
        mBinding.rvData.adapter=CommonAdapter(this,ItemWithdrawalHistoryBinding::class.java,withdrawals,{ binding,data,_->
            Glide.with(this)
                .load(data.touxiang)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(72)))
                .into(binding.ivItemHeader)
            // Each row shows the touxiang avatar with 72-pixel rounded corners, and the name,
            // money and time text exactly as received, with no formatting.
            binding.tvItemName.text=data.nickname
            binding.tvItemMoney.text=data.money
            binding.tvItemTime.text=data.time_title
        })


        fullUserInfo {
            // Filled whenever fullUserInfo delivers, independent of the history request.
            mBinding.tvUnit.setText(it.money_fuhao_res)
        }

    }

    /**
     * Puts the toolbar below the status bar and colours the status bar; it reads mBinding, so it
     * must run only after mBinding is assigned, or the lateinit access throws.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .titleBar(mBinding.llToolbar)
            .statusBarColor(R.color.color_5C7FF5)
            .init()
    }

    /**
     * This initializer runs during construction, before onCreate, so withdrawals exists when the request
     * callback and adapter use it.
     */
    private val withdrawals = mutableListOf<WithdrawalHistoryList>()

    companion object {
        // Same launch as the video screen: a new-task flag and no transition animation.
        fun goto_(context: Activity) {
            context.startActivity(Intent(context, WithdrawalHistoryActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
            context.overridePendingTransition(0,0)
        }
    }



}
