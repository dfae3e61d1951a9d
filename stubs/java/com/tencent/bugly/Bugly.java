// Stand-in for Tencent Bugly's entry point (com.tencent.bugly.Bugly, crashreport_upgrade): the crash-report and
// upgrade service behind it can't be had, and the served AAR fails inside itself on the JVM. Only the call the app
// makes is kept, and nothing is reported anywhere.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static synchronized void init(Context context, String appId, boolean isDebug) {
    }
}
