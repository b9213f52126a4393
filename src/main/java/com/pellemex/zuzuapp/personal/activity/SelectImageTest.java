/*
 * Image picker screen that reads the device's MediaStore thumbnails and images, groups them into
 * albums by bucket, and lets the user choose up to a maximum count. initView reads the starting
 * count, the maximum and the previously chosen paths from the intent, then creates the lists, maps
 * and album popup. loadData starts a background thread running LoadImagesRunnable. loadThumbnails
 * should fill thumbnailPaths before loadLocalImages runs, since each image takes its thumbnail
 * from that map. The ensure button returns the chosen paths as one comma-terminated string, and
 * onDestroy nulls the shared collections while holding the activity's monitor.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Thumbnails;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.personal.adapter.AlbumAdapter;
import com.pellemex.zuzuapp.personal.adapter.LocalImageAdapter;
import com.pellemex.zuzuapp.personal.adapter.SelectedImageAdapter;
import com.pellemex.zuzuapp.personal.domain.AlbumBean;
import com.pellemex.zuzuapp.personal.domain.LocalImageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectImageTest extends BaseActivity{

	@ViewInject(R.id.imagetest_view_top)
	View topView;
	@ViewInject(R.id.imagetest_gv_image)
	GridView imageGridView;
	@ViewInject(R.id.imagetest_view_album)
	private LinearLayout albumLayout;
	@ViewInject(R.id.imagetest_text_ensure)
	TextView ensureText;
	@ViewInject(R.id.imagetest_text_albumname)
	TextView albumNameText;
	@ViewInject(R.id.imagetest_view_back)
	private TextView backView;
	
	/**
	 * Every kept image from the latest scan, newest modified first; loadLocalImages clears it
	 * before each scan.
	 */
	ArrayList<LocalImageBean> localImages;
	LocalImageAdapter imagePicker;
	
	private ContentResolver contentResolver;
	/**
	 * An entry is removed once an image claims its thumbnail, so the map shrinks as images are
	 * matched.
	 */
	private Map<String,String>thumbnailPaths;//缩略图路径和对应所属图片id的Map集合
	/**
	 * Keyed by bucket id; each album's cover comes from the first image met in that bucket, which
	 * is the newest one.
	 */
	private HashMap<String,AlbumBean> albumMap;//记录相册名称与相册第一张图片封面、数量的Map集合
	
	/**
	 * loadLocalImages adds the all-images album first, then the per-bucket albums in HashMap
	 * iteration order, which is unspecified.
	 */
	List<AlbumBean> albums;//相册文件夹集合
	AlbumAdapter albumAdapter;
	
	/**
	 * initView overwrites this from the num_max extra, using 1 when the extra is absent.
	 */
	int maxNum=9;
	
	List<LocalImageBean> unusedImages;
	List<LocalImageBean> selectedImages;//选中的图片
	SelectedImageAdapter imageAdapter;
	RecyclerView horizontalList;
	int selectedNum;//记录已选择的图片数量
	/**
	 * The previously chosen paths as one string; initView never leaves it null, and each image
	 * path is searched for inside it.
	 */
	private String selectedPaths;
	
	int currentAlbumIndex=0;
	
	PopupWindow popupWindow;
	
	private View popupView;
	ListView albumListView;
	
	/**
	 * SelectImageHandler receives this activity; onDestroy drops its pending what-0 messages.
	 */
	Handler handler=new SelectImageHandler(this);
	
	//开启子线程获取图片路径
	private void startLoading(){
		new Thread(new LoadImagesRunnable(this)).start();
	}
	//初始化相册选择弹窗
	private void initAlbumPopup(){
		popupView = LayoutInflater.from(this).inflate(R.layout.layout_pop_albumlist, null);
		albumListView = (ListView) popupView.findViewById(R.id.pop_albumlist_lv);
		// The height is 350 dp converted to pixels, so a density-2.0 screen gives a 700 px tall
		// popup.
		int height=(int) (350*getResources().getDisplayMetrics().density);
		// The final true makes the popup focusable.
		popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, height,true);
		popupWindow.setAnimationStyle(R.style.pop_albumlist_animation);
		// 设置背景，否则按返回键无法隐藏
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        albumListView.setOnItemClickListener(new AlbumItemClickListener(this));
	}
	
	//加载缩略图
	final void loadThumbnails(){
		String[] projection={Thumbnails.IMAGE_ID,Thumbnails.DATA};
		// With no selection and no sort order, every external thumbnail row is read.
		Cursor cursor=contentResolver.query(Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null, null);
		int imagePathColumn =cursor.getColumnIndex(Thumbnails.DATA);
		int imageIdColumn=cursor.getColumnIndex(Thumbnails.IMAGE_ID);
		
		while(cursor.moveToNext()){
			// When several thumbnails share an image id, a later row overwrites the earlier path.
			thumbnailPaths.put(cursor.getString(imageIdColumn),cursor.getString(imagePathColumn));
		}
		cursor.close();
		LogUtils.e("缩略图总数-->"+thumbnailPaths.size()+"      "+System.currentTimeMillis());
	}
	//加载本地图片,主要处理各个文件夹有哪些图片
	final void loadLocalImages(){
		LogUtils.e("获取本地图片时间--->"+System.currentTimeMillis());
		// The list is cleared first so that a repeat scan does not duplicate image entries.
		localImages.clear();
		String[] projection={MediaStore.Images.Media._ID,MediaStore.Images.Media.DATA,MediaStore.Images.Media.BUCKET_DISPLAY_NAME,MediaStore.Images.Media.BUCKET_ID};
		// Rows are sorted by DATE_MODIFIED descending, so the first image of the whole list, and
		// of each bucket, is the most recent.
		Cursor cursor=contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED+" desc");
		
		final int columnIndex_id =cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
		final int columnIndex_Path=cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		final int columnIndex_BUCKET_DISPLAY_NAME=cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
		final int columnIndex_BUCKET_ID=cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
		if(cursor.moveToFirst()){
			do{
				String imageId=cursor.getString(columnIndex_id);
				String path=cursor.getString(columnIndex_Path);
				String bucketName=cursor.getString(columnIndex_BUCKET_DISPLAY_NAME);
				String bucketId=cursor.getString(columnIndex_BUCKET_ID);
				// Paths with no dot are logged and skipped. Because this is a do-while, continue
				// still reaches moveToNext, so the loop advances.
				if(path.indexOf(".")==-1){
					Log.e("", "出现了异常图片的地址："+"cur.getString(photoPathIndex)="+path);
					continue;
				}
				//封装LocalImageBean
				LocalImageBean bean=new LocalImageBean();
				bean.setId(imageId);
				bean.setPath(path);
				bean.setBucketId(bucketId);
				// Each used thumbnail entry is removed, so thumbnailPaths ends up holding only
				// thumbnails that no listed image claimed.
				String thumbnailPath=thumbnailPaths.get(imageId);
				if(thumbnailPath!=null){
					bean.setThumbnailPath(thumbnailPath);
					thumbnailPaths.remove(imageId);
				}
				localImages.add(bean);
				
				//按文件夹
				AlbumBean album=albumMap.get(bucketId);
				// The first sighting of a bucket creates its album; the cover prefers the
				// thumbnail and falls back to the full image path.
				if(album==null){
					album=new AlbumBean();
					album.setAlbumName(bucketName);
					album.setBucketId(bucketId);
					if(thumbnailPath!=null){
						album.setFirstImagePath(thumbnailPath);
					}else{
						album.setFirstImagePath(path);
					}
					albumMap.put(bucketId, album);
				}
				//判断哪些是之前保存的
				if(selectedPaths.indexOf(path)!=-1){
					bean.setSelect(true);
					selectedImages.add(bean);
				}
				// The count rises for every image that is not skipped, including the one that
				// created the album.
				album.addCount();
			}while(cursor.moveToNext());
		}
		cursor.close();
		
		//添加全部图片相册
		AlbumBean allImages=new AlbumBean();
		allImages.setAlbumName("所有图片");
		allImages.setCount(localImages.size());
		if(localImages.size()>0){
			if(!TextUtils.isEmpty(localImages.get(0).getThumbnailPath())){
				allImages.setFirstImagePath(localImages.get(0).getThumbnailPath());
			}else{
				allImages.setFirstImagePath(localImages.get(0).getPath());
			}
		}
		//添加到albums中
		albums.add(allImages);
		for(Map.Entry<String, AlbumBean> entry:albumMap.entrySet()){
			albums.add(entry.getValue());
		}
	}
	
	/**
	 * Pushes the limit, the current count and the click listener into imagePicker, which must be
	 * assigned before this runs; initView does not assign it.
	 */
	final void setupPicker(){
		imagePicker.setMaxSelection(maxNum);
		imagePicker.setSelectedCount(selectedNum);
		imagePicker.setSelectionListener(new ImageItemClickListener(this));
	}
	
	
	@Override
	protected int getLayoutId() {
		return R.layout.personal_activity_imagetest;
	}

	@Override
	protected void initView() {
		horizontalList=(RecyclerView) findViewById(R.id.imagetest_recyclerview_horizontal);
		// The layout manager is switched to horizontal so the chosen images show as a single
		// scrolling row.
		LinearLayoutManager manager=new LinearLayoutManager(this);
		//设置RecyclerView的布局方式
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		horizontalList.setLayoutManager(manager);
		
		GlobalApplication.getInstance().addActivity(this);
		
		contentResolver=getContentResolver();
		localImages=new ArrayList<>();
		thumbnailPaths=new HashMap<String, String>();
		albumMap=new HashMap<String, AlbumBean>();
		
		albums=new ArrayList<AlbumBean>();
		
		unusedImages=new ArrayList<>();
		selectedImages=new ArrayList<>();
		
		imageAdapter=new SelectedImageAdapter(this, selectedImages);
		horizontalList.setAdapter(imageAdapter);
		
		//获取参数
		selectedNum=getIntent().getIntExtra("num", 0);
		// Without extras the picker starts at 0 chosen and allows at most 1. For example, num=2
		// and num_max=9 show (2/9) on the ensure button.
		maxNum=getIntent().getIntExtra("num_max", 1);
		ensureText.setText("确定("+selectedNum+"/"+maxNum+")");
		selectedPaths=getIntent().getStringExtra("selectedImage");
		// A missing selectedImage extra becomes an empty string, so the indexOf call in
		// loadLocalImages never runs on null.
		if(selectedPaths==null){
			selectedPaths="";
		}
		initAlbumPopup();
		horizontalList.setItemAnimator(new DefaultItemAnimator());
	}

	@Override
	protected void initListener() {
		imageAdapter.setItemClickListener(new SelectedImageRemoveListener(this));
		imageGridView.setOnScrollListener(new ImageScrollListener(this));
		
		albumLayout.setOnClickListener(new ShowAlbumPopupListener(this));
		backView.setOnClickListener(new SelectImageBackClickListener(this));
	}

	@Override
	public void click(View v) {
		switch(v.getId()){
		case R.id.imagetest_text_ensure:
			// With nothing chosen the screen stays open and no result is set.
			if(selectedImages.size()==0){
				return;
			}
			// Each path gets a trailing comma, so two images give "a.jpg,b.jpg,". The second
			// buffer uses the thumbnail path when there is one, and otherwise the full path.
			StringBuffer buffer=new StringBuffer();
			StringBuffer buffer2=new StringBuffer();
			int count=selectedImages.size();
			for(int i=0;i<count;i++){
				buffer.append(selectedImages.get(i).getPath()+",");
				if(!TextUtils.isEmpty(selectedImages.get(i).getThumbnailPath())){
					buffer2.append(selectedImages.get(i).getThumbnailPath()+",");
				}else{
					buffer2.append(selectedImages.get(i).getPath()+",");
				}
			}
			Intent intent=new Intent();
			intent.putExtra("paths", buffer.toString());
			intent.putExtra("paths_thumbnail", buffer2.toString());
			// The result carries the paths extra with RESULT_OK, and then the screen closes.
			setResult(RESULT_OK, new Intent().putExtra("paths", buffer.toString()));
			finish();
			break;
		}
	}

	@Override
	protected void loadData() {
		startLoading();
	}
	
	@Override
	protected void onDestroy() {
		// Under the loader's lock: it has finished or will not start, and its message is dropped.
		synchronized (this) {
			handler.removeMessages(0);
			albumMap=null;
			thumbnailPaths=null;
			albums=null;
			localImages=null;
			selectedImages=null;
			unusedImages=null;
			contentResolver=null;
		}
		// Removal is keyed by the class, while initView registered the instance.
		GlobalApplication.getInstance().removeActivity(getClass());
		super.onDestroy();
	}

}
