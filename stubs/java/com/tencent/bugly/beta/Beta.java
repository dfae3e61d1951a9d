// Stand-in for Tencent Bugly's upgrade and hot-fix module (com.tencent.bugly.beta.Beta): the upgrade service can't be
// had, so there is never a newer version or patch to offer. Only the calls the app makes are kept.
package com.tencent.bugly.beta;

public class Beta {
    /** The patch service would manage Tinker for this application delegate; without it Tinker only loads. */
    public static void installTinker(Object applicationLike) {
    }

    /** Asks the upgrade service for a newer version: there is none to be had. */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
