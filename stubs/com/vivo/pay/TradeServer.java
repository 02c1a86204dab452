// Stand-in for vivo's pay server: answers pay()'s order form on localhost.
package com.vivo.pay;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TradeServer {
    public static HttpServer start(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/vcoin/trade", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            String amount = form.getOrDefault("orderAmount", "");
            byte[] body = (amount.matches("[1-9][0-9]*") && !form.getOrDefault("signature", "").isEmpty()
                    ? "{\"respCode\":\"200\",\"orderNumber\":\"" + UUID.randomUUID() + "\",\"orderAmount\":" + amount + "}"
                    : "{\"respCode\":\"400\",\"respMsg\":\"bad orderAmount or signature\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]));
    }
}
