/*
 * Builds a request whose single receiveIds parameter is a JSON array string of receiveId and type
 * pairs. The pairs come from either a list or a single notification, and the string is fixed in
 * the constructor.
 */
package com.gardevo.util_ysy.http.get_notification;

import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 将一条或多条消息标记为已读
 */
public class PackReadNotiTypeUp extends PackHttpUp {
	public PackReadNotiTypeUp(List<ItemNotiTypeNew> itemNotiTypes){
	    receiveIds=wrapIds(itemNotiTypes);
	}

	String receiveIds ;
	/**
	 * Logs the item before building the string, so a null item throws NullPointerException. The
	 * result matches wrapIds on a one-item list, e.g. [{"receiveId":"r1","type":"t1"}].
	 */
	public PackReadNotiTypeUp(ItemNotiTypeNew itemNotiType){
	    Logger.d("ItemNotiTypeNew",itemNotiType.toString());
		receiveIds= String.format("[%s]",wrapId(itemNotiType));
	}

	private String wrapId(ItemNotiTypeNew what){
		return String.format("{\"receiveId\":\"%s\",\"type\":\"%s\"}",what.receiveId,what.type);
	}
	/**
	 * A comma is added only once an entry follows "[", so an empty list gives "[]".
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
	public List<NameValuePair> getHttpParams() {
		nameValue.clear();
		add("receiveIds",receiveIds);
		return nameValue;
	}
	@Override
	public String getUrl() {
		return "/spi?code=SK5T1K93_Q8ARCQB2";
	}

}
