/*
 * Defines the "tabbarClick" event, which stores the tapped tab's menuName and menuCode in oprInfo.
 */
package com.gardevo.log;

public class TabbarClick extends LogWrap{
    public TabbarClick(String menuName, String menuCode){
        super("tabbarClick");
        oprInfo.put("menuName", menuName);
        oprInfo.put("menuCode", menuCode);
    }
}
