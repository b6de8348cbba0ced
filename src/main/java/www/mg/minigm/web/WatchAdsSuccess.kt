package www.mg.minigm.web

/**
 * Tells the web page an ad view succeeded via confirmCallback({res:1}).
 */
internal class WatchAdsSuccess(private val activity: WebViewActivity) : () -> Unit {
    override fun invoke() {
        activity.mBinding.webview.loadUrl("javascript:confirmCallback({res:1})")
    }
}
