/*
 * Supplies a pager with one image page per UserInfoImgBean. Each page is a new ZoomImageView with
 * touch handling turned off, filled by ImageLoader from the bean's URL and added to the container.
 * The same view is returned as the page key. That is why isViewFromObject compares by identity and
 * destroyItem can remove the key directly.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.pellemex.zuzuapp.common.view.ZoomImageView;
import com.pellemex.zuzuapp.image.ImageLoader;
import com.pellemex.zuzuapp.personal.domain.UserInfoImgBean;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private List<UserInfoImgBean> imgs;
    private Context context;
    private ImageLoader loader;

    public ImagePagerAdapter(List<UserInfoImgBean> imgs, Context context) {
        this.imgs = imgs;
        this.context = context;
        loader = new ImageLoader(this.context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return imgs == null ? 0 : imgs.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ZoomImageView imageView = new ZoomImageView(context);
        imageView.setTouchEnabled(false);
        loader.displayImage(imgs.get(position).getImgUrl(), imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
