/*
 * Hosts an in-app browser whose content comes from the launching intent, with one of two
 * navigation modes chosen once in onCreate. In payment mode it sends a desktop user agent, forces
 * a 1024px viewport on every resource load, and shows the back button only while the URL contains
 * one hard-coded host. Otherwise it blocks any link whose URL contains an entry of
 * restrictedSites. A non-cancelable progress dialog is shown for each navigation and dismissed
 * when the new page becomes visible. A connectivity receiver, registered in onResume and removed
 * in onPause, swaps the page for an offline screen while the network is down.
 */
package com.lanvalin.adboost.Activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.lanvalin.adboost.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import unnamed.AdsEventTracker;
import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.FontLoader;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import unnamed.UserSessionManager;
import com.google.android.material.transition.platform.MaterialArcMotion;
import com.google.android.material.transition.platform.MaterialContainerTransform;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.web_view)
    public WebView webView;
    @BindView(R.id.full_layout)
    public RelativeLayout full_layout;
    @BindView(R.id.offline_layout)
    public LinearLayout offline_layout;
    @BindView(R.id.refresh_button_offline)
    public Button refresh_button_offline;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.loading_view_offline)
    public LottieAnimationView loading_view_offline;

    /**
     * Set in each onCreate to the newest instance. It is held weakly so this static field does not
     * keep a destroyed activity alive, and getInstance returns null once that activity has been
     * collected.
     */
    public static WeakReference<WebViewActivity> instanceRef;

    /**
     * Read from the intent extra whose key is the web_view_url string resource. It is fetched as a
     * URL, or used as raw HTML markup when viaSplitTest is set.
     */
    public String targetUrl;
    /**
     * Both come from intent booleans that default to false. stripePayment picks the WebViewClient
     * installed in onCreate, and both flags are reported with every screen event in onResume.
     */
    public boolean viaSplitTest, stripePayment;
    /**
     * Created and first shown in onCreate. Each intercepted navigation shows it again, and it is
     * dismissed in onPageCommitVisible or when the network drops.
     */
    public ProgressDialog loadingDialog;
    @BindView(R.id.back_button)
    public FrameLayout back_button;
    /**
     * Static, so it holds the last URL reported by onPageStarted or onPageFinished of whichever
     * instance ran most recently. It starts as the intent URL.
     */
    public static String currentUrl;

    /**
     * isRestrictedSite matches these as plain substrings of the whole URL. Domain entries
     * therefore match in the host, path or query, word entries match any URL containing that text,
     * and entries ending in a dot match that label followed by any suffix.
     */
    public List<String> restrictedSites = Arrays.asList("youtube.com","twitter.com","instagram.com","tumblr.com","pinterest.com","tiktok.com","reddit.com","pscp.tv","kik.com","telegram.org","t.me","quora.com","myspace.com","snapchat.com","groupme.com","discord.com","whatsapp.com","live.me","houseparty.com","younow.com","monkey.cool","meetme.com","yubo.live","aminoapps.com","spotify.com","gaana.com","deezer.com","soundcloud.com","bandcamp.com","last.fm","pandora.com","dashradio.com","mixcloud.com","tunein.com","musicovery.com","iheart.com","incustunes.com","di.fm","napster.com","grooveshark.org","blip.fm","jango.com","buzzfeed.com","scoopwhoop.com","imgur.com","4chan.org","ask.fm","thechive.com","amazon.com","amazon.in","amazon.ac","amazon.co.za","amazon.sh","amazon.ca","amazon.cl","amazon.co","amazon.com.ar","amazon.com.br","amazon.com.mx","amazon.mx","amazon.us","amazon.vc","amazon.vg","amazon.cc","amazon.co.nz","amazon.com.au","amazon.com.sg","amazon.fm","amazon.jp","amazon.io","amazon.net.au","amazon.net.nz","amazon.org.nz","amazon.qa","amazon.ru","amazon.sg","amazon.be","amazon.berlin","amazon.ch","amazon.co.uk","amazon.cz","amazon.de","amazon.es","amazon.eu","amazon.fi","amazon.fr","amazon.gg","amazon.im","amazon.it","amazon.me","amazon.me.uk","amazon.nl","amazon.org.uk","amazon.ruhr","amazon.se","amazon.uk","amazon.wien","flipkart.com","snapdeal.com","koovs.com","shoppersstop.com","newegg.com","aliexpress.com","mdcomputers.in","souledstore.com","bewakoof.com","ajio.com","myntra.com","biba.in","banggood.com","gearbest.com","geekbuying.com","croma.com","adidas.com","adidas.co","nike.com","dominos.com","dominos.co","limeroad.com","myprotein.com","myprotein.co","medlife.com","flomattress.com","wish.com","ebay.com","craigslist.org","etsy.com","twitch.tv","netflix.com","primevideo.com","disneyplus.com","disneynow.","disneychannel.","hotstar.com","omegle.com","chatroulette.com","pornhub","redtube","youjizz","8tube","xvideo","adult","adultery","anal","anus","blow","breast","cervical","cervix","circumcision","clitoris","cum","condom","crabs","dildo","doggy","dyke","ejaculat","embryo","erection","erotic","fellatio","foreplay","foreskin","fuck","gspot","g-spot","gay","genital","handjob","hand job","hardcore","hiv","horny","hymen","intercourse","jism","jonny","kiss","labia","lesbian","libido","lubricat","masturbate","nipple","oestrogen","one night","oral","orgasm","ovaries","ovary","paedophilia","penetrat","penis","petting","playboy","porn","porno","queer","rape","rimm","scrotum","semen","sex","shag","sheath","smegma","snog","sperm","testicle","vagina","vibrator","vulva","wank","womb","x-rated","xrated","worldstarhiphop.com","bestgore.com","pof.com","tinder.com","match.com","grindr.com","bumble.com","espn.com","es.pn","espn.","espncricinfo.com","espncdn.com","nfl.com","nhl.com","nba.com","bleacherreport.com","cnn.com","huffingtonpost.","huffpost.com","usatoday.com","wsj.com","nytimes.com","addictinggames.com","bet365.com","miniclip.com","onlinegambling.com","roblox.com","steamcommunity.com","steampowered.com" );

    /**
     * Re-runs updateConnectionState on each connectivity broadcast. It is registered only between
     * onResume and onPause, so it reacts only while the activity is in the foreground.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateConnectionState();
        }
    };

    public static WebViewActivity getInstance(){
        return instanceRef.get();
    }

    /**
     * Builds a 300 ms container transform on main_layout with transparent container and scrim
     * colors and an arced path. onCreate calls it twice, so the enter and return transitions each
     * get their own instance.
     */
    public final MaterialContainerTransform createSharedElementTransition() {
        MaterialContainerTransform transition = new MaterialContainerTransform();
        transition.addTarget(R.id.main_layout);
        transition.setDuration(300);
        transition.setAllContainerColors(0);
        transition.setScrimColor(0);
        transition.setPathMotion(new MaterialArcMotion());
        return transition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Enable shared element transition
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        // The requestFeature call above must run before setContentView adds content, because a
        // window rejects feature requests once content exists.
        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        getWindow().setSharedElementEnterTransition(createSharedElementTransition());
        getWindow().setSharedElementReturnTransition(createSharedElementTransition());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Fills the @BindView fields and click handlers through the generated binding. Every view
        // access below, starting with webView, depends on this running first.
        ButterKnife.bind(this, getWindow().getDecorView());

        instanceRef = new WeakReference<>(this);

        viaSplitTest = getIntent().getBooleanExtra("isViaSplitTest", false);
        stripePayment = getIntent().getBooleanExtra("isForStripePayment", false);
        targetUrl = getIntent().getStringExtra(getString(R.string.web_view_url));
        currentUrl = getIntent().getStringExtra(getString(R.string.web_view_url));

        WebSettings webSettings = webView.getSettings();
        // JavaScript must be enabled both for the pages themselves and for the viewport script
        // that the payment client injects through evaluateJavascript.
        webSettings.setJavaScriptEnabled(true);

        // Payment mode replaces the WebView's default user agent with a desktop Chrome-on-Windows
        // string.
        if(stripePayment)
            webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");

        // In split-test mode the extra is loaded as the page's own HTML instead of being fetched
        // as a URL. Loading starts before a WebViewClient is installed, and loads issued by the
        // app through loadUrl or loadData do not pass through shouldOverrideUrlLoading.
        if(viaSplitTest)
            webView.loadData(targetUrl, "text/html", null);
        else
            webView.loadUrl(targetUrl);

        // Shown right after loading starts and not cancelable, so it stays up until
        // onPageCommitVisible or updateConnectionState dismisses it.
        loadingDialog = new ProgressDialog(this, R.style.CalenderStyle);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("Loading...");
        loadingDialog.show();
        if(stripePayment) {
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onLoadResource(WebView view, String url) {
                    // Render the page with a fixed 1024px wide viewport scaled to the screen
                    final int width = 1024;
                    // With width 1024, the joined script sets the viewport meta content to
                    // "width=1024px, initial-scale=" plus clientWidth/1024. For example, a
                    // 412px-wide view gets a scale of about 0.40.
                    final String jsViewport = "document.querySelector('meta[name=\"viewport\"]').setAttribute('content', 'width=" + width + "px, ";
                    final String js = jsViewport + "initial-scale=' + (document.documentElement.clientWidth / " + width + "));";
                    // Runs for every resource the page loads, not once per page, so the viewport
                    // is applied again as content arrives. The null callback discards the script's
                    // result.
                    view.evaluateJavascript(js, null);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    Log.e("WebView", "your current url " + targetUrl);

                    // The back button is visible only when the destination URL contains the
                    // hard-coded host. onPageFinished repeats the same test with the URL that
                    // actually finished loading.
                    if (request.getUrl().toString().contains("www.promohub.example"))
                        back_button.setVisibility(View.VISIBLE);
                    else
                        back_button.setVisibility(View.GONE);

                    // Returning true below stops WebView from handling the request itself, so this
                    // explicit loadUrl is what navigates. The dialog is then shown again for the
                    // new page.
                    view.loadUrl(request.getUrl().toString());
                    loadingDialog.show();
                    return true;
                }

                @Override
                public void onPageCommitVisible(WebView view, String url) {
                    super.onPageCommitVisible(view, url);
                    // Closes the dialog once the new page's content is committed to be drawn.
                    loadingDialog.dismiss();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // currentUrl is set both at start and at finish, so a load that ends on a
                    // different URL than it began with leaves the final one.
                    currentUrl = url;
                    Log.e("WebView", "your current url when webpage loading.. " + url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    currentUrl = url;
                    Log.e("WebView", "your current url when webpage loading finished " + url);
                    if (currentUrl.contains("www.promohub.example"))
                        back_button.setVisibility(View.VISIBLE);
                    else
                        back_button.setVisibility(View.GONE);
                    super.onPageFinished(view, url);
                }
            });
        }
        else {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    Log.e("WebView", "your current url " + targetUrl);

                    // A blocked link leaves the current page in place. The dialog is closed if it
                    // is open, a snackbar explains the block, and returning true keeps WebView
                    // from navigating.
                    if (isRestrictedSite(request.getUrl().toString())) {
                        if(loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        showLiveToast(getString(R.string.site_restricted));
                    }
                    else {
                        if(viaSplitTest)
                            view.loadUrl(request.getUrl().toString());
                        else
                            view.loadUrl(request.getUrl().toString());
                        // Each allowed navigation shows the dialog again until the next
                        // onPageCommitVisible.
                        loadingDialog.show();
                    }
                    return true;
                }

                @Override
                public void onPageCommitVisible(WebView view, String url) {
                    super.onPageCommitVisible(view, url);
                    loadingDialog.dismiss();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    currentUrl = url;
                    Log.e("WebView", "your current url when webpage loading.. " + url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Unlike the payment client, this client never changes back_button's
                    // visibility.
                    currentUrl = url;
                    Log.e("WebView", "your current url when webpage loading finished " + url);
                    super.onPageFinished(view, url);
                }
            });
        }
    }

    private boolean isRestrictedSite(String url) {
        boolean result = false;
        for (String site : restrictedSites) {
            if(url.contains(site)) {
                result = true;
                break;
            }
        }
        return result;
    }

    @OnClick(R.id.back_button)
    public void setBack_button() {
        onBackPressed();
    }

    /**
     * Shows a short snackbar in main_layout with the theme background, white bold Montserrat text
     * and a slide-up animation. It is anchored to back_button so it appears above that view.
     */
    void showLiveToast(String text) {
        Snackbar snackbar = Snackbar.make(main_layout, text, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(WebViewActivity.this,R.color.theme));
        snackbar.setAnchorView(back_button);
        Animation animation = AnimationUtils.loadAnimation(WebViewActivity.this, R.anim.slide_up);
        snackbar.getView().setAnimation(animation);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTypeface(FontLoader.getFont(WebViewActivity.this,R.font.montserrat_bold));
        textView.setTextColor(getColor(R.color.white));
        snackbar.show();
    }

    @Override
    public void onPause() {
        // Undoes the registration made in onResume. These two calls must stay paired, since
        // unregistering a receiver that is not registered throws.
        super.onPause();
        if(connectivityReceiver != null){
            unregisterReceiver(connectivityReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the same screen_web_view event to both Firebase and AdsEventTracker, each with its
        // own Bundle carrying the two mode flags as "true" or "false" strings.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker eventTracker = new AdsEventTracker(this);
        Bundle analyticsParams = new Bundle();
        analyticsParams.putString("viaSplit", String.valueOf(viaSplitTest));
        analyticsParams.putString("forPayment", String.valueOf(stripePayment));
        firebaseAnalytics.logEvent("screen_web_view", analyticsParams);
        Bundle trackerParams = new Bundle();
        trackerParams.putString("viaSplit", String.valueOf(viaSplitTest));
        trackerParams.putString("forPayment", String.valueOf(stripePayment));
        eventTracker.logger.logger.logEvent("screen_web_view", trackerParams);
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * Shows full_layout when UserSessionManager reports a network and offline_layout otherwise.
     * Going offline also closes the loading dialog so it does not sit over the offline screen.
     */
    public final void updateConnectionState() {
        if(UserSessionManager.isNetworkAvailable(WebViewActivity.this)){
            full_layout.setVisibility(View.VISIBLE);
            offline_layout.setVisibility(View.GONE);
        }
        else {
            offline_layout.setVisibility(View.VISIBLE);
            full_layout.setVisibility(View.GONE);
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    @OnClick(R.id.refresh_button_offline)
    public void setRefresh_button_offline() {
        // Every step runs synchronously on the main thread. By the time the method returns, the
        // button is visible again, the animation is cancelled and hidden, and only the layout
        // chosen by updateConnectionState has changed.
        refresh_button_offline.setVisibility(View.GONE);
        loading_view_offline.setVisibility(View.VISIBLE);
        loading_view_offline.playAnimation();
        loading_view_offline.setRepeatCount(LottieDrawable.INFINITE);
        updateConnectionState();
        refresh_button_offline.setVisibility(View.VISIBLE);
        if(loading_view_offline.isAnimating())
            loading_view_offline.cancelAnimation();
        loading_view_offline.setVisibility(View.GONE);
    }
}
