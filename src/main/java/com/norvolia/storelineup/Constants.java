/*
 * Builds a new AccessToken on each call from the current time, the store code, and an MD5 of the
 * time joined with the store token.
 */
package com.norvolia.storelineup;

import com.norvolia.storelineup.util.StringUtils;

public class Constants {

    public static String STORE_CODE = "";//门店标识
    public static String STORE_CODE_TOKEN = "";//token

    public static AccessToken getToken() {
        long dateStr = System.currentTimeMillis();
        AccessToken accessToken = new AccessToken();
        accessToken.setTimeStamp(dateStr);
        accessToken.setStoreCode(STORE_CODE);
        // The hash uses the same millisecond value stored as the timestamp, so the two must be
        // sent together.
        accessToken.setToken(StringUtils.string2MD5(dateStr + STORE_CODE_TOKEN));
        return accessToken;
    }
}
