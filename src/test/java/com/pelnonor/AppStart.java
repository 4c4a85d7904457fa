package com.pelnonor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import app.ads.PreferencesHelper;

import com.pelnonor.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app under Robolectric (not part of the test run): stores -Dplane.url as the
 * "plane_url" preference, launches the manifest's launcher activity and prints what its WebView
 * loaded. Run: mvn -B -q test -Dtest=AppStart -Dplane.url=https://example.org/
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Without the property the preference is empty, and the activity then loads nothing.
        PreferencesHelper.putPreference("plane_url", System.getProperty("plane.url", ""));
        Context app = RuntimeEnvironment.getApplication();
        // Null when the manifest has no launcher activity, which makes the next line throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // The cast throws ClassCastException if the launcher is not WebActivity.
        WebView web = ((WebActivity) activity).agentWeb.b.k;
        ShadowWebView shadow = Shadows.shadowOf(web);
        // The URL prints as null when nothing was loaded.
        System.out.println(launcher.getSimpleName() + " loaded: " + shadow.getLastLoadedUrl()
                + " headers: " + shadow.getLastAdditionalHttpHeaders());
    }
}
