package com.gardevo.util_ysy.http.enum_option;

/**
 * One row of the "mine" page. A known itemCode (collection, help, setUp, appcenter, share, find,
 * scan) switches on a built-in row; an empty itemCode is a server-defined row that opens itemlink.
 * Field names follow the server's keys, so Gson fills them as they are.
 */
public class EnumOptions {
    private String itemCode;
    private String itemName;
    private String itemlink;
    private String itemIcom;

    /**
     * Set by the page, not the server: marks the first server-defined row, which gets a top spacer.
     */
    public boolean isFirst;

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemlink() {
        return itemlink;
    }

    public String getItemIcom() {
        return itemIcom;
    }
}
