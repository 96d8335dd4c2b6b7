/*
 * Checks the time screen, whose WebView first loads a.html from the assets. Once that page
 * finishes, the screen replaces it by writing a generated converter page through a javascript:
 * URL. Other tests reach the page's JavaScript bridge named android, whose alert method shows a
 * toast, and the back button.
 */
package com.calretix.AgeV2;

import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TimeActivityTest {

    @Test
    public void loadsAssetPageThenWritesConverterPageWhenFinished() throws Exception {
        TimeActivity activity = Robolectric.buildActivity(TimeActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView1);
        assertEquals("file:///android_asset/a.html", shadowOf(webView).getLastLoadedUrl());
        // Opening and closing each asset fails the test with an exception if the file is missing.
        activity.getAssets().open("a.html").close();
        activity.getAssets().open("css.css").close();

        // Firing the finished callback by hand starts the rewrite, since Robolectric's WebView
        // loads nothing itself.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/a.html");
        String url = shadowOf(webView).getLastLoadedUrl();
        String prefix = "javascript:document.write(\"";
        assertTrue(url.startsWith(prefix) && url.endsWith("\")"));
        // Drops the prefix and the closing quote and parenthesis, two characters, leaving the page
        // text.
        String page = url.substring(prefix.length(), url.length() - 2);
        // A quote would end the JavaScript string literal early and a backslash would escape the
        // next character, so the page must hold neither.
        assertFalse(page.contains("\"") || page.contains("\\"));
        for (String part : new String[] {"Type A", "Type B", "function calc()", "function calc2()", "href='css.css'"}) {
            assertTrue(part, page.contains(part));
        }
        // Each label comes from string resources, so the page must be built from localized text.
        for (int label : new int[] {R.string.sYears, R.string.sMonths, R.string.sDays, R.string.sHours, R.string.sMins,
                R.string.sSecs, R.string.sUnit, R.string.sVal, R.string.sReset, R.string.sCalc}) {
            assertTrue(page.contains(activity.getString(label)));
        }
    }

    @Test
    public void writesThePageOnceWhenTheRewriteFinishesLoadingToo() {
        TimeActivity activity = Robolectric.buildActivity(TimeActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView1);
        // Runs the finished callback for the asset page, which starts the rewrite.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        TimeActivity.goUrl();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // At most ten tasks run, so a rewrite that kept starting itself through its own finished
        // callback leaves the looper busy and fails the idle check instead of hanging.
        for (int i = 0; i < 10 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue(looper.isIdle());
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:document.write("));
    }

    @Test
    public void pageAlertShowsAToast() throws Exception {
        TimeActivity activity = Robolectric.buildActivity(TimeActivity.class).setup().get();
        Object bridge = shadowOf((WebView) activity.findViewById(R.id.webView1)).getJavascriptInterface("android");
        Method anAlert = bridge.getClass().getMethod("anAlert", String.class);
        // The bridge's class is only known at run time; setAccessible allows the call even when
        // that class is not public.
        anAlert.setAccessible(true);
        anAlert.invoke(bridge, "Enter a number");
        assertEquals("Enter a number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFinishesTheScreen() {
        TimeActivity activity = Robolectric.buildActivity(TimeActivity.class).setup().get();
        activity.findViewById(R.id.imageViewBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
