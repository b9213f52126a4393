/*
 * Removes a tapped image from SelectImageTest's selected strip, then brings the grid and the count
 * text back in step.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

import com.pellemex.zuzuapp.personal.adapter.OnItemClickListener;

class SelectedImageRemoveListener implements OnItemClickListener {
    final SelectImageTest owner;

    SelectedImageRemoveListener(SelectImageTest activity) {
        owner = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // This bean is the same object the grid list holds, so clearing its flag also unticks it
        // in the grid.
        owner.selectedImages.get(position).setSelect(false);
        owner.selectedImages.remove(position);
        owner.imageAdapter.notifyDataSetChanged();
        // Taken from the list size rather than decremented, so the count always matches the list.
        owner.selectedNum = owner.selectedImages.size();
        // imagePicker may still be null, and in that case the grid refresh is skipped.
        if (owner.imagePicker != null) {
            owner.imagePicker.notifyDataSetChanged();
            owner.imagePicker.setSelectedCount(owner.selectedNum);
        }
        owner.ensureText.setText("确定(" + owner.selectedNum + "/" + owner.maxNum
                + ")");
    }
}
