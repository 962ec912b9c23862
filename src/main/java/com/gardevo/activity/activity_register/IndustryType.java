package com.gardevo.activity.activity_register;

/**
 * One industry an organisation can register under, filled by Gson from the register categories.
 */
public class IndustryType {
    public String name;
    public int code;
}
