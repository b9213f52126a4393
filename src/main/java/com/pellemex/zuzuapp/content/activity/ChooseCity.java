/*
 * Shows a searchable city list with a letter index, started with an optional current city.
 * loadData starts a background thread with CityLoadRunnable, and the handler is bound to the
 * thread that builds the activity. loadCityList posts a level-2 request for the city list.
 * loadLocalCities rewrites the local city table from cityList, reads back the full list and the
 * hot cities, then calls showCities. showCities fills pinyin and sort letters, sorts the list,
 * adds a nationwide entry at the front of the hot list and builds a new adapter. Because it sets
 * the ListView adapter, showCities must run on the main thread.
 */
package com.pellemex.zuzuapp.content.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.domain.CityBean;
import com.pellemex.zuzuapp.common.utils.CityComparator;
import com.pellemex.zuzuapp.common.utils.PinyinUtil;
import com.pellemex.zuzuapp.common.view.SideBar;
import com.pellemex.zuzuapp.content.adapter.CityAdapter;
import com.pellemex.zuzuapp.database.CityDao;
import com.pellemex.zuzuapp.database.DbManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooseCity extends BaseActivity {

    /**
     * Null until something outside this class assigns it; loadLocalCities and showCities both do
     * nothing while it is null.
     */
    List<CityBean> cityList;
    @ViewInject(R.id.choosecity_lv_city)
    ListView listCity;
    /**
     * Created empty in initView; this class never fills it.
     */
    List<CityBean> filteredCities;
    @ViewInject(R.id.choosecity_sidrbar)
    private SideBar sideBar;
    @ViewInject(R.id.choosecity_dialog)
    private TextView dialogText;
    @ViewInject(R.id.choosecity_edit_condition)
    EditText editCondition;
    @ViewInject(R.id.choosecity_img_delete)
    ImageView imgDelete;
    /**
     * Replaced by the database's hot cities in loadLocalCities. showCities then puts the
     * nationwide entry at index 0.
     */
    List<CityBean> hotCities;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private CityComparator cityComparator;
    CityAdapter cityAdapter;
    String selectedCity;
    CityDao cityDao;
    private DbManager cityDatabase;
    private String tag = "ChooseCity";

    /**
     * A no-argument Handler uses the looper of the thread creating the activity, so messages sent
     * from the loading thread are handled there.
     */
    Handler handler = new CityHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.content_activity_choosecity;
    }

    @Override
    protected void initView() {
        GlobalApplication.getInstance().addActivity(this);
        cityDatabase = DbManager.getInstance(getApplicationContext());
        cityDao = CityDao.getInstance(cityDatabase);
        selectedCity = getIntent().getStringExtra("city");
        // A missing "city" extra becomes an empty string, so the field is never null after
        // initView.
        if (selectedCity == null) {
            selectedCity = "";
        }
        sideBar.setDialogView(dialogText);
        cityComparator = new CityComparator();
        filteredCities = new ArrayList<>();
        hotCities = new ArrayList<>();
    }

    @Override
    protected void initListener() {
        sideBar.setOnLetterChangedListener(new CitySectionListener(this));
        editCondition.addTextChangedListener(new CitySearchWatcher(this));
        listCity.setOnItemClickListener(new CityItemClickListener(this));
    }

    @Override
    protected void loadData() {
        // Loading runs off the main thread. Whatever CityLoadRunnable does that touches views has
        // to go back through the handler.
        new Thread(new CityLoadRunnable(this)).start();
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.choosecity_img_delete:
                editCondition.setText("");
                break;
        }
    }

    // 从网络根据地区等级获取城市
    final void loadCityList() {
        // Unlike the other requests in these screens, this one sends no token header; "level" is
        // sent as the string "2".
        showLoading();
        RequestParams params = new RequestParams();
        params.addBodyParameter("level", "2");
        httpUtils.send(HttpMethod.POST, "https://api.rental.example/city/list",
                params, new CityListCallBack(this));
    }

    final void showCities() {
        if (cityList != null) {
            int count = cityList.size();
            for (int i = 0; i < count; i++) {
                // Each name is converted to pinyin, so substring(0, 1) below needs a non-empty
                // result. For example, "beijing" gives sort letter "B", and a first character
                // outside A–Z gives "#".
                String name = PinyinUtil.toPinyin(cityList.get(i).getAreaName());
                cityList.get(i).setSpellName(name);
                // 获取拼音首字母并转成大写
                String firstLetter = name.substring(0, 1).toUpperCase();
                if (firstLetter.matches("[A-Z]")) {
                    cityList.get(i).setSortLetters(firstLetter.toUpperCase());
                } else {
                    cityList.get(i).setSortLetters("#");
                }
            }

            // Spell names and sort letters are set on every city before sorting, so the comparator
            // sees filled fields.
            Collections.sort(cityList, cityComparator);
            // 设置“全国”城市
            CityBean unrealBean = new CityBean("全国");
            // Each call inserts one more nationwide entry at index 0 of hotCities.
            hotCities.add(0, unrealBean);
            Log.e(tag, "list_hotcity-->" + hotCities.size());
            cityAdapter = new CityAdapter(cityList, ChooseCity.this, hotCities);
            listCity.setAdapter(cityAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters by class before the superclass teardown, matching addActivity in initView.
        GlobalApplication.getInstance().removeActivity(this.getClass());
        super.onDestroy();
    }

    final void loadLocalCities() {
        if (cityList != null) {
            // The table is created, cleared and refilled before reading back. As a result,
            // cityList and hotCities hold the database rows rather than the objects passed in.
            cityDao.createTable();
            cityDao.clearCities();
            cityDao.insertCities(cityList);
            hotCities = cityDao.getHotCities();
            cityList = cityDao.getAllCities();
            showCities();
        }
    }
}
