/*
 * Sends every server call through one private request method. Each public method builds a query
 * path and passes a Parser, which turns the JSON reply into a main-thread Runnable, and a Fail for
 * errors. request runs each call on its own new thread and reaches listeners only through
 * mainHandler. Constants.mac is shared state: requestMAC fills it, and the other calls send
 * whatever it holds at call time, an empty value while it is still null.
 */
package com.talnotro.hongwai.https;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.talnotro.hongwai.ad.util.Constants;
import com.talnotro.hongwai.ad.util.Logger;
import com.talnotro.hongwai.entity.OtherDevice;
import com.talnotro.hongwai.entity.RemoteData;
import com.talnotro.hongwai.entity.RemotePinpai;
import com.talnotro.hongwai.entity.RemoteXinghao;
import com.talnotro.hongwai.listener.OnMacListener;
import com.talnotro.hongwai.listener.OnOtherDeviceListener;
import com.talnotro.hongwai.listener.OnRemoteDataListener;
import com.talnotro.hongwai.listener.OnRemotePinpaiListener;
import com.talnotro.hongwai.listener.OnRemoteXinghaoListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 红外码服务器的请求。每个请求在后台线程里访问 Constants.SERVER_URL，解析 JSON，再在主线程回调
 * listener。除 requestMAC 外都带上 Constants.mac，服务器不认这个 MAC 时回调 on…Fail(ERROR_SERVER, …)。
 */
public class RequestManager {
    private static final String TAG = "RequestManager";
    /**
     * 网络错误：连不上服务器或读不到回复
     */
    public static final int ERROR_NETWORK = 1;
    /**
     * 服务器拒绝（没有 MAC、型号不存在、参数不对）或回复无法解析，error 是服务器给的原因
     */
    public static final int ERROR_SERVER = 2;

    private static RequestManager instance;
    /**
     * Bound to the main looper, so callbacks posted from worker threads always run on the UI
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 在后台线程把回复变成要在主线程执行的回调
     */
    private interface Parser {
        /**
         * Called on the worker thread. A JSONException thrown here is caught by request and
         * reported as ERROR_SERVER.
         */
        Runnable parse(JSONObject json) throws JSONException;
    }

    private interface Fail {
        void onFail(int errorType, String error);
    }

    /**
     * 品牌或型号：服务器给的 id 和名称 bn
     */
    private interface Item<T> {
        T make(String id, String bn);
    }

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /**
     * 向服务器申请本机的 MAC，存进 Constants.mac 后回调 onMacSuccess；失败只记日志
     */
    public void requestMAC(Context context, final OnMacListener listener) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Constants.mac is assigned inside the posted Runnable on the main thread, so it is only
        // set by the time onMacSuccess runs.
        request("mac?device=" + encode(device), null, json -> {
            final String mac = json.getString("mac");
            return () -> {
                Constants.mac = mac;
                listener.onMacSuccess();
            };
        }, (errorType, error) -> Logger.outPut(TAG, "requestMAC: " + error));
    }

    /**
     * 某一类设备的品牌
     */
    public void requestPinpai(int category, final OnRemotePinpaiListener listener) {
        request("brands?mac=" + encode(Constants.mac) + "&category=" + category, null, json -> {
            // items builds the list on the worker thread, so the listener receives a finished
            // list.
            final List<RemotePinpai> list = items(json, RemotePinpai::new);
            return () -> listener.onPinpaiSuccess(list);
        }, listener::onPinpaiFail);
    }

    /**
     * 某个品牌的型号
     */
    public void requestXinghao(int category, String brandId, final OnRemoteXinghaoListener listener) {
        // brandId is encoded because it is placed inside the query string alongside the other
        // parameters.
        request("models?mac=" + encode(Constants.mac) + "&category=" + category + "&brand=" + encode(brandId), null, json -> {
            final List<RemoteXinghao> list = items(json, RemoteXinghao::new);
            return () -> listener.onXinghaoSuccess(list);
        }, listener::onXinghaoFail);
    }

    /**
     * 空调的红外码；key 是状态 "电源-模式-温度-风速-风向-X"，kfid 是型号 id
     */
    public void requestData(String key, String kfid, final OnRemoteDataListener listener) {
        // All three values go through encode. If Constants.mac is still null, mac is sent empty
        // and the refusal reaches onDataFail.
        request("ir/air?mac=" + encode(Constants.mac) + "&kfid=" + encode(kfid) + "&key=" + encode(key), null, json -> {
            final RemoteData data = new RemoteData(json.getString("irdata"));
            return () -> listener.onDataSuccess(data);
        }, listener::onDataFail);
    }

    /**
     * 其他设备某个按键（"1"…"32"）的红外码
     */
    public void requestOtherDevice(String key, String kfid, final OnOtherDeviceListener listener) {
        request("ir/other?mac=" + encode(Constants.mac) + "&kfid=" + encode(kfid) + "&key=" + encode(key), null, json -> {
            final OtherDevice device = new OtherDevice(json.getString("irdata"));
            return () -> listener.onOtherSuccess(device);
        }, listener::onOtherFail);
    }

    /**
     * 提交意见反馈；调用方自己提示用户，这里只记日志
     */
    public void requestFeedBack(Context context, String text, Activity activity) {
        // A non-null body makes request send a POST. The reply must still be JSON, because request
        // parses it before calling this parser.
        request("feedback?mac=" + encode(Constants.mac), text,
                json -> () -> Logger.outPut(TAG, "feedback sent"),
                (errorType, error) -> Logger.outPut(TAG, "requestFeedBack: " + error));
    }

    /**
     * body 为 null 时 GET，否则把 body 作为文本 POST。HTTP 200 的回复交给 parser，其余情况回调 fail
     */
    private void request(final String path, final String body, final Parser parser, final Fail fail) {
        // Each call gets a new thread, so replies to overlapping calls can arrive in any order.
        new Thread(() -> {
            // Starts as ERROR_NETWORK and becomes ERROR_SERVER only after a full reply has been
            // read. The catch therefore reports connect and read failures as network errors, and
            // bad JSON or refusals as server errors.
            int errorType = ERROR_NETWORK;
            String error;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(Constants.SERVER_URL + path).openConnection();
                // Ten-second limits on connecting and on reading, so an unresponsive server ends
                // in ERROR_NETWORK.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                if (body != null) {
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                    // try-with-resources closes the stream, so the body is fully written before
                    // getResponseCode waits for the reply.
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.getBytes("UTF-8"));
                    }
                }
                int code = conn.getResponseCode();
                // A non-200 reply is read from the error stream, so the server's JSON reason can
                // still be parsed.
                String text = read(code == 200 ? conn.getInputStream() : conn.getErrorStream());
                conn.disconnect();
                errorType = ERROR_SERVER;
                JSONObject json = new JSONObject(text);
                if (code == 200) {
                    // The Runnable is built here on the worker thread but only executed on the
                    // main thread. The return skips the failure path below.
                    mainHandler.post(parser.parse(json));
                    return;
                }
                // Uses the server's msg field, or otherwise a text such as "HTTP 404".
                error = json.optString("msg", "HTTP " + code);
            } catch (IOException | JSONException e) {
                error = e.toString();
            }
            Logger.outPut(TAG, path + " failed: " + error);
            final int type = errorType;
            final String msg = error;
            // Copied into finals because a lambda can only capture effectively final locals.
            mainHandler.post(() -> fail.onFail(type, msg));
        }).start();
    }

    /**
     * 回复里 data 数组的每一项 {id, bn}
     */
    private static <T> List<T> items(JSONObject json, Item<T> item) throws JSONException {
        // A missing data array or a missing id/bn field throws JSONException, which becomes
        // ERROR_SERVER. An empty array gives an empty list.
        JSONArray data = json.getJSONArray("data");
        List<T> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            list.add(item.make(data.getJSONObject(i).getString("id"), data.getJSONObject(i).getString("bn")));
        }
        return list;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            // Copies 4 KB at a time until end of stream. The finally closes the input even if a
            // read throws.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        // Decodes only after every byte is in, so a multi-byte character split across two reads
        // stays intact.
        return out.toString("UTF-8");
    }

    /**
     * 查询参数编码；null（例如还没有 MAC）编成空串
     */
    private static String encode(String value) {
        try {
            // Form encoding: a space becomes '+', so "a b" is sent as "a+b".
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this branch is not expected to run.
            throw new AssertionError(e);
        }
    }
}
