/*
 * Routes a finished response to onSuccess when code is 0 and to onError otherwise. Subclasses must
 * implement onSuccess, while onError by default only logs the code and message.
 */
package com.gardevo.util_ysy.http.http_base;

import com.gardevo.util_ysy.Logger;

public abstract  class HttpResult<T extends PackHttpDown> implements HttpRunable.HttpListener<T> {
    private static final String TAG = "HttpResult";

    @Override
    public void result(T pDown) {
        if (pDown.code==0) {
            onSuccess(pDown);
        } else {
            onError(pDown.code,pDown.errStr);
        }

    }
    public abstract void onSuccess(T pDown);

    public void onError(int code,String erroStr){

        Logger.e(TAG,"code="+code+",errStr="+erroStr);

    }

}
