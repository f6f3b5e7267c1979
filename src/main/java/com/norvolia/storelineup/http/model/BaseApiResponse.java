/*
 * Generic envelope for a store API reply: the caller picks the payload type T, and toString prints
 * the code, the quoted message and the data together.
 */
package com.norvolia.storelineup.http.model;

/**
 * The store API's answer: code (200 is success), message and data.
 */
public class BaseApiResponse<T> {
    private int code;
    private String message;
    /**
     * Printed after "data=" in toString, so a T without its own toString shows only its class name
     * and hash.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseApiResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
