/*
 * Shows a web page in its layout's WebView, with the title text taken from the intent.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.ikeyboard.theme.grim.reaper.skull.love.R;

/** Shows the page at the "url" extra under the "title" extra. */
public final class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which would return null without the
        // inflated layout.
        setContentView(R.layout.activity_web_view);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.webView)).loadUrl(getIntent().getStringExtra("url"));
    }
}
