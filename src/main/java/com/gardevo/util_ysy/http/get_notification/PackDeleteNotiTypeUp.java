/*
 * Builds a request whose single receiveIds parameter is a JSON array string. The string is made in
 * the constructor from the receiveId and type of each given notification.
 */
package com.gardevo.util_ysy.http.get_notification;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 删除后台推送的消息
 */
public class PackDeleteNotiTypeUp extends PackHttpUp {

	public PackDeleteNotiTypeUp(List<ItemNotiTypeNew> itemNotiTypes){
		receiveIds=wrapIds(itemNotiTypes);
	}

	String receiveIds ;
	@Override
	public List<NameValuePair> getHttpParams() {
		nameValue.clear();
		add("receiveIds",receiveIds);
		return nameValue;
	}

	private String wrapId(ItemNotiTypeNew what){
		// A null receiveId or type is written as the text null inside the quotes.
		return String.format("{\"receiveId\":\"%s\",\"type\":\"%s\"}",what.receiveId,what.type);
	}
	/**
	 * A comma is added only when the length is above 1, meaning an entry already follows "[". An
	 * empty list gives "[]", and a null list throws NullPointerException in the loop.
	 */
	private String wrapIds(List<ItemNotiTypeNew> itemNotiTypes) {
		// JSON 数组: [{"receiveId":"...","type":"..."},...]
		StringBuilder idsString = new StringBuilder("[");
		for (ItemNotiTypeNew what : itemNotiTypes) {
			if(idsString.length()>1){
				idsString.append(",");
			}
			idsString.append(wrapId(what));
		}
		idsString.append("]");
		return idsString.toString();
	}

	@Override
	public String getUrl() {
		return "/spi?code=SK5T1K93_L0UHXD1L";
	}

}
