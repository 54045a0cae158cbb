/*
 * Fetches API credentials from the backend, keeps them in static fields, and supplies helpers for
 * signing requests. initConfigData sends an asynchronous GET carrying a fixed key and the package
 * name. When it succeeds, initDataSuccess parses the JSON, stores the returned count in MMKV,
 * points LZPAES at a key derived from the package name, and decrypts the value into the key and
 * secret. The other static helpers (MD5 hex, UTC timestamps, HMAC-SHA256 key chaining, request
 * body bytes) share no state with each other.
 */
package com.dev.module_image_processing.utils;

import android.text.format.DateFormat;

import com.torvato.lib_base.constant.AppConfig;
import com.torvato.lib_base.okhttp.BaseCallBack;
import com.torvato.lib_base.okhttp.BaseOkHttpClient;
import com.torvato.lib_base.route.ApiRoute;
import com.torvato.lib_base.utils.MmkvUtils;
import com.hjq.toast.Toaster;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class GetKeyUtils {

    /**
     * apikey, apisecret and apiurl keep their initial values until a successful response
     * overwrites them, so code that reads them before that callback runs sees the initial values.
     */
    public static String apikey = "";
    public static String apisecret = "";
    public static String apiurl = "https://visual.volcengineapi.com/";
    public static String version = "2022-08-31";


    public static void initConfigData() {
        BaseOkHttpClient.newBuilder()
                .addParam("key", "TEXTLNSCAN")
                .addParam("pkg_name", AppConfig.APPLICATION_ID)
                .get()
                .url(ApiRoute.API_HTTP_URL + "/getApiKey")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        initDataSuccess(response.toString());
                    }

                    // Server errors and network failures are dropped silently and leave the
                    // credential fields unchanged.
                    @Override
                    public void onError(int code) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    private static void initDataSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only code 10000 counts as success; any other code shows a failure toast and changes
            // no field.
            if (jsonObject.getInt("code") == 10000) {
                JSONObject jsonDataObject = jsonObject.getJSONObject("data");
                int hsApiNum = jsonDataObject.getInt("num");
                MmkvUtils.save("HSAPIKEY", hsApiNum);
                String key = jsonDataObject.getString("val");
                // This must come before decrypt, because LZPAES reads the shared static secretKey.
                // The lowercase MD5 hex is exactly 32 characters, so it fills the 32-character key
                // length with no padding.
                LZPAES.secretKey = GetKeyUtils.md5(AppConfig.APPLICATION_ID).toLowerCase();
                String keyStr = LZPAES.decrypt(key);
                // decrypt returns an empty string on any failure, so this check covers both an
                // unconfigured value and a failed decryption.
                if (keyStr.isEmpty()){
                    Toaster.show("未配置密钥，请联系管理员");
                    return;
                }
                // The decrypted text holds the key and secret separated by a slash; for example,
                // "abc/xyz" gives apikey "abc" and apisecret "xyz". apiurl is replaced by the host
                // only on this path.
                String[] arr = keyStr.split("/");
                apiurl = jsonDataObject.getString("host");
                apikey = arr[0];
                apisecret = arr[1];
            } else {
                Toaster.show("密钥获取失败，请检查网络");
            }

        } catch (JSONException e) {
            Toaster.show("密钥获取失败，请检查网络");
            e.printStackTrace();
        }
    }


    /**
     * If MD5 is unavailable, the digest stays zero-length and the result is an empty string;
     * str.getBytes uses the platform default charset.
     */
    public static String md5(String str) {
        byte[] digest = new byte[0];
        try {
            // Create MD5 Hash
            MessageDigest digester = MessageDigest.getInstance("MD5");
            digest = digester.digest(str.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return printHexBinary(digest);

    }

    /**
     * Each byte is masked to 0..255 and written as two uppercase hex digits, so 0x0A becomes "0A"
     * and -1 becomes "FF"; the output is twice as long as the input.
     */
    public static String printHexBinary(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Subtracts the zone and DST offsets from local time to get UTC. A flag of 1 gives the date,
     * 'T', hour, minute and second, then 'Z'; any other flag gives only the eight-digit date.
     */
    public static CharSequence GetUTCTime(int flag) {
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        int offset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
        cal.add(Calendar.MILLISECOND, -offset);
        if (flag == 1) {
            return DateFormat.format("yyyyMMdd'T'kkmmss'Z'", cal);
        } else {
            return DateFormat.format("yyyyMMdd", cal);
        }
    }

    /**
     * Any failure, such as an unsupported algorithm or an invalid key, is rethrown as a plain
     * Exception with the cause attached.
     */
    public static byte[] hmacSHA256(byte[] key, String content) throws Exception {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(content.getBytes());
        } catch (Exception e) {
            throw new Exception(
                    "Unable to calculate a request signature: "
                            + e.getMessage(), e);
        }
    }

    /**
     * Chains HMAC-SHA256 so that each output keys the next step: the secret keys a MAC over data,
     * then region, then service, then the fixed text "request". Changing the order changes the
     * final key.
     */
    private static byte[] genSigningSecretKeyV4(String secretKey, String data,
                                                String region, String service) throws Exception {
        byte[] kDate = hmacSHA256(secretKey.getBytes(), data);
        byte[] kRegion = hmacSHA256(kDate, region);
        byte[] kService = hmacSHA256(kRegion, service);
        return hmacSHA256(kService, "request");
    }

    /**
     * Returns an empty array when there is no body or its length is zero. A length of -1 (unknown)
     * is not zero, so such a body is still written into a Buffer and read out.
     */
    public static byte[] getBytes(Request request) throws IOException {
        byte[] body = new byte[0];
        if (request.body() != null && request.body().contentLength() != 0) {
            RequestBody r = request.body();
            Buffer buffer = new Buffer();
            r.writeTo(buffer);
            body = buffer.readByteArray();
        }
        return body;
    }

}
