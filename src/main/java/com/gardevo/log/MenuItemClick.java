/*
 * Defines the "menuItemClick" event, which stores the clicked item's itemName and itemCode in
 * oprInfo.
 */
package com.gardevo.log;

public class MenuItemClick extends LogWrap{
    public MenuItemClick(String itemName, String itemCode){
        super("menuItemClick");
        oprInfo.put("itemName", itemName);
        oprInfo.put("itemCode", itemCode);
    }
}
