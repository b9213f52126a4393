/*
 * Collects two photos for payment-password recovery, an ID card and a hand-held card, and uploads
 * them. The isHandCard flag decides which of the two slots the next image fills. Each picked image
 * then flows through onActivityResult. Request 10 crops the camera file, request 11 crops a
 * gallery image of 1024 pixels or more on either side and shows smaller ones directly, and request
 * 13 shows the crop output. showImage records the path for the chosen slot and reveals its delete
 * button. submit posts both files as multipart parts with the session token.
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

import com.bumptech.glide.Glide;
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

public class FoundPayPwdIDcardVierfiyActivity extends BaseActivity {

    @ViewInject(R.id.iv_card1)
    ImageView idCardImage;
    @ViewInject(R.id.iv_delete1)
    ImageView deleteIdCardButton;

    @ViewInject(R.id.iv_delete2)
    ImageView deleteHandCardButton;
    @ViewInject(R.id.iv_card2)
    ImageView handCardImage;
    /**
     * Created only when external storage is mounted, and it stays null otherwise.
     */
    File tempDir;
    /**
     * Read for request 10. When it is null, the camera result is ignored.
     */
    String cameraPath;
    /**
     * Set by startCrop just before the crop is launched, and read for request 13.
     */
    private String cropPath;
    /**
     * Chooses the target for each result: the image view in onActivityResult, and the path field
     * and delete button in showImage.
     */
    boolean isHandCard;
    SelectImageDialog chooseDialog;
    /**
     * Set by showImage, and both paths are uploaded by submit.
     */
    String idCardPath;
    String handCardPath;
    @ViewInject(R.id.tv_btn_edit)
    private TextView editButton;

    private final String mimeType = "image/*";
    private final String tempDirName = "zuzu/temp";

    @Override
    protected int getLayoutId() {
        return R.layout.layout_idcard_verfi_activity_2;
    }

    @Override
    protected void initView() {
        chooseDialog = new SelectImageDialog(FoundPayPwdIDcardVierfiyActivity.this);
        // Anchors the photo-source dialog to the bottom of the screen.
        chooseDialog.getWindow().setGravity(Gravity.BOTTOM);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            tempDir = new File(Environment.getExternalStorageDirectory(), tempDirName);
            if (!tempDir.exists()) tempDir.mkdirs();
        }
        chooseDialog.setListener(new PayPwdPhotoPickListener(this));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        handCardImage.setOnClickListener(new PayPwdFrontSelectListener(this));
        idCardImage.setOnClickListener(new PayPwdBackSelectListener(this));
        deleteHandCardButton.setOnClickListener(new PayPwdFrontClearListener(this));
        deleteIdCardButton.setOnClickListener(new PayPwdBackClearListener(this));
        editButton.setOnClickListener(new PayPwdSubmitListener(this));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not consulted. Each branch relies on its own checks: a non-null
        // cameraPath, a non-null intent, or the crop file existing.
        super.onActivityResult(requestCode,resultCode,data);
        switch (requestCode)
        {
            case 10:
                if (cameraPath != null) {
                    startCrop(Uri.fromFile(new File(cameraPath)));
                }
                break;
            case 11:
                if (data != null) {
                    String filePath = PathUtils.getPath(FoundPayPwdIDcardVierfiyActivity.this, data.getData());
                    if (!TextUtils.isEmpty(filePath)) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Only the bounds are decoded, with no pixel memory allocated. For
                        // example, a 2000x800 image goes to crop because its width is at least
                        // 1024, while an 800x600 image is shown as is.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(filePath, options);
                        if (options.outWidth >= 1024 || options.outHeight >= 1024) {
                            startCrop(Uri.fromFile(new File(filePath)));
                        } else {
                            showImageIfExists(filePath, isHandCard ? handCardImage : idCardImage);
                        }
                    }
                }
                break;
            case 13:
                // The crop output is shown only if the file exists, so a crop with no saved file
                // leaves the slot unchanged.
                showImageIfExists(cropPath, isHandCard ? handCardImage : idCardImage);
                break;
        }
    }
    private void startCrop(Uri uri) {
        // Requests a square crop at 512x512 px, written as a JPEG to a file rather than returned
        // in the intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, mimeType);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 512);
        intent.putExtra("outputY", 512);
        intent.putExtra("scale", true);
        // The name is stamped to the second, so two crops within the same second write to the same
        // file.
        String dateTime = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());
        File tailorFile = new File(tempDir, "tailor_" + dateTime + ".jpg");
        // cropPath is set before launch so that request 13 can find the output file.
        cropPath = tailorFile.getPath();
        Uri tailorUri = Uri.fromFile(tailorFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tailorUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, 13);
    }
    private void showImage(String filePath, ImageView imageView){
        // The imageView argument only picks the view to draw into. The flag alone decides which
        // path field and delete button are updated.
        if (isHandCard){
            handCardPath = filePath;
            deleteHandCardButton.setVisibility(View.VISIBLE);
        }else {
            idCardPath = filePath;
            deleteIdCardButton.setVisibility(View.VISIBLE);
        }
        // Glide loads asynchronously and falls back to the default drawable on error.
        Glide.with(FoundPayPwdIDcardVierfiyActivity.this).load(filePath).error(R.drawable.index_img_default).into(imageView);
    }
    private void showImageIfExists(String filePath, ImageView imageView) {

        // filePath must be non-null. An empty path is skipped, and so is a path whose file is
        // missing.
        if (!filePath.isEmpty()) {
            File file = new File(filePath);
            if (file.exists()) {
                showImage(filePath, imageView);
            }
        }
    }

    final void submit() {
        // Both paths are used as they are, so both slots need an image before this runs. If either
        // path is null, new File throws a NullPointerException.
        loadingDialog.showLoading();
        RequestParams params = new RequestParams();
        params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
        params.addBodyParameter("IDcard", new File(idCardPath));
        // Both files are sent as multipart parts named IDcard and handCard, and
        // PayPwdSubmitCallback receives this activity.
        params.addBodyParameter("handCard", new File(handCardPath));
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.service.example/payInfo/foundPayPwd", params, new PayPwdSubmitCallback(this));
    }
    @Override
    public void click(View v) {

    }
}
