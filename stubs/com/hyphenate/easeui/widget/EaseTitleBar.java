// Stand-in for the Hyphenate chat SDK (com.hyphenate.easeui UI kit), not the real library: the title
// bar of the UI kit's fragments, built in code: a back button on the left, the title, and a details
// button on the right.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EaseTitleBar extends LinearLayout {

    private final ImageView leftLayout;
    private final TextView titleView;
    private final ImageView rightLayout;

    public EaseTitleBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        leftLayout = new ImageView(context);
        leftLayout.setImageResource(android.R.drawable.ic_menu_revert);
        leftLayout.setScaleType(ImageView.ScaleType.CENTER);
        addView(leftLayout, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightLayout = new ImageView(context);
        rightLayout.setImageResource(android.R.drawable.ic_menu_info_details);
        rightLayout.setScaleType(ImageView.ScaleType.CENTER);
        addView(rightLayout, new LayoutParams(size, size));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }
}
