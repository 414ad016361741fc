/*
 * WebViewClient that reacts when a page finishes loading by checking whether the WebView title
 * still starts with "http". If it does, the client hands a fixed label to titleBar.hct000i00000iI.
 */
package app.ui.callbacks

import android.webkit.WebView
import android.webkit.WebViewClient
import com.hjq.bar.TitleBar

class TitleWebViewClient(
    private val webView: WebView,
    private val titleBar: TitleBar,
    private val mode: Int
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        when (mode) {
            0 -> {
                super.onPageFinished(view, url)
                // A title that is still the URL is replaced by a generic label
                titleBar.hct000i00000iI(if (webView.title?.startsWith("http") == true) "信息"
                else webView.title)
            }

            else -> {
                super.onPageFinished(view, url)
                val t = webView.title
                // Mode 1 leaves the title bar alone when the title is null or does not start with
                // "http".
                if (t != null && t.startsWith("http")) titleBar.hct000i00000iI("Infomation")
            }
        }
    }
}
