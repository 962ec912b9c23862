/*
 * Response holding one typed value. fitData keeps the raw data string when the type is String;
 * otherwise it parses the data with Gson into dataType and leaves data null when parsing fails.
 */
package com.gardevo.util_ysy.http.http_base;

import com.google.gson.Gson;

public class SimplePackHttpDown<T> extends PackHttpDown{

    T data;

    public SimplePackHttpDown(Class<T> dataType) {
        this.dataType = dataType;
    }

    private Class<T> dataType;
    @Override
    public void fitData(String response) {
        // Strings skip Gson, so a plain value such as ok stays as is instead of failing as JSON.
        if(dataType==String.class){
            data= (T) response;
        }else{
            Gson gson=new Gson();
            try {
                data=gson.fromJson(response,dataType);
            }catch (Exception e){
                e.printStackTrace();
                data=null;
            }
        }
    }

    public T getData() {
        return data;
    }
}
