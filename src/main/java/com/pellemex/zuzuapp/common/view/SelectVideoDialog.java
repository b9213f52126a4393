/*
 * Bottom-anchored, full-width dialog with a title, up to three text choices and a cancel option,
 * filled from the constructor's strings. Each choice gets its own listener class. That class
 * dismisses the dialog and passes 1, 2 or 3 to the VideoSelectListener. Cancel only dismisses.
 */
package com.pellemex.zuzuapp.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;

public class SelectVideoDialog extends Dialog {
    private String tag = "SelectVideoDialog";
    private Context context;
    private TextView cancelText;
    private TextView item1Text;
    private TextView item2Text;
    private TextView item3Text;
    private TextView titleText;
    private View middleLine;

    /**
     * Package-private so the VideoItem listener classes can read it. When it is null, a choice
     * only dismisses the dialog.
     */
    VideoSelectListener listener; // 监听项目选择

    public SelectVideoDialog(Context context, String title, String item1, String item2, String item3,VideoSelectListener listener) {
        super(context, R.style.dialog_share);
        this.context = context;
        this.listener = listener;
        setContentView(R.layout.layout_dialog_selectvideo);
        Window window = getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();
        wmlp.width = context.getResources().getDisplayMetrics().widthPixels;
        getWindow().setAttributes(wmlp);
        getWindow().setGravity(Gravity.BOTTOM);
        cancelText = (TextView) findViewById(R.id.dialog_selectvideo_text_cancel);
        item1Text = (TextView) findViewById(R.id.dialog_selectvideo_text_item1);
        item2Text = (TextView) findViewById(R.id.dialog_selectvideo_text_item2);
        item3Text = (TextView) findViewById(R.id.dialog_selectvideo_text_item3);
        titleText = (TextView) findViewById(R.id.dialog_selectvideo_text_title);
        middleLine = findViewById(R.id.dialog_selectvideo_line_middle);


        titleText.setText(title);
        item1Text.setText(item1);
        item2Text.setText(item2);
        item3Text.setText(item3);

        // An empty or null second item hides its row and the middle divider, leaving two choices.
        // Items 1 and 3 are shown even when empty.
        if(TextUtils.isEmpty(item2)){
            item2Text.setVisibility(View.GONE);
            middleLine.setVisibility(View.GONE);
        }

        initListeners();
    }

    private void initListeners() {
        Log.e(tag,"initListener");
        cancelText.setOnClickListener(new VideoCancelClickListener(this));
        item1Text.setOnClickListener(new VideoItem1ClickListener(this));
        // The hidden second row still gets its listener, but a view set to GONE receives no taps.
        item2Text.setOnClickListener(new VideoItem2ClickListener(this));
        item3Text.setOnClickListener(new VideoItem3ClickListener(this));
    }
}
