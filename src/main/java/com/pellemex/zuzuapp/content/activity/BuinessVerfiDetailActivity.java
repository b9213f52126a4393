/*
 * Shows a seller's verified profile: gender, rating, review counts, head photo and a horizontal
 * image strip. initView reads the "id" and "chatId" extras, creates the circle-crop transform and
 * attaches an image adapter to the RecyclerView. initListener then sets a listener on that
 * adapter, so it depends on initView having run first. loadData requests the personal info with
 * the token header, and bindInfo fills the views from an InfoPrwBean. toggleFollow and
 * toggleBlacklist send their requests for the same userId, and their callbacks receive this
 * activity.
 */
package com.pellemex.zuzuapp.content.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.common.utils.CircleCropTransformation;
import com.pellemex.zuzuapp.common.view.TableView;
import com.pellemex.zuzuapp.common.view.TopView;
import com.pellemex.zuzuapp.personal.adapter.UserInfoImgAdapter;
import com.pellemex.zuzuapp.personal.domain.InfoPrwBean;
import com.pellemex.zuzuapp.personal.domain.UserInfoImgBean;
import com.pellemex.zuzuapp.personal.domain.VideoBean;
import com.pellemex.zuzuapp.personal.view.PersonlItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖家帐号的实名认证界面
 */
public class BuinessVerfiDetailActivity extends BaseActivity {
    @ViewInject(R.id.n_order_top)
    private TopView topView;
    @ViewInject(R.id.otheruser_img_gender)
    private ImageView imgGender;
    @ViewInject(R.id.otheruser_view_gender)
    private View viewGender;
    @ViewInject(R.id.otheruser_text_age)
    private TextView textAge;
    @ViewInject(R.id.tv_marks_nickname)
    private TextView textNickname;/*昵称*/
    @ViewInject(R.id.tv_sign)
    private TextView textSign;/*内心独白*/
    @ViewInject(R.id.tv_good_device)
    private TextView textGoodDevice;/*好评*/
    @ViewInject(R.id.tv_middle_device)
    private TextView textMiddleDevice;/*中评*/
    @ViewInject(R.id.tv_worst_device)
    private TextView textWorstDevice;/*差评*/
    @ViewInject(R.id.lv_skill)
    ListView listSkill;
    /**
     * Used only for the head photo in bindInfo; it is created at the start of initView so it
     * exists before any load.
     */
    private CircleCropTransformation transformation;/* 图片圆形转换 */
    VideoBean video;
    /**
     * Never assigned in this class, yet bindInfo reads the follow status from it, so it must be
     * set before bindInfo runs.
     */
    InfoPrwBean infoBean;
    @ViewInject(R.id.otheruser_text_zuzuid)
    private TextView textZuzuId;/*租租ID*/
    @ViewInject(R.id.otheruser_text_reliability)
    private TextView textReliability;
    @ViewInject(R.id.tv_buy_num)
    private TextView textBuyNum;
    @ViewInject(R.id.item_city)
    private PersonlItemView itemCity;
    @ViewInject(R.id.buiness_table_chat)
    private TableView tableChat;
    @ViewInject(R.id.buiness_view_operator)
    private View viewOperator;
    @ViewInject(R.id.rl_buiness_dicuzz)
    private RelativeLayout layoutDiscuss;
    @ViewInject(R.id.buiness_table_report)
    private TableView tableReport;
    @ViewInject(R.id.buiness_table_care)
    TableView tableCare;
    @ViewInject(R.id.buiness_table_blacklist)
    TableView tableBlacklist;
    @ViewInject(R.id.btn_enter_daliy)
    private Button btnEnterDaily;
    @ViewInject(R.id.otheruser_recycleview_img)
    private RecyclerView recyclerImages;
    int userId;
    /**
     * Starts empty in initView and is handed to the adapter there; nothing in this class adds to
     * it.
     */
    List<UserInfoImgBean> imageList;
    UserInfoImgAdapter imageAdapter;
    String tag = "BuinessVerfiDetailActivity";
    /**
     * Null when the intent carries no "chatId" extra; this class only stores it, for the listeners
     * that get the activity.
     */
    String chatId;
    @ViewInject(R.id.iv_buiness_head)
    private ImageView imgHead;
    @ViewInject(R.id.skill_rat_verfi)
    private RatingBar ratingBar;
    @ViewInject(R.id.item_heigh)
    private PersonlItemView itemHeight;
    @ViewInject(R.id.item_profession)
    private PersonlItemView itemProfession;
    @ViewInject(R.id.item_starsit)
    private PersonlItemView itemStarSign;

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
        httpUtils.send(HttpMethod.POST, url + "/" + userId, params, new BlacklistRequestCallBack(this, black, userId));
    }

    /**
     * Needs the bean's user, lease list and sale count to be non-null; only getSale() is checked.
     * Gender 1 picks the girl drawables and any other value picks the boy ones. Three leases show
     * "已出售3个".
     */
    void bindInfo(InfoPrwBean bean) {
        textAge.setText(bean.getUser().getAge() + "");
        if (bean.getUser().getGender() == 1) {
            imgGender.setImageResource(R.drawable.girl_white);
            viewGender.setBackgroundResource(R.drawable.personal_preview_girl);
        } else {
            imgGender.setImageResource(R.drawable.boy_white);
            viewGender.setBackgroundResource(R.drawable.personal_preview_boy);
        }
        textZuzuId.setText("租号：" + bean.getUser().getZuzuid());
        textReliability.setText("V" + bean.getUser().getLevel() + "手机认证");
        textBuyNum.setText("已出售" + bean.getLease().size() + "个");
        // Without sale data the head image keeps whatever the layout gives it; with sale data, a
        // failed URL falls back to the large logo drawable.
        if (bean.getSale() != null) {
            Log.e(tag, bean.getSale().getHeadPhotoUrl() + "<<<<<<<<<<<<<<<<<<<<<<");
            com.bumptech.glide.Glide.with(this).load(bean.getSale().getHeadPhotoUrl()).error(R.drawable.mine_logo_big)
                    .transform(transformation).into(imgHead);
        }
        textNickname.setText(bean.getUser().getNickName());
        // The score is cast to float because RatingBar.setRating takes a float.
        ratingBar.setRating((float) bean.getUser().getScore());
        topView.setTitle(bean.getUser().getNickName());
        // Html.fromHtml turns the font tag into a colored span, so a best count of 12 shows
        // "好评(12)" with only the parenthesized count colored. The next two lines do the same for
        // the middle and bad counts.
        textGoodDevice.setText(Html.fromHtml("好评<font color= '#ed4031'>(" + bean.getSaleCount().getBest() + ")</font>"));
        textMiddleDevice.setText(Html.fromHtml("中评<font color= '#FECA39'>(" + bean.getSaleCount().getGood() + ")</font>"));
        textWorstDevice.setText(Html.fromHtml("差评<font color= '#D6D6D6'>(" + bean.getSaleCount().getBad() + ")</font>"));
        itemHeight.setOperator(bean.getUser().getHeight() + "cm");
        itemProfession.setOperator(bean.getUser().getVocationName());
        itemStarSign.setOperator(bean.getUser().getHoroscopeName());
        itemCity.setOperator(bean.getUser().getAreaName());

        textSign.setText(bean.getUser().getIntroduction());
        // Reads infoBean, not the bean argument. Status 0 shows the follow label and anything else
        // shows the unfollow label.
        if (infoBean.getUser().getStatus() == 0) {
            tableCare.setLabel("关注TA");
        } else {
            tableCare.setLabel("取消关注");
        }
    }

    private void loadPersonalInfo() {
        loadingDialog.showLoading();
        RequestParams params = new RequestParams();
        params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
        // The id is appended to the path, e.g. userId 42 requests .../getPersonalInfo/42; hiding
        // the loading dialog is left to the callback.
        httpUtils.send(HttpMethod.GET, "https://api.rental.example/user/getPersonalInfo/" + userId, params, new PersonalInfoCallBack(this));
    }

    // 关注或取消关注
    final void toggleFollow() {
        RequestParams params = new RequestParams();
        params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
        // Following and unfollowing share this GET endpoint with only the id in the path; unlike
        // the blacklist request, no loading dialog is shown.
        httpUtils.send(HttpMethod.GET, "https://api.rental.example/follow/confirm/" + userId, params, new FollowRequestCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_buinessverfidetail_activity;
    }

    @Override
    protected void initView() {
        transformation = new CircleCropTransformation(this);
        // Defaults to -1 when the intent has no "id" extra, and that value is then used in the
        // request paths.
        userId = getIntent().getIntExtra("id", -1);
        chatId = getIntent().getStringExtra("chatId");
        // On the user's own profile the operator view is hidden. Otherwise the blacklist label
        // flips when the cache, keyed by the id as a string, already lists this user.
        if (userId == GlobalApplication.getInstance().getLoginUser().get_id()) {
            viewOperator.setVisibility(View.GONE);
        } else {
            if (AppDataCache.isBlacklisted(userId + ""))
                tableBlacklist.setLabel("移出黑名单");
        }
        imageList = new ArrayList<>();
        imageAdapter = new UserInfoImgAdapter(imageList, this, 1);
        // A horizontal LinearLayoutManager makes the image strip scroll sideways instead of
        // stacking vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 设置为横向效果
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerImages.setLayoutManager(linearLayoutManager);
        recyclerImages.setAdapter(imageAdapter);
    }

    @Override
    protected void initListener() {
        // imageAdapter is created in initView; if initListener ran first, this line would throw a
        // NullPointerException.
        imageAdapter.setListener(new VerifyDetailMediaListener(this));
        layoutDiscuss.setOnClickListener(new VerifyDetailEvaluationClickListener(this));
        tableChat.setOnClickListener(new VerifyDetailChatClickListener(this));
        // 拉黑卖家
        tableBlacklist.setOnClickListener(new BlacklistClickListener(this));
        // 关注用户
        tableCare.setOnClickListener(new FollowClickListener(this));
        btnEnterDaily.setOnClickListener(new AlbumClickListener(this));
        // 举报卖家
        tableReport.setOnClickListener(new ReportClickListener(this));
    }

    @Override
    protected void loadData() {
        loadPersonalInfo();
    }

    @Override
    public void click(View view) {
    }
}
