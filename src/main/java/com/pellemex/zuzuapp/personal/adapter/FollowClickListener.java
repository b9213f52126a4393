/*
 * On a tap, passes the row's user id and its index to InterestAdapter.confirmFollow, which sends
 * the follow request.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;

class FollowClickListener implements View.OnClickListener {
    final InterestAdapter owner;
    private final int position;

    FollowClickListener(InterestAdapter interestAdapter, int position) {
        this.owner = interestAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.confirmFollow(owner.items.get(position).get_id(), position);
    }
}
