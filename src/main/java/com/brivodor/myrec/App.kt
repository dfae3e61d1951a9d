package com.brivodor.myrec

import com.tencent.tinker.loader.app.TinkerApplication

/**
 * The delegate string must stay MyApp's fully qualified class name.
 */
class App : TinkerApplication(
    15,
    "com.brivodor.myrec.MyApp",
    "com.tencent.tinker.loader.TinkerLoader",
    false
)
