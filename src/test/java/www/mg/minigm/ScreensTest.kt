/*
 * Opens each secondary screen on a guest account created in the test backend, then checks both
 * what the screen shows and what it posted. Each test calls login() first, so MyApplication holds
 * the backend's token before any screen is launched. Requests that run off the main thread are
 * awaited through backend.received(path), and the server-side user is read back through
 * backend.user(token) to confirm the change took effect. Results from other activities, such as
 * the photo album and Google sign-in, are injected with receiveResult on the Intent the screen
 * started.
 */
package www.mg.minigm

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.huantansheng.easyphotos.models.album.entity.Photo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import www.mg.minigm.dialog.LoginOutDialog
import www.mg.minigm.dialog.UpdateDialog
import www.mg.minigm.login.LoginActivity
import www.mg.minigm.main.ui.EditActivity
import www.mg.minigm.main.ui.NoticeActivity
import www.mg.minigm.main.ui.NoticeDetailActivity
import www.mg.minigm.main.ui.SettingActivity
import www.mg.minigm.main.ui.VideoActivity
import www.mg.minigm.main.ui.WithdrawalHistoryActivity
import www.mg.minigm.main.widget.MyJzvdStd
import java.io.File

/** The screens opened from the "mine" and home tabs: profile, notices, settings, withdrawal history, new-user video. */
class ScreensTest : AppTest() {
    /**
     * Creates a guest for this device name, saves its token, and returns it so the test can read
     * that user back from the backend.
     */
    private fun login(device: String): String = backend.guest(device).also { MyApplication.saveToken(it) }

    /**
     * The user's balance as an Int; throws if the stored value is not numeric text.
     */
    private fun coins(token: String) = backend.user(token)["balance"].toString().toInt()

    @Test
    fun avatarChangeReachesTouxiangEdit() {
        val token = login("edit-device")
        val edit = launch(EditActivity::class.java)
        // Waiting for the nickname ensures the profile reply has filled the screen before the copy
        // icon is used.
        waitUntil { texts(edit).contains(backend.user(token)["nickname"]) }
        edit.findViewById<View>(R.id.iv_copy).performClick()
        // The copy icon must put the user's uid on the clipboard as the first clip item.
        val clip = (edit.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(backend.user(token)["uid"], clip.getItemAt(0).text)

        edit.findViewById<View>(R.id.iv_header).performClick()
        val album = shadowOf(edit).nextStartedActivityForResult
        // A small file in the cache is the picked image; the upload must carry exactly these four
        // bytes.
        val picked = File(edit.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // The album result uses the EasyPhotos result key with a one-item Photo list pointing at
        // that file.
        shadowOf(edit).receiveResult(album.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            "keyOfEasyPhotosResult", arrayListOf(Photo(picked.path, Uri.fromFile(picked)))))
        waitUntil { backend.received("/api/touxiang_edit").isNotEmpty() }
        // single() asserts exactly one upload, marked as type touxiang; the URL then sent to
        // touxiang_edit must equal the one stored on the user.
        val upload = backend.received("/api/upload").single()
        assertEquals("touxiang", upload.get("type"))
        assertTrue(upload.files["file"]!!.contentEquals(picked.readBytes()))
        assertEquals(backend.received("/api/touxiang_edit").single().get("url"), backend.user(token)["touxiang"])
    }

    @Test
    fun noticeOpensToItsDetail() {
        login("notice-device")
        val notices = launch(NoticeActivity::class.java)
        val list = notices.findViewById<RecyclerView>(R.id.rv_data)
        // Waits until both notices are listed, so the first row is bound before it is read.
        waitUntil { (list.adapter?.itemCount ?: 0) == 2 }
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The row's time is kept to check that the detail screen shows the same value.
        val time = card.findViewById<TextView>(R.id.tv_item_time).text.toString()
        card.findViewById<View>(R.id.ll_img_msg).performClick()
        val detail = next() as NoticeDetailActivity
        waitUntil { texts(detail).any { it.trim() == "Double coins on every game this weekend." } }
        // The first card must fetch article id 1, and only once.
        assertEquals("1", backend.received("/api/article").single().get("id"))
        assertTrue(texts(detail).containsAll(listOf("Weekend bonus", time)))
    }

    @Test
    fun noticeWithoutDetailShowsItsReason() {
        login("notice-reason-device")
        // A one-item list replaces only the next notice reply: a type 3 notice with a detail_desc,
        // whose row must show the withdraw-success string and that text.
        backend.answerNext("/api/get_gg_msg", listOf(mapOf("id" to "3", "type" to 3, "name" to "Withdrawals",
            "detail_desc" to "Paid to your account", "datetime" to "2024-05-01 10:00")))
        val notices = launch(NoticeActivity::class.java)
        val list = notices.findViewById<RecyclerView>(R.id.rv_data)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertTrue(texts(notices).containsAll(listOf(notices.getString(R.string.withdraw_successfully), "Paid to your account")))
    }

    @Test
    fun versionTapOffersANewerVersion() {
        login("version-device")
        // The download URL points at the test backend, so it can be compared with the data of the
        // started Intent.
        val url = backend.url() + "/download/minigm.apk"
        // Answering version 9.9.9 makes the app see a newer version and offer the update dialog.
        backend.answerNext("/api/version", mapOf("url" to url, "version" to "9.9.9"))
        val settings = launch(SettingActivity::class.java)
        settings.findViewById<View>(R.id.tv_version).performClick()
        val dialog = UpdateDialog.instance
        waitUntil { dialog.isAdded && dialog.activity === settings }
        // Confirming must start an Intent whose data is the download URL.
        dialog.binding.tvConfirm.performClick()
        assertEquals(url, shadowOf(settings).nextStartedActivity.dataString)
    }

    @Test
    fun bindingAGoogleAccountWithoutPhotoShowsItsEmail() {
        login("bind-device")
        val settings = launch(SettingActivity::class.java)
        settings.findViewById<View>(R.id.ll_account_binding).performClick()
        val asked = shadowOf(settings).nextStartedActivityForResult
        shadowOf(settings).receiveResult(asked.intent, Activity.RESULT_OK,
            GoogleSignIn.resultIntent(GoogleSignInAccount("g-uid-9", "id-token-9", "bo@mail.example", "Bo", null)))
        waitUntil { texts(settings).contains("bo@mail.example") }
    }

    @Test
    fun logOutLandsOnLogin() {
        login("logout-device")
        // Type 1 marks a Google login before logging out.
        MyApplication.saveLoginType(1)
        // A second screen is opened so the test can check that logout finishes every open screen,
        // not only settings.
        val other = launch(NoticeActivity::class.java)
        val settings = launch(SettingActivity::class.java)
        settings.findViewById<View>(R.id.tv_log_out).performClick()
        // Lets the dialog fragment commit before the fragment list is searched.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = settings.supportFragmentManager.fragments.filterIsInstance<LoginOutDialog>().single()
        dialog.dialog!!.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(next() is LoginActivity)
        assertEquals("", MyApplication.getToken())
        assertTrue(settings.isFinishing && other.isFinishing)
    }

    @Test
    fun historyFilledFromTxList() {
        login("history-device")
        val history = launch(WithdrawalHistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.rv_data)
        // Five records come back from the transaction list, and the flipper gets one child per
        // record.
        waitUntil { (list.adapter?.itemCount ?: 0) == 5 }
        assertEquals(5, history.findViewById<ViewFlipper>(R.id.view_flipper).childCount)
        // The expected texts include a count, a dollar amount and a player name from those
        // records.
        assertTrue(texts(history).containsAll(listOf("5", "$75", "Player1037")))
    }

    @Test
    fun videoCompletionReportedAndBackHomeCloses() {
        val token = login("video-device")
        val video = launch(VideoActivity::class.java)
        val player = video.findViewById<MyJzvdStd>(R.id.jzd)
        // Flag 2 must be reported before completion, and the player must already hold the user's
        // video_url.
        waitUntil { backend.received("/api/user_video_check").any { it.get("flag") == "2" } }
        assertEquals(backend.user(token)["video_url"], player.jzDataSource.currentUrl)
        val before = coins(token)
        player.onCompletion() // the media engine's call when the video has played to the end
        waitUntil { backend.received("/api/user_video_check").any { it.get("flag") == "1" } }
        // Completing the video adds 300 coins to the server-side balance.
        assertEquals(before + 300, coins(token))

        // The replay layout's second child is the back-home button, which must close the screen.
        player.findViewById<ViewGroup>(R.id.ll_vedio_replay).getChildAt(1).performClick()
        waitUntil { video.isFinishing }
    }
}
