/*
 * Converts Chinese text to pinyin for the contact index and search through one shared instance,
 * whose pinyin4j format is set to lowercase without tone marks. getSelling walks the string one
 * char at a time. For each char it appends the first reading pinyin4j gives, so a char with
 * several readings always takes the first one. When pinyin4j gives no reading, it appends the char
 * itself.
 */
package com.Mivozo.AdressBook.handle;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（通讯录 A-Z 索引与拼音搜索用）
 */
public class CharacterParser {
	private static CharacterParser instance = new CharacterParser();
	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private CharacterParser() {
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	public static CharacterParser getInstance() {
		return instance;
	}

	/** 把一个词转为拼音，非汉字原样保留 */
	public String getSelling(String chs) {
		StringBuilder buffer = new StringBuilder();
		for (char c : chs.toCharArray()) {
			String[] pinyin = null;
			try {
				pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				// A bad format combination is handled like a non-Chinese char: the char is kept as
				// it is.
				pinyin = null;
			}
			// E.g. "张A" gives "zhang" followed by "A".
			buffer.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
		}
		return buffer.toString();
	}
}
