/*
 * Decodes URL-encoded text as UTF-8, so "a%20b+c" becomes "a b c"; null stays null, and malformed
 * input such as a lone "%" comes back unchanged.
 */
package com.zalsavio.common.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class HtmlUtil {

    private HtmlUtil() {
    }

    public static String toURLDecoded(String s) {
        if (s == null) {
            return null;
        }
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
