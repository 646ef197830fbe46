/*
 * Signs POST requests to the visual API at apiurl with HMAC-SHA256. A caller takes the X-Date from
 * GetUTCTime(1) and hashes the body with getBytes and hashSHA256. It passes both, with the action
 * name, to authSign, which returns the Authorization header value. The same X-Date and body hash
 * are signed as the x-date and x-content-sha256 headers, so the request must carry exactly those
 * values.
 */
package com.example.module_wx_qian_ming.utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Request;
import okio.Buffer;

/**
 * 火山引擎视觉接口（通用分割 GeneralSegment）的请求签名：HMAC-SHA256，
 * 规范请求 -> 待签字符串 -> 由 SK 逐级派生的密钥签名 -> Authorization 头
 */
public class HpLaoZhaoPianUtils {
    public static String apiurl = "https://visual.volcengineapi.com/";
    // 访问密钥由发布配置填入，这里不放真实密钥
    public static String accessKeyId = "AK";
    public static String secretAccessKey = "SK";
    private static final String REGION = "cn-north-1";
    private static final String SERVICE = "cv";
    private static final String VERSION = "2020-08-26";

    /**
     * 当前 UTC 时间：type 1 为 X-Date（yyyyMMdd'T'HHmmss'Z'），其他为日期（yyyyMMdd）
     */
    public static String GetUTCTime(int type) {
        // A new formatter on each call is never shared between threads; Locale.US keeps the digits
        // ASCII.
        SimpleDateFormat format = new SimpleDateFormat(type == 1 ? "yyyyMMdd'T'HHmmss'Z'" : "yyyyMMdd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /**
     * 请求体的字节
     */
    public static byte[] getBytes(Request request) throws IOException {
        Buffer buffer = new Buffer();
        if (request.body() != null) {
            request.body().writeTo(buffer);
        }
        // With no body the array is empty, and its hash is that of zero bytes.
        return buffer.readByteArray();
    }

    public static String hashSHA256(byte[] content) throws NoSuchAlgorithmException {
        return toHex(MessageDigest.getInstance("SHA-256").digest(content));
    }

    /**
     * Authorization 头：xDate 为 X-Date，contentSha256 为请求体的 SHA256，action 为接口名
     */
    public static String authSign(String xDate, String contentSha256, String action) {
        try {
            // The first eight characters of the X-Date, its yyyyMMdd part, form the credential
            // date.
            String shortDate = xDate.substring(0, 8);
            String signedHeaders = "host;x-content-sha256;x-date";
            // Query and host are fixed here, so the request URL must carry exactly Action then
            // Version and go to this host; the extra newline ends the header block.
            String canonicalRequest = "POST\n/\nAction=" + action + "&Version=" + VERSION + "\n"
                    + "host:visual.volcengineapi.com\nx-content-sha256:" + contentSha256 + "\nx-date:" + xDate + "\n\n"
                    + signedHeaders + "\n" + contentSha256;
            String scope = shortDate + "/" + REGION + "/" + SERVICE + "/request";
            String stringToSign = "HMAC-SHA256\n" + xDate + "\n" + scope + "\n"
                    + hashSHA256(canonicalRequest.getBytes(StandardCharsets.UTF_8));
            // The signing key comes from chained HMACs over the date, region, service and the
            // literal request, each output keying the next; the secret enters only at the first
            // step.
            byte[] key = hmac(secretAccessKey.getBytes(StandardCharsets.UTF_8), shortDate);
            key = hmac(key, REGION);
            key = hmac(key, SERVICE);
            key = hmac(key, "request");
            String signature = toHex(hmac(key, stringToSign));
            return "HMAC-SHA256 Credential=" + accessKeyId + "/" + scope + ", SignedHeaders=" + signedHeaders
                    + ", Signature=" + signature;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure yields an empty header instead of an exception.
            return "";
        }
    }

    private static byte[] hmac(byte[] key, String content) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff stops negative bytes from sign-extending: byte -1 becomes 255 and
            // prints as ff, so each byte gives two hex digits and a SHA-256 digest gives 64.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
