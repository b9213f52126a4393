/*
 * Shows a list of deposit records, one row per record with its date, its amount divided by 100 and
 * a fixed status label. Rows are inflated once and reused through a DepositRecordHolder kept in
 * the view tag. A null record list gives zero rows.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.personal.domain.DePostRecordBean;

import java.util.List;

public class DepositRecordAdapter extends BaseAdapter{

    private Context context;
    private List<DePostRecordBean> records;

    public DepositRecordAdapter( List<DePostRecordBean> records,Context context) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DepositRecordHolder holder = null;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_deposit_record_layout, null);
            holder = new DepositRecordHolder(this);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.state = (TextView) convertView.findViewById(R.id.tv_state);
            convertView.setTag(holder);
        }else{
            holder = (DepositRecordHolder) convertView.getTag();
        }
        holder.time.setText(records.get(position).getDate());
        // Divides the stored amount by 100 as a float and appends an empty string to turn it into
        // text, so 1250 shows as 12.5 and 1200 as 12.0.
        holder.price.setText(records.get(position).getAmount()/100.00f+"");
        // Every record gets the same success label; nothing in the record is checked to choose it.
        holder.state.setText("交易成功");
        return convertView;
    }
}
