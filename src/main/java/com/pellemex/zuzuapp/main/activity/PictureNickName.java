/*
 * Avatar step of the setup flow. The user picks an image through a SelectImageDialog shown at the
 * bottom of the screen, and the system crop action squares it. The result is then shown as a
 * circle and uploaded as the new head. Results come back through onActivityResult by request code.
 * The crop output path in cropPath survives recreation through the saved instance state. The top
 * bar's back view is hidden. Its operation text becomes a skip handled by
 * PictureHomeClickListener, and next opens the gender step.
 */
package com.pellemex.zuzuapp.main.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.CircleCropTransformation;
import com.pellemex.zuzuapp.common.utils.PathUtils;
import com.pellemex.zuzuapp.common.view.SelectImageDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PictureNickName extends BaseActivity {
	@ViewInject(R.id.picture_nickname_head)
	ImageView headImage;
	@ViewInject(R.id.topview_text_operation)
	private TextView operationText;
	@ViewInject(R.id.topview_view_back)
	private LinearLayout backView;

	private SelectImageDialog pickerDialog;
	private final String imageMimeType = "image/*";
	/**
	 * A path under the external storage root, which initView creates when storage is mounted.
	 */
	private final String tempDirName = "chuzhao" + "/" + "temp";
	private String imagePath;
	/**
	 * Stays null when external storage is not mounted. Crop output paths then resolve without this
	 * folder.
	 */
	File cacheDir;
	CircleCropTransformation circleTransform;

	String cameraPath;
	private Cursor cursor;
	private String cropPath;

	/**
	 * Requests a 1:1, 256x256 JPEG crop written to a new file in cacheDir, named tailor_ followed
	 * by the current time as yyyyMMddHHmmss. cropPath is set before the crop launches, so it
	 * already names the expected output. With return-data set to false, the picture comes back
	 * only through that file.
	 */
	private void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 256);
		intent.putExtra("outputY", 256);
		intent.putExtra("scale", true);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String format = sdf.format(new Date());
		File file = new File(cacheDir, "tailor" + "_" + format + ".jpg");
		cropPath = file.getPath();
		intent.putExtra("output", Uri.fromFile(file));
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat",
				Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		// The crop result arrives under request code 13.
		startActivityForResult(intent, 13);
	}

	private void uploadHead(String imagePath) {
		String token = GlobalApplication.getInstance().getToken();
		// With no token, nothing is sent and no loading is shown. Otherwise the token and the
		// image file go in a multipart POST body, and AvatarUploadCallback handles the reply.
		if (token != null) {
			showLoading();
			RequestParams params = new RequestParams();
			params.addBodyParameter("token", GlobalApplication.getInstance().getToken());
			File file = new File(imagePath);
			params.addBodyParameter("File", file);

			httpUtils
					.send(HttpRequest.HttpMethod.POST, "https://www.rental.example/user/editHead", params,
							new AvatarUploadCallback(this));
		}
	}

	private void showHead(String imagePath, ImageView imageView) {
		// imagePath must not be null. An empty path, or a file not yet on disk, is ignored.
		// Otherwise the path is remembered, loaded circle-cropped with a fallback image on error,
		// and uploaded.
		if (!imagePath.isEmpty()) {
			File file = new File(imagePath);
			if (file.exists()) {
				PictureNickName.this.imagePath = imagePath;
				Glide
						.with(this)
						.load(file)
						.error(R.drawable.main_picture_false)
						.transform(circleTransform).into(imageView);
				uploadHead(PictureNickName.this.imagePath);
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_main_picturenickname;
	}

	@Override
	protected void initView() {
		GlobalApplication.getInstance().addActivity(PictureNickName.this);
		backView.setVisibility(View.GONE);
		operationText.setVisibility(View.VISIBLE);
		operationText.setText("跳过");
		pickerDialog = new SelectImageDialog(PictureNickName.this);
		pickerDialog.getWindow().setGravity(Gravity.BOTTOM);
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// 生成数据存在指定路径
			cacheDir = new File(Environment.getExternalStorageDirectory(),
					tempDirName);
			// mkdirs also creates any missing parent folders.
			if (!cacheDir.exists()) {
				cacheDir.mkdirs();
			}
		}
		circleTransform = new CircleCropTransformation(this);
	}

	@Override
	protected void initListener() {
		operationText.setOnClickListener(new PictureHomeClickListener(this));
		pickerDialog.setListener(new PictureSourceListener(this));
	}

	@Override
	public void click(View view) {
		switch (view.getId()) {
		case R.id.picture_nickname_head:// 头像
			pickerDialog.show();
			break;
		case R.id.picture_nickname_next:// 下一步
			startActivity(new Intent(PictureNickName.this, MyGender.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so that a crop result delivered after the activity is recreated can still find its
		// file.
		outState.putString("cropPath", cropPath);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		cropPath = savedInstanceState.getString("cropPath");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if (data != null) {
				LogUtils.e("path--->" + data.getStringExtra("paths"));
			}
			break;

		case 11:// 选择图片
			if (data != null) {
				Uri selectedImage = data.getData();
				String picturePath = PathUtils.getRealPath(this, selectedImage);
				cropImage(Uri.fromFile(new File(picturePath)));
				// The crop has only just been started at this point, so showHead acts here only if
				// that file already exists. The normal display and upload follow under code 13.
				showHead(cropPath, headImage);
			}
			break;

		case 13:// 裁剪头像
			if (cropPath != null) {
				showHead(cropPath, headImage);
			}
			break;
		case 10:
			// cameraPath is not set anywhere in this class. When it is null, the crop is skipped.
			if (cameraPath != null) {
				cropImage(Uri.fromFile(new File(cameraPath)));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		if (cursor != null) {
			cursor.close();
		}
		GlobalApplication.getInstance().removeActivity(PictureNickName.this.getClass());
		super.onDestroy();
	}
}
