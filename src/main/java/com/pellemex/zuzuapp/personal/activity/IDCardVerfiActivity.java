/*
 * Lets the user pick or shoot an identity-card photo, crop it when needed, and upload it, then
 * submit real-name verification. Click and dialog listeners set up in initListener and initView
 * start the picking, and the results come back through onActivityResult. That method either
 * uploads a small gallery image directly or sends the image through cropImage, whose output path
 * is kept in cropPath until request 13 returns. The useSecondCard flag, shared with those
 * listeners, decides whether ivCard2 or ivCard1 is passed along with the upload. submitAuth posts
 * whatever identityCardPath and personalPhotoPath hold when it is called.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.PathUtils;
import com.pellemex.zuzuapp.common.view.SelectImageDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IDCardVerfiActivity extends BaseActivity {

    @ViewInject(R.id.tv_btn_edit)
    private TextView btnEdit;

    @ViewInject(R.id.iv_card1)
    ImageView ivCard1;

    @ViewInject(R.id.iv_card2)
    ImageView ivCard2;

    @ViewInject(R.id.iv_delete1)
    ImageView ivDelete1;

    @ViewInject(R.id.iv_delete2)
    ImageView ivDelete2;

    private final String imageMimeType = "image/*";

    SelectImageDialog pickerDialog;

    /**
     * Set only when external storage is mounted during initView; otherwise it stays null.
     */
    File tempDir;

    /**
     * Chooses the view passed with the next upload: true means ivCard2, false means ivCard1.
     */
    boolean useSecondCard;

    /**
     * Path of the file the crop activity is told to write. cropImage sets it before launching, and
     * it is read when request 13 returns.
     */
    private String cropPath;
    private final String tempFolder = "zuzu/temp";

    String identityCardPath;
    String personalPhotoPath;

    /**
     * Checked when request 10 returns; while it is null, that result does nothing.
     */
    String cameraPath;

    /**
     * Asks for a square 1:1 crop scaled to 512x512 JPEG. The image is written to a file rather
     * than returned as data, so the result is read back from cropPath.
     */
    private void cropImage(Uri source){
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, imageMimeType);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 512);
        intent.putExtra("outputY", 512);
        intent.putExtra("scale", true);

        // The timestamp has one-second resolution, so two crops started in the same second get the
        // same file name.
        String timeStr = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        File file = new File(tempDir, "tailor_" + timeStr + ".jpg");
        cropPath = file.getPath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);

        // onActivityResult matches request code 13 to upload the cropped file.
        startActivityForResult(intent, 13);
    }

    /**
     * Shows the loading dialog, then posts the file as the multipart field photo with the session
     * token header. The callback receives the path and the target view.
     */
    private void uploadImage(String path,final ImageView target){
        loadingDialog.showLoading();
        RequestParams params = new RequestParams();
        params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
        params.addBodyParameter("photo",new File(path));
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.rental.example/realname/upload", params, new IdCardPhotoUploadCallback(this,path,target));
    }

    /**
     * Skips the upload without any message when path is empty or no file exists there, for example
     * when no crop output was written.
     */
    private void uploadIfExists(String path,ImageView target){
        if(!path.isEmpty() && new File(path).exists())
            uploadImage(path,target);
    }

    /**
     * Sends the two stored path strings as plain form fields, not as file uploads, with the same
     * token header as uploadImage.
     */
    final void submitAuth(){
        loadingDialog.showLoading();
        RequestParams params = new RequestParams();
        params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
        params.addBodyParameter("identitycard",identityCardPath);
        params.addBodyParameter("personalphoto",personalPhotoPath);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.rental.example/realname/auth", params, new IdCardSubmitCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_idcard_verfi_activity;
    }

    @Override
    protected void initView() {
        pickerDialog = new SelectImageDialog(this);
        pickerDialog.getWindow().setGravity(Gravity.BOTTOM);

        // The temp folder is created only when external storage is mounted; mkdirs also creates
        // any missing parent folders.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            tempDir = new File(Environment.getExternalStorageDirectory(),tempFolder);
            if(!tempDir.exists())
                tempDir.mkdirs();
        }

        pickerDialog.setListener(new IdCardPhotoPickListener(this));
    }

    @Override
    protected void initListener() {
        // Note the pairing: ivCard2 and ivDelete2 get the Front listeners, while ivCard1 and
        // ivDelete1 get the Back ones.
        ivCard2.setOnClickListener(new IdCardFrontSelectListener(this));
        ivCard1.setOnClickListener(new IdCardBackSelectListener(this));
        ivDelete2.setOnClickListener(new IdCardFrontClearListener(this));
        ivDelete1.setOnClickListener(new IdCardBackClearListener(this));
        btnEdit.setOnClickListener(new IdCardSubmitListener(this));
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void click(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes other than 10, 11 and 13 are ignored.
        switch (requestCode) {
            case 10:// 相机返回
                // Sends the file at cameraPath to the crop activity, but only when a path was
                // recorded.
                if (cameraPath != null) {
                    Uri source = Uri.fromFile(new File(cameraPath));
                    cropImage(source);
                }
                break;
            case 11:// 相册返回
                if (data == null)
                    break;
                // A null intent, or a URI that PathUtils cannot resolve to a non-empty path, ends
                // this case without any upload.
                String path = PathUtils.getPath(this, data.getData());
                if (TextUtils.isEmpty(path))
                    break;
                // Reads only the image dimensions, without decoding pixels. An image under 1024 on
                // both sides, e.g. 800x600, is uploaded as is. One with either side at 1024 or
                // more, e.g. 1024x700, is cropped first.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                if (options.outWidth < 1024 && options.outHeight < 1024) {
                    uploadIfExists(path,useSecondCard?ivCard2:ivCard1);
                } else {
                    cropImage(Uri.fromFile(new File(path)));
                }
                break;

            case 13://裁切结果

                // Uploads the crop output file recorded by cropImage.
                uploadIfExists(cropPath,useSecondCard?ivCard2:ivCard1);

                break;
        }
    }
}
