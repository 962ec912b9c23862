/*
 * Builds a paged, filterable notification-list request. The filters are fixed at construction and
 * become form parameters each time getHttpParams runs.
 */
package com.gardevo.util_ysy.http.get_notification;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 获取iosandroid通知
 */
public class PackGetNotiTypeUpNew extends PackHttpUp {

    /**
     * This field is static and mutable, so changing it alters the row count of every later request
     * from any instance.
     */
    public static int pageNum =20;

    public PackGetNotiTypeUpNew(int pageIndex, String what, String status, String keyCategory, String keyword){
        this.pageIndex = pageIndex;
        this.type = what;
        this.status = status;
        this.keyCategory = keyCategory;
        this.keyword = keyword;
    }
    private final int pageIndex;
    private String type;
    private String status;
    private String keyCategory;//查询分类
    private String keyword;//查询关键字

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        // A type of "0" is left out entirely, while a null type is not equal to "0" and still
        // reaches add.
        if(!"0".equals(type))
            add("type",type);
        add("page",""+pageIndex);
        add("row",""+pageNum);
        // status, keyCategory and keyword are sent only when they are non-null and non-empty. For
        // example, (2, "0", "", null, "abc") yields page=2, row=20 and keyword=abc.
        if(status!=null)if(status.length()>0) add("status",status);
        if(keyCategory!=null)if(keyCategory.length()>0) add("keyCategory",keyCategory);
        if(keyword!=null)if(keyword.length()>0) add("keyword",keyword);
        return nameValue;
    }
    @Override
    public String getUrl() {
        return "/spi?code=SK5T1K93_JIRA2GRV";
    }

}
