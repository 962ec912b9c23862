/*
 * Holds one work status that a user can pick: a display name, an icon string, a key, a resource
 * int, an optional end time, and selected and custom flags used by the picker list. An instance
 * can be built from a string resource id, from a key, from a Parcel, or from a comma-separated
 * "icon,name,key" entry. createDefault turns a fixed table of such entries into the built-in list.
 */
package com.gardevo.activity.activity_user_detail;

import android.os.Parcel;

import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.ResourceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WorkState implements Serializable {
    public WorkState() {
    }


    public WorkState(int i, int res) {
        this.res = res;
        name = YsyApplication.application.getResources().getString(i);
    }

    public WorkState(String key, int res) {
        this.key = key;
        this.res = res;
    }

    /**
     * Reads isCustomer, selected, res, name and endTime in that order, so whatever writes the
     * Parcel must use the same order; icon and key stay null.
     */
    protected WorkState(Parcel in) {
        isCustomer = in.readByte() != 0;
        selected = in.readByte() != 0;
        res = in.readInt();
        name = in.readString();
        endTime = in.readString();
    }

    // Expects "icon,nameResourceKey,key"
    public WorkState(String value) {
        // split does not trim, so everything before the first comma becomes the icon, spaces
        // included; a value with fewer than three parts throws ArrayIndexOutOfBoundsException.
        String[] split = value.split(",");
        icon = split[0];
        name = ResourceUtil.getString(YsyApplication.application, split[1]);
        key = split[2];
    }

    private boolean selected;
    private boolean isCustomer;
    private int res;
    private String name;
    private String endTime;
    private String icon;
    private String key;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCustomer() {
        return isCustomer;
    }

    public void setCustomer(boolean customer) {
        isCustomer = customer;
    }

    public int getRes() {
        return res;
    }

    public String getName() {
        return name;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }


    /**
     * Each call builds eight fresh states through the String constructor, so none is selected or
     * custom and res stays 0; every entry must keep the icon, name key, key order.
     */
    public static List<WorkState> createDefault() {
        String[] items = new String[]{"\ud83d\ude0a ,on_duty,%F0%9F%98%8A",
                "\ud83d\udeab,leaveing,%F0%9F%9A%AB",
                "\u2708\ufe0f,on_business_trip,%E2%9C%88%EF%B8%8F",

                "\ud83d\ude31 ,busying,%F0%9F%98%B1",
                "\ud83d\udeaa,outing,%F0%9F%9A%AA",
                "\ud83d\udec1,resting,%F0%9F%9B%81",

                "\ud83d\udc68\ud83c\udffb\u200d\ud83d\udcbb,meeting,%F0%9F%91%A8%F0%9F%8F%BB%E2%80%8D%F0%9F%92%BB",
                "\ud83c\udf5a,eating,%F0%9F%8D%9A",
        };

        List<WorkState> workStates = new ArrayList<>();
        for (String s : items) {
            workStates.add(new WorkState(s));
        }
        return workStates;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only res, name and key take part, so states that differ just in icon, flags or end time are
     * equal, and this decides what List.remove matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WorkState workState = (WorkState) o;
        return getRes() == workState.getRes() && Objects.equals(getName(), workState.getName()) && Objects.equals(key, workState.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getRes(), getName(), key);
    }

    public String getIcon() {
        return icon;
    }

    /** Takes the face of another state: its icon and the key that names it to the server. */
    public void setFace(WorkState face) {
        icon = face.icon;
        key = face.key;
    }

    public String getKey() {
        return key;
    }


}
