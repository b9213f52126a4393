package com.pellemex.zuzuapp.main.publish;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.PathUtils;
import com.pellemex.zuzuapp.common.view.DialogHelper;
import com.pellemex.zuzuapp.common.view.SelectImageDialog;
import com.pellemex.zuzuapp.personal.view.PersonalRentItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RentFragment extends Fragment {
    @ViewInject(R.id.main_screen_tv)
    private LinearLayout mainScreenLayout;
    @ViewInject(R.id.rl_rent_skill)
    private RelativeLayout skillLayout;
    @ViewInject(R.id.rl_rent_skill_detail)
    private RelativeLayout skillDetailLayout;
    @ViewInject(R.id.iv_rent_select_image)
    private ImageView selectImage;
    @ViewInject(R.id.btn_rent)
    private Button rentButton;
    @ViewInject(R.id.et_rent_remark)
    private EditText remarkEdit;
    @ViewInject(R.id.rg_rent_price)
    private RadioGroup priceGroup;


    SelectImageDialog dialog;

    private final String imageMimeType = "image/*";// 图片mime类型
    @ViewInject(R.id.item_ask_price)
    PersonalRentItem askPriceItem;
    private String cropPath;

    private final String tempDirName = "zuzu/temp";

    File tempDir;

    @ViewInject(R.id.lv_photos)
    private RecyclerView photoList;

    String cameraPath;
    PhotoAdapter photoAdapter;

    @ViewInject(R.id.item_rent_wechat)
    private PersonalRentItem wechatItem;

    @ViewInject(R.id.tv_rent_skill)
    TextView skillText;

    @ViewInject(R.id.tv_rent_skill_detail)
    TextView skillDetailText;

    @ViewInject(R.id.item_rent_price)
    PersonalRentItem priceItem;

    @ViewInject(R.id.item_rent_phone)
    PersonalRentItem phoneItem;

    @ViewInject(R.id.item_rent_setting)
    PersonalRentItem settingItem;

    @ViewInject(R.id.item_rent_price)
    PersonalRentItem rentPriceItem;

    DialogHelper loadingDialog;

    String[] scheduleOptions = {"不设置", "10分钟", "20分钟", "30分钟", "40分钟", "50分钟", "60分钟",};
    int scheduleTime;

    int priceType = 101;

    List<String> photoPaths = new ArrayList<>();

    private BroadcastReceiver refreshReceiver = new RentRefreshReceiver(this);
    public MarkerInterface listener;

    private void initViews() {
        loadingDialog = new DialogHelper(getActivity());

        getActivity().registerReceiver(refreshReceiver, new IntentFilter("com.pellemex.zuzuapp.conent.brocat.rest"));

        settingItem.setIconVisible(false);

        settingItem.setPriceEnabled(false);

        dialog = new SelectImageDialog(getActivity());
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            tempDir = new File(Environment.getExternalStorageDirectory(),
                    tempDirName);
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        photoList.setLayoutManager(manager);
        photoAdapter = new PhotoAdapter(this);
        photoList.setAdapter(photoAdapter);

        priceItem.setInputMode(3);
        phoneItem.setInputMode(2);

        priceItem.setMaxLength(4);
        wechatItem.setMaxLength(13);

        askPriceItem.setInputMode(3);
        askPriceItem.setMaxLength(3);

        // 手机号中间几位用 * 隐藏
        String phone = GlobalApplication.getInstance().getLoginUser().getPhone();
        if (!TextUtils.isEmpty(phone)) {
            phoneItem.setPrice(phone.substring(0, 3) + "****" + phone.substring(8, 11));
        }

        wechatItem.setPrice(GlobalApplication.getInstance().getLoginUser().getWechartAccount());
    }

    /**
     * 开始裁图
     */
    @SuppressLint("SimpleDateFormat")
    private void startCrop(Uri uri) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(uri, imageMimeType);
        cropIntent.putExtra("crop", "true");
        // 控制裁剪框宽高比
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        // 控制裁剪框大小
        cropIntent.putExtra("outputX", 512);
        cropIntent.putExtra("outputY", 512);

        cropIntent.putExtra("scale", true);

        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        File file = new File(tempDir, "tailor_" + time + ".jpg");
        cropPath = file.getPath();
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

        cropIntent.putExtra("return-data", false); // 裁剪结果写入 output 指定的文件
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("noFaceDetection", true);

        startActivityForResult(cropIntent, 13);

    }

    private void uploadImage(String imagePath) {
        uploadPhoto(imagePath);
    }

    private String imagePath;

    private void setSelectedImage(String path, ImageView imageView) {
        if (path.isEmpty()) {
            return;
        }
        File f = new File(path);
        if (!f.exists()) {
            return;
        }
        imagePath = path;
        uploadImage(imagePath);
    }

    private void bindListeners() {
        phoneItem.setOnClickListener(new ClearClickListener(this));

        settingItem.setOnClickListener(new PickerClickListener(this));

        skillLayout.setOnClickListener(new LabelSelectClickListener(this));

        selectImage.setOnClickListener(new PhotoCountClickListener(this));

        dialog.setListener(new ImageSourceListener(this));

        priceGroup.setOnCheckedChangeListener(new RentTypeChangeListener(this));

        skillDetailLayout.setOnClickListener(new SkillDetailClickListener(this));

        mainScreenLayout.setOnClickListener(new RecordClickListener(this));

        photoAdapter.setPhotoClickListener(new RemoveImageListener(this));

        rentButton.setOnClickListener(new PublishClickListener(this));
    }

    private void uploadPhoto(String imagePath) {

        loadingDialog.showLoading();
        HttpUtils utils = new HttpUtils();

        RequestParams params = new RequestParams();
        params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
        params.addBodyParameter("photo", new File(imagePath));
        utils.send(HttpMethod.POST, "https://www.rental.example/lease/upload", params, new ImageListCallback(this));
    }

    private void afterSetup() {

    }

    final void showSetting() {
        settingItem.setVisibility(View.VISIBLE);
    }

    final void hideSetting() {
        settingItem.setVisibility(View.GONE);
    }

    private int skillId = -1;

    final void publish() {
        String photos = "";
        for (String photo : photoPaths) {
            photos += photo + ",";
        }

        loadingDialog.showLoading();
        HttpUtils utils = new HttpUtils();
        utils.configTimeout(20000);
        utils.configSoTimeout(30000);
        utils.configCurrentHttpCacheExpiry(0);

        RequestParams params = new RequestParams();

        params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());

        params.addBodyParameter("photos", photos.substring(0, photos.length() - 1));

        if (skillId != -1) {
            params.addBodyParameter("skillId", skillId + "");
            params.addBodyParameter("skill", skillText.getText().toString());
            Log.d("TAG", skillId + " <--Id:skill-->" + skillText.getText().toString());
        }
        if (!TextUtils.isEmpty(skillDetailText.getText().toString().trim()) &&
                skillDetailText.getText().toString().trim().length() != 0)
            params.addBodyParameter("detail", skillDetailText.getText().toString());
        params.addBodyParameter("price", (int) (Float.valueOf(priceItem.getPrice()) * 100) + "");
        params.addBodyParameter("priceType", priceType + "");
        Log.d("TAG",priceType+" <--price_type");

        if(priceType==101&&scheduleTime!=0) {
            params.addBodyParameter("scheduleTime", scheduleTime + "");
        }

        if (phoneItem.getPrice().contains("*")) {
            params.addBodyParameter("phone", GlobalApplication.getInstance().getLoginUser().getPhone());
        } else {
            params.addBodyParameter("phone", phoneItem.getPrice());
        }

        if (!TextUtils.isEmpty(wechatItem.getPrice()) && wechatItem.getPrice().length() != 0)
            params.addBodyParameter("weixin", wechatItem.getPrice());
        if (remarkEdit.getText().toString().trim() != null && remarkEdit.getText().toString().trim().length() != 0)
            params.addBodyParameter("ask", remarkEdit.getText().toString().trim());
        params.addBodyParameter("questionPrice", (int) (Float.valueOf(askPriceItem.getPrice()) * 100) + "");

        utils.send(HttpMethod.POST, "https://www.rental.example/lease/publish", params, new SubmitCallback(this));
    }

    final void reset() {
        photoPaths.clear();
        photoAdapter.notifyDataSetChanged();

        skillText.setText("");
        skillDetailText.setText("");
        rentPriceItem.setPrice("");
        settingItem.setPrice("");
        askPriceItem.setPrice("");

        String phone = GlobalApplication.getInstance().getLoginUser().getPhone();
        if (!TextUtils.isEmpty(phone)) {
            phoneItem.setPrice(phone.substring(0, 3) + "****" + phone.substring(8, 11));
        }

        wechatItem.setPrice("");
        remarkEdit.setText("");
    }

    final void refreshContact() {
        String phone = GlobalApplication.getInstance().getLoginUser().getPhone();
        String phoneText = "";

        if (!TextUtils.isEmpty(phone)) {
            phoneText = phone.substring(0, 3) + "****" + phone.substring(8, 11);
        }

        phoneItem.setPrice(phoneText);

        String wechat = GlobalApplication.getInstance().getLoginUser().getWechartAccount();
        if (TextUtils.isEmpty(wechat)) {
            wechat = "";
        }

        wechatItem.setPrice(wechat);
    }

    public void setListener(MarkerInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        bindListeners();
        afterSetup();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10: {
                if (cameraPath != null) {
                    File f = new File(cameraPath);
                    if (f.exists()) {
                        startCrop(Uri.fromFile(f));
                    }
                }
            }
            break;
            case 11: {
                if (data != null) {
                    Uri uri = data.getData();
                    String filePath = PathUtils.getPath(getActivity(), uri);
                    if (!TextUtils.isEmpty(filePath)) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(filePath, options);
                        int width = options.outWidth;
                        int height = options.outHeight;
                        if (width < 1024 && height < 1024) {
                            setSelectedImage(filePath, selectImage);
                        } else {
                            startCrop(Uri.fromFile(new File(filePath)));
                        }
                    }
                }
            }
            break;
            case 13: {
                setSelectedImage(cropPath, selectImage);
            }
            break;
            case 69: {
                if (data != null) {
                    skillId = data.getIntExtra("sid", -1);
                    String skill = data.getStringExtra("skill");
                    skillText.setText(skill);
                }
            }
            break;
            case 70: {
                if (data != null) {
                    skillDetailText.setText(data.getStringExtra("skill_detail"));
                }
            }
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.layout_nrent_fragment, container, false);
        ViewUtils.inject(this, layout);
        return layout;
    }

    @Override
    public void onDestroy() {
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
        super.onDestroy();
    }

}
