/*
 * Checks phone numbers, passwords and e-mail addresses against fixed patterns, and turns HTML into
 * displayable text. Every check answers false for null instead of throwing.
 */
package com.brivodor.myrec.utils;

import android.os.Build;
import android.text.Html;

import java.util.regex.Pattern;

/**
 * 字符串校验与格式化
 */
public class StringUtils {

    /**
     * 大陆手机号: 1开头的11位数字
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /**
     * 密码: 6-18位非空白字符 (InputView 限制最长18位)
     */
    private static final Pattern PWD = Pattern.compile("^\\S{6,18}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isEmpty(CharSequence str) {
        // Whitespace does not count as empty here: a single space gives false.
        return str == null || str.length() == 0;
    }

    public static boolean isMobile(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }

    public static boolean isPwd(String str) {
        return str != null && PWD.matcher(str).matches();
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }

    /**
     * html文本转为可显示的文字
     */
    public static CharSequence formatHtml(String html) {
        // From API 24 the mode flag is passed explicitly. Legacy mode keeps the behaviour of the
        // single-argument call used on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
