/*
 * Shows a web page described by the launching intent's extras: it fixes the screen orientation
 * first, then sets the layout, and gives the layout's WebView its background color and the URL to
 * load.
 */
package com.belrovel.shyl.MixProject;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page that updateURL_by_pro opens: extras "url", "bool_horizontal" (landscape, else
 * portrait) and "int_backcolor" (the page's background).
 */
public class GameMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Orientation is requested before setContentView; without the "bool_horizontal" extra the
        // page is portrait.
        setRequestedOrientation(intent.getBooleanExtra("bool_horizontal", false)
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.layout_activity_main);
        WebView webView = findViewById(R.id.webView1);
        // Without the "int_backcolor" extra the color is 0, which is fully transparent.
        webView.setBackgroundColor(intent.getIntExtra("int_backcolor", 0));
        webView.loadUrl(intent.getStringExtra("url"));
    }
}
