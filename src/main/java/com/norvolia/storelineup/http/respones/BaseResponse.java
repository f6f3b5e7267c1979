/*
 * Envelope fields shared by the array, object and generic JSON responses: status code, message and
 * timestamp. toString prints all three.
 */
package com.norvolia.storelineup.http.respones;

public class BaseResponse {
    public int status;
    public String msg;
    public int timestamp;

    @Override
    public String toString() {
        return "BaseResponse{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
