/*
 * Shows the privacy policy page in a full-screen WebView and keeps any link followed from it
 * inside the same WebView.
 */
package krish.pugazh.tamilmorningnightimages18;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class JPrivacy extends AppCompatActivity{

    String url="https://docs.google.com/document/d/PRIVACY_POLICY_DOCUMENT_ID/edit?usp=sharing";
    WebView wb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacypolicy);

        wb=findViewById(R.id.wb);

        wb.setWebViewClient(new CustomWeb());

        wb.getSettings().setJavaScriptEnabled(true);
        wb.getSettings().setDisplayZoomControls(true);
        wb.loadUrl(url);

    }

    private class CustomWeb extends WebViewClient
    {
        /**
         * Loading the URL here and returning true marks the navigation as handled, so links open
         * in this WebView instead of an outside browser.
         */
        public boolean shouldOverrideUrlLoading(WebView view,String url) {
            view.loadUrl(url);
            return true;
        }
    }



}
