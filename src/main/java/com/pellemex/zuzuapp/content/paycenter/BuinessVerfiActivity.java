/*
 * Collects a post-order review: a star score, an optional service choice, tag labels, free text,
 * photos and an anonymity flag. It then POSTs them together with the order id taken from the
 * intent. Photos come from the camera or the gallery. Large ones are sent to the system crop
 * activity first, and the result is uploaded through doUploadPhoto. The listener classes receive
 * this activity and change the shared fields (labels, timely, anonymousFlag, imagePaths), and
 * submitEvaluation reads those fields when the review is sent. onActivityResult routes the camera,
 * gallery, crop and added-tag results back into this flow.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.PathUtils;
import com.pellemex.zuzuapp.common.view.SelectImageDialog;
import com.pellemex.zuzuapp.content.adapter.PhotoAdapter;
import com.pellemex.zuzuapp.content.domain.AddLabelBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BuinessVerfiActivity extends BaseActivity {
	@ViewInject(R.id.rb_stars)
	private RatingBar ratingBar;
	@ViewInject(R.id.rg_sercie)
	private RadioGroup serviceRadioGroup;
	@ViewInject(R.id.gv_label)
	private GridView labelGridView;
	@ViewInject(R.id.addlabel)
	private TextView addLabelTextView;
	/**
	 * Backs the tag grid and reads from labels, so notifyDataSetChanged must follow any change to
	 * that list.
	 */
	private LabelAdapter labelAdapter;
	/**
	 * Each entry's flag marks whether the tag is selected. submitEvaluation sends only the flagged
	 * entries.
	 */
	List<AddLabelBean> labels = new ArrayList<AddLabelBean>();
	@ViewInject(R.id.et_feel)
	private EditText feelEditText;
	@ViewInject(R.id.iv_rent_select_image)
	private ImageView photoImageView;
	private String photoPath;
	/**
	 * Camera output file that request code 10 crops once the camera returns.
	 */
	String capturePath;
	File tempDir;
	/**
	 * Set just before the crop activity starts, so request code 13 knows which file to show and
	 * upload.
	 */
	private String cropOutputPath;
	SelectImageDialog progressDialog;
	
	private final String imageMimeType = "image/*";
	private final String tempDirName = "zuzu/temp";
	@ViewInject(R.id.btn_commit)
	private Button commitButton;
	@ViewInject(R.id.cb_niming)
	private CheckBox anonymousCheckBox;
	@ViewInject(R.id.tv_price)
	private TextView priceTextView;
	private String orderId;
	/**
	 * Sent as "timely" only when nonzero, so a zero value means the field is left out of the
	 * request.
	 */
	int timely;
	int anonymousFlag;
	/** 已选中的标签个数（最多3个） */
	int extraFlag;
	int selectedIndex;
	/**
	 * 照片列表
	 */
	PhotoAdapter photoAdapter;
	@ViewInject(R.id.lv_photos)
	private RecyclerView photoList;
	/**
	 * The same list object is given to PhotoAdapter and joined into the "images" field on submit.
	 */
	List<String> imagePaths = new ArrayList<String>();
	
	private void cropImage(Uri originalUri) {
		// Asks for a square 512x512 JPEG written to a timestamped file in tempDir rather than
		// returned as data. The result arrives under request code 13.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(originalUri, imageMimeType);
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 512);
		intent.putExtra("outputY", 512);
		intent.putExtra("scale", true);
		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date());
		File imageFile = new File(tempDir, "tailor_" + timeStamp + ".jpg");
		cropOutputPath = imageFile.getPath();
		intent.putExtra("output", Uri.fromFile(imageFile));
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat",
				Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 13);
	}
	
	private void uploadPhoto(String imagePath) {
		doUploadPhoto(imagePath);
	}

	private void showPhoto(String path, ImageView photoImageView) {
		// An empty path or a missing file does nothing, so a cancelled crop leaves the current
		// photo and list untouched.
		if (!path.isEmpty()) {
			File f = new File(path);
			if (f.exists()) {
				photoPath = path;
				uploadPhoto(photoPath);
			}
		}
	}
	
	private void doUploadPhoto(String imagePath) {
		loadingDialog.showLoading();
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		params.addBodyParameter("photo", new File(imagePath));
		// A fresh HttpUtils instance is used for the upload, not the activity's shared httpUtils.
		HttpUtils utils = new HttpUtils();
		utils.send(HttpMethod.POST, "https://www.rentshare.example/lease/upload", params,
				new ImageUploadCallback(this));
	}
	
	final void submitEvaluation(){
		loadingDialog.showLoading();
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		params.addBodyParameter("orderId", orderId);
		if (timely!=0) {
			params.addBodyParameter("timely", timely+"");
		}
		// The rating is cut to a whole number, so 3.5 stars is sent as "3".
		params.addBodyParameter("score", (int)ratingBar.getRating()+"");
		// Each selected label's text is joined with a trailing comma, which the substring then
		// drops. For example, selecting " 人很好" and " 不错" sends " 人很好, 不错", keeping the labels'
		// leading spaces.
		String tag = "";
		for (int i = 0; i < labels.size(); i++) {
			if (labels.get(i).isFlag()) {
				tag = tag+labels.get(i).getLabel()+",";
			}
		}
		params.addBodyParameter("tags",tag.substring(0, tag.length()-1) );
		// The trimmed text decides whether "msg" is sent, but the untrimmed text is what goes out.
		if (feelEditText.getText().toString().trim()!=null&&feelEditText.getText().toString().trim().length()!=0) {
			params.addBodyParameter("msg", feelEditText.getText().toString());
		}
		if (imagePaths.size()!=0) {
			// Joined the same way as the tags: ["a","b"] becomes "a,b".
			String images ="";
			for (String imageUrl : imagePaths) {
				images=images+imageUrl+",";
			}
			Log.e("TAGURL", images.substring(0, images.length()-1));
			params.addBodyParameter("images", images.substring(0, images.length()-1));
		}
		// Always sent, whether or not the box was ticked.
		params.addBodyParameter("anonymous", anonymousFlag+"");
		httpUtils.send(HttpMethod.POST, "https://www.rentshare.example/saleComment/evaluation", params, new CreditRateCallback(this));
	}
	@Override
	protected int getLayoutId() {
		return R.layout.layout_buiness_verfi_activity;
	}

	@Override
	protected void initView() {
		// The preset tags take ids 0 to 5, equal to their list positions. Tags added later under
		// request 0X101 take labels.size() as their id, so each id keeps matching its index.
		labels.add(new AddLabelBean(0, false, " 人很好"));
		labels.add(new AddLabelBean(1, false, " 温柔细心"));
		labels.add(new AddLabelBean(2, false, " 非常好"));
		labels.add(new AddLabelBean(3, false, " 不错"));
		labels.add(new AddLabelBean(4, false, " 一般般"));
		labels.add(new AddLabelBean(5, false, " 没感觉"));
		labelAdapter = new LabelAdapter(this);
		labelGridView.setAdapter(labelAdapter);
		orderId = getIntent().getStringExtra("orderId");
		priceTextView.setText(getIntent().getStringExtra("price"));
		progressDialog = new SelectImageDialog(this);
		// Docks the image-source picker to the bottom of the screen.
		progressDialog.getWindow().setGravity(Gravity.BOTTOM);
		// tempDir is created only when external storage is mounted. cropImage writes its output
		// file there.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			tempDir = new File(Environment.getExternalStorageDirectory(),
					tempDirName);
			if (!tempDir.exists()) {
				tempDir.mkdirs();
			}
		} 
		//照片
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		photoList.setLayoutManager(linearLayoutManager);
		photoAdapter = new PhotoAdapter(imagePaths, this);
		photoList.setAdapter(photoAdapter);
		
		// The listener receives this activity and sets anonymousFlag from the box's state.
		anonymousCheckBox.setOnCheckedChangeListener(new BusinessVerifyCheckListener(this));
	}

	@Override
	protected void initListener() {
		// Each listener gets this activity. progressDialog and photoAdapter must already have been
		// built in initView before their listeners are set here.
		serviceRadioGroup.setOnCheckedChangeListener(new BusinessVerifyRadioListener(this));
		addLabelTextView.setOnClickListener(new BusinessVerifyLabelClickListener(this));
		commitButton.setOnClickListener(new BusinessVerifySubmitClickListener(this));
		photoImageView.setOnClickListener(new BusinessVerifyPhotoClickListener(this));
		progressDialog.setListener(new BusinessVerifyPhotoPickerListener(this));
		photoAdapter.setOnPhotoClickListener(new BusinessVerifyPhotoRemoveListener(this));

	}

	@Override
	public void click(View view) {

	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// photo taken with the camera
		case 10:
			if (capturePath != null) {
				cropImage(Uri.fromFile(new File(capturePath)));
			}
			break;
		// image picked from the gallery
		case 11:
			if (data != null) {
				String imagePath = PathUtils.getRealPathFromUri(this,
						data.getData());
				if (!TextUtils.isEmpty(imagePath)) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					// Decodes only the image bounds, so the size is known without loading the
					// pixels.
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(imagePath, options);
					// Both sides must be under 1024 to skip cropping. An 800x600 image is uploaded
					// as is, while a 1200x800 image goes through the crop first.
					if (options.outWidth < 1024 && options.outHeight < 1024) {
						showPhoto(imagePath, photoImageView);
					} else {
						cropImage(Uri.fromFile(new File(imagePath)));
					}
				}
			}
			break;
		// cropped image
		case 13:
			showPhoto(cropOutputPath, photoImageView);
			break;
		case 0X101:
			if (data!=null) {
				String skill = data.getStringExtra("skill");
				// The new tag starts unselected and gets the same leading space as the presets.
				labels.add(new AddLabelBean(labels.size(), false, " "+skill));
				labelAdapter.notifyDataSetChanged();
			}
			break;	
		}
	}
}
