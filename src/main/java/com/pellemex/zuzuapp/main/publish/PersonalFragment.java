/*
 * Builds the personal-center tab: it injects views, wires click listeners, and refreshes the
 * logged-in user's name, number, gender icon, avatar and verification state on every resume.
 * Changing the avatar goes camera or album (through PersonalImageSourceListener), then an optional
 * square crop, then showHead. showHead displays the file and uploads it with the stored token.
 * onActivityResult links these steps by request code: 10 camera, 11 album, 13 crop.
 */
package com.pellemex.zuzuapp.main.publish;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.CircleCropTransformation;
import com.pellemex.zuzuapp.common.utils.PathUtils;
import com.pellemex.zuzuapp.common.view.DialogHelper;
import com.pellemex.zuzuapp.common.view.SelectImageDialog;
import com.pellemex.zuzuapp.main.MainActivity;
import com.pellemex.zuzuapp.personal.domain.UserBean;
import com.pellemex.zuzuapp.personal.view.PersonlItemView;
import com.pellemex.zuzuapp.verficenter.PhoneLoginActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonalFragment extends Fragment {
	/**
	 * Built in initViews with 20 000 ms and 30 000 ms timeouts; uploadHead is its only user in
	 * this class.
	 */
	private HttpUtils http;
	private final String mimeType = "image/*";
	private String tag = "PersonalFragment";
	// 暂时的隐藏文件夹
	private final String tempDirName = "zuzu/temp";
	// 相机,相册获取路径
	String cameraPath;
	/**
	 * Set by cropImage to the file the crop app writes; request code 13 hands it to showHead.
	 */
	private String cropOutputPath;
	private String headPath;
	DialogHelper loadingDialog;
	SelectImageDialog bottomDialog;
	private Cursor cursor;
	// 圆形头像设置
	CircleCropTransformation circleTransform;
	// 暂时的隐藏文件夹
	File tempDir;
	@ViewInject(R.id.rl_head_layout)
	private RelativeLayout headLayout;
	@ViewInject(R.id.iv_headimg)
	ImageView headImage;
	@ViewInject(R.id.personal_img_sex)
	private ImageView sexIcon;
	@ViewInject(R.id.item_personlItemView_setting)
	private PersonlItemView settingItem;
	@ViewInject(R.id.personal_tv_nickname)
	private TextView nicknameView;
	@ViewInject(R.id.personal_tv_rentno)
	private TextView rentNoView;


	@ViewInject(R.id.item_personlItemView_photo_album)
	private PersonlItemView albumItem;
	@ViewInject(R.id.item_personlItemView_share)
	private PersonlItemView shareItem;
	@ViewInject(R.id.item_personlItemView_contactlist)
	private PersonlItemView contactItem;

	@ViewInject(R.id.tv_personal_realname)
	private TextView realNameView;
	@ViewInject(R.id.iv_personl_realname)
	private ImageView realNameIcon;
	@ViewInject(R.id.personal_item_rentorder)
	private RelativeLayout rentOrderItem;
	@ViewInject(R.id.personal_item_meetorder)
	private RelativeLayout meetOrderItem;
	@ViewInject(R.id.item_personlItemView_verfi)
	private RelativeLayout verifyItem;
	@ViewInject(R.id.personal_item_moneypackedg)
	private PersonlItemView walletItem;
	@ViewInject(R.id.personal_item_ask)
	private PersonlItemView askItem;
	@ViewInject(R.id.personal_item_answer)
	private PersonlItemView answerItem;

	private UserBean userBean;

	/** 重置 **/
	private EventCallback resetListener;

	/**
	 * Creates the dialogs, HTTP client, temp folder and crop transform. It must run before
	 * bindListeners, which gives bottomDialog its listener, and before any crop or upload.
	 */
	private void initViews() {
		loadingDialog = new DialogHelper(getActivity());
		http = new HttpUtils();
		http.configSoTimeout(20 * 1000);
		http.configTimeout(30 * 1000);
		bottomDialog = new SelectImageDialog(getActivity());
		bottomDialog.getWindow().setGravity(Gravity.BOTTOM);

		// 判断是否有外部存储，准备存储用路径
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			tempDir = new File(Environment.getExternalStorageDirectory(),
					tempDirName);
			if (!tempDir.exists())
				tempDir.mkdirs();
		}
		circleTransform = new CircleCropTransformation(getActivity());
	}

	/**
	 * Launches the crop activity for a 1:1 crop scaled to 512 by 512 and saved as JPEG in a new
	 * tailor_ file in tempDir. Because return-data is false, the image comes back only through
	 * that file, under request code 13.
	 */
	private void cropImage(Uri uri) {
		// 调用图片剪辑程序
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, mimeType);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 512);
		intent.putExtra("outputY", 512);
		intent.putExtra("scale", true);

		SimpleDateFormat mDataFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		String filename = "tailor_"+ mDataFormat.format(new Date()) + ".jpg";
		File imageFile = new File(tempDir, filename);
		cropOutputPath = imageFile.getPath();
		intent.putExtra("output", Uri.fromFile(imageFile));
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);

		startActivityForResult(intent, 13);
	}

	// Lets the item click listeners of this page open a screen behind the login check
	static void gotoActivity(PersonalFragment fragment, Class<?> clazz, int type) {
		fragment.gotoActivity(clazz, type);
	}

	/**
	 * Routes to PhoneLoginActivity when the global token is null or empty. Otherwise it opens
	 * clazz with an item_source extra unless type is -1; for example, type 2 sends item_source 2.
	 */
	private void gotoActivity(Class<?> clazz, int type) {
		if (TextUtils.isEmpty(GlobalApplication.getInstance().getToken())) {
			startActivity(new Intent(getActivity(), PhoneLoginActivity.class));
		} else {
			if (type == -1) {
				startActivity(new Intent(getActivity(), clazz));
			} else {
				startActivity(new Intent(getActivity(), clazz).putExtra(
						"item_source", type));
			}
		}
	}

	/** 上传头像 **/
	private void uploadHead(String path) {
		// Runs only with a non-null token, which goes in the x-header-zuzu-token header. The file
		// is posted as multipart field photo, and UploadPhotoCallback receives the reply.
		if (GlobalApplication.getInstance().getToken() != null) {
			loadingDialog.showLoading();
			RequestParams params = new RequestParams();
			params.addHeader("x-header-zuzu-token", GlobalApplication
					.getInstance().getToken());
			params.addBodyParameter("photo", new File(path));
			http.send(HttpRequest.HttpMethod.POST, "https://api.rental-app.example/user/editHead", params,
										new UploadPhotoCallback(this));
		}
	}

	/** 显示头像 **/
	private void showHead(String path, ImageView imageView) {
		// An empty path or a file that no longer exists is ignored. Otherwise the file is shown
		// through the circular transform with touxiang as the error image, stored globally and
		// uploaded.
		if (!path.isEmpty()) {
			File file = new File(path);
			if (file.exists()) {
				headPath = path;
				Glide.with(getActivity()).load(file).error(R.drawable.touxiang)
						.transform(circleTransform).into(imageView);
				// 头像显示的图片路径
				GlobalApplication.getInstance().setHeadPhotoUrl(path);
				// 头像上传
				uploadHead(headPath);
			}
		}
	}

	/**
	 * Hands this fragment to each listener. It needs bottomDialog from initViews and the views
	 * injected in onCreateView, or these calls fail on null.
	 */
	private void bindListeners() {
		bottomDialog
				.setListener(new PersonalImageSourceListener(
						this));
		headImage.setOnClickListener(new ShowActionDialogListener(
				this));
		meetOrderItem.setOnClickListener(new OpenMeetOrderListener(
				this));
		albumItem.setOnClickListener(new OpenPhotoAlbumListener(
				this));
		rentOrderItem
				.setOnClickListener(new MeetOrderOrLoginListener(
						this));
		shareItem.setOnClickListener(new ShowShareSheetListener(
				this));
		settingItem.setOnClickListener(new OpenSettingListener(
				this));
		walletItem.setOnClickListener(new OpenMoneyPackageListener(
				this));
		headLayout.setOnClickListener(new OpenPersonalInfoListener(
				this));
		contactItem.setOnClickListener(new ContactListClickListener(
				this));
		askItem.setOnClickListener(new OpenMyAskListener(
				this));
		answerItem.setOnClickListener(new OpenMyAnswerListener(
				this));
	}

	private void loadExtras() {
	}

	/**
	 * Reads the logged-in user from GlobalApplication. Gender 1 shows the girl icon and 2 the boy
	 * icon; other values leave the icon unchanged. The avatar URL gets the @!p8080 suffix before
	 * Glide loads it, falling back to mine_logo_big.
	 */
	private void refreshUserInfo() {
		userBean = GlobalApplication.getInstance().getLoginUser();
		Integer sex = userBean.getGender();
		if (sex == 1) {
			sexIcon.setVisibility(View.VISIBLE);
			sexIcon.setImageDrawable(getResources().getDrawable(R.drawable.girl));
		} else if (sex == 2) {
			sexIcon.setVisibility(View.VISIBLE);
			sexIcon.setImageDrawable(getResources().getDrawable(R.drawable.boy));
		}
		Glide.with(getActivity())
				.load(GlobalApplication.getInstance().getLoginUser().getHeadPhotoUrl() + "@!p8080")
				.asBitmap()
				.centerCrop()
				.transform(circleTransform)
				.error(R.drawable.mine_logo_big)
				.into(headImage);
		rentNoView.setText("租租号:"
				+ GlobalApplication.getInstance().getLoginUser().getZuzuid());
		nicknameView.setText(GlobalApplication.getInstance().getLoginUser()
				.getNickname());
		LogUtils.e("tpye----"+">"+userBean.getType());
		// Type 1 shows 审核中 and type 2 shows 已认证; each hides realNameIcon and makes the
		// verification row unclickable. Other types leave those views as they are.
		switch (userBean.getType()) {
		case 1:
			realNameView.setText("审核中");
			realNameIcon.setVisibility(View.INVISIBLE);
			verifyItem.setClickable(false);
			break;
		case 2:
			realNameView.setText("已认证");
			realNameIcon.setVisibility(View.INVISIBLE);
			verifyItem.setClickable(false);
			break;
		}
	}

	public void setResetListener(EventCallback callback) {
		resetListener = callback;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Setup runs on a first start or when the flag is absent. Because onSaveInstanceState
		// always writes reset_personal as true, a restored instance skips initViews and
		// bindListeners.
		if (savedInstanceState == null
				|| !savedInstanceState.getBoolean("reset_personal")) {
			initViews();
			bindListeners();
			loadExtras();
		}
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
		// Album pick: the URI is resolved to a file path. An image with either side at least 1024
		// px goes to cropImage and a smaller one straight to showHead; for example, 1200 by 800 is
		// cropped and 800 by 600 is not.
		case 11:
			if (data != null) {
				Uri uri = data.getData();
				String imgPath = PathUtils.getPath(getActivity(), uri);
				// 路径不为空则上传提交
				if (!TextUtils.isEmpty(imgPath)) {
					BitmapFactory.Options localOptions = new BitmapFactory.Options();
					// Decodes only the header, filling outWidth and outHeight without loading
					// pixels into memory.
					localOptions.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(imgPath, localOptions);
					if (localOptions.outWidth >= 1024
							|| localOptions.outHeight >= 1024)
						cropImage(Uri.fromFile(new File(imgPath)));
					else {
						showHead(imgPath, headImage);
					}
				}
			}
			break;
		// Camera: a captured file that exists is always cropped, whatever its size.
		case 10:
			if (cameraPath != null) {
				File imgFile = new File(cameraPath);
				if (imgFile.exists()) {
					cropImage(Uri.fromFile(imgFile));
				}
			}
			break;
		case 13:
			showHead(cropOutputPath, headImage);
			break;
		// When TAG is 5 and a reset listener is set, the listener fires and then the broadcast is
		// sent; with no listener neither happens.
		case 5:
			if (data != null) {
				Bundle mBundle = data.getExtras();
				if (5 == mBundle.getInt("TAG")) {
					if (resetListener != null) {
						resetListener.onEvent();
						getActivity().sendBroadcast(
								new Intent(
										"com.pellemex.zuzuapp.conent.brocat.rest"));
					}
				}
			}
			break;
		// Profile edit: sex 1 or 2 swaps the gender icon, while a missing value defaults to 0 and
		// keeps the current icon. The nickname text is replaced from the extra.
		case 6:
			if (data != null) {
				int sex = data.getIntExtra("sex", 0);
				LogUtils.e("sex-----" + sex);
				if (sex == 1) {
					sexIcon.setVisibility(View.VISIBLE);
					sexIcon.setImageDrawable(getResources().getDrawable(R.drawable.girl));
				}
				if (sex == 2) {
					sexIcon.setVisibility(View.VISIBLE);
					sexIcon.setImageDrawable(getResources().getDrawable(R.drawable.boy));
				}
				nicknameView.setText(data.getStringExtra("nickname"));
			}
			break;
		// Non-null data switches the host to the rent tab by passing main_table_rent to
		// MainActivity.click; the cast requires a MainActivity host.
		case 101:
			if (data != null) {
				MainActivity mainActivity = (MainActivity) getActivity();
				mainActivity.click(mainActivity
						.findViewById(R.id.main_table_rent));
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.main_fragment_personal,
				container, false);
		ViewUtils.inject(this, contentView);
		return contentView;
	}

	@Override
	public void onDestroy() {
		if (cursor != null) {
			cursor.close();
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		refreshUserInfo();
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("reset_personal", true);
	}
}
