package www.mg.minigm.ext

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ViewFlipper
import com.bumptech.glide.Glide
import www.mg.minigm.bean.NewGetScroll
import www.mg.minigm.bean.WithdrawalHistoryScroll
import www.mg.minigm.databinding.LayoutNoticeItemBinding

/**
 * Adds one layout_notice_item row per home ticker item: the first avatar (the layout's own image
 * when there is none), the text and the money, with the "more" arrow shown, since a tap on a home
 * ticker row opens the withdrawal history.
 */
fun ViewFlipper.addNoticeRows(context: Context, list: List<NewGetScroll>?) {
    // A null list adds nothing. Rows are only appended, so existing children stay and new items
    // follow them.
    list?.forEach {
        // Inflated against this flipper for its layout params, then added once by addView.
        val row = LayoutNoticeItemBinding.inflate(LayoutInflater.from(context), this, false)
        // Only the first avatar is loaded; a null or empty list leaves the layout's own image.
        it.touxiang?.firstOrNull()?.let { url -> Glide.with(context).load(url).into(row.ivNoticeHeader) }
        row.tvNoticeContent.text = it.data
        row.tvNoticeMoney.text = it.money
        row.ivNoticeMore.visibility = View.VISIBLE
        addView(row.root)
    }
}

/**
 * Adds one layout_notice_item row per withdrawal history ticker item, without the "more" arrow:
 * the row is already on the history page.
 */
fun ViewFlipper.addWithdrawalHistoryRows(context: Context, list: List<WithdrawalHistoryScroll>?) {
    list?.forEach {
        val row = LayoutNoticeItemBinding.inflate(LayoutInflater.from(context), this, false)
        // A null touxiang skips the load and keeps the layout's own image.
        it.touxiang?.let { url -> Glide.with(context).load(url).into(row.ivNoticeHeader) }
        row.tvNoticeContent.text = it.data
        row.tvNoticeMoney.text = it.money
        row.ivNoticeMore.visibility = View.GONE
        addView(row.root)
    }
}
