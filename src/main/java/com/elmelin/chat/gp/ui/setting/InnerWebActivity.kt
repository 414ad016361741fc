/*
 * Shows a web page inside the app: the URL comes from the "WebUrl" intent extra and is loaded into
 * the WebView with a custom User-Agent header. The title bar gets a listener, is set to take
 * clicks on three of its text views, and receives white text and an initial loading text. Its
 * background is copied onto the page root, and the WebView client receives the view and the title
 * bar after the load call.
 */
package com.elmelin.chat.gp.ui.setting

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.view.binding.InnerWebActivityBinding
import app.ui.callbacks.TitleWebViewClient
import app.ui.listeners.TitleBarActionListener
import com.hjq.bar.TitleBar
import com.elmelin.chat.gp.ui.base.ActivityBase
import t.sdk.api.R
import views.ViewLookup

class InnerWebActivity : ActivityBase<InnerWebActivityBinding>() {

    override fun initViews() {
        // Null when the extra is absent; then no page is loaded, but the title bar is still set
        // up.
        val url = this.intent.getStringExtra("WebUrl")
        val value = binding.title
        // -1 as an ARGB int has every bit set, which is opaque white.
        val textColor = ColorStateList.valueOf(-1)
        if (textColor != null) {
            binding.title.hct000i00000I0.setTextColor(textColor)
        }
        // Install the listener (its left click closes the page) and let the bar handle clicks on
        // its three text views.
        val titleBar = binding.title
        titleBar.hct000i00000iI = TitleBarActionListener(this, 10)
        titleBar.hct000i00000I.setOnClickListener(titleBar)
        titleBar.hct000i00000I0.setOnClickListener(titleBar)
        titleBar.hct000i0000i0I.setOnClickListener(titleBar)
        // These headers go only with this loadUrl request; later navigations inside the WebView do
        // not get them from this map.
        val headers = HashMap<String, String>()
        headers["User-Agent"] = "Android Client"
        val webView = binding.webView
        if (url != null) {
            webView.loadUrl(url, headers)
        }
        // Set after loadUrl, and given both the WebView and the title bar.
        webView.webViewClient = TitleWebViewClient(webView, value, 0)
        // Passes the fixed text "加载中" (Chinese for "loading") to the title bar.
        value.hct000i00000iI("加载中")
        // The root reuses the title bar's background object, so the area around the WebView
        // matches the bar.
        binding.root.background = value.background
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): InnerWebActivityBinding {
        val view = layoutInflater.inflate(R.layout.activity_inner_web, null, false)
        // The root is cast before any ID check, so a layout whose root is not a ConstraintLayout
        // fails with ClassCastException rather than the missing-view error.
        val constraintLayout = view as ConstraintLayout
        // i tracks the ID under check, so the error below names whichever of top_bar or webView is
        // missing.
        var i = R.id.top_bar
        val value = ViewLookup.findChildViewById(R.id.top_bar, view) as TitleBar?
        if (value != null) {
            i = R.id.webView
            val value2 = ViewLookup.findChildViewById(R.id.webView, view) as WebView?
            if (value2 != null) {
                // The root is passed twice, filling both the root slot and a second
                // ConstraintLayout slot of the binding.
                val innerWebActivityBinding = InnerWebActivityBinding(
                    constraintLayout,
                    constraintLayout,
                    value,
                    value2,
                )
                return innerWebActivityBinding
            }
        }
        val resourceName = view.getResources().getResourceName(i)
        throw NullPointerException(
            String.format(
                "Missing required view with ID: %s",
                resourceName
            )
        )
    }

    override fun initData() {}

    override fun initListeners() {}
}
