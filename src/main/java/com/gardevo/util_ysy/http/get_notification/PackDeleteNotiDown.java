/*
 * Response handler for deletion whose fitData ignores the body.
 */
package com.gardevo.util_ysy.http.get_notification;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

public class PackDeleteNotiDown extends PackHttpDown {

	@Override
	public void fitData(String data_str) {

	}

}
