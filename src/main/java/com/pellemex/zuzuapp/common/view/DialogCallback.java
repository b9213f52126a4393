/*
 * Result hook for the dialogs: cancel paths call cancel, confirm paths call onConfirm with their
 * value.
 */
package com.pellemex.zuzuapp.common.view;

public interface DialogCallback {

  // 取消
  public void cancel();

  // 确定
  public void onConfirm(Object obj);
  
}
