/*
 * Removes the clicked photo's path from the fragment's list by position and refreshes the photo
 * adapter so the grid no longer shows it.
 */
package com.pellemex.zuzuapp.main.publish;

import android.view.View;

class RemoveImageListener implements OnPhotoClickListener {
    final RentFragment fragment;

    RemoveImageListener(RentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, int position) {
        fragment.photoPaths.remove(position);
        fragment.photoAdapter.notifyDataSetChanged();

    }
}
