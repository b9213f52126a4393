/*
 * Full-width dialog offering camera, album and cancel choices. bindClicks attaches one small
 * listener class to each view. Those classes read the package-private listener field, call
 * onCamera or onAlbum and cancel the dialog, while the cancel view only cancels.
 */
package com.pellemex.zuzuapp.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;

public class SelectImageDialog extends Dialog {

    private TextView cancelText;
    private View cameraView;
    private View albumView;

    /**
     * Package-private so the click listener classes can read it. It may be null, and then a choice
     * just closes the dialog.
     */
    SelectImageListener listener;

    public SelectImageDialog(Context context) {
        super(context, R.style.dialog_share);
        setContentView(R.layout.layout_dialog_selectimg);
        Window window = getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();
        wmlp.width = context.getResources().getDisplayMetrics().widthPixels;
        getWindow().setAttributes(wmlp);
        cancelText = (TextView) findViewById(R.id.dialog_selectimg_text_cancel);
        cameraView = findViewById(R.id.dialog_selectimg_view_camera);
        albumView = findViewById(R.id.dialog_selectimg_view_album);
        // The views must be found before bindClicks, which attaches listeners to them.
        bindClicks();
    }

    private void bindClicks() {
        // 取消
        cancelText.setOnClickListener(new CancelClickListener(this));

        // 照相;
        cameraView.setOnClickListener(new CameraClickListener(this));

        // 相册
        albumView.setOnClickListener(new AlbumClickListener(this));
    }

    public void setListener(SelectImageListener listener) {
        this.listener = listener;
    }
}
