/*
 * Handles the server reply to deleting one image in UserInfoImgDetail. On success it removes the
 * entry with the matching id from imageList. If the list is then empty, it finishes with that
 * empty list serialized by gson as the result. Otherwise it rebuilds the pager adapter, moves to
 * the nearest remaining page and refreshes the "(n/total)" counter. Failures and error replies
 * only show a toast and leave the list untouched.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.personal.adapter.ImagePagerAdapter;

import org.json.JSONException;

class DeleteImageCallback extends RequestCallBack<String> {
    /**
     * Id of the image this reply is about, matched against getImgId.
     */
    private final int imgId;

    final UserInfoImgDetail owner;

    DeleteImageCallback(UserInfoImgDetail detail, int imgId) {
        owner = detail;
        this.imgId = imgId;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        ToastUtils.show(owner.getApplicationContext(),
                "网络请求失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {

        try {
            JsonUtils.parseDataString(arg0.result);
            ToastUtils.show(owner.getApplicationContext(), "图片删除成功");
            // Stays 0 when no entry has the id; then nothing is removed and the pager shows the
            // first page.
            int curPosition = 0;//确定当前要删除的位置
            for (int i = 0; i < owner.imageList.size(); i++) {
                if (owner.imageList.get(i).getImgId() == imgId) {
                    curPosition = i;
                    owner.imageList.remove(i);
                    break;
                }
            }
            owner.imageAdapter.notifyDataSetChanged();
            // An empty list still returns RESULT_OK with an imgList extra, so the caller receives
            // the empty list.
            if (owner.imageList.size() == 0) {
                Intent intent = new Intent();
                intent.putExtra(
                        "imgList",
                        owner.gson
                                .toJson(owner.imageList));
                owner.setResult(Activity.RESULT_OK, intent);
                owner.finish();
            } else {
                //重新设置pageradapter
                owner.imageAdapter = new ImagePagerAdapter(
                        owner.imageList,
                        owner);
                owner.viewPager.setAdapter(owner.imageAdapter);
                // The same index now holds the next image. Deleting the last of 3 (index 2) leaves
                // size 2, so the pager steps back to index 1.
                if (curPosition < owner.imageList.size()) {
                    owner.viewPager.setCurrentItem(curPosition);
                } else {
                    owner.viewPager.setCurrentItem(curPosition - 1);
                }
                // getCurrentItem is zero-based, hence the plus one; index 1 of 2 reads "(2/2)".
                owner.numText.setText("("
                        + (owner.viewPager.getCurrentItem() + 1)
                        + "/" + owner.imageList.size() + ")");
            }
        } catch (JSONException e) {
            ToastUtils.show(owner.getApplicationContext(), "json数据解析异常");
            e.printStackTrace();
        } catch (ErroeMessageException e) {
            ToastUtils.show(owner.getApplicationContext(), e.getMessage());
            e.printStackTrace();
        }
    }
}
