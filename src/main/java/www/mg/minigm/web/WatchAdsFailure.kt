package www.mg.minigm.web

/**
 * Tells the web page an ad view failed via confirmCallback({res:0}).
 */
internal class WatchAdsFailure(private val activity: WebViewActivity) : () -> Unit {
    override fun invoke() {
        activity.mBinding.webview.loadUrl("javascript:confirmCallback({res:0})")
    }
}
