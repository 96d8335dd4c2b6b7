package com.calretix.AgeV2;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

/**
 * Shows a bundled HTML page in a WebView and overwrites its content with TimeH.getH() once the
 * page finishes loading.
 */
public class TimeActivity extends Activity {

    private String banner_id = "ca-app-pub-0000000000000000/0000000000";
    private AdView adView;

    /**
     * Static so goUrl can reach it without an instance; each onCreate replaces it with the newest
     * view.
     */
    public static WebView webView;

    public static TimeActivity mThis = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time);

        mThis = this;

        btn11 = findViewById(R.id.button11);
        btn11.setOnClickListener(view -> act_button11());

        imageViewBack = findViewById(R.id.imageViewBack);
        imageViewBack.setOnClickListener(view -> act_imageViewBack());

        webView = findViewById(R.id.webView1);
        webView.setWebViewClient(new HelloWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWillNotCacheDrawing(true);
        //웹뷰 셋팅
        webView.getSettings().setJavaScriptEnabled(true); // 자바스크립 사용 가능여부 설정
        webView.getSettings().setUseWideViewPort(true); // wide viewport를 사용하도록 설정
        webView.getSettings().setBuiltInZoomControls(false); // 웹뷰가 제공하는 줌 줌아웃 컨트롤을 사용할지 여부를 설정
        webView.getSettings().setLoadsImagesAutomatically(true); // 웹뷰가 앱에 등록된 이미지 리소스를 자동으로 로드하도록 설정
        webView.getSettings().setDomStorageEnabled(true); // 도메인 스토리지(HTML5 Local Storage) 사용 여부 설정
        webView.getSettings().setAllowFileAccess(true); // 웹뷰 내에서 파일 접근 여부를 설정(false 일경우 asset폴더 내에 있는 파일만 접근 가능)
        //자바스크립트 인터페이스 추가
        final class JavaScriptExtention {

            @JavascriptInterface
            public void anAlert(String message) {
                Toast.makeText(TimeActivity.mThis, message, Toast.LENGTH_LONG).show();
            }

            @JavascriptInterface
            public void goParams(String ParamID) {
            }
        }

        // The interface is registered before goUrl so the page can use it as soon as it loads.
        webView.addJavascriptInterface(new JavaScriptExtention(), "android");

        goUrl();

        adView = AdAdmob.loadBanner(this, banner_id);
    }

    //웹 뷰
    class HelloWebViewClient extends WebViewClient {
        private boolean written = false;
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded inside this WebView instead of being handed to an external
            // browser.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The toast only appears when the failing URL equals this exact literal string.
            if(failingUrl.equals("에러 url")){
                Toast.makeText(getApplicationContext(), "Oh no! " + failingUrl, Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // document.write after load replaces the whole page; the text is inserted between
            // double quotes unescaped, so a quote or backslash in getH() changes the script. The
            // rewrite may fire onPageFinished again, so the page is written only once.
            if (written) return;
            written = true;
            webView.loadUrl("javascript:document.write(\"" + TimeH.getH() + "\")");
        }


    }

    @Override
    public void onPause() {
        AdAdmob.adPause(adView);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdAdmob.adResume(adView);
    }

    @Override
    public void onDestroy() {
        AdAdmob.adDestroy(adView);
        super.onDestroy();
    }

    public static void goUrl() {
        webView.loadUrl("file:///android_asset/a.html");
    }

    Button btn11;
    ImageView imageViewBack;
    private void act_imageViewBack() {
        finish();
    }
    private void act_button11() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
