/*
 * Collects a text note and a list of photo paths and posts them as a new dynamic entry. initView
 * builds the photo grid over photoPaths and prepares a temp folder on external storage.
 * initListener gives the top bar, grid, privacy row and picker dialog to separate listener classes
 * built with this activity, which is why several members are package-visible. upload sends the
 * text and an image URL string with the token header; startBackgroundTask starts
 * UploadImagesRunnable on a worker thread. onActivityResult feeds picked photos, the chosen
 * privacy label and camera shots back into this state.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.MyGridView;
import com.pellemex.zuzuapp.common.view.SelectImageDialog;
import com.pellemex.zuzuapp.common.view.TopView;
import com.pellemex.zuzuapp.personal.adapter.ImageGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddDynamic extends BaseActivity {
    @ViewInject(R.id.adddynamic_edit_desc)
    EditText descEdit;
    @ViewInject(R.id.adddynamic_gv_photo)
    private MyGridView photoGrid;
    private ImageGridAdapter photoAdapter;
    private RequestParams params;
    List<String> photoPaths;
    /**
     * Read by the request-code 2 branch of onActivityResult; while it is null, a camera result
     * adds nothing.
     */
    String cameraPath;
    SelectImageDialog dialog;
    @ViewInject(R.id.adddynamic_topview)
    private TopView topView;
    @ViewInject(R.id.personal_note_choose)
    private RelativeLayout chooseLayout;
    @ViewInject(R.id.personal_note_state)
    private TextView stateText;

    /**
     * Privacy codes are 0 public, 1 secret and 2 friends-only. The code is parsed from the state
     * label by readPrivacyState.
     */
    int privacy;
    private final String tempDirName = "zuzu/temp";
    /**
     * Stays null when external storage is not mounted at initView time.
     */
    File tempDir;
    String uploadUrls = "";

    @Override
    protected int getLayoutId() {
        return R.layout.personal_activity_adddynamic;
    }

    @Override
    protected void initView() {
        GlobalApplication.getInstance().addActivity(this);
        photoPaths = new ArrayList<String>();
        photoAdapter = new ImageGridAdapter(this, photoPaths);
        photoGrid.setAdapter(photoAdapter);
        params = new RequestParams();
        dialog = new SelectImageDialog(this);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//如果SD卡可用
            tempDir = new File(Environment.getExternalStorageDirectory(), tempDirName);
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
        }
    }

    @Override
    protected void initListener() {
        topView.setListener(new DynamicPublishListener(this));
        photoGrid.setOnItemClickListener(new AddDynamicItemClickListener(this));
        chooseLayout.setOnClickListener(new AddDynamicClickListener(this));
        dialog.setListener(new AddDynamicPicker(this));
    }

    @Override
    public void click(View v) {

    }

    @Override
    protected void loadData() {

    }

    /**
     * 上传
     */
    void upload(String urls) {
        // The post is refused only when both the text and the photo list are empty; either one
        // alone is enough to publish.
        if (descEdit.getText().toString().isEmpty() && photoPaths.size() == 0) {
            ToastUtils.show(this, "请添加发布内容");
        } else {
            // A fresh RequestParams per call keeps the header and body fields of an earlier
            // attempt from piling up in the same request.
            params = new RequestParams();
            if (!descEdit.getText().toString().isEmpty()) {
                params.addBodyParameter("dyname", descEdit.getText().toString());
            }
            params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
            // Only a non-empty urls string adds the images field. For example, a text-only post
            // sends just dyname plus the token header.
            if (!TextUtils.isEmpty(urls)) {
                if (urls.length() > 0) {
                    params.addBodyParameter("images", urls);
                    Log.e("TAG", "上传的urp：" + urls);
                }
            }
            showLoading();
            // The loading indicator is shown before sending; AddDynamicCallback receives the
            // server reply.
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.rentapp.example/photo/add", params, new AddDynamicCallback(this));
        }
    }

    Handler handler = new AddDynamicHandler(this);

    /**
     * 在子线程中执行上传
     */
    final void startBackgroundTask() {
        // Without a token, nothing happens: no request, no loading indicator and no message.
        if (GlobalApplication.getInstance().getToken() != null) {
            RequestParams params = new RequestParams();
            params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
            showLoading();
            // The local params shadows the field and goes to the runnable, so the upload work runs
            // off the main thread.
            new Thread(new UploadImagesRunnable(this, params)).start();
        }
    }

    /**
     * 根据显示的文字设置可见范围
     */
    final void readPrivacyState() {
        // Maps the shown label back to a code. A label that matches none of the three leaves
        // privacy at its previous value, which is 0 before any assignment.
        if (stateText.getText().toString().equals("公开")) {
            privacy = 0;
        } else if (stateText.getText().toString().equals("秘密")) {
            privacy = 1;
        } else if (stateText.getText().toString().equals("仅好友可见")) {
            privacy = 2;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("data----" + getIntent().getIntExtra("backstate", 0));

        // Request code 0 returns a comma-separated path list, 1 returns a privacy code in
        // backstate, and 2 follows a camera shot written to cameraPath.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    // The list is replaced wholesale, and empty pieces are skipped. For example,
                    // "a.jpg,,b.jpg" splits into three pieces and yields two photos.
                    photoPaths.clear();
                    data.getStringExtra("paths_thumbnail");
                    String[] names = data.getStringExtra("paths").split(",");
                    for (int i = 0; i < names.length; i++) {
                        LogUtils.e("" + names[i]);
                        if (!TextUtils.isEmpty(names[i])) {
                            photoPaths.add(names[i]);
                        }
                    }
                    LogUtils.e("size-->" + photoPaths.size());
                    photoAdapter.notifyDataSetChanged();
                }
                break;
            case 1:
                if (data != null) {
                    // These labels are exactly the strings readPrivacyState parses back into codes
                    // 0, 1 and 2, so the two must stay in sync.
                    switch (data.getIntExtra("backstate", 0)) {
                        case 0:
                            stateText.setText("公开");
                            break;
                        case 1:
                            stateText.setText("秘密");
                            break;
                        case 2:
                            stateText.setText("仅好友可见");
                            break;
                    }
                }
                break;
            case 2://系统相机拍摄的图片
                // Unlike code 0, this branch appends to the current list, and only when the file
                // really exists on disk.
                if (cameraPath != null) {
                    File file = new File(cameraPath);
                    if (file.exists()) {
                        photoPaths.add(cameraPath);
                        photoAdapter.notifyDataSetChanged();
                        // From API 19 the single file is scanned with
                        // ACTION_MEDIA_SCANNER_SCAN_FILE so it appears in the gallery. Older
                        // versions broadcast ACTION_MEDIA_MOUNTED instead, because apps may not
                        // send that broadcast from API 19 on.
                        if (Build.VERSION.SDK_INT >= 19) {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(file));
                            sendBroadcast(intent);
                        } else {
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory() + cameraPath)));
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        GlobalApplication.getInstance().removeActivity(getClass());
        super.onDestroy();
    }
}
