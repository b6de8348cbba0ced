package www.mg.minigm.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import www.mg.minigm.base.Constant

/**
 * Whether link is on the app's own pages (the host of the page the screen opened, or Constant.url),
 * where the web screens' bridges may stay.
 */
fun isOwnPage(link: String, pageUrl: String) =
    Uri.parse(link).host.let { it.equals(Uri.parse(pageUrl).host, true) || it.equals(Constant.url, true) }

/** Opens link in an installed app that views it; with none, nothing opens. */
fun Activity.openOutside(link: String) {
    // ACTION_VIEW goes to whichever installed app claims the link's scheme, such as a dialer for
    // tel:.
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    } catch (e: ActivityNotFoundException) {
        // A link with no handler is only logged; the caller gets no sign that nothing opened.
        e.printStackTrace()
    }
}
