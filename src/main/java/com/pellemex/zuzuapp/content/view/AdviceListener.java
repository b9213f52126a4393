/*
 * Receives the dialog's outcome: selected ad code and feedback, or cancel.
 */
package com.pellemex.zuzuapp.content.view;

public interface AdviceListener {
    void onSubmit(Object adCode, Object advice);
    void onCancel();
}
