/*
 * Orders SortModel items by sortLetters with "@" first, "#" last and plain string order otherwise.
 */
package com.pellemex.zuzuapp.chat.pinyin;

import com.pellemex.zuzuapp.chat.domain.SortModel;

import java.util.Comparator;

/**
 * 按首字母排列好友，"@"在最前，"#"在最后
 */
public class PinyinComparator implements Comparator<SortModel> {

	@Override
	public int compare(SortModel o1, SortModel o2) {
		String letters1 = o1.getSortLetters();
		String letters2 = o2.getSortLetters();
		// The equality check comes first, so two "@" items compare as 0 rather than -1; e.g. "B"
		// against "#" gives -1 and "#" against "A" gives 1.
		if (letters1.equals(letters2)) {
			return 0;
		} else if (letters1.equals("@") || letters2.equals("#")) {
			return -1;
		} else if (letters1.equals("#") || letters2.equals("@")) {
			return 1;
		} else {
			return letters1.compareTo(letters2);
		}
	}
}
