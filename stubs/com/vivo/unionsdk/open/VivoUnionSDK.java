// Stand-in for vivo's union SDK, a billing service: it never pays.
package com.vivo.unionsdk.open;

import android.app.Activity;

public class VivoUnionSDK {
    public static void payV2(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        callback.onVivoPayResult(-1, new OrderResultInfo());
    }
}
