/*
 * Toggles the selected flag of the tapped TagBean in DownOrderRent's tagList and redraws through
 * tagAdapter, so tapping a tag twice returns it to its first state.
 */
package com.pellemex.zuzuapp.content.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pellemex.zuzuapp.content.domain.TagBean;

class TagItemClickListener implements AdapterView.OnItemClickListener {
    final DownOrderRent rent;

    TagItemClickListener(DownOrderRent rent) {
        this.rent = rent;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        TagBean itemAt = rent.tagList.get(position);
        itemAt.setSelected(!itemAt.isSelected());
        rent.tagAdapter.notifyDataSetChanged();
    }
}
