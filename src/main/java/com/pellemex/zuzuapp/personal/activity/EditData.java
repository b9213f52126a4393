/*
 * Edit-profile screen for the logged-in user. initView snapshots the user from GlobalApplication,
 * and fillUserData copies that user's fields into the views. fillUserData also seeds
 * selectedHoroscope, selectedCity and selectedIndustry from the user's ids, and builds the
 * constellation list from AppDataCache. Listener objects bound in initListener call back into
 * package-private methods such as selectHoroscopeByBirthday, showConstellationDialog,
 * showIndustryPicker and submit. onActivityResult folds city, industry and phone results from
 * other screens into the selected beans and the views. submit validates the form in a fixed order
 * and posts the profile with the session token.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.domain.CityBean;
import com.pellemex.zuzuapp.common.domain.IndustryBean;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.common.utils.DateUtils;
import com.pellemex.zuzuapp.common.utils.NetUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.utils.ValidateUtils;
import com.pellemex.zuzuapp.database.DbManager;
import com.pellemex.zuzuapp.database.IndustryDao;
import com.pellemex.zuzuapp.personal.domain.HoroscopeBean;
import com.pellemex.zuzuapp.personal.domain.UserBean;
import com.pellemex.zuzuapp.personal.view.PersonalSettingItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EditData extends BaseActivity {
    @ViewInject(R.id.personal_setting_choosecity)
    private PersonalSettingItem cityItem;
    @ViewInject(R.id.personal_setting_wchat)
    PersonalSettingItem wechatItem;
    @ViewInject(R.id.personal_edit_nickname)
    EditText nicknameEdit;
    @ViewInject(R.id.personal_setting_age)
    PersonalSettingItem ageItem;
    @ViewInject(R.id.personal_choose_sex)
    TextView sexText;
    @ViewInject(R.id.personal_setting_height)
    PersonalSettingItem heightItem;

    @ViewInject(R.id.personal_setting_work)
    private PersonalSettingItem workItem;
    @ViewInject(R.id.personal_setting_sign)
    private EditText signEdit;
    @ViewInject(R.id.personal_setting_save)
    private Button saveButton;

    @ViewInject(R.id.persoanl_setting_phone)
    private TextView phoneText;
    @ViewInject(R.id.personal_setting_constellation)
    PersonalSettingItem constellationItem;

    @ViewInject(R.id.personal_setting_chooseSex)
    private RelativeLayout sexLayout;
    @ViewInject(R.id.personal_setting_arrow)
    private ImageView arrowImage;
    @ViewInject(R.id.personal_setting_phone_rl)
    private RelativeLayout phoneLayout;
    /**
     * Filled once by fillUserData. Its entries line up index by index with constellationNames, so
     * a position picked in the dialog maps straight to a list entry.
     */
    List<HoroscopeBean> horoscopeList;
    String[] constellationNames;
    /**
     * These three hold the ids that submit sends. They are seeded from the user in fillUserData
     * and replaced when the user picks a birthday, city or industry.
     */
    HoroscopeBean selectedHoroscope;
    CityBean selectedCity;
    IndustryBean selectedIndustry;
    /**
     * Copied from the user in initView, and this is the value submit sends as gender.
     */
    int gender;
    /**
     * Read only by the display switch in fillUserData.
     */
    private Integer genderValue;
    String[] industryNames;
    /**
     * The same two labels that fillUserData writes for gender codes 1 and 2, stored here at
     * indexes 0 and 1.
     */
    String[] sexNames = new String[]{"女", "男"};
    UserBean user;
    /**
     * Only its phone is set, in submit.
     */
    private UserBean editUser;
    @ViewInject(R.id.personal_choose_iv)
    private ImageView chooseImage;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_edit_data_activity;
    }

    @Override
    protected void initView() {
        GlobalApplication.getInstance().addActivity(this);
        // The user is read once. Both the displayed fields and the gender that submit sends come
        // from this snapshot.
        user = GlobalApplication.getInstance().getLoginUser();
        gender = user.getGender();
        // fillUserData appends to this list, so the list must exist before fillUserData runs.
        horoscopeList = new ArrayList<>();
        editUser = new UserBean();
    }

    @Override
    protected void loadData() {
        fillUserData();
    }

    @Override
    protected void initListener() {
        // Each listener holds this activity and calls back into its package-private methods.
        ageItem.setOnClickListener(new BirthdayPickClickListener(this));
        cityItem.setOnClickListener(new OpenCityChooserClickListener(this));
        sexLayout.setOnClickListener(new GenderClickListener(this));
        constellationItem.setOnClickListener(new EditDataFirstClickListener(this));
        saveButton.setOnClickListener(new EditDataSecondClickListener(this));
        workItem.setOnClickListener(new EditDataThirdClickListener(this));
        heightItem.setOnClickListener(new EditDataPickerClickListener(this));
    }

    @Override
    public void click(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent is ignored for every request code.
        if (data == null) return;
        switch (requestCode) {
            case 1:
                // A result of the nationwide choice is rejected with a toast, and the previous
                // city selection stays as it was.
                if (data.getStringExtra("cityName").equals("全国")) {
                    ToastUtils.show(getApplicationContext(), "请选择其他城市");
                    break;
                }
                // A fresh CityBean replaces the old one. If the cityId extra is missing, the id
                // defaults to 0.
                selectedCity = new CityBean();
                String cityName = data.getStringExtra("cityName");
                int cityId = data.getIntExtra("cityId", 0);
                selectedCity.set_id(cityId);
                selectedCity.setAreaName(cityName);
                cityItem.setText(cityName);
                break;

            case 2:
                selectedIndustry = new IndustryBean();
                // Only the industry name comes back in the result. Its id is then looked up from
                // AppDataCache by that name.
                selectedIndustry.setIndustrylist(data.getStringExtra("vocationvlue"));
                selectedIndustry.set_id(AppDataCache.getIndustryId(selectedIndustry.getIndustrylist()));
                workItem.setText(selectedIndustry.getIndustrylist());
                break;
            case 3:
                // Once a phone number is returned, the phone row is locked: the arrow is hidden
                // and the layout no longer takes clicks.
                phoneText.setText(data.getStringExtra("phone"));
                arrowImage.setVisibility(View.GONE);
                phoneLayout.setClickable(false);
                break;
        }

    }

    /**
     * 填充用户资料
     */
    private void fillUserData() {
        //根据AppDataCache中的星座id直接在界面上显示
        selectedHoroscope = new HoroscopeBean();
        // The ids are taken from the user and the names from AppDataCache. If the user changes
        // nothing, submit resends the stored ids unchanged.
        selectedHoroscope.setId(user.getHoroscope());
        selectedHoroscope.setName(AppDataCache.getConstellation(user.getHoroscope()));

        selectedCity = new CityBean();
        selectedCity.set_id(user.getArea());
        selectedCity.setAreaName(AppDataCache.getCityName(user.getArea()));

        selectedIndustry = new IndustryBean();
        selectedIndustry.set_id(user.getVocation());
        selectedIndustry.setIndustrylist(AppDataCache.getIndustryName(user.getVocation()));


        nicknameEdit.setText(user.getNickname());
        cityItem.setText(selectedCity.getAreaName());
        constellationItem.setText(selectedHoroscope.getName());
        signEdit.setText(user.getIntroduction());
        wechatItem.setText(user.getWechartAccount());
        // Height is shown only when it is at least 150. A stored 0 leaves the item as the layout
        // set it, and submit then sends that text as the height.
        if (user.getHeight() >= 150) {
            heightItem.setText(user.getHeight() + "");
        }
        ageItem.setText(user.getBirthday());
        workItem.setText(selectedIndustry.getIndustrylist());
        genderValue = user.getGender();
        // Gender can be set only once. Codes 1 and 2 show a label and make the layout unclickable,
        // while any other value shows chooseImage so the user can still pick.
        switch (genderValue) {
            case 1:
                sexText.setText("女");
                sexLayout.setClickable(false);
                break;
            case 2:
                sexText.setText("男");
                sexLayout.setClickable(false);
                break;
            default:
                chooseImage.setVisibility(View.VISIBLE);
                break;
        }

        phoneText.setText(user.getPhone());

        Set<Map.Entry<String, String>> constellationEntries = AppDataCache.getConstellations()
                .entrySet();
        Iterator<Map.Entry<String, String>> it = constellationEntries.iterator();
        // The array is sized to the entry count, and j advances together with the list appends.
        // The dialog's order follows the map's iteration order.
        constellationNames = new String[constellationEntries.size()];
        int j = 0;
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            HoroscopeBean constellation = new HoroscopeBean();
            constellation.setId(entry.getKey());
            constellation.setName(entry.getValue());
            constellationNames[j] = entry.getValue();
            horoscopeList.add(constellation);
            j++;
        }
    }

    /**
     * 根据生日选中对应的星座
     */
    void selectHoroscopeByBirthday(String birthday) {
        // The constellation name computed from the birthday is matched against horoscopeList
        // names. If nothing matches, selectedHoroscope and the item keep their previous values.
        String constellation = DateUtils.getConstellation(birthday);
        for (int index = 0; index < horoscopeList.size(); index++) {
            if (horoscopeList.get(index).getName().equals(constellation)) {
                selectedHoroscope = new HoroscopeBean();
                selectedHoroscope.setId(horoscopeList.get(index).getId());
                selectedHoroscope.setName(horoscopeList.get(index).getName());
                constellationItem.setText(constellation);
                break;
            }
        }
    }

    void showIndustryDialog(String[] names) {
        // The names array also goes to the callback, so the callback can turn the picked index
        // back into a name.
        loadingDialog.showConstellationDialog("选择行业", names, new IndustryPickCallBack(this, names));
    }

    final void showConstellationDialog() {
        // constellationNames must already be filled by fillUserData, or the dialog receives null.
        loadingDialog.showConstellationSelectionDialog("星座选择", constellationNames, new HoroscopePickCallback(this));
    }

    final void submit() {
        // Only a null token is rejected here. An empty token passes.
        if (GlobalApplication.getInstance().getToken() == null) {
            ToastUtils.show(this, "请重新登录");
            return;
        }

        // The phone is copied into editUser before the phone is validated.
        editUser.setPhone(phoneText.getText().toString());
        if (TextUtils.isEmpty(phoneText.getText().toString())) {
            ToastUtils.show(this, "请填写手机号");
            return;
        }
        if (TextUtils.isEmpty(nicknameEdit.getText().toString())) {
            ToastUtils.show(this, "昵称未填写或者不合法");
            return;
        }
        // The checks run in order. The first one that fails shows its toast and returns without
        // sending anything.
        if (TextUtils.isEmpty(ageItem.getText())) {
            ToastUtils.show(this, "生日为必填项");
            return;
        }
        if (TextUtils.isEmpty(sexText.getText().toString())) {
            ToastUtils.show(this, "请选择性别");
            return;
        }
        if (cityItem.getText().isEmpty()) {
            ToastUtils.show(getApplicationContext(), "城市选择不能为空!");
            return;
        }
        if (workItem.getText().isEmpty()) {
            ToastUtils.show(getApplicationContext(), "行业选择不能为空！");
            return;
        }
        // The WeChat field is checked by ValidateUtils, and an account it rejects stops the save.
        if (ValidateUtils.isInvalidAccount(wechatItem.getText())) {
            ToastUtils.show(getApplicationContext(), "输入正确的微信号");
            return;
        }

        RequestParams params = new RequestParams();
        params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
        params.addBodyParameter("nickname", nicknameEdit.getText().toString());
        params.addBodyParameter("gender", String.valueOf(gender));
        params.addBodyParameter("birthday", ageItem.getText());

        // This check runs after the params are built but before the send. A city item still
        // showing the nationwide label aborts the save with no request.
        if (cityItem.getText().equals("全国")) {
            ToastUtils.show(this, "请选择城市");
            return;
        }
        // Area, horoscope and vocation are sent as ids from the selected beans, while height and
        // birthday are sent as the displayed text.
        params.addBodyParameter("area", String.valueOf(selectedCity.get_id()));
        params.addBodyParameter("horoscope", selectedHoroscope.getId());
        params.addBodyParameter("height", heightItem.getText());
        params.addBodyParameter("vocation", String.valueOf(selectedIndustry.get_id()));
        params.addBodyParameter("introduction", signEdit.getText().toString());
        params.addBodyParameter("wechartAccount", wechatItem.getText());
        // The loading indicator is shown just before the asynchronous send, and
        // ProfileSaveCallback receives this activity.
        showLoading();
        LogUtils.e("url-->https://www.service.example/user/edit");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.service.example/user/edit", params, new ProfileSaveCallback(this));
    }

    /**
     * 行业列表为空时先从服务器请求
     */
    final void showIndustryPicker() {
        // The DAO is created in both branches, and on a cache miss it is handed to both the
        // request and its callback.
        IndustryDao industryDao = IndustryDao.getInstance(DbManager.getInstance(getApplicationContext()));
        // Cached industry names are used first. A null or empty array falls back to a network
        // request.
        industryNames = AppDataCache.getSubIndustries(null);
        if (industryNames != null && industryNames.length > 0) {
            showIndustryDialog(industryNames);
        } else {
            NetUtils.requestIndustryList(industryDao, new IndustryRequestCallback(this, industryDao));
        }
    }
}
