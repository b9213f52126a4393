/*
 * Shows the detail of one rental record, identified by the "id" extra, and lets the user delete
 * it. loadData shows the loading dialog and requests the detail with the token header.
 * SkillDetailCallback, which handles the reply, is given this activity. showPictures and
 * showDetail take a SkillDetailBean and fill the image pager, the page counter, the text fields
 * and the title. The delete button's listener is given this activity. delete() sends a GET to the
 * delete path with the same id and token, and RecordDetailCallback handles the reply.
 */
package com.pellemex.zuzuapp.main.activity;

import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.view.TopView;
import com.pellemex.zuzuapp.main.adapter.ImagePagerAdapter;
import com.pellemex.zuzuapp.main.domain.SkillDetailBean;

public class RecordDetailAcitivy extends BaseActivity {
	@ViewInject(R.id.n_order_top)
	private TopView topView;
	@ViewInject(R.id.vp_pictures)
	private ViewPager picturePager;
	private ViewPager.LayoutParams pagerParams;
	@ViewInject(R.id.tv_pages)
	TextView pageIndicator;
	@ViewInject(R.id.tv_skill_content)
	private TextView contentText;
	@ViewInject(R.id.tv_skill_order_num)
	private TextView orderNumText;
	@ViewInject(R.id.tv_skill_price)
	private TextView priceText;
	@ViewInject(R.id.tv_skill_detail)
	private TextView detailText;
	@ViewInject(R.id.tv_skill_phone)
	private TextView phoneText;
	@ViewInject(R.id.tv_skill_wechat)
	private TextView wechatText;
	@ViewInject(R.id.tv_skill_tips)
	private TextView tipsText;
	@ViewInject(R.id.btn_delete)
	private Button deleteButton;
	/**
	 * Stays -1 when the intent carries no "id", and that value then goes straight into both the
	 * detail and delete paths.
	 */
	private int skillId = -1;
	
	/**
	 * The number of pictures, or 0 when the detail has no image list. It is used as the total in
	 * the page counter.
	 */
	int imageCount;

	void showPictures(SkillDetailBean skillDetailBean) {
		// A null image list counts as 0 pictures, so the counter reads 1/0. The adapter is still
		// given the null list.
		if(skillDetailBean.getDetail().getImg() == null){
			this.imageCount = 0;
		}else{
			this.imageCount = skillDetailBean.getDetail().getImg().size();
		}
		ImagePagerAdapter adapter = new ImagePagerAdapter(
				skillDetailBean.getDetail().getImg(), this);
		picturePager.setAdapter(adapter);
		pageIndicator.setText("1/" + this.imageCount);
		// The page listener is given this activity, whose pageIndicator and imageCount are
		// package-visible.
		picturePager.addOnPageChangeListener(new RecordDetailPageChangeListener(this));
	}

	final void showDetail(SkillDetailBean data) {
		contentText.setText(data.getDetail().getSkill());
		detailText.setText(TextUtils.isEmpty(data.getDetail().getSkill_detail()) ? "未填写"
				: data.getDetail().getSkill_detail());
		// The price is divided by 100.0, so 1500 shows as ￥15.0元/单 when no price type is set. A
		// non-empty price type replaces the 元/单 suffix.
		priceText.setText("￥"
				+ data.getDetail().getPrice()
				/ 100.0
				+ (TextUtils.isEmpty(data.getDetail().getPriceType()) ? "元/单"
						: data.getDetail().getPriceType()));
		// An empty phone or WeChat value shows a placeholder instead. Empty detail and remarks
		// show their own fallback text.
		phoneText
				.setText(TextUtils.isEmpty(data.getDetail().getPhone()) ? "达成订单可显示"
						: data.getDetail().getPhone());
		wechatText
				.setText(TextUtils.isEmpty(data.getDetail().getWechat()) ? "达成订单可显示"
						: data.getDetail().getWechat());
		tipsText.setText("备注:"
				+ (TextUtils.isEmpty(data.getDetail().getAsk()) ? "未填写" : data
						.getDetail().getAsk()));
		 // The deal count is rendered from HTML so that the number appears in red between the
		 // fixed words.
		 orderNumText.setText(Html.fromHtml("已成交<font color= '#F41616'>"
		 + data.getCnt() + "</font>单"));
		 topView.setTitle(data.getUser().getNickName());
	}

	final void delete() {
		RequestParams param = new RequestParams();
		param.addHeader("x-header-zuzu-token", GlobalApplication
				.getInstance().getToken());
		httpUtils.send(HttpRequest.HttpMethod.GET, "https://www.rental.example/lease/delete/"
				+ skillId, param, new RecordDetailCallback(this));
	}

	/**
	 * The loading dialog stays up until something dismisses it.
	 */
	private void loadDetail() {
		loadingDialog.showLoading();
		RequestParams param = new RequestParams();
		param.addHeader("x-header-zuzu-token", GlobalApplication
				.getInstance().getToken());
		httpUtils.send(HttpRequest.HttpMethod.GET, "https://www.rental.example/lease/detail/"
				+ skillId, param, new SkillDetailCallback(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_record_detail_acitiviy;
	}

	@Override
	protected void initView() {

		skillId = getIntent().getIntExtra("id", -1);
		pagerParams = new ViewPager.LayoutParams();
		pagerParams.height = ViewPager.LayoutParams.MATCH_PARENT;
		pagerParams.width = ViewPager.LayoutParams.MATCH_PARENT;

	}

	@Override
	protected void initListener() {
		deleteButton.setOnClickListener(new SkillDeleteClickListener(this));
	}

	@Override
	public void click(View view) {

	}

	@Override
	protected void loadData() {
		loadDetail();
	}
}
