/*
 * Holds the row views that InterestAdapter looks up once on inflation and stores in the row's tag,
 * so recycled rows skip findViewById; owner points back to that adapter.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class InterestViewHolder {
    final InterestAdapter owner;
    ImageView avatar;
    View genderLayout;
    ImageView genderIcon;
    TextView ageText;
    TextView numberText;
    ImageView careIcon;
    TextView skillText;
    TextView nameText;

    InterestViewHolder(InterestAdapter interestAdapter) {
        this.owner = interestAdapter;
    }
}
