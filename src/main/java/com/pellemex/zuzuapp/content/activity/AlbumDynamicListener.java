/*
 * Reacts to photo, praise and unpraise taps in the AlbumDynamic list. Each changes the tapped
 * DynamicBean in place and refreshes the adapter first, then asks AlbumDynamic to send the
 * matching request for that item's id, so the screen updates before any reply arrives.
 */
package com.pellemex.zuzuapp.content.activity;

import com.pellemex.zuzuapp.content.domain.DynamicBean;
import com.pellemex.zuzuapp.content.adapter.OnDynamicActionListener;

class AlbumDynamicListener implements OnDynamicActionListener {
	  final AlbumDynamic albumDynamic;

	   AlbumDynamicListener(AlbumDynamic albumDynamic) {
		  this.albumDynamic = albumDynamic;
	   }

	   @Override
	   public void onPhotoClick(int position) {
	      // The read count is raised locally before the request, so a count of 5 shows as 6 at
	      // once.
	      int readCount = this.albumDynamic.dynamics.get(position).getReadCount();
	      this.albumDynamic.dynamics.get(position).setReadCount(readCount + 1);
		  this.albumDynamic.adapter.notifyDataSetChanged();
		  this.albumDynamic.readDynamic(this.albumDynamic.dynamics.get(position).get_id());
	   }

	   @Override
	   public void onPraise(int position) {
	      int praiseCount = this.albumDynamic.dynamics.get(position).getPraiseCount();
	      // Praise sets the flag to 1 and raises the count, e.g. 5 to 6, then passes 1 to
	      // toggleLike.
	      this.albumDynamic.dynamics.get(position).setIspraise(1);
	      this.albumDynamic.dynamics.get(position).setPraiseCount(praiseCount + 1);
		  this.albumDynamic.adapter.notifyDataSetChanged();
		  this.albumDynamic.toggleLike(this.albumDynamic.dynamics.get(position).get_id(), 1);
	   }

	   @Override
	   public void onUnpraise(int position) {
	      // Unpraise lowers the count by one and sets the flag to 0, then passes 0 to toggleLike.
	      int praiseCount = this.albumDynamic.dynamics.get(position).getPraiseCount();
	      this.albumDynamic.dynamics.get(position).setPraiseCount(praiseCount - 1);
	      this.albumDynamic.dynamics.get(position).setIspraise(0);
		  this.albumDynamic.adapter.notifyDataSetChanged();
		  this.albumDynamic.toggleLike(this.albumDynamic.dynamics.get(position).get_id(), 0);
	   }
	}
