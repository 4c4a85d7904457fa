// Stand-in for AgentWeb (no registry here serves it): builds the WebView, its progress
// indicator, url loader and lifecycle holder under the names the app's shrunk build uses.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.s;

import c3.d0_2;
import c3.e0_2;
import c3.i0_2;
import c3.j_2;
import c3.z_2;

public final class AgentWeb {
    public final d0_2 b;
    public final e0_2 c_3;
    public final s e;
    public final i0_2 l;
    public final z_2 m;

    public AgentWeb(a_2 builder) {
        WebView webView = new WebView(builder.a);
        int index = builder.c;
        j_2 indicator = null;
        if (builder.g) {
            indicator = new j_2(builder.a, builder.e);
            int height = (int) (builder.f * builder.a.getResources().getDisplayMetrics().density);
            builder.b.addView(indicator, index, new ViewGroup.LayoutParams(-1, height));
            if (index >= 0) {
                index++;
            }
        }
        builder.b.addView(webView, index, builder.d);
        b = new d0_2(webView);
        c_3 = new e0_2(webView.getSettings());
        e = new s(indicator);
        l = new i0_2(webView);
        m = new z_2(webView);
    }

    /** Builder: parent b, layout params d, index c, indicator colour e (-1: default), height f, wanted g. */
    public static final class a_2 {
        public final Activity a;
        public ViewGroup b;
        public int c;
        public ViewGroup.LayoutParams d;
        public int e;
        public int f;
        public boolean g;

        public a_2(Activity activity) {
            a = activity;
        }
    }

    /** An AgentWeb not yet ready; a() readies it once, letting page progress drive the indicator. */
    public static final class b_2 {
        public final AgentWeb a;
        public boolean b;

        public b_2(AgentWeb agentWeb) {
            a = agentWeb;
        }

        public void a() {
            if (b) {
                return;
            }
            b = true;
            final j_2 indicator = (j_2) a.e.a;
            a.b.k.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (indicator != null) {
                        indicator.b(newProgress);
                    }
                }
            });
        }
    }
}
