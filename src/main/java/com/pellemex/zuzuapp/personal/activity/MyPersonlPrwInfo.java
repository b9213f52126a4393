/*
 * Shows the logged-in user's profile preview and lets them replace the avatar, add album photos
 * and upload a video. loadData fetches the profile by user id, sending the session token in a
 * header, and hands the reply to a callback object built around this activity; showUserInfo fills
 * the views from an InfoPrwBean. The camera, gallery and crop screens are started with distinct
 * request codes, and onActivityResult routes each result to handlePickedImage, uploadVideo or the
 * upload helpers. cameraPath and cropPath are set just before a screen is launched and read back
 * when its result arrives, and photoDir must be set by initView first.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.BitmapUtils;
import com.pellemex.zuzuapp.common.utils.CircleCropTransformation;
import com.pellemex.zuzuapp.common.utils.NetUtils;
import com.pellemex.zuzuapp.common.utils.PathUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.SelectVideoDialog;
import com.pellemex.zuzuapp.common.view.TableView;
import com.pellemex.zuzuapp.common.view.TopView;
import com.pellemex.zuzuapp.personal.adapter.UserInfoImgAdapter;
import com.pellemex.zuzuapp.personal.domain.InfoPrwBean;
import com.pellemex.zuzuapp.personal.domain.UserInfoImgBean;
import com.pellemex.zuzuapp.personal.domain.VideoBean;
import com.pellemex.zuzuapp.personal.view.PersonlItemView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MyPersonlPrwInfo extends BaseActivity{

	@ViewInject(R.id.userinfo_img)
	private RecyclerView imageList;
	/**
	 * Backs imgAdapter, and the adapter holds this same list, so changing it in place and then
	 * calling notifyDataSetChanged refreshes the strip. Both are created in initView.
	 */
	List<UserInfoImgBean> imgList;
	UserInfoImgAdapter imgAdapter;
	
	@ViewInject(R.id.personalinfo_btn_diary)
	private Button diaryButton;

	@ViewInject(R.id.rl_buiness_dicuzz)
	private RelativeLayout businessLayout;

	@ViewInject (R.id.item_city)
	private PersonlItemView cityItem;
	/**
	 * Circular crop applied by Glide to the head image, created in initView.
	 */
	private CircleCropTransformation picHelper;
	
	@ViewInject(R.id.iv_buiness_head)
	private ImageView headImage;
	
	@ViewInject (R.id.tv_marks_nickname)
	private TextView nicknameText;
	@ViewInject (R.id.skill_rat_verfi)
	private RatingBar skillRating;//评分
	@ViewInject(R.id.item_heigh)
	private PersonlItemView heightItem;
	@ViewInject(R.id.item_profession)
	private PersonlItemView professionItem;
	@ViewInject(R.id.item_starsit)
	private PersonlItemView starsignItem;
	@ViewInject(R.id.tv_sign)
	private TextView signText;//个人介绍
	@ViewInject(R.id.tv_middle_device)
	private TextView middleDeviceText;
	@ViewInject(R.id.tv_worst_device)
	private TextView worstDeviceText;
	@ViewInject(R.id.tv_good_device)
	private TextView goodDeviceText;
	@ViewInject (R.id.userinfo_text_age)
	private TextView ageText;//年龄
	@ViewInject (R.id.userinfo_img_gender)
	private ImageView genderImage;//性别
	@ViewInject (R.id.userinfo_view_gender)
	private View genderView;//性别
	@ViewInject (R.id.buiness_table_level)
	private TableView levelTable;//职业级别
	@ViewInject (R.id.buiness_table_edit)
	private TableView editTable;//编辑职业
	@ViewInject (R.id.buiness_table_rent)
	private TableView rentTable;//交易记录
	@ViewInject(R.id.n_order_top)
	private TopView topView;
	@ViewInject(R.id.lv_skill)
	ListView skillList;
	@ViewInject(R.id.userinfo_text_zuzuid)
	private TextView zuzuIdText;//租租号
	@ViewInject(R.id.userinfo_text_reliability)
	private TextView reliabilityText;//认证等级
	@ViewInject(R.id.tv_buy_num)
	private TextView buyNumText;//已成交数量text
	
	/**
	 * Stays null when external storage was not mounted during initView, and startCamera then
	 * refuses to run.
	 */
	private File photoDir;

	/**
	 * Read back in onActivityResult because the camera writes to the EXTRA_OUTPUT file rather than
	 * returning the image in the result.
	 */
	private String cameraPath;//保存拍照缓存图片路径
	private String cropPath;//保存剪裁图片路径

	/**
	 * Each dialog is null until its create method builds it.
	 */
	SelectVideoDialog videoDialog;
	SelectVideoDialog headDialog;
	SelectVideoDialog picDialog;
	
	VideoBean video;
	InfoPrwBean infoBean;
	
	String tag="MyPersonlPrwInfo";
	
	private final String mimeType = "image/*";//指定数据类型
	private final String tempDirName="zuzu/temp";//临时图片存放文件夹
	
//录像requestCode
	private final int requestVideoPick=1;
	private final int requestVideoFile=2;
//拍照requestCode
	private final int requestPhotoCapture=3;
	private final int requestPhotoGallery=4;
//剪裁requestCode
	private final int requestPhotoCrop=5;
	private final int requestGalleryCrop=6;
//剪裁结果上传
	private final int requestLargeCropResult=7;
	/**
	 * handlePickedImage passes 7 or 8 to startCrop, so the crop result lands in the case that
	 * uploads cropPath the same way as an uncropped image.
	 */
	private final int requestSmallCropResult=8;
//查看大图
	private final int requestImageDetail=9;
//修改个人预览
	private final int requestRefresh=10;
	
//照相功能
	void startCamera(int reqcode)
	{
		
		// Without the temp folder there is nowhere for the camera to write.
		if(photoDir==null)
		{
			ToastUtils.show(getApplicationContext(), "外部存储不存在");
			return;
		}
		
		// Mount state is checked again at launch, because photoDir only reflects the state at
		// initView.
		boolean canUseCamera=Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if(canUseCamera)
		{
			try
			{
				// The name is temp_ plus the current time to the second, so each capture gets its
				// own file in photoDir.
				SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
				String dateKey=sdf.format(new Date());
				File photoFile=new File(photoDir,"temp_"+dateKey+".jpg");
				
				// Saved before launch; the requestPhotoCapture and requestPhotoCrop cases read it
				// back.
				cameraPath=photoFile.getPath();
				
				Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				Uri uri=Uri.fromFile(photoFile);
				intent.putExtra("orientation", 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				startActivityForResult(intent, reqcode);
			}catch(ActivityNotFoundException e)
			{}
		}else
		{
			ToastUtils.show(getApplicationContext(), "打开相机失败");
		}
	}
	
	private void startCrop(Uri uri,int requestCode)
	{
		// Asks the system crop screen for a square (1:1) 512x512 result written to a file. With
		// return-data false, the bitmap is not returned in the result intent.
		Intent intent=new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 512);intent.putExtra("outputY", 512);
		intent.putExtra("scale", true);
		
		SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
		String dateKey=sdf.format(new Date());
		File photoFile=new File(photoDir,"tailor_"+dateKey+".jpg");//将剪裁的图片保存
		// Upload cases 7 and 8 read this path only when the crop returns RESULT_OK.
		cropPath=photoFile.getPath();
		
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);

		startActivityForResult(intent, requestCode);
	}
	
//初始化个人信息
	void showUserInfo(InfoPrwBean info)
	{
		// Appending "" turns the numeric age into text.
		ageText.setText(info.getUser().getAge()+"");
		// Gender 1 shows the girl icons; every other value shows the boy icons.
		if(info.getUser().getGender()==1){
			genderImage.setImageResource(R.drawable.girl_white);
			genderView.setBackgroundResource(R.drawable.personal_preview_girl);
		}else{
			genderImage.setImageResource(R.drawable.boy_white);
			genderView.setBackgroundResource(R.drawable.personal_preview_boy);
		}
		reliabilityText.setText("V"+info.getUser().getLevel()+"手机认证");
		zuzuIdText.setText("租号："+info.getUser().getZuzuid());
		// The completed count is the size of the lease list, shown in red.
		buyNumText.setText(Html.fromHtml("已成交<font color= '#F41616'>"+info.getLease().size()+"</font>单"));
		//头像：优先取sale中的头像，其次取用户头像
		String headUrl="";
		// If both URLs are missing or empty, headUrl stays "" and Glide is given an empty model.
		if(info.getSale()!=null&&
				!TextUtils.isEmpty(info.getSale().getHeadPhotoUrl())){
			headUrl=info.getSale().getHeadPhotoUrl();
		}else if(info.getUser()!=null&&!TextUtils.isEmpty(info.getUser().getHeadPhotoUrl())){
			headUrl=info.getUser().getHeadPhotoUrl();
		}
		com.bumptech.glide.Glide.with(this).load(headUrl).error(R.drawable.mine_logo_big)
			.transform(picHelper).into(headImage);
		nicknameText.setText(info.getUser().getNickName());
		skillRating.setRating((float)info.getUser().getScore());//评分
		// The title comes from the logged-in user held by the application, not from info.
		topView.setTitle(GlobalApplication.getInstance().getLoginUser().getNickname());
		//评价
		middleDeviceText.setText(Html.fromHtml("中评<font color= '#FECA39'>("+info.getSaleCount().getGood()+")</font>"));
		worstDeviceText.setText(Html.fromHtml("差评<font color= '#D6D6D6'>("+info.getSaleCount().getBad()+")</font>"));
		goodDeviceText.setText(Html.fromHtml("好评<font color= '#ed4031'>("+info.getSaleCount().getBest()+")</font>"));
		//当前形象
		heightItem.setOperator(info.getUser().getHeight()+"cm");//身高
		professionItem.setOperator(info.getUser().getVocationName());//职业
		starsignItem.setOperator(info.getUser().getHoroscopeName());//星座
		cityItem.setOperator(info.getUser().getAreaName());
		signText.setText(info.getUser().getIntroduction());
	}
	
//上传视频
	private void uploadVideo(String videoPath)
	{
		// The checks run in order: token, path, file exists, thumbnail. The first one that fails
		// shows its toast and nothing is sent.
		if(!TextUtils.isEmpty(GlobalApplication.getInstance().getToken()))
		{
			if(!TextUtils.isEmpty(videoPath))
			{
				File videoFile=new File(videoPath);
				if(videoFile.exists())
				{
					// A MINI_KIND frame taken from the video is sent as the "pic" part, streamed
					// from its bytes together with their length.
					Bitmap bitmap=ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
					if(bitmap!=null)
					{
						RequestParams params=new RequestParams();
						
						params.addBodyParameter("vedio", videoFile);
						
						// The video file itself goes in the "vedio" part added above.
						byte[] bytes=BitmapUtils.bitmapToBytes(bitmap);
						InputStream sis=new ByteArrayInputStream(bytes);
						params.addBodyParameter("pic",sis,bytes.length);
						
						params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
						
						showLoading();
						
						httpUtils.send(HttpMethod.POST, "https://api.rental-app.example/upload/uploadVideo",params,
							new VideoUploadCallback(this));
					}else
					{
						ToastUtils.show(getApplicationContext(), "获取视频缩略图失败");
					}
				}else
				{
					ToastUtils.show(getApplicationContext(), "文件不存在");
				}
			}else
			{
				ToastUtils.show(getApplicationContext(), "文件地址为空");
			}
		}else
		{
			ToastUtils.show(getApplicationContext(), "请重新登陆");
		}
	}
	
//处理拍照上传的数据
	private void handlePickedImage(final String path,final int gotype)
	{
		// An empty path or a missing file returns silently. For example, a cancelled camera
		// capture leaves no file behind.
		if(!TextUtils.isEmpty(path)&&new File(path).exists())
		{
			BitmapFactory.Options options=new BitmapFactory.Options();
			// inJustDecodeBounds reads only the width and height into options and allocates no
			// bitmap.
			options.inJustDecodeBounds=true;
			BitmapFactory.decodeFile(path, options);
			// Both sides must be under 1024 to upload directly. An 800x600 image uploads at once,
			// while 800x1200 goes through the crop screen first. gotype 0 means a head upload and
			// any other value an album photo.
			if(options.outWidth<1024&&options.outHeight<1024)
			{
				if(gotype==0)
				{
					compressSmallImage(path);
				}else
				{
					compressLargeImage(path);
				}
			}else
			{
				if(gotype==0)
				{
					// The crop request code carries gotype forward, so the matching upload resumes
					// once the crop returns.
					startCrop(Uri.fromFile(new File(path)), requestSmallCropResult);
				}else
				{
					startCrop(Uri.fromFile(new File(path)), requestLargeCropResult);
				}
			}
		}
	}
	
//启动相册
	void startGalleryPick(int requestCode)
	{
		// The returned Uri is turned into a file path with PathUtils in onActivityResult.
		Intent intent=new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType(mimeType);
		startActivityForResult(intent, requestCode);
	}
	
//上传图片（类型0）
	private void compressSmallImage(String filePath)
	{
		// Hands the path to NetUtils.uploadHead; this method itself does not resize the file.
		showLoading();
		NetUtils.uploadHead(filePath, new ImageUploadCallback(this));
	}
	
//上传图片（类型1）
	private void compressLargeImage(String filePath)
	{
		showLoading();
		NetUtils.uploadPhoto(filePath, new AlbumImageUploadCallback(this));
	}
	
//加载用户个人信息
	private void loadPersonalInfo()
	{
		// Shows the dialog through loadingDialog directly, whereas the upload paths call
		// showLoading.
		this.loadingDialog.showLoading();
		RequestParams params=new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
		// The login user's id becomes the last path segment of the request URL.
		Log.e(tag, "userid-->"+GlobalApplication.getInstance().getLoginUser().get_id());
		httpUtils.send(HttpMethod.GET,"https://api.rental-app.example/user/getPersonalInfo/"+
				GlobalApplication.getInstance().getLoginUser().get_id(),params,new PersonalInfoRequestCallback(this));
	}
	
//弹窗创建
	final void createVideoDialog()
	{
		// With no video, or an empty video URL, the dialog offers shoot and pick-local with
		// VideoPickerListener. Otherwise it offers shoot, pick-local and delete with
		// VideoChoiceListener.
		if(this.video==null||TextUtils.isEmpty(video.getVideo_url()))
		{
			videoDialog=new SelectVideoDialog(this, "视频编辑", "拍摄", null, "从本地选择", new VideoPickerListener(this));
		}else
		{
			videoDialog=new SelectVideoDialog(this, "视频编辑", "拍摄", "从本地选择", "删除", 
					new VideoChoiceListener(this));
		}
	}
	
	final void createHeadDialog()
	{
		headDialog=new SelectVideoDialog(this, "更换头像", "马上拍一张", null, "从相册选择", 
				new ProfileVideoPickerListener(this));
	}
	
	final void createPicDialog()
	{
		picDialog=new SelectVideoDialog(this, "选择图片", "马上拍一张", null, 
				"从相册选择", new ProfileAvatarPickerListener(this));
	}
	
//删除视频
	final void loadConfigData()
	{
		// Sends the video delete request through NetUtils; the reply goes to VideoDeleteCallback.
		NetUtils.deleteVideo(new VideoDeleteCallback(this));
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.layout_myperprwinfo_activity;
	}
	
	@Override
	protected void initView() {
		// Registers this screen in the application's activity list.
		GlobalApplication.getInstance().addActivity(this);
		imgList=new ArrayList<UserInfoImgBean>();
		imgAdapter=new UserInfoImgAdapter(imgList, this, 0);
		picHelper=new CircleCropTransformation(this);//剪切图片
		
		LinearLayoutManager layoutManager=new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		imageList.setLayoutManager(layoutManager);
		imageList.setAdapter(imgAdapter);
		
		// photoDir is the zuzu/temp folder on external storage, created if missing, and left null
		// when storage is not mounted.
		if(android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED))
		{
			photoDir=new File(android.os.Environment.getExternalStorageDirectory(),tempDirName);
				
			if(!photoDir.exists())
			{
				photoDir.mkdirs();
			}
		}
	}

	@Override
	protected void initListener() {
		
		// Each listener is built around this activity so it can call back into it.
		levelTable.setOnClickListener(new OpenLevelVerifyClickListener(this));
		editTable.setOnClickListener(new EditDataClickListener(this));
		rentTable.setOnClickListener(new FinishClickListener(this));
		
		skillList.setOnItemClickListener(new RecordDetailItemClickListener(this));
		imgAdapter.setListener(new PhotoOptionClickListener(this));
		
		diaryButton.setOnClickListener(new PhotoAlbumClickListener(this));
		
		businessLayout.setOnClickListener(new DiscussClickListener(this));
	}

	@Override
	public void click(View v) {
	}
	
	@Override
	protected void loadData() {
		loadPersonalInfo();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String filePath="";
		
		switch(requestCode)
		{
		case requestVideoPick://录视频后上传
			// Only a non-empty path is uploaded here. The file case below relies on uploadVideo's
			// own empty-path toast.
			if(data!=null)
			{
				filePath=data.getStringExtra("path");
				if(!TextUtils.isEmpty(filePath))
				{
					uploadVideo(filePath);
				}
			}
			break;			
		case requestVideoFile:
			if(data!=null)
			{
				filePath=data.getStringExtra("path");
				uploadVideo(filePath);
			}
			break;
		// resultCode is not checked; handlePickedImage skips the path if the camera left no file.
		case requestPhotoCapture:
			handlePickedImage(cameraPath,0);
			break;
		case requestPhotoGallery:
			if(data!=null)
			{
				Uri uri=data.getData();
				
				// The gallery Uri is converted to a file path so it can be size-checked and
				// uploaded by path.
				String path=PathUtils.getPath(getApplicationContext(), uri);
				handlePickedImage(path,0);
			}
			break;
		// The camera capture whose result becomes an album photo (gotype 1).
		case requestPhotoCrop:
			handlePickedImage(cameraPath,1);
			break;
		case requestGalleryCrop:
			if(data!=null)
			{
				Uri uri=data.getData();
				String path=PathUtils.getPath(getApplicationContext(), uri);
				handlePickedImage(path,1);
			}
			break;
		case requestLargeCropResult:
			// A cancelled crop uploads nothing.
			if(resultCode==RESULT_OK)
				compressLargeImage(cropPath);
			
			break;
		case requestSmallCropResult:
			if(resultCode==RESULT_OK)
				compressSmallImage(cropPath);
					
			break;
//点击查看大图回调
		case requestImageDetail:
			// The detail screen returns the edited images as a JSON array string in the "imgList"
			// extra.
			Log.e(tag, "查看图片详情回调");
				if(data!=null){
					try {
						// Removes every entry from index 2 upward and keeps the first two. For
						// example, a list of 5 loses indexes 4, 3 and 2. Lists of 2 or fewer are
						// left as they are.
						for (int i = imgList.size()-1; i >=2; i--) {
							imgList.remove(i);
						}
						JSONArray json = new JSONArray(
								data.getStringExtra("imgList"));
						UserInfoImgBean img;
						for (int i = 0; i < json.length(); i++) {
							// Each array element is parsed from its JSON string into a
							// UserInfoImgBean with gson.
							img = gson.fromJson(json.getString(i),UserInfoImgBean.class);
							imgList.add(img);
						}
						// When the returned array added nothing to the two kept entries, a bean
						// with an empty value is appended as a third item.
						if(imgList.size()==2){
							imgList.add(new UserInfoImgBean(""));
						}
						imgAdapter.notifyDataSetChanged();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				break;
//刷新个人信息
		case requestRefresh:
			// The edit screen returned, so the profile is fetched again.
			loadPersonalInfo();
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
