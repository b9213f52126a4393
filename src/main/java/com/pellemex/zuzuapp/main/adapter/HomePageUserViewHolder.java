/*
 * Caches the views of one home-page user row and fills them from a HomePageUserBean in bind. The
 * constructor looks up every child view once, so repeated binds skip findViewById. bind sets every
 * view, or in the intro's case its visibility, on each call, so a recycled row keeps nothing from
 * the user it showed before. Image loading goes through Glide with the adapter's context and
 * shared transform helper.
 */
package com.pellemex.zuzuapp.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.main.bean.HomePageUserBean;

class HomePageUserViewHolder {

    private ImageView avatar;
    private ImageView level;
    private ImageView gender;
    private View genderView;
    private TextView skillTitle;
    private TextView skillContent;
    private TextView price;
    private TextView orderCount;
    private TextView intro;
    final HomePageUserAdapter adapter;
    private TextView nickname;
    private TextView auth;
    private TextView distance;
    private TextView age;

    public HomePageUserViewHolder(HomePageUserAdapter homepageuseradapter, View view)
    {
        adapter = homepageuseradapter;
        avatar = (ImageView)view.findViewById(R.id.homepage_item_avatar);
        level = (ImageView)view.findViewById(R.id.homepage_item_level);
        gender = (ImageView)view.findViewById(R.id.homepage_item_gender);
        genderView = view.findViewById(R.id.homepage_item_view_gender);
        skillTitle = (TextView)view.findViewById(R.id.homepage_item_skilltitle);
        skillContent = (TextView)view.findViewById(R.id.homepage_item_skillcontent);
        price = (TextView)view.findViewById(R.id.homepage_item_price);
        orderCount = (TextView)view.findViewById(R.id.homepage_item_ordercount);
        intro = (TextView)view.findViewById(R.id.homepage_item_intro);
        nickname = (TextView)view.findViewById(R.id.homepage_item_nickname);
        auth = (TextView)view.findViewById(R.id.homepage_item_auth);
        distance = (TextView)view.findViewById(R.id.homepage_item_distance);
        age = (TextView)view.findViewById(R.id.homepage_item_age);
    }

    public void bind(HomePageUserBean homepageuserbean)
    {
        // The avatar URL stays empty when the bean has no head photo. A head photo ending in
        // "defalutHeader.png" is replaced by the bean's image field. Any other head photo is used
        // as it is.
        String s = "";
        if (!TextUtils.isEmpty(homepageuserbean.getHeadPhotoUrl()))
        {
            s = homepageuserbean.getHeadPhotoUrl();
            if (s.endsWith("defalutHeader.png"))
                s = homepageuserbean.getImage();
        }
        // A fixed suffix is appended to the chosen URL before loading. A failed load shows
        // index_img_default, and the adapter's shared helper is applied as the transform.
        Glide.with(adapter.context).load((new StringBuilder()).append(s).append("@!p160").toString()).error(R.drawable.index_img_default).transform(adapter.helper).into(avatar);
        // Level 3 gets the v3 badge and a fixed auth text. Every other level gets the v1 badge and
        // an empty auth text, which clears what a recycled row may still show.
        if (homepageuserbean.getLevel() == 3)
        {
            level.setImageResource(R.drawable.homepage_level_v3);
            auth.setText("(\u8EAB\u4EFD\u5DF2\u9A8C\u8BC1)");
        } else
        {
            level.setImageResource(R.drawable.homepage_level_v1);
            auth.setText("");
        }
        // Gender 1 selects the girl icon, background and skill-title text. Any other value, 0
        // included, falls to the boy variants.
        if (homepageuserbean.getGender() == 1)
        {
            gender.setImageResource(R.drawable.girl_white);
            genderView.setBackgroundResource(R.drawable.personal_preview_girl);
            skillTitle.setText("\u5979\u7684\u6280\u80FD\uFF1A");
        } else
        {
            gender.setImageResource(R.drawable.boy_white);
            genderView.setBackgroundResource(R.drawable.personal_preview_boy);
            skillTitle.setText("\u4ED6\u7684\u6280\u80FD\uFF1A");
        }
        skillContent.setText(homepageuserbean.getSkill());
        // Integer division drops the remainder here. For example, a price of 1250 shows as "12"
        // followed by the price type.
        price.setText((new StringBuilder()).append(homepageuserbean.getPrice() / 100).append(homepageuserbean.getPriceType()).toString());
        // The order count is the chengjiao value followed by a fixed suffix string.
        orderCount.setText((new StringBuilder()).append(homepageuserbean.getChengjiao()).append("\u5355").toString());
        // The intro is set back to VISIBLE on each non-empty detail, because an earlier bind on
        // this recycled row may have set it to GONE.
        if (!TextUtils.isEmpty(homepageuserbean.getSkill_detail()))
        {
            // A missing detail collapses the intro line.
            intro.setVisibility(View.VISIBLE);
            intro.setText(homepageuserbean.getSkill_detail());
        } else
        {
            intro.setVisibility(View.GONE);
        }
        nickname.setText(homepageuserbean.getNickname());
        age.setText((new StringBuilder()).append(homepageuserbean.getAge()).toString());
        // The distance view shows the bean's area name; no distance is computed here.
        distance.setText(homepageuserbean.getAreaName());
    }
}
