/*
 * A HashMap of request parameters, keyed by name and holding values of any type.
 */
package com.norvolia.storelineup.http.request;

import java.util.Date;
import java.util.HashMap;

public class Request extends HashMap<String,Object> {

    public Request(){
        Date date = new Date();
        date.getTime();
    }
}
