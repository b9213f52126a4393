/*
 * Receives a picked value; a String-typed argument resolves to the String overload.
 */
package com.pellemex.zuzuapp.common.view;

public interface SelectionCallback {
  // 字符串类型
  public void onValueSelected(String value);

  //	对象类型
  public void onValueSelected(Object value);
}
