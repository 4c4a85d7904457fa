/*
 * Tests the web activity under Robolectric: loading the stored "plane_url" with per-origin
 * headers, the WebView settings, the JavaScript bridge and clients, the progress indicator, and
 * links that leave the app by intent. It also covers back-key handling, lifecycle teardown, and
 * bridge calls that open URLs or send events to AppsFlyer only for pages from the plane URL's
 * origin. Each test writes the URL as a preference before building the activity, because the
 * activity reads it during setup.
 */
package com.pelnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoMoreInteractions;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ads.PreferencesHelper;

import c3.j_2;

import com.appsflyer.AppsFlyerLib;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /**
     * Has a path and a query, so tests can tell the full page address apart from its origin.
     */
    private static final String URL = "https://example.org/play?id=7";

    /**
     * The preference must be written before setup(), which runs the activity through create, start
     * and resume.
     */
    private static ActivityController<WebActivity> launch(String url) {
        PreferencesHelper.putPreference("plane_url", url);
        return Robolectric.buildActivity(WebActivity.class).setup();
    }

    private static WebView web(WebActivity activity) {
        return activity.agentWeb.b.k;
    }

    private static void assertViewStarted(WebActivity activity, String url) {
        // getNextStartedActivity takes the oldest started intent off the queue, so repeated calls
        // check intents in order, and null means none are left.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
    }

    @Test
    public void loadsPlaneUrlWithOriginHeadersSettingsBridgeAndClient() {
        WebActivity activity = launch(URL).get();
        WebView web = web(activity);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(URL, shadow.getLastLoadedUrl());
        // Headers are kept per origin, keyed by scheme and host without the path, and the load
        // must use the map for the plane URL's origin.
        Map<String, String> originHeaders = activity.agentWeb.l.b.b.get("https://example.org");
        assertNotNull(originHeaders);
        assertEquals(originHeaders, shadow.getLastAdditionalHttpHeaders());
        WebSettings settings = web.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());
        assertFalse(settings.getAllowFileAccessFromFileURLs());
        assertFalse(settings.supportZoom());
        assertEquals(100, settings.getTextZoom());
        assertTrue(settings.getUserAgentString().contains("NX606J"));
        // The interface name is the global under which page scripts reach the bridge object.
        assertNotNull(shadow.getJavascriptInterface("luck_m"));
        assertNotNull(shadow.getWebViewClient());

        // The indicator shows while the first page loads; reporting progress 100 through the
        // chrome client must hide it.
        j_2 indicator = (j_2) activity.agentWeb.e.a;
        assertEquals(View.VISIBLE, indicator.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, indicator.getVisibility());
    }

    @Test
    public void emptyPlaneUrlLoadsNothing() {
        WebActivity activity = launch("").get();
        assertNull(shadowOf(web(activity)).getLastLoadedUrl());
        // With an empty URL nothing loads and the indicator stays hidden, as its constructor
        // leaves it.
        assertEquals(View.GONE, ((j_2) activity.agentWeb.e.a).getVisibility());
    }

    @Test
    public void appLinksOpenByIntentOthersLoadInWebView() {
        WebActivity activity = launch(URL).get();
        WebView web = web(activity);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Messaging, store, tel and mailto links are each consumed and handed to the system as
        // ACTION_VIEW intents with the same data.
        for (String url : new String[] {"https://wa.me/1", "whatsapp://send?text=a", "https://t.me/x",
                "https://play.google.com/store", "tel:123", "mailto:a@b.org"}) {
            assertTrue(url, client.shouldOverrideUrlLoading(web, url));
            assertViewStarted(activity, url);
        }
        // An ordinary page on the plane's site is consumed too, but loaded into the WebView
        // itself, and no intent is started.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.org/next"));
        assertEquals("https://example.org/next", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backKeyGoesBackInWebViewOnlyWhenItCan() {
        WebActivity activity = launch(URL).get();
        WebView web = web(activity);
        // The key listener the view hands its key events to.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With no history the listener returns false and leaves back to the activity; after two
        // entries it consumes the key and calls goBack once.
        assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
        shadowOf(web).pushEntryToHistory(URL);
        shadowOf(web).pushEntryToHistory("https://example.org/2");
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // Even the activity's own back press leaves it running.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lifecyclePausesResumesAndTearsDownWebView() {
        // Pausing after setup passes onPause on to the WebView, and resume likewise passes on
        // onResume.
        ActivityController<WebActivity> controller = launch(URL).pause();
        WebView web = web(controller.get());
        assertTrue(shadowOf(web).wasOnPauseCalled());
        controller.resume();
        assertTrue(shadowOf(web).wasOnResumeCalled());
        // Destroying loads the blank page, destroys the WebView and detaches it from its parent.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(web).wasDestroyCalled());
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        assertNull(web.getParent());
    }

    // The WebView engine reports each page it starts to the client.
    private static WebActivity.JsBridge bridgeOnPage(WebActivity activity, String page) {
        shadowOf(web(activity)).getWebViewClient().onPageStarted(web(activity), page, null);
        // The bridge is fetched after onPageStarted, so the page just started is the one it sees
        // as current.
        return (WebActivity.JsBridge) shadowOf(web(activity)).getJavascriptInterface("luck_m");
    }

    @Test
    public void go2UrlOpensUrlByIntentOnlyForPlaneOrigin() {
        WebActivity activity = launch(URL).get();
        // A page from a foreign origin starts nothing; a page from the plane's origin opens the
        // target externally.
        bridgeOnPage(activity, "https://other.example/").go2Url("https://example.org/pay", 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        bridgeOnPage(activity, "https://example.org/lobby").go2Url("https://example.org/pay", 1);
        assertViewStarted(activity, "https://example.org/pay");
    }

    @Test
    public void javascriptEventsReachAppsFlyer() {
        WebActivity activity = launch(URL).get();
        WebActivity.JsBridge bridge = bridgeOnPage(activity, URL);
        AppsFlyerLib lib = mock(AppsFlyerLib.class);
        // The static mock lasts only inside the try, so every bridge call that reaches getInstance
        // has to happen within it.
        try (MockedStatic<AppsFlyerLib> appsFlyer = mockStatic(AppsFlyerLib.class)) {
            appsFlyer.when(AppsFlyerLib::getInstance).thenReturn(lib);
            // Expected mapping: register logs af_complete_registration without revenue, play logs
            // af_purchase with revenue as a double, and second_pay keeps its name with the string
            // "3.5" parsed to a float. Refund logs nothing, and neither does any event from a
            // foreign-origin page.
            bridge.onEvent_andironsBranch("register", "u1", 0.0);
            bridge.onEvent_andironsBranch("play", "u1", 2.5);
            bridge.onEvent_andironsBranch("second_pay", "u1", "3.5");
            bridge.onEvent_andironsBranch("refund", "u1", 1.0);
            bridgeOnPage(activity, "https://other.example/").onEvent_andironsBranch("play", "u2", 9.0);
        }
        verify(lib).logEvent(any(Context.class), eq("af_complete_registration"), eq(Map.of("UserType", "register", "uid", "u1")));
        verify(lib).logEvent(any(Context.class), eq("af_purchase"), eq(Map.of("UserType", "play", "uid", "u1", "af_revenue", 2.5)));
        verify(lib).logEvent(any(Context.class), eq("second_pay"), eq(Map.of("UserType", "second_pay", "uid", "u1", "af_revenue", 3.5f)));
        // Confirms that the refund and the foreign-page event caused no call at all.
        verifyNoMoreInteractions(lib);
    }
}
