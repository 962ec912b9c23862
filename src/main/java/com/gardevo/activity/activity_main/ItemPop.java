package com.gardevo.activity.activity_main;

/**
 * Plain data for one popup row: label, icon source, code.
 */
public class ItemPop {
    public String itemName;
    public int leftIconRes; //资源id

    public String leftIcon;//url

    public String code;//唯一标识符
}
