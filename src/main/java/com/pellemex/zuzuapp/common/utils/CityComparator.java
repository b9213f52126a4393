/*
 * Sorts cities with a Chinese-locale Collator. When two cities have different sort letters, "@"
 * sorts first and "#" sorts last. All other pairs are ordered by collating their spell names.
 */
package com.pellemex.zuzuapp.common.utils;

import com.pellemex.zuzuapp.common.domain.CityBean;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class CityComparator implements Comparator {

    Collator collator = Collator.getInstance(Locale.CHINA);

    public int compare(CityBean item1, CityBean item2) {
        boolean sameLetter = item1.getSortLetters().equals(item2.getSortLetters());
        // When the letters differ, "@" on the left or "#" on the right gives -1. For example, "@"
        // vs "A" gives -1, while "#" vs "A" reaches the next branch and gives 1.
        if (!sameLetter && (item1.getSortLetters().equals("@") || item2.getSortLetters().equals("#"))) {
            return -1;
        } else if (!sameLetter && (item1.getSortLetters().equals("#") || item2.getSortLetters().equals("@"))) {
            return 1;
        } else {
            // Both same-letter pairs and pairs with different ordinary letters are ordered by
            // spell name, not by letter.
            if (collator.compare(item1.getSpellName(), item2.getSpellName()) > 0) return 1;
            if (collator.compare(item1.getSpellName(), item2.getSpellName()) < 0) return -1;
        }
        return 0;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Raw comparator: any element that is not a CityBean throws ClassCastException.
        return compare((CityBean) lhs, (CityBean) rhs);
    }
}
