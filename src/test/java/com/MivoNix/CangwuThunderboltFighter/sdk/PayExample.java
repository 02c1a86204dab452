/*
 * Pays with VivoPaySDK from a Robolectric activity and returns the text of the latest toast. The
 * poll loop must spin the main looper for the toast to appear.
 */
package com.MivoNix.CangwuThunderboltFighter.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The game's part on Robolectric: pays and prints the toast it ends in. */
@RunWith(RobolectricTestRunner.class)
public class PayExample {
    @Test
    public void run() throws Exception {
        // openId and orderAmount come from system properties, so each is null when unset.
        System.out.println(pay(System.getProperty("openId"), System.getProperty("orderAmount")));
    }

    static String pay(String openId, String orderAmount) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VivoPaySDK.getInstance().initActivity(activity);
        VivoPaySDK.getInstance().pay(openId, orderAmount);
        // Polls up to 100 times, 50 ms apart (about 5 s), and stops at the first toast. Idling the
        // main looper each round runs the posted work that shows it.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This gives null if no toast appeared in time.
        return ShadowToast.getTextOfLatestToast();
    }
}
