/*
 * Holds the picture and name views of one skill-category row, so that SkillClassifyAdapter can
 * reuse them through the row's tag.
 */
package com.pellemex.zuzuapp.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ClassifyViewHolder {

    ImageView picture;
    TextView name;
    final SkillClassifyAdapter adapter;

    ClassifyViewHolder(SkillClassifyAdapter skillclassifyadapter)
    {
        adapter = skillclassifyadapter;
    }
}
