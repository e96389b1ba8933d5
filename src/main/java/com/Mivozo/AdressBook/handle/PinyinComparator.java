/*
 * Orders contacts by sort letters, with "#" after every other letter, e.g. "B" before "Z" before
 * "#"; contacts with the same letters are ordered by their search condition string, and both
 * getters must return non-null.
 */
package com.Mivozo.AdressBook.handle;

import com.jg.weixue.model.UserInfo;

import java.util.Comparator;

/**
 * 按拼音首字母排序联系人，"#" 排在最后
 */
public class PinyinComparator implements Comparator<UserInfo> {

	@Override
	public int compare(UserInfo o1, UserInfo o2) {
		String l1 = o1.getSortLetters();
		String l2 = o2.getSortLetters();
		if (!l1.equals(l2)) {
			if (l1.equals("#")) {
				return 1;
			}
			if (l2.equals("#")) {
				return -1;
			}
			return l1.compareTo(l2);
		}
		return o1.getSearchCondition().compareTo(o2.getSearchCondition());
	}
}
