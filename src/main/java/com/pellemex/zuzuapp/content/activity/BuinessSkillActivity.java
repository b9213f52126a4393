/*
 * Shows another user's seller profile for the user id passed in the intent. initView reads that
 * id, hides the operator view when it is the logged-in user, and creates the rounded-corners
 * transform. loadData starts a token-authenticated GET for the user's personal info. bindInfo
 * later fills the text views from an InfoPrwBean, and loadImages draws the thumbnails through the
 * shared transform. The listeners and callbacks get this activity and call back into its
 * package-private methods; the follow and blacklist requests use the same token header and the
 * same userId.
 */
package com.pellemex.zuzuapp.content.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.common.view.RoundedCornersTransform;
import com.pellemex.zuzuapp.common.view.TableView;
import com.pellemex.zuzuapp.common.view.TopView;
import com.pellemex.zuzuapp.personal.domain.InfoPrwBean;
import com.pellemex.zuzuapp.personal.domain.VideoBean;
import com.pellemex.zuzuapp.personal.view.PersonlItemView;

/**
 * 卖家帐号的标签界面
 *
 */
public class BuinessSkillActivity extends BaseActivity {
	@ViewInject(R.id.n_order_top)
	private TopView topView;
	@ViewInject(R.id.personalinfo_img_avatar)
	private ImageView imgAvatar;/*头像*/
	@ViewInject(R.id.personalinfo_text_avatar)
	private TextView textAvatar;/*图片状态提示*/
	@ViewInject(R.id.personalinfo_img_video)
	private ImageView imgVideo; /*视频*/
	@ViewInject(R.id.personalinfo_text_video)
	private TextView textVideo; /*视频状态*/
	@ViewInject(R.id.personalinfo_img_picture)
	private ImageView imgPicture;/*日常图片*/
	@ViewInject(R.id.personalinfo_text_picture)
	private TextView textPicture;/*日常图片状态文字描述*/
	@ViewInject(R.id.tv_sign)
	private TextView textSign;/*内心独白*/
	@ViewInject(R.id.tv_skill_age)
	private TextView textAge;/*年龄*/
	@ViewInject(R.id.lv_skill)
	ListView listSkill;
	/**
	 * Shared by all three Glide loads in loadImages; it stays null until initView runs, so
	 * loadImages must not run before initView.
	 */
	private RoundedCornersTransform transformation;/* 图片圆形转换 */
	/**
	 * Package-private, like infoBean and userId, and never assigned in this class; loadImages
	 * checks it for null before reading the thumbnail URL.
	 */
	VideoBean video;
	@ViewInject(R.id.item_city)
	private PersonlItemView itemCity;
	@ViewInject(R.id.tv_zuzu_id)
	private TextView textZuzuId;/*租租ID*/
	@ViewInject(R.id.tv_skill_reliability)
	private TextView textReliability;
	@ViewInject(R.id.tv_buy_num)
	private TextView textBuyNum;
	int userId;
	@ViewInject(R.id.btn_enter_daliy)
	private Button btnEnterDaily;
	InfoPrwBean infoBean;
	@ViewInject(R.id.buiness_table_chat)
	private TableView tableChat;
	@ViewInject(R.id.buiness_view_operator)
	private View viewOperator;
	@ViewInject(R.id.buiness_table_report)
	private TableView tableReport;
	@ViewInject(R.id.buiness_table_care)
	TableView tableCare;
	@ViewInject(R.id.buiness_table_blacklist)
	TableView tableBlacklist;
	String tag = "BuinessVerfiDetailActivity";
	@ViewInject(R.id.item_heigh)
	private PersonlItemView itemHeight;
	@ViewInject(R.id.item_profession)
	private PersonlItemView itemProfession;
	@ViewInject(R.id.item_starsit)
	private PersonlItemView itemStarSign;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_buiness_skill_activity;
	}

	@Override
	protected void initView() {
		// Defaults to -1 when the intent has no "id" extra; the value then goes unchanged into
		// every request path below.
		userId = getIntent().getIntExtra("id", -1);
		// On the user's own profile the operator view is hidden. Otherwise the blacklist label
		// switches to the removal text when the cache already holds this id, which is looked up as
		// a string.
		if (userId == GlobalApplication.getInstance().getLoginUser().get_id()) {
			viewOperator.setVisibility(View.GONE);
		}else {
			if (AppDataCache.isBlacklisted(userId+""))
				tableBlacklist.setLabel("移出黑名单");
		}
		 Log.e("TAG",userId+"");
		transformation = new RoundedCornersTransform(this);
	}

	@Override
	protected void initListener() {
		// Each listener gets this activity, so a click can reach fields such as userId and methods
		// such as toggleFollow.
		imgVideo.setOnClickListener(new SkillVideoClickListener(this));
		btnEnterDaily.setOnClickListener(new SkillAlbumClickListener(this));
		// 拉黑卖家
		tableBlacklist.setOnClickListener(new SkillBlacklistClickListener(this));
		// 关注用户
		tableCare.setOnClickListener(new SkillFollowClickListener(this));
		// 举报卖家
		tableReport.setOnClickListener(new SkillReportClickListener(this));
		// 聊天
		tableChat.setOnClickListener(new SkillChatClickListener(this));
	}

	@Override
	protected void loadData() {
		loadPersonalInfo();
	}

	@Override
	public void click(View view) {
	}

	private void loadPersonalInfo() {

		loadingDialog.showLoading();
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
		// The id is appended to the path, e.g. userId 42 requests .../getPersonalInfo/42; the
		// loading dialog shown above is left for the callback to handle.
		httpUtils.send(HttpMethod.GET, "https://api.rental.example/user/getPersonalInfo/" + userId, params, new SkillInfoCallback(this));
	}

	/**
	 * Needs a non-null user and lease list on the bean. Level 3 shows "V3手机认证", and five leases
	 * show "已成交5单". Status 0 gives the follow label and any other status gives the unfollow label.
	 */
	void bindInfo(InfoPrwBean bean) {
		textAge.setText(bean.getUser().getAge() + "");
		textReliability.setText("V" + bean.getUser().getLevel() + "手机认证");
		textZuzuId.setText("租号：" + bean.getUser().getZuzuid());
		textBuyNum.setText("已成交" + bean.getLease().size()+"单");
		topView.setTitle(bean.getUser().getNickName());
		
		itemHeight.setOperator(bean.getUser().getHeight() + "cm");
		itemProfession.setOperator(bean.getUser().getVocationName());
		itemStarSign.setOperator(bean.getUser().getHoroscopeName());
		
		textSign.setText(bean.getUser().getIntroduction());
		itemCity.setOperator(bean.getUser().getAreaName());
		if (bean.getUser().getStatus() == 0) {
			tableCare.setLabel("关注TA");
		} else {
			tableCare.setLabel("取消关注");
		}
	}

	final void loadImages() {
		// The avatar always shows the bundled default drawable whatever the profile holds, so its
		// status hint is hidden.
		textAvatar.setVisibility(View.GONE);
		com.bumptech.glide.Glide.with(this).load(R.drawable.index_img_default).centerCrop()
				.transform(transformation).into(imgAvatar);

		// A network thumbnail is used only when video exists and has a non-empty image URL; if
		// that load fails, the default video drawable appears instead.
		if (video != null && !TextUtils.isEmpty(video.getImg_url())) {
			com.bumptech.glide.Glide.with(this).load(video.getImg_url()).error(R.drawable.personalinfo_img_video).centerCrop()
					.transform(transformation).into(imgVideo);
			textVideo.setText("查看视频");
		} else {
			com.bumptech.glide.Glide.with(this).load(R.drawable.personalinfo_img_video).centerCrop()
					.transform(transformation).into(imgVideo);
			textVideo.setText("暂无视频");
		}

		// The daily-picture slot always uses the bundled drawable and the same "view pictures"
		// text.
		com.bumptech.glide.Glide.with(this).load(R.drawable.personalinfo_img_picture).centerCrop()
				.transform(transformation).into(imgPicture);
		textPicture.setText("查看图片");
	}

	// 关注或取消关注
	final void toggleFollow() {
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
		// Both following and unfollowing use this one endpoint, and the request carries only the
		// id. Unlike loadPersonalInfo and toggleBlacklist, no loading dialog is shown.
		httpUtils.send(HttpMethod.GET, "https://api.rental.example/follow/confirm/" + userId, params, new FollowToggleCallback(this));
	}

	// 拉黑新黑名单
	final void toggleBlacklist(int userId, int black) {
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
		showLoading();
		String url = "";
		if (black == 1) {
			url = "https://api.rental.example/black/delBlack";
		} else {
			url = "https://api.rental.example/black/addBlack";
		}
		httpUtils.send(HttpMethod.POST, url + "/" + userId, params, new BlacklistUpdateCallback(this, black, userId));
	}
}
