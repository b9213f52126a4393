/*
 * Toggles selection of a tapped grid image in SelectImageTest. It keeps four things in step:
 * selectedNum, the bean's select flag, the selectedImages list and the ensureText count. Selecting
 * stops at maxNum with a toast; deselecting removes the entry whose path matches.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.personal.adapter.OnImageSelectListener;
import com.pellemex.zuzuapp.personal.domain.LocalImageBean;

class ImageItemClickListener implements OnImageSelectListener {
    final SelectImageTest owner;

    ImageItemClickListener(SelectImageTest activity) {
        owner = activity;
    }

    @Override
    public void onItemSelected(int clickPosition) {
        LocalImageBean select = null;
        LogUtils.e("ItemClick-->0");

        // Positions index into localImages when all images are shown, and into the filtered
        // unusedImages when AlbumItemClickListener set a nonzero album.
        if (owner.currentAlbumIndex == 0) {
            // 默认显示全部图片
            select = owner.localImages.get(clickPosition);
        } else {
            select = owner.unusedImages.get(clickPosition);
        }
        if (select.isSelect()) {
            // 如果已被选中
            owner.selectedNum -= 1;// 选中减一
            owner.ensureText.setText("确定(" + owner.selectedNum + "/"
                    + owner.maxNum + ")");
            select.setSelect(false);
            // Entries are matched by path, not by reference, and only the first match is removed.
            for (int i = 0; i < owner.selectedImages.size(); i++) {
                if (owner.selectedImages.get(i).getPath()
                        .equals(select.getPath())) {
                    owner.selectedImages.remove(i);
                    break;
                }
            }
            LogUtils.e("ItemClick-->1");
            owner.imageAdapter.notifyDataSetChanged();
        } else {
            // 没有选中
            if (owner.selectedNum < owner.maxNum) {
                owner.selectedNum += 1;
                owner.ensureText.setText("确定(" + owner.selectedNum + "/"
                        + owner.maxNum + ")");
                select.setSelect(true);
                owner.selectedImages.add(select);
                LogUtils.e("ItemClick-->2");
                owner.imageAdapter.notifyDataSetChanged();
                // Scrolls the horizontal strip to the last index, where the new image was just
                // appended.
                owner.horizontalList
                        .scrollToPosition(owner.selectedImages
                                .size() - 1);
            } else {
                ToastUtils.show(owner.getApplicationContext(),
                        "最多选择" + owner.maxNum + "张图片");
            }

        }

    }
}
