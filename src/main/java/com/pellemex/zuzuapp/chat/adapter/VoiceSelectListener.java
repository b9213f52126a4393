/*
 * Stores a voice row's checkbox state in the report bean at the captured position in
 * ChatReportAdapter's list, so the selection is kept when the row is rebuilt.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.widget.CompoundButton;

class VoiceSelectListener implements CompoundButton.OnCheckedChangeListener {
    final ChatReportAdapter adapter;
    private final int position;

    VoiceSelectListener(ChatReportAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        adapter.reports.get(position).setSelect(b);
    }
}
