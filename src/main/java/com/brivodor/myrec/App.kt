/*
 * Application entry that has Tinker load patches, then hands application lifecycle work to MyApp
 * by class name.
 */
package com.brivodor.myrec

import com.tencent.tinker.loader.app.TinkerApplication
import com.tencent.tinker.loader.shareutil.ShareConstants

class App : TinkerApplication(
    ShareConstants.TINKER_ENABLE_ALL,
    "com.brivodor.myrec.MyApp",
    "com.tencent.tinker.loader.TinkerLoader",
    false
)
