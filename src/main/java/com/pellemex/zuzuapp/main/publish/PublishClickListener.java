/*
 * Validates the RentFragment form when the publish button is clicked and calls fragment.publish()
 * only if every check passes. The checks run in a fixed order: at least one photo, a chosen skill,
 * skill details, a non-zero rent price, a non-zero ask price and a phone number. The first check
 * that fails shows a toast and returns, so only one problem is reported per click.
 */
package com.pellemex.zuzuapp.main.publish;

import android.text.TextUtils;
import android.view.View;

import com.pellemex.zuzuapp.common.utils.ToastUtils;

// 点击发布按钮
class PublishClickListener implements View.OnClickListener {
    final RentFragment fragment;

    PublishClickListener(RentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // photoPaths is the same list that RemoveImageListener shrinks, so removing the last photo
        // makes this check fail.
        if (fragment.photoPaths.size() == 0) {
            ToastUtils.show(fragment.getActivity(), "请至少上传一张形象图");
            return;
        }
        //判断是否选择技能
        if (fragment.skillText.getText().toString().trim() == null || fragment.skillText.getText().toString().trim().length() == 0) {
            ToastUtils.show(fragment.getActivity(), "请选择预约技能");
            return;
        }
        //判断是否填写技能信息
        if (TextUtils.isEmpty(fragment.skillDetailText.getText().toString().trim())) {
            ToastUtils.show(fragment.getActivity(), "请填写技能详情");
            return;
        }

        //判断费用是否为空
        if (TextUtils.isEmpty(fragment.priceItem.getPrice()) || fragment.phoneItem.getPrice().toString().trim().length() == 0) {
            ToastUtils.show(fragment.getActivity(), "");
            return;
        }
        //判断金额是否是0
        int priceCents = (int) (Float.valueOf(fragment.priceItem.getPrice()) * 100);
        if (priceCents == 0) {
            ToastUtils.show(fragment.getActivity(), "出租金额不能为0");
            return;
        }

        if (TextUtils.isEmpty(fragment.askPriceItem.getPrice()) || fragment.askPriceItem.getPrice().toString().trim().length() == 0
                ) {
            ToastUtils.show(fragment.getContext(), "");
            return;
        }
        //判断提问价格是否为0
        if ((int) (Float.valueOf(fragment.askPriceItem.getPrice()) * 100) == 0) {
            ToastUtils.show(fragment.getContext(), "提问价格不能为0");
            return;
        }
        //判断手机号是否填写
        if (fragment.phoneItem.getPrice() == null || fragment.phoneItem.getPrice().toString().trim().length() == 0) {
            ToastUtils.show(fragment.getActivity(), "");
            return;
        }
        // This is reached only after all the checks above have returned nothing.
        fragment.publish();
    }
}
