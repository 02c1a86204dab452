/*
 * Requests a payment order for an "unlock all levels" purchase, then passes that order to the vivo
 * union SDK to collect payment. pay builds a parameter map, signs it with the app key through
 * VivoSignUtils, and posts it with Volley. When the JSON reply has respCode "200", it builds a
 * VivoPayInfo and calls VivoUnionSDK.payV2. That call's callback shows a toast and, on code 0,
 * calls success_back. The static activity set by initActivity is used for the queue, the payment
 * call and every toast, so initActivity must run before pay.
 */
package com.MivoNix.CangwuThunderboltFighter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoPaySDK {
    private final String VIVO_CP_ID = "YOUR_VIVO_CP_ID";
    private final String VIVO_APP_ID = "YOUR_VIVO_APP_ID";
    private final String VIVO_APP_KEY = "YOUR_VIVO_APP_KEY";

    /**
     * Static, so the callbacks that run later read the same activity; it stays null until
     * initActivity is called.
     */
    public static Activity mActivity = null;
    private static final VivoPaySDK  single = new VivoPaySDK();
    public static VivoPaySDK getInstance() {
        return single;
    }

    /**
     * vivo支付
     */
    private VivoPayInfo mVivoPayInfo;
    /**
     * Logs each message it receives and does nothing else.
     */
    public static Handler payFailedHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("sbsbsbmili", "==handler");
        };
    };
    /**
     * Passed to payV2. Result code 0 counts as success; any other code only shows a failure toast.
     */
    private VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int resultCode, OrderResultInfo result) {
            // 0 表示支付成功
            if (resultCode == 0) {

                Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                success_back();
            } else {
                Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };


    public void initActivity(Activity activity){
        mActivity = activity;
    }

    /**
     * orderAmount goes both into the signed map and into VivoPayInfo, so both carry the same
     * string; openId goes only into VivoPayInfo.
     */
    public void pay(String openId,final String orderAmount){
        //生成签名
        final Map<String, String> params = new HashMap<String, String>();
        params.put("notifyUrl", "http://gamecenter.wanyol.com:8080/gamecenter/callback_test_url");
        params.put("orderAmount", orderAmount);
        params.put("productDesc", "解锁全部关卡");
        params.put("productName", "解锁全部关卡");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        params.put("orderTime", sdf.format(new Date()));
        params.put("cpId", VIVO_CP_ID);
        params.put("appId", VIVO_APP_ID);
        // A random UUID with its four hyphens removed (36 characters down to 32 hex digits), kept
        // final so the response handler reuses the same number that was signed.
        final String cpOrderNumber = UUID.randomUUID().toString().replaceAll("-", "");
        params.put("cpOrderNumber", cpOrderNumber);
        params.put("version", "1.0");
        params.put("extInfo", "extInfo_test");
        // The signature covers only the entries added so far, including version "1.0".
        final String signatureStr = VivoSignUtils.getVivoSign(params, VIVO_APP_KEY);
        params.put("signature", signatureStr);
        //下面参数不需要参与签名
        params.put("signMethod", "MD5");
        params.put("version", "1.0.0");
        RequestQueue queue = Volley.newRequestQueue(mActivity);

        // 获取订单号
        String url = System.getProperty("vivo.trade.url", "https://pay.vivo.com.cn/vcoin/trade");
        // Posts to the system property vivo.trade.url when it is set, otherwise to the default
        // trade URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("VivoPay响应信息", response);
                        JSONObject jsonObject = null;
                        try {
                            // On a parse failure the trace is printed and jsonObject stays null
                            // when passed to JsonParser.getString.
                            jsonObject = new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String respCode = JsonParser.getString(jsonObject, "respCode");
                        if(respCode.equals("200")){
                            // The signature and order number used here are the ones computed
                            // before the request, not values read from the response.
                            mVivoPayInfo = new VivoPayInfo("解锁全部关卡", "解锁全部关卡",
                                    orderAmount, signatureStr, VIVO_APP_ID, "",
                                    "", "http://gamecenter.wanyol.com:8080/gamecenter/callback_test_url",
                                    cpOrderNumber, "", openId);
                            VivoUnionSDK.payV2(mActivity, mVivoPayInfo, mVivoPayCallback);
                        }else{
                            Toast.makeText(mActivity, "获取订单错误", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley network or HTTP error ends here with a toast and no retry.
                Toast.makeText(mActivity, "获取参数错误", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }

        };
        queue.add(stringRequest);
        queue.start();

    }

    /**
     * Reached only from the payment callback after result code 0.
     */
    private void success_back(){
    }
}
