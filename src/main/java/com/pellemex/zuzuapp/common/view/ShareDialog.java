/*
 * Bottom dialog spanning the full screen width that shows six share targets in a grid above a
 * cancel text. The constructor builds the fixed item list, binds it through ShareItemAdapter and
 * hands clicks to ShareDialogCancelListener and ShareItemClickListener. The item listener reads
 * this dialog's context and shareHelper fields. Grid positions 0 to 5 follow the order in which
 * the items are added here.
 */
package com.pellemex.zuzuapp.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.adapter.ShareItemAdapter;
import com.pellemex.zuzuapp.common.domain.ShareItemBean;
import com.pellemex.zuzuapp.common.utils.ShareHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {
	/**
	 * Package-private so ShareItemClickListener can build a ShareHelper from it.
	 */
	Context context;
	private List<ShareItemBean> shareItems;
	private MyGridView gridView;
	private TextView cancelView;
	private ShareItemAdapter shareAdapter;

	/**
	 * Null until a grid item is tapped; ShareItemClickListener replaces it with a new ShareHelper
	 * on every tap.
	 */
	ShareHelper shareHelper;

	public ShareDialog(Context context) {
		super(context, R.style.dialog_share);
		this.context = context;
		setContentView(R.layout.layout_dialog_share);
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.width = context.getResources().getDisplayMetrics().widthPixels;
		this.getWindow().setAttributes(params);
		this.getWindow().setGravity(Gravity.BOTTOM);
		gridView = (MyGridView) this.findViewById(R.id.dialog_share_gv);
		cancelView = (TextView) this.findViewById(R.id.dialog_share_cancel);

		// The add order fixes the positions ShareItemClickListener switches on, so reordering here
		// without changing that switch sends taps to the wrong share action.
		shareItems = new ArrayList<>();
		shareItems.add(new ShareItemBean(R.drawable.logo_qq, "QQ好友"));
		shareItems.add(new ShareItemBean(R.drawable.logo_qzone, "QQ空间"));
		shareItems.add(new ShareItemBean(R.drawable.logo_wechat, "微信好友"));
		shareItems.add(new ShareItemBean(R.drawable.logo_wechatmoments, "微信朋友圈"));
		shareItems.add(new ShareItemBean(R.drawable.logo_sinaweibo, "新浪微博"));
		shareItems.add(new ShareItemBean(R.drawable.icon_share_copy, "复制链接"));
		shareAdapter = new ShareItemAdapter(context, shareItems);
		gridView.setAdapter(shareAdapter);
		bindListeners();
	}

	private void bindListeners() {
		cancelView.setOnClickListener(new ShareDialogCancelListener(this));
		gridView.setOnItemClickListener(new ShareItemClickListener(this));
	}
}
