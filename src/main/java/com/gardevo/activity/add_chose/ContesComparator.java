/*
 * Orders Contacts by the first letter of their trimmed name, as returned by
 * ToolChinese.getFirstLetter, ignoring case. Only that letter counts, so 'Anna' and 'amy' compare
 * equal, and Collections.sort, being stable, keeps their input order.
 */
package com.gardevo.activity.add_chose;

import android.text.TextUtils;

import com.gardevo.util_ysy.ToolChinese;
import com.gardevo.util_ysy.config.Contacts;

import java.util.Comparator;

public class ContesComparator implements Comparator {
	@Override
	public int compare(Object star1, Object star2) {
		int rule = 0;
		if (star1 == null || star2 == null) {
			return 0;
		}
		try {
			//比较名字
			Contacts s1 = (Contacts) star1;
			Contacts s2 = (Contacts) star2;
			String date1 = ToolChinese.getFirstLetter(s1.getUserName().trim());
			String date2 = ToolChinese.getFirstLetter(s2.getUserName().trim());
			if (!TextUtils.isEmpty(date1) && !TextUtils.isEmpty(date2)) {
				int letter1 = date1.charAt(0);
				int letter2 = date2.charAt(0);
				// 97–122 are 'a'–'z'; subtracting 32 maps them to 'A'–'Z', so 'a' (97) becomes 65
				// and sorts before 'B' (66).
				if (letter1 >= 97 && letter1 <= 122) {
					letter1 = letter1 - 32;
				}
				if (letter2 >= 97 && letter2 <= 122) {
					letter2 = letter2 - 32;
				}
				// 按展示顺序排序
				if (letter1 < letter2) {
					rule = -1;
				} else if (letter1 > letter2) {
					rule = 1;
				}
			}else {
				// An empty first letter sorts before a non-empty one; two empty letters are equal.
				rule = TextUtils.isEmpty(date1) ? (TextUtils.isEmpty(date2) ? 0 : -1) : 1;
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		// Still 0 if a caught exception was thrown before rule was set.
		return rule;
	}
}
