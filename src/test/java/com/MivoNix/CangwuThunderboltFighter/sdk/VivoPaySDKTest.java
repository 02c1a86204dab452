/*
 * Pays against the local TradeServer with a valid amount, then an empty amount, then with the
 * server stopped, and checks each toast.
 */
package com.MivoNix.CangwuThunderboltFighter.sdk;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.vivo.pay.TradeServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VivoPaySDKTest {
    @Test
    public void payEndsInTheToastOfTheServersAnswer() throws Exception {
        HttpServer server = TradeServer.start(0);
        // Port 0 lets the system choose a free port. The URL carries the actual port.
        System.setProperty("vivo.trade.url", "http://localhost:" + server.getAddress().getPort() + "/vcoin/trade");
        assertEquals("支付失败", PayExample.pay("u1", "600"));
        // Reset so the next pay's poll does not stop at the toast already shown.
        ShadowToast.reset();
        assertEquals("获取订单错误", PayExample.pay("u1", ""));
        // With the server stopped, the request fails and gives another message.
        server.stop(0);
        ShadowToast.reset();
        assertEquals("获取参数错误", PayExample.pay("u1", "600"));
    }
}
