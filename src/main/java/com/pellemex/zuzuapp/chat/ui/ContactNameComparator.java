/*
 * Orders contacts by initial letter and then by nickname, with the "#" group always placed last.
 */
package com.pellemex.zuzuapp.chat.ui;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.Comparator;

class ContactNameComparator implements Comparator<EaseUser> {
    final PickContactNoCheckboxActivity activity;

    ContactNameComparator(PickContactNoCheckboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(EaseUser lhs, EaseUser rhs) {
        return compareUser(lhs, rhs);
    }

    public int compareUser(EaseUser lhs, EaseUser rhs) {
        // Both initial letters must be non-null, because equals is called on the left one and
        // compareTo on the right one.
        if(lhs.getInitialLetter().equals(rhs.getInitialLetter())){
            return lhs.getNick().compareTo(rhs.getNick());
        }else{
            // Example: "#" against "A" returns 1, so "#" sorts after "A". The reverse case returns
            // -1, which keeps the ordering consistent.
            if("#".equals(lhs.getInitialLetter())){
                return 1;
            }else if("#".equals(rhs.getInitialLetter())){
                return -1;
            }
            return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
        }

    }
}
