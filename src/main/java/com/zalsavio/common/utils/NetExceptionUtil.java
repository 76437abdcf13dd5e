/*
 * Maps a Throwable from a network request to a message for the user, checking timeouts, connection
 * failures, HTTP status errors and parse errors in that order.
 */
package com.zalsavio.common.utils;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public final class NetExceptionUtil {

    private NetExceptionUtil() {
    }

    // Readable text for a failed request; other errors (server messages) keep their own message.
    public static String errorString(Throwable e) {
        // SocketTimeoutException is an InterruptedIOException, so connect and read timeouts are
        // caught here, before the connection check.
        if (e instanceof InterruptedIOException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof HttpException) {
            // 401: the login token is no longer valid; ReLogin matches this text.
            if (((HttpException) e).code() == 401) return "登录状态已失效，请重新登录！";
            // Any other status shows its own code in brackets, for example 500 for a server error
            // response.
            return "服务器异常（" + ((HttpException) e).code() + "）";
        }
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return "数据解析错误";
        }
        // A null throwable, or one without a message, gets the generic fallback text.
        String msg = e == null ? null : e.getMessage();
        return msg == null ? "未知错误" : msg;
    }
}
