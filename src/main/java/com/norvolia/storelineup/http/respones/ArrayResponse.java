/*
 * Response whose data is a fastjson array, parsed by JsonResponseParser, with status fields
 * inherited from BaseResponse.
 */
package com.norvolia.storelineup.http.respones;

import com.alibaba.fastjson.JSONArray;
import com.norvolia.storelineup.http.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ArrayResponse extends BaseResponse {

    public JSONArray data;
}
