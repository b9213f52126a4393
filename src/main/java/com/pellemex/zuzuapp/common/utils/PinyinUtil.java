/*
 * Converts a string to toneless lowercase pinyin one character at a time and keeps other
 * characters unchanged; e.g. "张三a" becomes "zhangsana".
 */
package com.pellemex.zuzuapp.common.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {
	/**
     * 汉字转为拼音
     * */
	public static String toPinyin(String str){
        char[] array = str.toCharArray();
        String pinyin="";
       //设置输出格式
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);  
        for (int i = 0; i < array.length; i++) {
			// Characters above 128 are looked up. For a character with several readings only the
			// first is used, and a null result keeps the original character.
			if (array[i] > 128) {  
				try {
					// 调用方法传入转换字符,转换格式，返回一个数组
					String[] tt = PinyinHelper.toHanyuPinyinStringArray(array[i], format); // i 是当前字符
					pinyin += (tt != null) ? tt[0] : String.valueOf(array[i]);
				  } catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				  }
				}else {
					pinyin+=array[i];
				  }
		}
        return pinyin;
    }
}
