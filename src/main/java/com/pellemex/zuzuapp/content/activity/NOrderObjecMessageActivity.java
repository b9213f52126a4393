/*
 * Shows one skill lease: a screen-wide picture pager, the lease details, people who follow it, the
 * score counts, the latest review, the owner's profile and a paid-question section. initView reads
 * the lease id from the launching intent, and loadDetail builds its request from it, so that id
 * must be set before loadData runs. The GET response goes to a callback object that holds this
 * activity and can reach the package-level bind methods. Click listeners, also separate classes
 * holding this activity, lead to sendFollow and applyFriend. Those methods reuse leaseId, the
 * shared httpUtils and the login token.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.chat.ui.ChatActivity;
import com.pellemex.zuzuapp.common.utils.CircleCropTransformation;
import com.pellemex.zuzuapp.common.utils.DensityUtils;
import com.pellemex.zuzuapp.content.view.AdviceDialog;
import com.pellemex.zuzuapp.main.adapter.ImagePagerAdapter;
import com.pellemex.zuzuapp.main.domain.SUserBean;
import com.pellemex.zuzuapp.main.domain.SkillDetailBean;

public class NOrderObjecMessageActivity extends com.pellemex.zuzuapp.BaseActivity {
	@ViewInject(R.id.btn_banner_fenxiang)
	private LinearLayout shareButton;
	@ViewInject(R.id.btn_banner_jubao)
	private LinearLayout reportButton;
	@ViewInject(R.id.banner_title)
	private TextView titleText;
	@ViewInject(R.id.btn_banner_back)
	private LinearLayout backButton;
	@ViewInject(R.id.btn_order)
	private Button orderButton;
	@ViewInject(R.id.btn_advice)
	private Button adviceButton;
	@ViewInject(R.id.rl_buiness_dicuzz)
	private RelativeLayout discussLayout;
	@ViewInject(R.id.rl_buiness_detail)
	private RelativeLayout businessDetailLayout;
	@ViewInject(R.id.rl_skill)
	private RelativeLayout skillLayout;
	@ViewInject(R.id.vp_pictures)
	private ViewPager picturesPager;
	@ViewInject(R.id.tv_pages)
	TextView pagesText;
	@ViewInject(R.id.rl_pictures)
	private RelativeLayout picturesLayout;
	@ViewInject(R.id.tv_skill_content)
	private TextView skillContent;
	@ViewInject(R.id.tv_skill_order_num)
	private TextView orderCount;
	@ViewInject(R.id.tv_skill_price)
	private TextView price;
	@ViewInject(R.id.tv_skill_detail)
	private TextView detail;
	@ViewInject(R.id.tv_skill_phone)
	private TextView phone;
	@ViewInject(R.id.tv_skill_wechat)
	private TextView wechat;
	@ViewInject(R.id.tv_skill_tips)
	private TextView tips;
	@ViewInject(R.id.tv_care_no)
	private TextView careCount;
	@ViewInject(R.id.tv_good_device)
	private TextView goodDevice;
	@ViewInject(R.id.tv_middle_device)
	private TextView middleDevice;
	@ViewInject(R.id.tv_worst_device)
	private TextView worstDevice;
	@ViewInject(R.id.iv_buiness_head)
	private ImageView businessHead;
	@ViewInject(R.id.tv_marks_nickname)
	private TextView marksNickname;
	@ViewInject(R.id.skill_rat_verfi)
	private RatingBar skillRating;
	@ViewInject(R.id.tv_skill_no)
	private TextView skillNo;
	@ViewInject(R.id.iv_head)
	private ImageView head;
	@ViewInject(R.id.tv_name)
	private TextView name;
	@ViewInject(R.id.tv_no)
	private TextView rentNumber;
	@ViewInject(R.id.rat_verfi)
	private RatingBar rating;
	@ViewInject(R.id.btn_collection)
	private Button collectionButton;
	@ViewInject(R.id.ll_head)
	private LinearLayout headLayout;
	@ViewInject(R.id.rl_butom)
	private View bottomLayout;
	@ViewInject(R.id.iv_add_friend)
	ImageView addFriend;
	@ViewInject(R.id.rl_mark)
	private RelativeLayout markLayout;
	@ViewInject(R.id.order_item_img_gender)
	private ImageView genderImage;
	@ViewInject(R.id.order_item_text_age)
	private TextView ageText;
	@ViewInject(R.id.order_item_view_gender)
	private LinearLayout genderLayout;
	@ViewInject(R.id.iv_ask_listen)
	private TextView askListen;
	@ViewInject(R.id.rl_ask)
	private RelativeLayout askLayout;
	@ViewInject(R.id.tv_ask_no)
	private TextView askNumber;
	@ViewInject(R.id.iv_ask_head)
	private ImageView askHead;
	@ViewInject(R.id.btn_msg_ask)
	private Button askButton;
	@ViewInject(R.id.view_line)
	private View line;
	@ViewInject(R.id.rl_ask_voice)
	private View askVoice;
	@ViewInject(R.id.tv_ask_explain)
	private TextView askExplain;
	private ViewPager.LayoutParams pagerParams;

	String tag = "NOrderObjecMessageActivity";
	String message = "";
	/**
	 * Read without a null check by the question section of bindDetail and by applyFriend, so it
	 * has to hold the loaded bean before either of them runs.
	 */
	SkillDetailBean skillDetail;
	/**
	 * Created once in initView and shared by the avatar loads for followers, the reviewer and the
	 * owner, so those images come out circle-cropped; the question avatar builds its own instance
	 * instead.
	 */
	private CircleCropTransformation glideTransform;
	AdviceDialog dialog;

	/**
	 * loadData replaces this with an empty bean; click only acts when the bean carries a chat id
	 * or a non-zero id.
	 */
	SUserBean user;
	@Override
	protected int getLayoutId() {
		return R.layout. layout_norder_objec_msg_activity;
	}

	@Override
	protected void initView() {
		// 给picturesPager下面的商品图设置大小。
		DisplayMetrics dm = new DisplayMetrics();  
        // The picture block takes the full screen width and 90% of it as height, e.g. a 1080 px
        // wide screen gives 1080 x 972. The cast below requires the block's parent to be a
        // LinearLayout.
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		glideTransform = new CircleCropTransformation(this);
		LinearLayout.LayoutParams pictureParams = (LinearLayout.LayoutParams) picturesLayout.getLayoutParams();
		pictureParams.width =  dm.widthPixels;
		pictureParams.height = (int) (pictureParams.width * 0.9);
		picturesLayout.setLayoutParams(pictureParams);
		// The dialog listener gets this activity so it can call back into it when the user makes a
		// choice.
		dialog=new AdviceDialog(this, new OrderMessageDialogListener(this), R.style.commondialogstyle);
		// The lease id comes from the "_id" extra, and -1 means it is missing; that value still
		// ends up in the detail request path.
		leaseId = getIntent().getIntExtra("_id", -1);
		Log.e("TAG","-->"+leaseId);
		pagerParams = new ViewPager.LayoutParams();
		pagerParams.height = ViewPager.LayoutParams.MATCH_PARENT;
		pagerParams.width = ViewPager.LayoutParams.MATCH_PARENT;

	}

	@Override
	protected void initListener() {
		// Each listener is given this activity, so the clicks can reach package-level members such
		// as sendFollow, applyFriend and leaseId.
		backButton.setOnClickListener(new LeaseDetailBackClickListener(this));
		orderButton.setOnClickListener(new PersonalMsgClickListener(this));
		adviceButton.setOnClickListener(new ShowPickerClickListener(this));
		businessDetailLayout.setOnClickListener(new DiscussListClickListener(this));
		discussLayout.setOnClickListener(new EvaluationClickListener(this));
		skillLayout.setOnClickListener(new VerifyDetailClickListener(this));
		collectionButton.setOnClickListener(new OrderTypeClickListener(this));
		shareButton.setOnClickListener(new ShowActionDialogClickListener(this));
		reportButton.setOnClickListener(new LeaseReportClickListener(this));
		askListen.setOnClickListener(new AskMyClickListener(this));
		askLayout.setOnClickListener(new AskUserClickListener(this));
		askButton.setOnClickListener(new AskTaClickListener(this));
	}
	
	@Override
	protected void loadData() {
		user = new SUserBean();
		loadDetail();
	}
	int leaseId = -1;
	/**
	 * When the lease owner's id matches the logged-in user's id, the bottom action bar and its
	 * divider are hidden, so nobody gets order buttons for their own skill.
	 */
	void bindSkillDetail(SkillDetailBean skillDetailBean) {
		if (skillDetailBean.getUser().get_id() == GlobalApplication.getInstance().getLoginUser().get_id()) {
			bottomLayout.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}
		titleText.setText(skillDetailBean.getUser().getNickName());
		Log.e("TAG","siza"+(skillDetailBean.getDetail().getImg() == null ? 0 : skillDetailBean.getDetail().getImg().size()));
		// The adapter may receive a null image list; the count below treats null as 0, so the
		// counter then reads "1/0".
		ImagePagerAdapter adapter = new ImagePagerAdapter(skillDetailBean.getDetail().getImg(), this);
		picturesPager.setAdapter(adapter);
		if (skillDetailBean.getDetail().getImg() == null) {
			imageCount = 0;
		} else {
			imageCount = skillDetailBean.getDetail().getImg().size();
		}
		pagesText.setText("1/" + imageCount);
		// The counter starts at page 1, and this listener, which holds the activity, takes over
		// the text as pages change.
		picturesPager.addOnPageChangeListener(new PageCounterListener(this));
	}

	/**
	 * Holds the total number of pictures for the page counter, and is 0 when the lease has no
	 * image list.
	 */
	int imageCount;

	private void loadDetail() {
		loadingDialog.showLoading();
		RequestParams params = new RequestParams();
		// The token header is added only when a token exists, so the detail is still requested for
		// a viewer who is not logged in.
		if (!TextUtils.isEmpty(GlobalApplication.getInstance().getToken())) {
			params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
		}
		httpUtils.send(HttpMethod.GET, "https://www.skillrent.example/lease/detail/" + leaseId, params, new DetailRequestCallback(this));
	}
	
	final void bindDetail(SkillDetailBean detailBean) {
		skillContent.setText(detailBean.getDetail().getSkill());
		detail.setText(TextUtils.isEmpty(detailBean.getDetail().getSkill_detail()) ? "未填写" : detailBean.getDetail().getSkill_detail());
		// The default price unit is written back into the bean, so any later read of the price
		// type also sees it.
		if (TextUtils.isEmpty(detailBean.getDetail().getPriceType())) {
			detailBean.getDetail().setPriceType("元/单");
		}
		// The stored price is divided by 100.0 and concatenated as a double, e.g. 2550 shows as
		// ￥25.5 and 2500 as ￥25.0, followed by the unit.
		price.setText("￥" + detailBean.getDetail().getPrice() / 100.0 + detailBean.getDetail().getPriceType());
		// Phone and WeChat fall back to a fixed placeholder text when empty.
		phone.setText(TextUtils.isEmpty(detailBean.getDetail().getPhone()) ? "达成订单可显示" : detailBean.getDetail().getPhone());
		wechat.setText(TextUtils.isEmpty(detailBean.getDetail().getWechat()) ? "达成订单可显示" : detailBean.getDetail().getWechat());
		tips.setText("备注:" + (TextUtils.isEmpty(detailBean.getDetail().getAsk()) ? "未填写" : detailBean.getDetail().getAsk()));
		orderCount.setText(Html.fromHtml("已成交<font color= '#F41616'>" + detailBean.getDetail().getCnt() + "</font>单"));
		// The container is cleared first so that binding again does not stack duplicate avatars.
		headLayout.removeAllViews();
		// Each follower adds a 30 dp avatar and an 8 dp spacer. The break after index 5 caps this
		// at six avatars, so 10 followers give 6 avatars and 12 child views.
		for (int i = 0; i < detailBean.getFavotites().size(); i++) {
			ImageView headImage = new ImageView(this);
			headImage.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dip2px(this, 30), DensityUtils.dip2px(this, 30)));
			com.bumptech.glide.Glide.with(this).load(detailBean.getFavotites().get(i).getHeadPhotoUrl()).transform(glideTransform).error(R.drawable.mine_logo_big).into(headImage);
			View view = new View(this);
			view.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dip2px(this, 8), DensityUtils.dip2px(this, 8)));
			headLayout.addView(headImage);
			headLayout.addView(view);
			if (i == 5) {
				break;
			}
		}
		
		
		// The count uses the full follower list, so it can be larger than the number of avatars
		// shown.
		careCount.setText(detailBean.getFavotites().size() + "人对此技能关注");
		// The best, good and bad totals fill the good, middle and poor labels, each in its own
		// HTML colour.
		goodDevice.setText(Html.fromHtml("好评<font color= '#ed4031'>(" + detailBean.getScore().getBest() + ")</font>"));
		middleDevice.setText(Html.fromHtml("中评<font color= '#FECA39'>(" + detailBean.getScore().getGood() + ")</font>"));
		worstDevice.setText(Html.fromHtml("差评<font color= '#D6D6D6'>(" + detailBean.getScore().getBad() + ")</font>"));
		// With no latest review the whole review block is hidden; otherwise the reviewer's avatar,
		// nickname and score are filled in.
		if (detailBean.getMsg() != null) {
			com.bumptech.glide.Glide.with(this).load(detailBean.getMsg().getHeadPhotoUrl()).error(R.drawable.mine_logo_big).transform(glideTransform).into(businessHead);
			marksNickname.setText(detailBean.getMsg().getNickname());
			skillRating.setRating(detailBean.getMsg().getScore());
		} else {
			markLayout.setVisibility(View.GONE);
		}
		skillNo.setText("共有(" + detailBean.getUser().getSkillCnt() + ")个技能出租");
		com.bumptech.glide.Glide.with(this).load(detailBean.getUser().getHeadPhotoUrl()).transform(glideTransform).into(head);
		name.setText(detailBean.getUser().getNickName());
		ageText.setText(detailBean.getUser().getAge() + "");
		// Gender 1 picks the girl icon and background; any other value, including 0, picks the boy
		// ones.
		if (detailBean.getUser().getGender() == 1) {
			genderImage.setImageDrawable(getResources().getDrawable(R.drawable.girl_white));
			genderLayout.setBackgroundResource(R.drawable.personal_preview_girl);
		} else {
			genderImage.setImageDrawable(getResources().getDrawable(R.drawable.boy_white));
			genderLayout.setBackgroundResource(R.drawable.personal_preview_boy);
		}
		rentNumber.setText("租号:" + detailBean.getUser().getZuzuid());
		rating.setRating(detailBean.getUser().getScore());
		// The question section hides only when the question text is empty and the count is also 0.
		// It reads the skillDetail field rather than the parameter.
		if (TextUtils.isEmpty(skillDetail.getQuestion().getQuestion())&&skillDetail.getQuestion().getCount()==0) {
			askExplain.setVisibility(View.GONE);
			askVoice.setVisibility(View.GONE);
		}else{
			askExplain.setText(skillDetail.getQuestion().getQuestion());
			com.bumptech.glide.Glide.with(this).load(skillDetail.getQuestion().getHeadPhotoUrl())
					.transform(new CircleCropTransformation(this)).error(R.drawable.mine_logo_big).into(askHead);
			// The listen price uses integer division, so 250 shows as 2 and the remainder is
			// dropped.
			askListen.setText(skillDetail.getQuestion().getListen_price() / 100 + "元偷偷听");
		}
		// The listener count is set in both branches, even when the question views are hidden.
		askNumber.setText("已有"+detailBean.getQuestion().getCount()+"个人在偷听");
	}
	
	/**
	 * Posts a follow-type action for this lease, with the token header always added. The optional
	 * message is sent only when it is non-null, and the callback is also given the type.
	 */
	final void sendFollow(int type, String message) {
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
		params.addBodyParameter("type", type + "");
		params.addBodyParameter("leaseId", leaseId + "");
		if (message != null) {
			params.addBodyParameter("msg", message);
		}
		httpUtils.send(HttpMethod.POST,  "https://www.skillrent.example/skill/follow", params, new CollectOrSubmitCallback(this, type));
	}
	
	/**
	 * Sends a friend request for the lease owner, whose id is taken from skillDetail, and shows
	 * loading until the callback runs.
	 */
	final void applyFriend() {
		showLoading();
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
		params.addBodyParameter("friendid", skillDetail.getUser().get_id() + "");
		httpUtils.send(HttpMethod.POST, "https://www.skillrent.example/friend/apply", params, new ApplyFriendCallback(this));
	}
	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.iv_publish_msg:
			if (user != null && !TextUtils.isEmpty(user.getPersonChatId())) {
				Intent intent = new Intent(getApplicationContext(), ChatActivity.class);
				intent.putExtra("chatId", user.getPersonChatId());
				startActivity(intent);
			}
			break;
		case R.id.iv_add_friend:
			if (user != null && user.get_id() != 0) {
				String warning = "对方同意后可查看并接受Ta的全部动态，确定加Ta为租友吗？";
				loadingDialog.showNormalDialog("温馨提醒", warning, new RefreshAfterDialogListener(this), true);
			}
			break;

		default:
			break;
		}
	}

}
