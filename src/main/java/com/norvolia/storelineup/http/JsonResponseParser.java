/*
 * Turns xUtils response bodies into the response class named by the @HttpResponse annotation,
 * using fastjson. Before parsing an ObjectResponse it rewrites an empty data array into an empty
 * object, so the JSONObject data field can accept it.
 */
package com.norvolia.storelineup.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.norvolia.storelineup.http.respones.ObjectResponse;

import java.lang.reflect.Type;

import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

public class JsonResponseParser implements ResponseParser {

    /**
     * Performs no check, so every response goes straight on to parse.
     */
    @Override
    public void checkResponse(UriRequest request) throws Throwable {

    }

    /**
     * @param resultType  class
     * @param resultClass 由@HttpResponse(parser = JsonResponseParser.class)指定的类型
     * @param result      content
     * @return 解析后的对象
     * @throws Throwable
     */
    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {

        /**
         对于正常返回data，并且是数组的（长度为0等于JsonArray）的情况，此时收到的Json数据是"data":[]
         因为data此时的类型是JSONObject，所以要做一个转换手动确保"data":[]转换成"data":{}
         注意！！！只允许存在于ObjectResponse的JSONObject的场景中
         */
        if (resultClass.equals(ObjectResponse.class)) {
            // The match is exact text with no spaces, and data must be followed directly by msg;
            // for example {"status":10001,"data":[],"msg":"ok"} becomes
            // {"status":10001,"data":{},"msg":"ok"}.
            if (result.contains("\"data\":[],\"msg\":")) {
                result = result.replace("\"data\":[],\"msg\":", "\"data\":{},\"msg\":");
            }
        }

        // OrderedField keeps the keys of parsed JSON objects in the order they arrive.
        return JSON.parseObject(result, resultClass, Feature.OrderedField);
    }
}
