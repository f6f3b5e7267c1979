/*
 * Response whose data is a JSON object. JsonResponseParser turns an empty data array into {} only
 * for this class.
 */
package com.norvolia.storelineup.http.respones;

import com.alibaba.fastjson.JSONObject;
import com.norvolia.storelineup.http.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ObjectResponse extends BaseResponse {


    public JSONObject data;

    public JSONObject getData() {
        return data;
    }
}
