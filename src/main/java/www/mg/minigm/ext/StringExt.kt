/*
 * Small shared helpers copy text to the clipboard, map task types to URLs and language codes,
 * shorten large counts with B or M suffixes and log analytics events. The click guard keeps its
 * last tap time and delay as view tags, so each view has its own state. Plain functions with JVM
 * names sit beside the extensions.
 */
package www.mg.minigm.ext

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import java.math.BigDecimal
import www.mg.minigm.R
import www.mg.minigm.base.Constant

fun Context.toCopyString(text: String?) {
    val clip: ClipboardManager = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip gets an empty label, and only the text is used.
    val clipData = ClipData.newPlainText("", text)
    clip.setPrimaryClip(clipData)
}

// The plain-function form the callers also use
@JvmName("toCopyStringOf")
fun toCopyString(context: Context, text: String?) = context.toCopyString(text)


/**
 * Type codes 9, 16, 18 and 19 each select their own Constant URL, and any other value falls back
 * to Constant.detail_task.
 */
fun Int.changeUrl(): String {
    return when (this) {
        9 -> {
            Constant.remain_task
        }
        16 -> {
            Constant.game_task
        }
        18 -> {
            Constant.CPL_task
        }
        19 -> {
            Constant.simulator_task
        }
        else -> {
            Constant.detail_task
        }
    }
}

// The plain-function form the callers also use
@JvmName("changeUrlOf")
fun changeUrl(type: Int) = type.changeUrl()

/**
 * Maps the stored language code to a locale tag, and null or any unknown code gives English.
 */
fun String?.getLanguage(): String {
    return when (this) {
        "2" -> {
            "th"
        }
        "3" -> {
            "vi"
        }
        "4" -> {
            "in"
        }
        "5" -> {
            "pt"
        }
        else -> {
            "en"
        }
    }
}

@SuppressLint("WrongConstant")
fun Long?.toChangeLength(): String {
    return if (this != null) {
        // For example, 1,500,000,000 gives "1.5B", 3,400,000 gives "3.4M", and 999,999 stays
        // "999999".
        if (this >= 1000000000) {
            "${BigDecimal((this * 0.000000001)).setScale(1, BigDecimal.ROUND_HALF_UP)}B"
        } else if (this >= 1000000) {
            "${BigDecimal((this * 0.000001)).setScale(1, BigDecimal.ROUND_HALF_UP)}M"
        } else {
            toString()
        }
    } else {
        // A null receiver prints "null".
        toString()
    }
}

// The task rewards are Int; called on them and in the plain-function form too
fun Int.toChangeLength() = toLong().toChangeLength()

@JvmName("toChangeLengthOf")
fun toChangeLength(reward: Int) = reward.toChangeLength()


/**
 * Holds the time of the last tap, accepted or not, and reads 0 when it was never set, so the first
 * tap always passes.
 */
private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(R.id.triggerLastTimeKey) != null) getTag(R.id.triggerLastTimeKey) as Long else 0
    set(value) {
        setTag(R.id.triggerLastTimeKey, value)
    }

/**
 * Reads -1 when unset, so a view without clickWithTrigger lets every tap through.
 */
private var <T : View> T.triggerDelay: Long
    get() = if (getTag(R.id.triggerDelayKey) != null) getTag(R.id.triggerDelayKey) as Long else -1
    set(value) {
        setTag(R.id.triggerDelayKey, value)
    }

private fun <T : View> T.clickEnable(): Boolean {
    val currentTime = System.currentTimeMillis()
    // With a delay of 500, a tap at 1000 passes, a tap at 1300 is blocked, and a tap at 1900
    // passes because the time is updated even on a blocked tap.
    val enabled = currentTime - triggerLastTime >= triggerDelay
    triggerLastTime = currentTime
    return enabled
}


/**
 * 延迟快速重复点击
 */
fun <T : View> T.clickWithTrigger(
    delay: Long = 500,
    block: (T) -> Unit
) {
    // A later call replaces both the delay and the listener.
    triggerDelay = delay
    setOnClickListener {
        if (clickEnable()) {
            block(this)
        }
    }
}

fun Context.fireBaseEvent(name: String) {
    // The event name is also sent as the ITEM_NAME parameter.
    Firebase.analytics.logEvent(name) {
        param(FirebaseAnalytics.Param.ITEM_NAME, name)
    }
}

// The plain-function form the callers also use
@JvmName("fireBaseEventOf")
fun fireBaseEvent(context: Context, name: String) = context.fireBaseEvent(name)
