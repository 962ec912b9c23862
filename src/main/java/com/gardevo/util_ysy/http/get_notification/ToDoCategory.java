/*
 * One to-do category with an id, a display name and a client-side selection flag.
 */
package com.gardevo.util_ysy.http.get_notification;

public class ToDoCategory {
    public String categoryId;
    public String categoryName;

    public boolean isSelected;//选中
}
