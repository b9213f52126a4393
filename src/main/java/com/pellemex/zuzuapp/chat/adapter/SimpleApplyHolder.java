/*
 * Groups the name, avatar, accept, reject and status views of one request row.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SimpleApplyHolder {
    TextView nameText;
    ImageView avatarImage;
    TextView acceptButton;
    TextView rejectButton;
    TextView stateText;
}
