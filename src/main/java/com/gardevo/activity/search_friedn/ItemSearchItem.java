package com.gardevo.activity.search_friedn;

/**
 * A fixed entry of the add-friend search screen, e.g. the scan row.
 */
public class ItemSearchItem {
    public String itemInfo;
    /**
     * Drawable id of the row icon.
     */
    public int itemSearcn;
    public String reamrk;
}
