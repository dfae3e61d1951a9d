// Stand-in for the MobSDK core (com.mob.MobSDK), which no registry serves: init does nothing; the app sends its SMS
// codes through its own server.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context, String appKey, String appSecret) {
    }
}
