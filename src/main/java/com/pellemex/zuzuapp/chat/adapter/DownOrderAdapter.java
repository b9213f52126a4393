/*
 * Shows order options, one per ChatDownOrderBean, as a single-choice list. The row whose position
 * equals selectedPosition shows the selected image, and every other row shows the unselected one.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.chat.domain.ChatDownOrderBean;

import java.util.List;

public class DownOrderAdapter extends BaseAdapter {
    private Context context;
    private List<ChatDownOrderBean> orders;
    /**
     * 当前选中的项
     */
    private int selectedPosition = -1;

    public DownOrderAdapter(Context context, List<ChatDownOrderBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws the whole list so that both the old and the new selected rows update; passing -1
     * clears the selection.
     */
    public void setSelectedPosition(int select) {
        this.selectedPosition = select;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int i) {
        return orders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, so the selection image always reflects the current
        // selectedPosition.
        view = LayoutInflater.from(context).inflate(R.layout.chat_item_downorder, null);
        TextView tv_order_title = (TextView) view.findViewById(R.id.item_downorder_text_title);
        TextView tv_order_price = (TextView) view.findViewById(R.id.item_downorder_text_price);
        ImageView iv_order_select = (ImageView) view.findViewById(R.id.item_downorder_img_select);
        if (selectedPosition == position) {
            // 设置选中状态的图片
            iv_order_select.setImageResource(R.drawable.img_agree_prol);
        } else {
            iv_order_select.setImageResource(R.drawable.img_unagree_prol);
        }
        tv_order_title.setText(orders.get(position).getSkill());
        // The price is divided by 100 before the unit string is appended to it.
        tv_order_price.setText(orders.get(position).getPrice() / 100 + orders.get(position).getUnit());
        return view;
    }
}
