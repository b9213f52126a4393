/*
 * Character helpers: a lazily created ICU transliterator converts traditional to simplified
 * Chinese, and isHanzi tests the basic CJK range.
 */
package com.pellemex.zuzuapp.chat.pinyin;

import android.content.Context;
import android.icu.text.Transliterator;

/**
 * 汉字工具
 */
public class HanziUtils {

	private static Transliterator toSimplified;

	/**
	 * 繁体转简体，其他字符不变
	 */
	public static synchronized String toSimplified(String text, Context context) {
		// Created on the first call and reused; the method is synchronized because every caller
		// shares this one Transliterator.
		if (toSimplified == null) {
			toSimplified = Transliterator.getInstance("Traditional-Simplified");
		}
		return toSimplified.transliterate(text);
	}

	/**
	 * 是否为汉字（基本汉字区 \u4E00-\u9FA5）
	 */
	public static boolean isHanzi(char c) {
		return c >= '\u4E00' && c <= '\u9FA5';
	}
}
