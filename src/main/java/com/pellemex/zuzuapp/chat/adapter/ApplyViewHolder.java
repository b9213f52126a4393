/*
 * Holds the views of one friend-request row so FriendApplyAdapter can fill them.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ApplyViewHolder {
    ImageView avatar;
    TextView nameText;
    TextView acceptButton;
    TextView rejectButton;
    TextView stateText;
    TextView reasonText;
}
