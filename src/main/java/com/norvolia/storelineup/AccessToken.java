package com.norvolia.storelineup;

/**
 * Signed access data for the store API: the timestamp, the store code and the MD5 token.
 */
public class AccessToken {
    private long timeStamp;
    private String storeCode;
    private String token;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
