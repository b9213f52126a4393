/*
 * Lists purchase options, each row showing a coin count and its price next to a buy button.
 * getView inflates a fresh row on every call, so no holder is kept. The button gets a
 * ZuzubiBuyClickListener that carries the row position and reports to the listener set here.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.personal.domain.ZuzubiBean;

import java.util.List;

public class ZuzubiAdapter extends BaseAdapter {

    private List<ZuzubiBean> zuzubis;
    private Context context;
    /**
     * Public, and read by ZuzubiBuyClickListener only when a click happens, so a listener set
     * after the rows are built still receives clicks.
     */
    public ZuzubiBuyListener listener;

    public ZuzubiAdapter(Context context, List<ZuzubiBean> zuzubis) {
        this.context = context;
        this.zuzubis = zuzubis;
    }

    public void setListener(ZuzubiBuyListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return zuzubis == null ? 0 : zuzubis.size();
    }

    @Override
    public Object getItem(int position) {
        return zuzubis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.personal_item_zuzubi, null);
        TextView buyCountText = (TextView) itemView.findViewById(R.id.zuzubi_item_buy_count);
        TextView buyMoneyText = (TextView) itemView.findViewById(R.id.zuzubi_item_buy_money);
        Button buyButton = (Button) itemView.findViewById(R.id.zuzubi_item_btn_buy);

        ZuzubiBean bean = zuzubis.get(position);
        buyCountText.setText("租租币:"+bean.getZzbCount()+"个");
        buyMoneyText.setText("￥"+bean.getRmb());
        buyButton.setOnClickListener(new ZuzubiBuyClickListener(this, position));

        return itemView;
    }
}
