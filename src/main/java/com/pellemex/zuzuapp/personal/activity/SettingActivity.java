/*
 * Settings screen that lists fixed entries plus a cache item whose size is computed when the
 * screen starts. initView resolves four folders under zuzu on external storage when it is mounted,
 * adds up their direct file sizes together with Glide's photo cache, and wraps the formatted total
 * in cacheItem. loadData then appends that item after the fixed entries. Item clicks go to
 * SettingItemClickListener, and the logout button opens a confirmation dialog whose answer goes to
 * LogoutCallback.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.personal.adapter.SettingAdapter;
import com.pellemex.zuzuapp.personal.domain.SettingItemBean;
import com.pellemex.zuzuapp.update.UpdateService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {

	@ViewInject(R.id.setting_lv)
	private ListView listView;
	private List<SettingItemBean> items;
	SettingAdapter settingAdapter;
	SettingItemBean cacheItem;
	
	File cacheDir;
	File videoDir;
	File voiceDir;
	File tempDir;
	
	private String tag="SettingActivity";
	Handler handler=new SettingHandler(this);
	
	//获取文件夹大小
	private long getFolderSize(File file){
		// Adds only the lengths of direct children, so files inside subfolders are not counted; a
		// null, missing or empty folder gives 0.
		long size=0;
		if(file!=null&&file.exists()){
			File[] childFiles=file.listFiles();
			if(childFiles==null||childFiles.length==0){
				return size;
			}
			for(int i=0;i<childFiles.length;i++){
				size+=childFiles[i].length();
			}
		}
		return size;
	}
	
	/**
	 * Rounds to two decimals: 1536 bytes gives 1.5K and 3145728 bytes gives 3.0M. Anything under
	 * 1048576 bytes is shown in K.
	 */
	private String formatSize(long size){
		String result="";
		if(size<1024*1024){
			float value=Math.round(size*1.0f/1024*100)/100.0f;
			result=String.valueOf(value);
			return result+"K";
		}else{
			float value=Math.round(size*1.0f/1024/1024*100)/100.0f;
			result=String.valueOf(value);
			return result+"M";
		}
	}
	//打开更新服务
	void startUpdateService(String data){
		LogUtils.e("doUpdateVersion");
		// A null or empty download path starts no service.
		if (!TextUtils.isEmpty(data)) {
			startService(new Intent(SettingActivity.this,
					UpdateService.class).putExtra("downloadPath", data));
		}
	}
	//删除文件
	final void deleteFiles(File file){
		// Deletes the folder's direct children only; the folder itself stays, and File.delete does
		// not remove a non-empty subfolder.
		if(file!=null&&file.exists()){
			File[] childFiles=file.listFiles();
			for(int i=0;i<childFiles.length;i++){
				childFiles[i].delete();
			}
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.personal_activity_setting;
	}

	@Override
	protected void initView() {
		GlobalApplication.getInstance().addActivity(this);
			// When storage is not mounted, the four folders stay null and count as 0 below.
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
				cacheDir=new File(Environment.getExternalStorageDirectory(), "zuzu/cache");
				videoDir=new File(Environment.getExternalStorageDirectory(), "zuzu/video");
				tempDir=new File(Environment.getExternalStorageDirectory(), "zuzu/temp");
				voiceDir=new File(Environment.getExternalStorageDirectory(), "zuzu/voice");
			}
			
			Glide.get(this);
			long size=0;
			size+=getFolderSize(Glide.getPhotoCacheDir(this));
			size+=getFolderSize(cacheDir);
			size+=getFolderSize(tempDir);
			size+=getFolderSize(videoDir);
			size+=getFolderSize(voiceDir);
			
			String cacheSize=formatSize(size);
			// cacheItem is built here because loadData adds it to the list; if loadData ran first,
			// the list would hold null.
			cacheItem=new SettingItemBean("清除缓存", cacheSize);
	}

	@Override
	protected void initListener() {
		listView.setOnItemClickListener(new SettingItemClickListener(this));
	}

	@Override
	public void click(View v) {
		switch(v.getId()){
		case R.id.btn_login_out:
			loadingDialog.showConfirmDialog("您确定要退出当前账号吗？", new LogoutCallback(this));
			break;
		}
	}
	
	@Override
	protected void loadData() {
		// The order of adds sets the list positions, with the cache item last at index 4.
		items=new ArrayList<SettingItemBean>();
		items.add(new SettingItemBean("修改登录密码", ""));
		items.add(new SettingItemBean("意见反馈", ""));
		items.add(new SettingItemBean("检查更新", ""));
		items.add(new SettingItemBean("关于我们", ""));
		items.add(cacheItem);
		
		settingAdapter=new SettingAdapter(items, this);
		listView.setAdapter(settingAdapter);
	}

	@Override
	protected void onDestroy() {
		GlobalApplication.getInstance().removeActivity(this.getClass());
		super.onDestroy();
	}
}
