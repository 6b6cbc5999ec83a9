/*
 * Each test opens WebViewActivity through open(), then feeds links to follow(), which hands the
 * activity's own WebViewClient a made-up request. The tests read both the client's return value
 * and what the Robolectric shadow web view last loaded. A link counts as refused when the client
 * claims it (returns true) but the last loaded URL stays the same.
 */
package com.lanvalin.adboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.lanvalin.adboost.Activities.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web view's link handling: on an ordinary page (help center) links to restricted sites are
 * refused and others load; on the payment page every link loads and the back button shows only on
 * the app's own site.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebViewMatchingTest {

    /** The program is started first (the splash screen sets up the Facebook SDK the screens log to). */
    static WebViewActivity open(String url, boolean payment) throws Exception {
        Flow.launch();
        // The URL goes under the key read from the web_view_url string resource, and
        // isViaSplitTest is false in every test, so only the URL and the payment flag vary.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("isViaSplitTest", false).putExtra("isForStripePayment", payment)
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.web_view_url), url);
        return (WebViewActivity) Flow.start(intent);
    }

    static boolean follow(WebViewActivity screen, String url) {
        // The client is whatever the activity installed on its web view, taken from the shadow, so
        // the test drives the real link-handling code.
        WebViewClient client = shadowOf(screen.webView).getWebViewClient();
        // Only getUrl varies; the request always claims a main-frame GET with a user gesture, no
        // redirect and no headers, so any branch of the client that looks at those fields takes
        // that path.
        return client.shouldOverrideUrlLoading(screen.webView, new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        });
    }

    @Test
    public void restrictedLinksStayUnloadedOnOrdinaryPages() throws Exception {
        WebViewActivity screen = open("https://promo-site.example/hc", false);
        ShadowWebView web = shadowOf(screen.webView);
        assertEquals("https://promo-site.example/hc", web.getLastLoadedUrl());
        // True means the client took the link over; with the last loaded URL still the help page,
        // the YouTube link was refused rather than loaded.
        assertTrue(follow(screen, "https://m.youtube.com/watch?v=1"));
        assertEquals("https://promo-site.example/hc", web.getLastLoadedUrl());
        assertTrue(follow(screen, "https://www.facebook.com/business/help"));
        // The client returns true here too but loads the link itself, which is why each step
        // checks the loaded URL and not only the return value.
        assertEquals("https://www.facebook.com/business/help", web.getLastLoadedUrl());
    }

    @Test
    public void paymentPageLoadsEveryLinkAndShowsBackOnTheAppSite() throws Exception {
        WebViewActivity screen = open("about:blank", true);
        ShadowWebView web = shadowOf(screen.webView);
        // The return value is ignored; only the back button's visibility after an app-site link
        // matters here.
        follow(screen, "https://www.promohub.example/success");
        assertEquals(View.VISIBLE, screen.back_button.getVisibility());
        // youtube.com appears only in the path; on the payment page the link still loads, and the
        // back button hides again once the page leaves the app's site.
        follow(screen, "https://billing.example/youtube.com");
        assertEquals("https://billing.example/youtube.com", web.getLastLoadedUrl());
        assertEquals(View.GONE, screen.back_button.getVisibility());
    }
}
