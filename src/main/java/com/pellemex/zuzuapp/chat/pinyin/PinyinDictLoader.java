/*
 * Builds two pinyin lookup tables as Properties from pinyin4j: loadSingleChars asks PinyinHelper
 * for each character of the basic CJK range plus 〇, and loadPhrases parses the phrase resource
 * bundled with pinyin4j. Both store readings lowercase, without tone numbers and joined by commas.
 * Each call rebuilds its table from scratch.
 */
package com.pellemex.zuzuapp.chat.pinyin;

import android.content.Context;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 拼音词典，取自pinyin4j：小写、无声调、ü写作v，多个读音以逗号分隔
 */
public class PinyinDictLoader {

	/** pinyin4j自带的词语读音表，每行形如：词语 (ci2,yu3) */
	private static final String PHRASE_RESOURCE = "/pinyindb/multi_pinyin.txt";

	/**
	 * 单字对应的拼音，键为单个汉字（含〇）
	 */
	public static Properties loadSingleChars(Context context) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// WITH_V writes ü as v, so lü comes out as lv.
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		Properties dict = new Properties();
		try {
			putChar(dict, '\u3007', format);
			for (char c = '\u4E00'; c <= '\u9FA5'; c++) {
				putChar(dict, c, format);
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			// A bad format combination stops the loop and returns the characters added so far.
			e.printStackTrace();
		}
		return dict;
	}

	private static void putChar(Properties dict, char c, HanyuPinyinOutputFormat format)
			throws BadHanyuPinyinOutputFormatCombination {
		String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
		// Characters with no reading get no entry, so a lookup for them returns null.
		if (pinyins != null && pinyins.length > 0) {
			StringBuilder value = new StringBuilder();
			for (int i = 0; i < pinyins.length; i++) {
				if (i > 0) {
					value.append(',');
				}
				value.append(pinyins[i]);
			}
			dict.setProperty(String.valueOf(c), value.toString());
		}
	}

	/**
	 * 词语对应的拼音，键为词语
	 */
	public static Properties loadPhrases(Context context) {
		Properties dict = new Properties();
		InputStream in = PinyinHelper.class.getResourceAsStream(PHRASE_RESOURCE);
		// If the resource is missing from the classpath an empty table is returned.
		if (in == null) {
			return dict;
		}
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// For the line "词语 (ci2,yu3)", open is the index of the space, close the last
				// parenthesis, the key "词语" and the value "ci,yu" once digits are removed.
				int open = line.indexOf(" (");
				int close = line.lastIndexOf(')');
				// Lines with no " (" after a non-empty key, or no ")" after it, are skipped; a
				// later line with the same key overwrites the earlier one.
				if (open > 0 && close > open) {
					// 去掉声调数字
					dict.setProperty(line.substring(0, open).trim(),
							line.substring(open + 2, close).replaceAll("[0-9]", ""));
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// Closing the raw stream in finally also covers the reader, which only wraps it.
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return dict;
	}
}
