/*
 * Shows a web page whose address comes from the "WebUrl" intent extra, inside a layout with a
 * title bar drawn under a transparent status bar. onCreate builds the view, styles the title bar
 * and wires its click handling, then starts loading the page. It attaches a TitleWebViewClient
 * that is given both the WebView and the title bar.
 */
package t.device.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.bar.TitleBar;

import app.ui.callbacks.TitleWebViewClient;
import app.ui.listeners.TitleBarActionListener;

import java.util.HashMap;
import java.util.Map;

import t.device.api.R;

public class WebPageActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            LogUtils.d("onCreate: flags:" + (intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
            // finish() only asks for the activity to close, so the rest of onCreate still runs and
            // builds the page.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
            }
        }
        String url = intent.getStringExtra("WebUrl");
        setContentView(R.layout.activity_web);
        BarUtils.setNavBarLightMode(this, false);
        BarUtils.transparentStatusBar(this);
        TitleBar titleBar = findViewById(R.id.top_bar);
        // The status bar is made transparent, so this top margin stops the title bar from being
        // drawn under it.
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar);

        // White text and click handling on the title bar
        ColorStateList textColor = ColorStateList.valueOf(Color.WHITE);
        TextView barTextView = titleBar.hct000i00000I0;
        if (textColor != null) {
            barTextView.setTextColor(textColor);
        }
        // The listener is stored on the title bar, and the three views below use the title bar
        // itself as their click handler.
        titleBar.hct000i00000iI = new TitleBarActionListener(this, 10);
        titleBar.hct000i00000I.setOnClickListener(titleBar);
        barTextView.setOnClickListener(titleBar);
        titleBar.hct000i0000i0I.setOnClickListener(titleBar);

        WebView webView = findViewById(R.id.webView);
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("User-Agent", "Android Client");
        // With no URL nothing is loaded, but the client and the placeholder title are still set.
        if (url != null) {
            webView.loadUrl(url, extraHeaders);
        }
        webView.setWebViewClient(new TitleWebViewClient(webView, titleBar, 1));
        titleBar.hct000i00000iI("Loading...");

        // The root gets the same background as the title bar, so the area behind the transparent
        // status bar matches the bar.
        findViewById(R.id.root).setBackground(titleBar.getBackground());
    }

}
