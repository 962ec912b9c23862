/*
 * Runs one request on a pool thread and hands the filled response object to a listener on the main
 * thread. startRun queues the runnable, and run calls NetServiceBase.getResponse. It then posts an
 * empty message, so handleMessage delivers pDown on the main looper.
 */
package com.gardevo.util_ysy.http.http_base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.gardevo.util_ysy.ToolThreadPool;

import okhttp3.MediaType;

public class HttpRunable implements Runnable {

    private PackHttpUp packHttpUp;
    private PackHttpDown pDown;
    private HttpListener listener;
    public HttpRunable(final PackHttpUp packHttpUp, PackHttpDown packHttpDown, HttpListener listener) {
        this.packHttpUp = packHttpUp;
        this.listener =listener;
        // A null response object is replaced by one whose fitData ignores the body, so getResponse
        // still has a target for code and errStr.
        if (packHttpDown==null) {
            pDown=new PackHttpDown() {
                @Override
                public void fitData(String response) {  }
            };
        } else {
            pDown=packHttpDown;
        }
    }

    @Override
    public void run() {
        pDown = NetServiceBase.getResponse(packHttpUp,pDown);
        // The message carries no data; the handler reads pDown from the field that run has just
        // set.
        handlerResultReq.sendMessage(new Message());
    }


    private Handler handlerResultReq = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (listener != null) {
                listener.result(pDown);
            }
        }
    };

    public interface HttpListener<T extends PackHttpDown> {
        void result(T pDown);
    }

    public void startRun() {
        ToolThreadPool.getInstance().exeRunable(this);
    }



    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

}
