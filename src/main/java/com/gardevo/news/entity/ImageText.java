package com.gardevo.news.entity;

/**
 * A grid entry: a title under an icon resource.
 */
public class ImageText {
    private final String title;
    private final int icon;

    public ImageText(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
