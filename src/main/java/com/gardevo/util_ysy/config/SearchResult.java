package com.gardevo.util_ysy.config;

/**
 * One row of a search result list; viewType tells the adapter how to show it.
 */
public class SearchResult {

    private String name;
    private String avatar;
    private int viewType;
    public String userId;

    public SearchResult(String name, int viewType) {
        this.name = name;
        this.viewType = viewType;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
