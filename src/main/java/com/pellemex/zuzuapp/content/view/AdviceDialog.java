/*
 * Dialog that lists ad slogans fetched from the server, lets the user tick one and type feedback,
 * then reports the choice or a cancel to an AdviceListener. The package-private fields are shared
 * state that the helper listener, adapter and response callback read and replace. Views are bound
 * in onCreate before the request starts, because the response callback writes into listView.
 */
package com.pellemex.zuzuapp.content.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.content.domain.AdBean;

import java.util.ArrayList;
import java.util.List;

public class AdviceDialog extends Dialog {

    private Button sureButton;
    private Button cancelButton;

    /**
     * Starts empty and is swapped for the parsed server list by AdviceResponseCallback; item flags
     * hold the checked state.
     */
    List<AdBean> ads; // 广告语列表

    ListView listView; // 广告语listview

    EditText adviceEdit; // 意见反馈

    AdviceListener listener; // 点击监听

    /**
     * Stays null until the server response arrives and the callback creates and attaches it.
     */
    AdAdapter adapter;

    public AdviceDialog(Context context, AdviceListener listener, int themeResId) {
        super(context, themeResId);
        // A null listener is not stored, so the field keeps its default.
        if (listener != null) {
            this.listener = listener;
        }
        ads = new ArrayList<>();
    }

    private void loadAds() {
        HttpUtils http = new HttpUtils();
        // POST with no body parameters; the callback parses the reply into ads and attaches the
        // adapter.
        http.send(HttpRequest.HttpMethod.POST, "https://www.app-server.example/skill/getAdvice", new AdviceResponseCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_advice_dialog);

        adviceEdit = (EditText) findViewById(R.id.et_advice);
        cancelButton = (Button) findViewById(R.id.btn_cancle);
        sureButton = (Button) findViewById(R.id.btn_sure);

        listView = (ListView) findViewById(R.id.lv_adv);
        // Started only after listView is found, since the success callback sets its adapter.
        loadAds();

        sureButton.setOnClickListener(new SubmitClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));

        listView.setOnItemClickListener(new AdItemClickListener(this));
    }

}
