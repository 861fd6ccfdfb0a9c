/*
 * Shows the privacy policy page in a WebView with JavaScript turned on, under a toolbar whose up
 * button closes the screen.
 */
package valdedex.malay.thai.translator;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import app.main.BaseActivity;

import android.webkit.WebViewClient;

public class PrivacyPolicyActivity extends BaseActivity {

    public Toolbar toolbar;

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.privacy_policy);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this WebView instead of being passed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://app-policy.example/privcypolicy.html");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item calls finish; every other item goes straight to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
