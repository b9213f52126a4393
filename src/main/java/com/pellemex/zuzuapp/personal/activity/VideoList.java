/*
 * Lists device videos smaller than 4 MB in a grid and passes a chosen video back to the caller.
 * loadData queries MediaStore on the calling thread, fills videoList and notifies the adapter, and
 * grid taps go to VideoItemClickListener. When a screen started with request code 1 returns a
 * path, that path and its duration become this screen's result.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore.Video.Media;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.personal.adapter.VideoListAdapter;
import com.pellemex.zuzuapp.personal.domain.VideoEntity;

import java.util.ArrayList;
import java.util.List;

public class VideoList extends BaseActivity {

	@ViewInject(R.id.videolist_gv)
	private GridView gridView;
	List<VideoEntity> videoList;
	private VideoListAdapter videoAdapter;
	
	private String tag="VideoList";
	private final int requestCode=1;
	
	/**
	 * 获取手机上的视频文件
	 */
	private void loadVideos(){
		// A null projection returns every column; only size, id, title, data and duration are
		// read.
		Cursor cursor=getContentResolver().query(Media.EXTERNAL_CONTENT_URI, null, null, null,
				Media.DEFAULT_SORT_ORDER);
		if(cursor!=null){
			Log.e(tag, "lenght-->"+cursor.getCount());
			if(cursor.moveToFirst()){
				do{
					long size=cursor.getLong(cursor.getColumnIndexOrThrow(Media.SIZE));
					//只保留小于4M的视频
					if(size<1024*1024*4){
						int id=cursor.getInt(cursor.getColumnIndexOrThrow(Media._ID));
						String title=cursor.getString(cursor.getColumnIndexOrThrow(Media.TITLE));
						String filepath=cursor.getString(cursor.getColumnIndexOrThrow(Media.DATA));
						int duration=cursor.getInt(cursor.getColumnIndexOrThrow(Media.DURATION));
						VideoEntity entity=new VideoEntity();
						entity.setID(id);
						entity.setDuration(duration);
						entity.setFilePath(filepath);
						entity.setSize((int)size);
						entity.setTitle(title);
						videoList.add(entity);
					}
				}while(cursor.moveToNext());
			}
		}
		// A null cursor leaves the list empty, but the adapter is still notified.
		if(cursor!=null){
			cursor.close();
		}
		videoAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.personal_activity_videolist;
	}

	@Override
	protected void initView() {
		videoList=new ArrayList<VideoEntity>();
		videoAdapter=new VideoListAdapter(videoList, this);
		gridView.setAdapter(videoAdapter);
	}

	@Override
	protected void initListener() {
		gridView.setOnItemClickListener(new VideoItemClickListener(this));
	}

	@Override
	public void click(View v) {
		
	}

	@Override
	protected void loadData() {
		loadVideos();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
		case 1:
			// With no data the screen stays open. With data it closes, and RESULT_OK is set only
			// when a path came back.
			if(data!=null){
				String pathString=data.getStringExtra("path");
				// The duration defaults to 0 when the dur extra is absent.
				int durtion=data.getIntExtra("dur", 0);
				if(pathString!=null){
					Intent intent=new Intent();
					intent.putExtra("path", pathString);
					intent.putExtra("dur", durtion);
					setResult(RESULT_OK, intent);
				}
				finish();
			}
			break;
		}
	}
}
