/*
 * Full-screen pager for a user's images, opened with a JSON array in the imgList extra and a
 * starting index. Gson reads each array element into a UserInfoImgBean, the pager jumps to
 * currNum, and a counter shows the position. ImagePageChangeListener receives page changes. The
 * delete button posts a removal request for the current image. Both the back view and the back key
 * return the current list as JSON with RESULT_OK.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.personal.adapter.ImagePagerAdapter;
import com.pellemex.zuzuapp.personal.domain.UserInfoImgBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 人照图片详细界面
 */
public class UserInfoImgDetail extends BaseActivity {

	@ViewInject(R.id.userimgdetail_vp)
	ViewPager viewPager;
	@ViewInject(R.id.userimgdetail_text_num)
	TextView numText;
	//删除按钮
	@ViewInject(R.id.userimgdetail_img_delete)
	private ImageView deleteButton;
	
	List<UserInfoImgBean> imageList;
	ImagePagerAdapter imageAdapter;
	
	private String tag="UserInfoImgDetail";
	
	//删除一张图片
	private void deleteImage(int imgId){
		// The image id is appended to the URL path, and DeleteImageCallback receives the same id
		// along with this activity.
		RequestParams params=new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
		httpUtils.send(HttpMethod.POST, "https://www.rental-app.example/user/delImage/"+imgId, params, new DeleteImageCallback(this,imgId));
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.personal_activity_userinfoimgdetail;
	}

	@Override
	protected void initView() {
		imageList=new ArrayList<UserInfoImgBean>();
		imageAdapter=new ImagePagerAdapter(imageList, this);
		viewPager.setAdapter(imageAdapter);
		
		//获取intent参数
		String imgList=getIntent().getStringExtra("imgList");
		int currNum=getIntent().getIntExtra("currNum", 0);
		int type=getIntent().getIntExtra("type", 0);
		// A type of 1 hides the delete button, so the pager is view-only.
		if(type==1){
			deleteButton.setVisibility(View.GONE);
		}
		
		try {
			JSONArray array=new JSONArray(imgList);
			for(int i=0;i<array.length();i++){
				// For an object element, getString yields its JSON text, which Gson then parses.
				UserInfoImgBean bean=gson.fromJson(array.getString(i), UserInfoImgBean.class);
				imageList.add(bean);
			}
			imageAdapter.notifyDataSetChanged();
			viewPager.setCurrentItem(currNum);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The counter shows (currNum+1)/size; for example, currNum 2 with five images shows (3/5).
		numText.setText("("+(currNum+1)+"/"+imageList.size()+")");
	}

	@Override
	protected void initListener() {
		viewPager.addOnPageChangeListener(new ImagePageChangeListener(this));
	}

	@Override
	public void click(View v) {
		switch(v.getId()){
		case R.id.userimgdetail_img_delete:
			// Deletes whichever page is showing when the button is pressed.
			deleteImage(imageList.get(viewPager.getCurrentItem()).getImgId());
			break;
		case R.id.userimgdetail_img_back:
			Intent intent=new Intent();
			intent.putExtra("imgList", gson.toJson(imageList));
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	protected void loadData() {
		
	}
	
	/**
	 * 按下返回键时，返回图片列表
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key returns the same result as the back view instead of a plain finish.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			Intent intent=new Intent();
			intent.putExtra("imgList", gson.toJson(imageList));
			setResult(RESULT_OK, intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
