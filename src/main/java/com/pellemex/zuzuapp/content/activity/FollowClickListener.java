/*
 * Asks the user to confirm a follow change, wording the question from the viewed user's status: 1
 * offers to unfollow, any other value offers to follow.
 */
package com.pellemex.zuzuapp.content.activity;

import android.view.View;

class FollowClickListener implements View.OnClickListener {
   final BuinessVerfiDetailActivity activity;

   FollowClickListener(BuinessVerfiDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      String message = this.activity.infoBean.getUser().getStatus() == 1?"是否取消关注？":"是否添加关注？";
      this.activity.loadingDialog.showNormalDialog("温馨提示", message, new FollowConfirmCallback(this), true);
   }
}
