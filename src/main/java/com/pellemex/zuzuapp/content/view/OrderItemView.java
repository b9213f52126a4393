/*
 * Compound row view that inflates its own layout and fills a title and a content text from custom
 * XML attributes. initViews must run before the texts are set, because it assigns both TextView
 * fields.
 */
package com.pellemex.zuzuapp.content.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;

public class OrderItemView extends RelativeLayout {

    private TextView titleView;
    private TextView contentView;

    public OrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        // Values are read as raw attribute strings in the app namespace; an absent attribute
        // yields null, which TextView shows as empty text.
        titleView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "title"));
        contentView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "content"));
    }
    
    private void initViews(Context context){
        // Inflating with this as root attaches the layout's views directly to this RelativeLayout.
        View.inflate(context, R.layout.layout_view_orderitem, this);
        titleView = (TextView) findViewById(R.id.orderitem_text_title);
        contentView = (TextView) findViewById(R.id.orderitem_text_content);
    }
}
