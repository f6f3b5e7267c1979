/*
 * Response whose data holds any fastjson value, object or array, for replies whose shape varies.
 */
package com.norvolia.storelineup.http.respones;

import com.alibaba.fastjson.JSON;
import com.norvolia.storelineup.http.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class JsonResponse extends BaseResponse {

    public JSON data;

}
