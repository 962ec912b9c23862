/*
 * Keeps one process-wide cache of report content items and hands it to callers through a callback.
 * getReportData answers from the cache when it holds at least one item and otherwise runs a
 * PackReoprtContentUp request; the list in the PackReoprtContentDown answer replaces the cache.
 * getReportList exposes the cache directly.
 */
package com.gardevo.activity.activity_chat_set_detail;

import com.toolmvplibrary.activity_root.ItemClick;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.report_content.ItemReportContent;
import com.gardevo.util_ysy.http.report_content.PackReoprtContentDown;
import com.gardevo.util_ysy.http.report_content.PackReoprtContentUp;

import java.util.ArrayList;
import java.util.List;

public class ToolReportData {
    /**
     * volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    private static volatile ToolReportData instance;

    public static ToolReportData getInstance() {
        if (instance == null) {
            synchronized (ToolReportData.class){
                if(instance == null){
                    instance = new ToolReportData();
                }
            }
        }
        return instance;
    }

    private PackReoprtContentUp packRequest = new PackReoprtContentUp();


    /**
     * Null until a request answers or getReportList runs; an empty list counts as not loaded, so
     * getReportData fetches again.
     */
    private List<ItemReportContent> contentData;    //接口获得数据

    public void getReportData(final ItemClick<List<ItemReportContent>> listener){
        if(contentData != null && contentData.size() > 0){
            listener.itemClick(contentData);
        }else {
            packRequest.start(new PackReoprtContentDown(), new HttpRunable.HttpListener() {
                @Override
                @SuppressWarnings("all")
                public void result(PackHttpDown down) {
                    PackReoprtContentDown packDown = (PackReoprtContentDown)down;
                    contentData = packDown.contentList;
                    listener.itemClick(contentData);
                }
            });
        }
    }

    /**
     * Creates and keeps an empty list when nothing is cached, so this never returns null.
     */
    public List<ItemReportContent> getReportList(){
        if(contentData == null)
            contentData = new ArrayList<>();
        return contentData;
    }

    private ToolReportData(){}
}
