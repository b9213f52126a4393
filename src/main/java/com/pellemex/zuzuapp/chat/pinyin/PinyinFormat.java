package com.pellemex.zuzuapp.chat.pinyin;

/**
 * 拼音输出格式
 */
public enum PinyinFormat {
	/** 去掉声调并去重 */
	UNIQUE,
	/** 原样按逗号分割 */
	SPLIT,
	/** 声调编码为数字 */
	CODED
}
