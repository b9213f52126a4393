/*
 * Builds the submit result: the code of a checked ad plus the trimmed feedback text, handed to the
 * dialog's listener.
 */
package com.pellemex.zuzuapp.content.view;

import android.view.View;

import com.pellemex.zuzuapp.content.domain.AdBean;

class SubmitClickListener implements View.OnClickListener {
    final AdviceDialog dialog;

    SubmitClickListener(AdviceDialog dialog) {
        this.dialog = dialog;

    }


    @Override
    public void onClick(View v) {
        // Stays empty when no ad is checked; if several are flagged, the last one in list order
        // wins.
        String selected = "";
        for (AdBean adBean : dialog.ads) {
            if (adBean.flag) {
                selected = adBean.getCode();
            }
        }
        dialog.listener.onSubmit(selected, dialog.adviceEdit.getText().toString().trim());
    }
}
