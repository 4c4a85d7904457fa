/*
 * Hosts a full-screen AgentWeb WebView that loads the URL stored under the "plane_url" preference,
 * after deriving that URL's origin and keying a request-header map by it. onCreate then sets the
 * WebView options, a fixed user agent, link routing and a JavaScript bridge named "luck_m".
 * onPageStarted records each page URL, and every bridge method compares that page's origin with
 * the stored one before opening an external link or logging an AppsFlyer event. The lifecycle
 * callbacks pause, resume and tear down the WebView held by agentWeb.m, and the lifecycle methods
 * rely on onCreate having set agentWeb.
 */
package com.pelnonor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.s;

import c3.i0_2;
import c3.j_2;
import c3.z_2;

import androidx.collection.ArrayMap;

import app.ads.PreferencesHelper;

import com.appsflyer.AppsFlyerLib;
import com.pelnonor.R;
import com.just.agentweb.AgentWeb;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import v0.n_2;

public class WebActivity extends AppCompatActivity {
    /**
     * Assigned only after the page load has been started in onCreate, and dereferenced without a
     * null check by onPause, onResume and onDestroy.
     */
    public AgentWeb agentWeb;

    /**
     * Read from preferences with an empty-string default, so it is never null here.
     */
    public String planeUrl;

    // Origin of plane_url, and the page the WebView last started: the bridge answers only that origin.
    public String planeOrigin;
    /**
     * Volatile because onPageStarted writes it on the UI thread while the bridge methods read it
     * on the thread WebView uses for JavaScript interface calls.
     */
    public volatile String pageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // Stays empty unless planeUrl parses with both a scheme and an authority.
        String sOrigin = "";
        planeUrl = (String) PreferencesHelper.getPreference("plane_url", "");
        AgentWeb.a_2 builder = new AgentWeb.a_2(this);
        // The builder receives the layout's container view and match-parent layout params for both
        // axes.
        builder.b = findViewById(R.id.container);
        builder.d = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        builder.c = -1;
        builder.e = -1;
        builder.f = 1;
        builder.g = true;

        AgentWeb.b_2 preAgentWeb = new AgentWeb.b_2(new AgentWeb(builder));
        preAgentWeb.a();
        if (!preAgentWeb.b)
            preAgentWeb.a();
        AgentWeb agentWeb = preAgentWeb.a;
        i0_2 urlLoader = agentWeb.l;
        n_2 httpHeaders = urlLoader.b;
        // Fails fast with a NullPointerException if the loader has no header store, before it is
        // used below.
        Objects.requireNonNull(httpHeaders);
        if (TextUtils.isEmpty(planeUrl)) {
            sOrigin = planeUrl;
        } else {
            Uri uri = null;
            // A parse failure is printed and leaves uri null, so sOrigin keeps its empty value.
            try {
                uri = Uri.parse(planeUrl);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            if (uri != null && !TextUtils.isEmpty(uri.getScheme()) && !TextUtils.isEmpty(uri.getAuthority()))
                sOrigin = uri.getScheme() + "://" + uri.getAuthority();
        }
        Map<String, String> originMap;
        // Lookup-or-create, so later loads for the same origin reuse the same header map.
        if (httpHeaders.b.get(sOrigin) == null) {
            originMap = new ArrayMap<>();
            httpHeaders.b.put(sOrigin, originMap);
        } else {
            originMap = httpHeaders.b.get(sOrigin);
        }
        planeOrigin = sOrigin;
        // The page is loaded together with the header map kept for its origin.
        urlLoader.a(planeUrl, originMap);
        // Both the holder and its target are null-checked, because either may be absent.
        if (!TextUtils.isEmpty(planeUrl)) {
            s holder = agentWeb.e;
            if (holder != null) {
                j_2 target = (j_2) holder.a;
                if (target != null) {
                    target.a();
                }
            }
        }
        this.agentWeb = agentWeb;

        //关闭越界滚动效果
        agentWeb.b.k.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // JavaScript must be on for the page scripts and for the bridge added below.
        agentWeb.c_3.a.setJavaScriptEnabled(true);
        agentWeb.c_3.a.setJavaScriptCanOpenWindowsAutomatically(true);
        agentWeb.c_3.a.setSupportZoom(false);
        // File access is allowed, while the two calls below keep pages loaded from file URLs from
        // reaching other files or other origins.
        agentWeb.c_3.a.setAllowFileAccess(true);
        agentWeb.c_3.a.setDomStorageEnabled(true);
        agentWeb.c_3.a.setDatabaseEnabled(true);
        agentWeb.c_3.a.setAppCacheEnabled(true);
        agentWeb.c_3.a.setMediaPlaybackRequiresUserGesture(false);//视频的自动播放
        // Text zoom is pinned at 100 percent so the system font scale does not resize page text;
        // the minimum and default font sizes follow.
        agentWeb.c_3.a.setTextZoom(100);
        agentWeb.c_3.a.setMinimumFontSize(12);
        agentWeb.c_3.a.setDefaultFontSize(16);
        agentWeb.c_3.a.setAllowUniversalAccessFromFileURLs(false);
        agentWeb.c_3.a.setAllowFileAccessFromFileURLs(false);
        // Single-column layout, overview mode and a wide viewport together make the page fit the
        // screen width.
        agentWeb.c_3.a.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        agentWeb.c_3.a.setLoadWithOverviewMode(true);
        agentWeb.c_3.a.setUseWideViewPort(true);

        String userAgent = "Mozilla/5.0 (Linux; Android 6.0.1; NX606J Build/OPM1.171019.026; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/61.0.3163.98 Mobile Safari/537.36";
        // Replaces the default user agent, so the server sees this same string on every device,
        // whatever its real Android and WebView versions.
        agentWeb.c_3.a.setUserAgentString(userAgent);
        // Every page loaded in this WebView can call these methods as luck_m, which is why each
        // one first checks fromPlane.
        agentWeb.b.k.addJavascriptInterface(new JsBridge(), "luck_m");
        agentWeb.b.k.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for a null URL lets the WebView handle it itself.
                if (url==null) return false;
                try {
                    // Prefix matches send messaging, Telegram and Play links out, but "tel:" and
                    // "@" match anywhere in the URL, so any URL containing an @ also leaves the
                    // WebView.
                    if(url.startsWith("https://wa.me")||url.startsWith("whatsapp://")||url.startsWith("https://t.me")||url.startsWith("https://play.google.com")||url.contains("tel:")||url.contains("@")){//用Intent的方式打开
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing component and selector makes the intent resolve only by its
                        // data and the browsable category.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        return true;
                    }
                }catch(Exception e){
                    // If no app can take the URL, it falls through and is loaded in the WebView
                    // instead.
                    e.printStackTrace();
                }
                // Returning true after loadUrl stops the WebView from also loading the original
                // request.
                view.loadUrl(url);//用WebView的方式打开
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Updated at the start of every navigation, redirects included; fromPlane reads
                // it.
                pageUrl = url;
            }
        });
        agentWeb.b.k.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Back is consumed only on key-down and only while there is history; otherwise
                // false passes it on, and with onBackPressed empty Back does nothing on the first
                // page.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK){
                        if (agentWeb.b.k.canGoBack()) {
                            agentWeb.b.k.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }



    @Override
    public void onDestroy() {
        z_2 lifeCycle = agentWeb.m;
        WebView webView = lifeCycle.a;
        if (webView != null) {
            // pauseTimers in onPause applies to every WebView in the process, so timers are
            // resumed before this one is torn down.
            webView.resumeTimers();
        }
        // Teardown runs only on the main thread; on any other thread the WebView is left as it is.
        if (webView != null && Looper.myLooper() == Looper.getMainLooper()) {
            // The page is replaced with a blank one and loading stopped, so no page scripts keep
            // running while the view is dismantled.
            webView.loadUrl("about:blank");
            webView.stopLoading();
            if (webView.getHandler() != null) {
                webView.getHandler().removeCallbacksAndMessages(null);
            }
            webView.removeAllViews();
            // The view is removed from its parent before destroy(), as destroy expects a WebView
            // that is no longer attached.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.setTag(null);
            webView.clearHistory();
            webView.destroy();
        }
        // The superclass call comes last, after the WebView is released.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        z_2 lifeCycle = agentWeb.m;
        WebView webView = lifeCycle.a;
        if (webView != null) {
            // Pauses the page and the shared JavaScript timers; onResume reverses both in the same
            // order.
            webView.onPause();
            webView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        z_2 lifeCycle = agentWeb.m;
        WebView webView = lifeCycle.a;
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
    }

    public final class JsBridge {
        /**
         * String.valueOf turns a null pageUrl into "null", whose scheme and authority are null and
         * give a string that matches no real origin; a null planeOrigin also fails
         * equalsIgnoreCase.
         */
        private boolean fromPlane() {
            Uri page = Uri.parse(String.valueOf(pageUrl));
            return (page.getScheme() + "://" + page.getAuthority()).equalsIgnoreCase(planeOrigin);
        }

        @JavascriptInterface
        public void go2Url(String url, int type) {
        // Calls from any other origin return silently.
        if (!fromPlane()) return;
        // A null or unhandled URL throws inside the try and is swallowed, so the page gets no
        // error.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        } catch (Exception e) {
            ;
        }
    }

    // AppsFlyer Event In Wabsite
    @JavascriptInterface
    public void onEvent_andironsBranch (String eventName, String userID, double income) {
        // register becomes af_complete_registration with no revenue; play and first_pay both
        // become af_purchase; second_pay and third_pay are logged under their own names; any other
        // name is ignored, and a null eventName throws at the first equals.
        if (!fromPlane()) return;
        if (eventName.equals("register")) {
            // Each map carries the page's event name as UserType and the user id as uid; revenue
            // is added only for the paying events.
            Map<String, Object> registerMap = new HashMap<>();
            registerMap.put("UserType",eventName);
            registerMap.put("uid",userID);
            AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_complete_registration", registerMap);
        } else if (eventName.equals("play")) {
            Map<String, Object> playMap = new HashMap<>();
            playMap.put("UserType",eventName);
            playMap.put("uid",userID);
            playMap.put("af_revenue",income);
            AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_purchase", playMap);
        } else if (eventName.equals("first_pay")) {
            Map<String, Object> recharge1Map = new HashMap<>();
            recharge1Map.put("UserType",eventName);
            recharge1Map.put("uid",userID);
            recharge1Map.put("af_revenue",income);
            AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_purchase", recharge1Map);
        } else if (eventName.equals("second_pay")) {
            Map<String, Object> recharge2Map = new HashMap<>();
            recharge2Map.put("UserType",eventName);
            recharge2Map.put("uid",userID);
            recharge2Map.put("af_revenue",income);
            AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "second_pay", recharge2Map);
        } else if (eventName.equals("third_pay")) {
            Map<String, Object> recharge3Map = new HashMap<>();
            recharge3Map.put("UserType",eventName);
            recharge3Map.put("uid",userID);
            recharge3Map.put("af_revenue",income);
            AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "third_pay", recharge3Map);
        } else {
            return;
        }
    }

    @JavascriptInterface
    public void onEvent_andironsBranch(String eventName, String userID, String income) {
        // Same mapping as the double overload, but the revenue is parsed with Float.parseFloat, so
        // "12.5" becomes 12.5f and a non-numeric income throws only for the events that log
        // revenue.
        if (!fromPlane()) return;
        if (eventName.equals("register")) {
            Map<String, Object> registerMap = new HashMap<>();
            registerMap.put("UserType",eventName);
            registerMap.put("uid",userID);
            AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_complete_registration", registerMap);
        } else if (eventName.equals("play")) {
            Map<String, Object> playMap = new HashMap<>();
            playMap.put("UserType",eventName);
            playMap.put("uid",userID);
            playMap.put("af_revenue",Float.parseFloat(income));
            AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_purchase", playMap);
        } else if (eventName.equals("first_pay")) {
            Map<String, Object> recharge1Map = new HashMap<>();
            recharge1Map.put("UserType",eventName);
            recharge1Map.put("uid",userID);
            recharge1Map.put("af_revenue",Float.parseFloat(income));
            AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_purchase", recharge1Map);
        } else if (eventName.equals("second_pay")) {
            Map<String, Object> recharge2Map = new HashMap<>();
            recharge2Map.put("UserType",eventName);
            recharge2Map.put("uid",userID);
            recharge2Map.put("af_revenue",Float.parseFloat(income));
            AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "second_pay", recharge2Map);
        } else if (eventName.equals("third_pay")) {
            Map<String, Object> recharge3Map = new HashMap<>();
            recharge3Map.put("UserType",eventName);
            recharge3Map.put("uid",userID);
            recharge3Map.put("af_revenue",Float.parseFloat(income));
            AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "third_pay", recharge3Map);
        } else {
            return;
        }
    }
    }
}
