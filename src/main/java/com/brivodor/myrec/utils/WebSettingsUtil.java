/*
 * Turns on JavaScript and DOM storage for a WebView, sets UTF-8 as the fallback text encoding, and
 * fits pages to the screen width.
 */
package com.brivodor.myrec.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 通用设置
 */
public class WebSettingsUtil {

    public static void initSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // 页面按屏幕宽度显示
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
