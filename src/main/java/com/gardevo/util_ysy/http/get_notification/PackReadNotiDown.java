/*
 * Response handler for marking messages read; its fitData ignores the body, so nothing is parsed.
 */
package com.gardevo.util_ysy.http.get_notification;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

	public class PackReadNotiDown extends PackHttpDown {

		@Override
		public void fitData(String data_str) {

		}

	}
