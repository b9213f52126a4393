/*
 * Shows a read-only profile preview for the user whose id arrives as the _id intent extra.
 * loadData posts that id and hands the reply to MessagePreviewCallback. fillUserInfo copies the
 * user field into the views, and loadPreviewImages turns the dynamics list into at most three
 * preview image URLs. Tapping the album entry opens PhotoIbumAcitivity for the same id.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.view.LableView;
import com.pellemex.zuzuapp.common.view.MyGridView;
import com.pellemex.zuzuapp.content.domain.DynamicBean;
import com.pellemex.zuzuapp.personal.domain.UserBean;
import com.pellemex.zuzuapp.personal.view.FlowLayout;
import com.pellemex.zuzuapp.personal.view.PersonalMessageShare;

import java.util.ArrayList;
import java.util.List;

public class MessagePreview extends BaseActivity {
    @ViewInject(R.id.personal_friend_number)
    private TextView friendCountText;

    @ViewInject(R.id.preview_phone)
    private PersonalMessageShare phoneView;

    @ViewInject(R.id.preview_wechat)
    private PersonalMessageShare wechatView;

    @ViewInject(R.id.preview_height)
    private PersonalMessageShare heightView;

    @ViewInject(R.id.preview_constellation)
    private PersonalMessageShare constellationView;

    @ViewInject(R.id.preview_sign)
    private TextView signText;

    @ViewInject(R.id.preview_text_nickname)
    private TextView nicknameText;

    @ViewInject(R.id.preview_text_age)
    private TextView ageText;

    @ViewInject(R.id.preview_text_location)
    private TextView locationText;

    @ViewInject(R.id.preview_text_rentno)
    private TextView rentNoText;

    @ViewInject(R.id.preview_img_gender)
    private ImageView genderImage;

    @ViewInject(R.id.preview_img_avatar)
    private ImageView avatarImage;

    @ViewInject(R.id.preview_ll)
    private LinearLayout backgroundLayout;

    @ViewInject(R.id.personal_preview_flow_layout)
    private FlowLayout flowLayout;

    @ViewInject(R.id.preview__gv_photo)
    private MyGridView photoGrid;

    @ViewInject(R.id.personal_name_prief)
    private LinearLayout nameBriefLayout;


    /**
     * 0 means no id was passed; in that case no request is made.
     */
    private int userId;

    UserBean user;

    /**
     * Holds the first image URL of each leading dynamic, up to three; it is null until
     * loadPreviewImages runs.
     */
    private List<String> previewImages;

    /**
     * 动态
     */
    List<DynamicBean> dynamics;

    private void fillUserInfo(){

        // Nothing is filled in unless a session token exists.
        if(GlobalApplication.getInstance().getToken() != null){
            logRanges();
            phoneView.setRightText(user.getPhone());
            wechatView.setRightText(user.getWechartAccount());
            // A height of 0 shows only the unit, with no number.
            if(user.getHeight() == 0){
                heightView.setRightText("CM");
            }else{
                heightView.setRightText(user.getHeight() + "CM");
            }

            constellationView.setRightText(user.getHoroscope());
            signText.setText(user.getIntroduction());
            // A null or empty age is shown as a single space.
            if(user.getAge() != null && !user.getAge().equals("")){
                ageText.setText(user.getAge() + "");
            }else{
                ageText.setText( " ");
            }
            friendCountText.setText(user.getFriendCount()+"");
            // AppDataCache converts the area value into a city name.
            locationText.setText(com.pellemex.zuzuapp.common.utils.AppDataCache.getCityName(user.getArea()));
            nicknameText.setText(user.getNickname());
            rentNoText.setText(user.get_id()+"");
            // The name brief section is visible only for users of type 2.
            if(user.getType() == 2){
                nameBriefLayout.setVisibility(View.VISIBLE);
            }else{
                nameBriefLayout.setVisibility(View.GONE);
            }
            LogUtils.e("type---"+user.getType());
            float balance = user.getBalance()/100;
            // Loads the avatar with Glide and falls back to the touxiang drawable if loading
            // fails.
            com.bumptech.glide.Glide.with(this).load(user.getHeadPhotoUrl()+ "@!p8080").error(R.drawable.touxiang).into(avatarImage);

            Integer age = user.getGender();
            LogUtils.e("age---》》"+age);
            // Gender 1 selects the boy icon and background, and 0 the girl ones. Any other value
            // keeps the layout defaults.
            if(age == 1){
               genderImage.setImageDrawable(getResources().getDrawable(R.drawable.boy_white));
                backgroundLayout.setBackgroundResource(R.drawable.personal_preview_boy);
            }else if(age == 0){
                LogUtils.e("age---》》"+age);
                genderImage.setImageDrawable(getResources().getDrawable(R.drawable.girl_white));
                backgroundLayout.setBackgroundResource(R.drawable.personal_preview_girl);
            }
            // Joins the two range strings, skipping empty ones and the literal text null. They are
            // joined with no separator, so rental a,b and custom c give a,bc, which splits into
            // the labels a and bc.
            String labels = "";
            if(!TextUtils.isEmpty(user.getRentalrange())&&!user.getRentalrange().equals("null")){
                labels += user.getRentalrange();
            }
            if(!TextUtils.isEmpty(user.getCustomrange())&& !user.getCustomrange().equals("null")){
                labels += user.getCustomrange();
            }
            LogUtils.e("labels--->"+labels);
            if(!TextUtils.isEmpty(labels)){
                String[] lables = labels.split(",");
                // Adds one LableView per comma-separated entry, styled as a centered white 14sp
                // chip and appended to the flow layout.
                for (int i = 0; i < lables.length; i++) {
                    LableView h = new LableView(this, null);
                    h.setBackgroundResource(R.drawable.label_bg);
                    h.setTextSize(14);
                    h.setPadding(10, 5, 10, 5);
                    h.setGravity(Gravity.CENTER);
                    h.setTextColor(getResources().getColor(R.color.white));
                    h.setText(lables[i]);
                    flowLayout.addView(h);
                }
            }
        }

    }

    /**
     * Reads the target id, then posts it with the token header; the loading dialog is shown just
     * before sending.
     */
    private void requestUserInfo(){
        userId = getIntent().getIntExtra("_id", 0);
        if(userId!=0){
            RequestParams params = new RequestParams();
            params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
            params.addBodyParameter("userId", userId + "");
            showLoading();
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.rental.example/user/getPersonalInfo", params, new MessagePreviewCallback(this));
        }
    }

    /**
     * Stops at the first dynamic whose images field is null, so later dynamics are never looked
     * at. Each included dynamic adds only its first comma-separated image. For dynamics with
     * images a,b then c then null, the result is [a, c].
     */
    final void loadPreviewImages(){
        if(dynamics == null)
            return;
        previewImages = new ArrayList<String>();
        for(int i=0;i<dynamics.size();++i){
            if(previewImages.size()<3 && dynamics.get(i).getImages()!=null){
                String[] array = dynamics.get(i).getImages().split(",");
                previewImages.add(array[0]);
                if(previewImages.size()==3)
                    break;
            }else{

                break;
            }
        }
        Log.i("TAG", previewImages.size()+"相册的图片大小");
        // Shows the photo grid when at least one image was collected; an empty list leaves its
        // visibility as it was.
        if(previewImages != null && previewImages.size() != 0){
            photoGrid.setVisibility(View.VISIBLE);
        }
    }

    private void logRanges(){
        String range1=user.getRentalrange();
        String range2=user.getCustomrange();
        LogUtils.e("rentalrange--->>" + range1);
        LogUtils.e("customrange--->>" + range2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.personal_message_preview;
    }

    @Override
    protected void initView() {
        fillUserInfo();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        requestUserInfo();
    }

    @Override
    public void click(View view) {
        switch (view.getId()){

            // Passes the same user id on as the _id extra.
            case R.id.preview_message_text_album:
                startActivity(new Intent(this,PhotoIbumAcitivity.class).putExtra("_id",userId));
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Removes this class from the application's tracked activities before the base teardown
        // runs.
        GlobalApplication.getInstance().removeActivity(getClass());
        super.onDestroy();
    }
}
