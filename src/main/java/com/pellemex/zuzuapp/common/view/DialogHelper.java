/*
 * Builds and shows the app's modal dialogs for one Context: a loading spinner, date, height,
 * time-range and schedule wheels, list choosers, message boxes and a full-screen image viewer.
 * Each show method inflates a layout, creates a Dialog, sizes its window from the screen width
 * measured in the constructor, and wires small listener classes that hold this helper. Those
 * listeners later read the matching package-private Dialog field to dismiss it. Every show method
 * except showBigImage does nothing while its dialog is already showing. The three list dialogs
 * share listDialog, so only one can be open at a time.
 */
package com.pellemex.zuzuapp.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.content.adapter.StringListAdapter;
import com.pellemex.zuzuapp.view.wheelview.ArrayWheelAdapter;
import com.pellemex.zuzuapp.view.wheelview.DatePickView;
import com.pellemex.zuzuapp.view.wheelview.NumericWheelAdapter;
import com.pellemex.zuzuapp.view.wheelview.TimeQuantumView;
import com.pellemex.zuzuapp.view.wheelview.WheelView;

public class DialogHelper {

  private Dialog loadingDialog;    //加载框

  /**
   * Shared by showListDialog, showConstellationDialog and showConstellationSelectionDialog, and
   * dismissed by their item listeners through this field.
   */
  Dialog listDialog;       //listview对话框

  /**
   * DatePickConfirmListener dismisses the dialog through this field after reporting the date.
   */
  Dialog dateDialog;      //日期选择dialog

  /**
   * Overwritten on every showBigImage call; BigImageClickListener dismisses whatever instance is
   * stored here at tap time.
   */
  Dialog bigImageDialog;   //点击展示大图dialog

  /**
   * HeightConfirmListener dismisses the dialog through this field.
   */
  Dialog heightDialog;    //身高点击弹出dialog

  /**
   * Both SimpleConfirmListener and SimpleLookListener dismiss the dialog through this field.
   */
  Dialog  simpleDialog;//确认对话框

  Dialog timeQuantumDialog; //时间段选取的对话框

  /**
   * NormalCancelListener dismisses the dialog through this field; showConfirmDialog also opens its
   * dialog here.
   */
  Dialog normalDialog;    //普通对话框

  Dialog deleteFriendDialog;//解除好友关系弹出的对话框

  Dialog scheduleDialog;//滚轮日程安排对话框

  /**
   * Screen size in pixels, set only in the constructor, so every later dialog width uses the size
   * measured then.
   */
  private int     screenWidth;

  private int     screenHeight;

  /**
   * Used to inflate every layout, create every Dialog and build the list adapters.
   */
  private Context context;

  private String[] genderOptions       = {"不限", "男生", "女生"};

  private String[] ageOptions          = {"不限", "20岁以下", "20-25岁", "25-35岁", "35岁以上"};

  private String[] filterOptions       = {"全选", "离我最近", "实名认证"};


  /**
   * Reads display metrics once; on a 1080-pixel-wide screen most dialogs become 1080*4/5 = 864
   * pixels wide and the height dialog 1080*2/3 = 720.
   */
  public DialogHelper(Context context) {
    this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    this.context = context;

  }

  public void showLoading() {
    // A new spinner dialog is built only when none is showing, so a second call while one is up
    // does nothing.
    if(loadingDialog == null || !loadingDialog.isShowing()) {
      View loadingView = View.inflate(context, R.layout.dialog_view_loading, null);
      loadingDialog = new Dialog(context, R.style.dialog_loading);
      ImageView imageView = (ImageView) loadingView.findViewById(R.id.dialog_loading_img);
      loadingDialog.setContentView(loadingView);
      loadingDialog.getWindow().setGravity(Gravity.CENTER);
      // The user can close the spinner by tapping outside or pressing back, so it may be gone
      // before dismissLoading is called.
      loadingDialog.setCanceledOnTouchOutside(true);
      loadingDialog.setCancelable(true);
      loadingDialog.show();
      // The image's background in dialog_view_loading must be an AnimationDrawable, or this cast
      // throws ClassCastException.
      AnimationDrawable mAnimationDrawable = (AnimationDrawable) imageView.getBackground();
      mAnimationDrawable.start();
    }
  }

  /**
   * Passes 1950 as startYear to the five-argument overload.
   */
  public void showDatePickDialog(final SelectionCallback callback, String titleDesc, String selectedDate,
                          int yearsBeforeNow) {
    this.showDatePickDialog(callback, titleDesc, selectedDate, yearsBeforeNow, 1950);
  }

  /**
   * Shows a date wheel whose year range DatePickView.initRanges derives from yearsBeforeNow and
   * startYear. The chosen date reaches the callback through both the confirm button and the
   * dismiss listener.
   */
  public void showDatePickDialog(final SelectionCallback callback, String titleDesc, String selectedDate,
                          int yearsBeforeNow, int startYear) {
    if(dateDialog == null || !dateDialog.isShowing()) {
      View dateView = View.inflate(context, R.layout.layout_dialog_datepick, null);

      final DatePickView datePickView = (DatePickView) dateView.findViewById(R.id.datepick_view);
      datePickView.initRanges(yearsBeforeNow, startYear);
      // selectedDate must be year-month-day joined by hyphens, e.g. "1990-05-12" sets 1990, 5, 12;
      // fewer than three parts throw ArrayIndexOutOfBoundsException and non-digit parts throw
      // NumberFormatException.
      if (!TextUtils.isEmpty(selectedDate)) {
              String[] items=selectedDate.split("-");
        datePickView.setDate(Integer.parseInt(items[0]),
                Integer.parseInt(items[1]),
                Integer.parseInt(items[2]));
      }

      TextView titleTextView = (TextView) dateView.findViewById(R.id.dialog_datepick_title);
      TextView confirmTextView = (TextView) dateView.findViewById(R.id.dialog_datepick_sure);
      titleTextView.setText(titleDesc);


      dateDialog = new Dialog(context, R.style.commondialogstyle);
      dateDialog.setContentView(dateView);
      LayoutParams params = dateDialog.getWindow().getAttributes();
      params.width = screenWidth * 4 / 5;
      dateDialog.getWindow().setAttributes(params);
      dateDialog.setCanceledOnTouchOutside(true);
      dateDialog.setCancelable(true);
      dateDialog.show();
      // Fires on every close, including a tap outside or back, and reports the wheel's current
      // date.
      dateDialog.setOnDismissListener(new DatePickDismissListener(this, callback, datePickView));
      confirmTextView.setOnClickListener(new DatePickConfirmListener(this, callback, datePickView));
    }
  }

  /**
   * Shows a centimetre wheel starting at 150 and reports the choice as wheel index plus 150,
   * through heightCallBack.onConfirm on confirm and on any dismissal.
   */
  public void showHeightDialog(DialogCallback heightCallBack) {
    if (heightDialog == null || !heightDialog.isShowing()) {
      heightDialog = new Dialog(context, R.style.commondialogstyle);
      View wheelView = View.inflate(context, R.layout.layout_dialog_height, null);
      final WheelView wv = (WheelView)wheelView.findViewById(R.id.dialog_height_view_wheelview);
      TextView tvSure = (TextView) wheelView.findViewById(R.id.dialog_height_sure);
      // The start value 150 must match the +150 offset in HeightConfirmListener and
      // HeightDismissListener, or reported heights shift; index 0 reports 150 and index 20 reports
      // 170.
      wv.setAdapter(new NumericWheelAdapter(150, 210));
      wv.setLabel("CM");
      // 设置是否循环滚动
      wv.setCyclic(false);
      wv.setVisibleItems(20);

      heightDialog.setContentView(wheelView);
      heightDialog.setOnDismissListener(new HeightDismissListener(this, heightCallBack, wv));
      tvSure.setOnClickListener(new HeightConfirmListener(this, heightCallBack, wv));
      LayoutParams params = heightDialog.getWindow().getAttributes();
      // Two-thirds of the screen width, narrower than the four-fifths the other dialogs use.
      params.width = screenWidth * 2/3;
      heightDialog.getWindow().setAttributes(params);
      heightDialog.setCanceledOnTouchOutside(true);
      heightDialog.setCancelable(true);
      heightDialog.show();
    }
  }
  /**
   * Shows a time-range picker whose initial range TimeQuantumView.setTimeRange sets from
   * timeQuantum; the string's format is whatever that method accepts.
   */
  public void showTimeQuantumDialog(DialogCallback timeCallBack,String timeQuantum) {
    if (timeQuantumDialog == null || !timeQuantumDialog.isShowing()) {
      timeQuantumDialog = new Dialog(context, R.style.commondialogstyle);
      View timeLimitView = View.inflate(context, R.layout.layout_dialog_timequantum, null);
      TextView tvCancel = (TextView) timeLimitView.findViewById(R.id.layout_tuantum_cancel);
      TextView tvConfirm =(TextView) timeLimitView.findViewById(R.id.layout_tuantum_comfirm);
      timeQuantumDialog.setContentView(timeLimitView);

      final TimeQuantumView timeQuantumView = (TimeQuantumView)timeLimitView.findViewById(R.id.timequatum_view_timequatum);
      // The range is applied before the dialog is shown, so the first frame already displays it.
      timeQuantumView.setTimeRange(timeQuantum);

      // 取消按钮
      tvCancel.setOnClickListener(new DismissClickListener(this));
      //点击确认后的时间段设置
      tvConfirm.setOnClickListener(new TimeConfirmClickListener(this,timeCallBack,timeQuantumView));
      // TimeConfirmClickListener receives both timeCallBack and the picker view, while the cancel
      // button gets only this helper.
      LayoutParams params = timeQuantumDialog.getWindow().getAttributes();
      params.width = screenWidth * 4 / 5;
      timeQuantumDialog.getWindow().setAttributes(params);
      timeQuantumDialog.setCanceledOnTouchOutside(true);
      timeQuantumDialog.setCancelable(true);
      timeQuantumDialog.show();
    }
  }

  /**
   * Loads pathName with Glide, which accepts a local path or a URL string, into a full-screen
   * dialog. There is no isShowing check here, so each call creates a new dialog and stores it in
   * bigImageDialog.
   */
  public void showBigImage(String pathName) {
    bigImageDialog = new Dialog(context, R.style.Dialog_Fullscreen);
    View view = View.inflate(context, R.layout.layout_dialog_view, null);
    ImageView imageView = (ImageView) view.findViewById(R.id.iv_show_big_img);
    com.bumptech.glide.Glide.with(context).load(pathName).into(imageView);
    bigImageDialog.setContentView(view);bigImageDialog.show();
    //点击关闭对话框
    view.setOnClickListener(new BigImageClickListener(this));
  }

  /**
   * Shows text with two buttons that both close the dialog. Confirm reports text itself to
   * dialogCallback.onValueSelected, and the other button reports an empty string. Both listeners
   * call dialogCallback without a null check, so a null callback throws on either tap.
   */
  public void showSimpleDialog(final String text, SelectionCallback dialogCallback) {
    if (simpleDialog == null || !simpleDialog.isShowing()) {
      simpleDialog = new Dialog(context, R.style.commondialogstyle);
      View textView = View.inflate(context, R.layout.dialog_common_simple, null);

      final TextView    tvContent = (TextView) textView.findViewById(R.id.dialog_content);
      TextView tvConfirm = (TextView) textView.findViewById(R.id.dialog_cancle_confirm);
      TextView tvLook    = (TextView) textView.findViewById(R.id.dialog_cancle_look);
      tvContent.setText(text);
      tvLook.setOnClickListener(new SimpleLookListener(this, dialogCallback));
      tvConfirm.setOnClickListener(new SimpleConfirmListener(this, dialogCallback, text));
      simpleDialog.setContentView(textView);
      LayoutParams params = simpleDialog.getWindow().getAttributes();
      params.width = screenWidth * 4 / 5;;
      simpleDialog.getWindow().setAttributes(params);
      simpleDialog.getWindow().setGravity(Gravity.CENTER);
      simpleDialog.setCanceledOnTouchOutside(true);
      simpleDialog.setCancelable(true);
      simpleDialog.show();
    }
  }

  /**
   * Shows text with a checkbox. Cancel goes to SecondaryCancelClickListener, and confirm goes to
   * CheckBoxConfirmClickListener, which also receives the checkbox.
   */
  public void showDeleteFriendDialog(String text, DialogCallback dialogCallback) {
    if (deleteFriendDialog == null || !deleteFriendDialog.isShowing()) {
      deleteFriendDialog = new Dialog(context, R.style.commondialogstyle);
      View deleteView = View.inflate(context, R.layout.layout_dialog_deletefriend, null);
      final TextView tvCancle = (TextView) deleteView.findViewById(R.id.dialog_deletefriend_cancle);
      TextView tvConfirm = (TextView) deleteView.findViewById(R.id.dialog_deletefriend_confirm);
      TextView tvContent = (TextView) deleteView.findViewById(R.id.dialog_deletefriend_text_content);
      final CheckBox cbDeleteFriend = (CheckBox) deleteView.findViewById(R.id.dialog_deletefriend_checkbox);
      tvContent.setText(text);
      tvCancle.setOnClickListener(new SecondaryCancelClickListener(this, dialogCallback));
      tvConfirm.setOnClickListener(new CheckBoxConfirmClickListener(this,dialogCallback,cbDeleteFriend));
      deleteFriendDialog.setContentView(deleteView);
      LayoutParams params = deleteFriendDialog.getWindow().getAttributes();
      params.width = screenWidth * 4 / 5;
      deleteFriendDialog.getWindow().setAttributes(params);
      deleteFriendDialog.setCanceledOnTouchOutside(true);
      deleteFriendDialog.setCancelable(true);
      deleteFriendDialog.show();
    }
  }

  /**
   * neededButton controls only whether a tap outside or the back key can close the dialog; with
   * false the user must press cancel or confirm. Cancel closes the dialog and then calls
   * dialogCallback.cancel() if the callback is non-null; confirm goes to ClearClickListener.
   */
  public void showNormalDialog(String tittle, String content, DialogCallback dialogCallback,
                                               boolean neededButton) {
    if (normalDialog == null || !normalDialog.isShowing()) {
      normalDialog = new Dialog(context, R.style.commondialogstyle);
      View normalView = View.inflate(context, R.layout.layout_dialog_normal, null);
      TextView tvCancle = (TextView) normalView.findViewById(R.id.dialog_normal_cancle);
      TextView tvConfirm = (TextView) normalView.findViewById(R.id.dialog_normal_confirm);
      TextView tvTitle = (TextView)normalView.findViewById(R.id.dialog_normal_text_title);
      TextView tvContent = (TextView) normalView.findViewById(R.id.dialog_normal_text_content);
      tvTitle.setText(tittle);
      tvContent.setText(content);
      tvCancle.setOnClickListener(new NormalCancelListener(this, dialogCallback));
      tvConfirm.setOnClickListener(new ClearClickListener(this, dialogCallback));

      normalDialog.setContentView(normalView);
      LayoutParams params = normalDialog.getWindow().getAttributes();
      params.width = screenWidth * 4 / 5;
      normalDialog.getWindow().setAttributes(params);
      normalDialog.setCanceledOnTouchOutside(neededButton);
      normalDialog.setCancelable(neededButton);
      normalDialog.show();
    }
  }

  /**
   * 确认对话框：点确定后回调callback.onValueSelected(Object)，点取消只关闭对话框
   */
  public void showConfirmDialog(String content, SelectionCallback callback) {
    // SelectionConfirmCallback is passed where showNormalDialog expects a DialogCallback. Since
    // this opens normalDialog, nothing is shown while another normal dialog is up.
    showNormalDialog("提示", content, new SelectionConfirmCallback(callback), true);
  }

  /**
   * Lists items with StringListAdapter; a tap reports the row index, not the string. Because
   * listDialog is shared, this does nothing while either constellation dialog is open.
   */
  public void showListDialog(String tittle, String[] items, final SelectionCallback callback) {
    if (listDialog == null || !listDialog.isShowing()) {
      View view = View.inflate(context, R.layout.layout_listview_common, null);
      TextView dialogTittle=(TextView) view.findViewById(R.id.personal_setting_dialogtitle);
        ListView lv = (ListView) view.findViewById(R.id.dialog_listview);
        listDialog = new Dialog(context, R.style.commondialogstyle);

        dialogTittle.setText(tittle);
        lv.setAdapter(new StringListAdapter(context,items));
        lv.setOnItemClickListener(new CommonListItemListener(this, callback));
        listDialog.setContentView(view);
        LayoutParams params = listDialog.getWindow().getAttributes();
        params.width = screenWidth * 4 / 5;
        listDialog.getWindow().setAttributes(params);
        listDialog.getWindow().setGravity(Gravity.CENTER);
        listDialog.setCanceledOnTouchOutside(true);
        listDialog.setCancelable(true);
        listDialog.show();

    }
  }

  /**
   * Uses the constellation layout and reports the row index through DialogCallback.onConfirm via
   * ConstellationWheelItemListener, which accepts a null dialogCallback.
   */
  public void showConstellationDialog(String tittle, String[] items, final DialogCallback dialogCallback) {
    if (listDialog == null || !listDialog.isShowing()) {
      View constellationview = View.inflate(context, R.layout.layout_listview_constellation, null);
      TextView dialogTittle=(TextView) constellationview.findViewById(R.id.personal_setting_forconstellation);
      ListView lv = (ListView) constellationview.findViewById(R.id.dialog_listview_forconstellation);
      listDialog = new Dialog(context, R.style.commondialogstyle);

      dialogTittle.setText(tittle);
      lv.setAdapter(new StringListAdapter(context, items));
      lv.setOnItemClickListener(new ConstellationWheelItemListener(this, dialogCallback));
      listDialog.setContentView(constellationview);
      LayoutParams params = listDialog.getWindow().getAttributes();
      params.width = screenWidth * 4 / 5;
      listDialog.getWindow().setAttributes(params);
      listDialog.getWindow().setGravity(Gravity.CENTER);
      listDialog.setCanceledOnTouchOutside(true);
      listDialog.setCancelable(true);
      listDialog.show();
    }
  }

  //日程安排选择对话框
  public void showScheduleDialog(String[] arr,DialogCallback timeCallBack){
    // Shows arr on a single wheel; cancel and confirm both receive timeCallBack, and confirm also
    // receives the wheel.
    if (scheduleDialog==null || !scheduleDialog.isShowing()){
      scheduleDialog=new Dialog(context,R.style.commondialogstyle);
      View scheduleView=View.inflate(context, R.layout.layout_dialog_setschedule, null);
      final WheelView wheelView=(WheelView)scheduleView.findViewById(R.id.dialog_schedule_wheelview);
      TextView tvCancel=(TextView)scheduleView.findViewById(R.id.dialog_schedule_cancle);
      TextView tvConfirm=(TextView)scheduleView.findViewById(R.id.dialog_schedule_confirm);
      wheelView.setAdapter(new ArrayWheelAdapter(arr,4));
      tvCancel.setOnClickListener(new ScheduleCancelClickListener(this,timeCallBack));
      tvConfirm.setOnClickListener(new WheelConfirmClickListener(this,timeCallBack,wheelView));
      scheduleDialog.setContentView(scheduleView);
      LayoutParams params=scheduleDialog.getWindow().getAttributes();
      params.width=screenWidth*4/5;
      scheduleDialog.getWindow().setAttributes(params);
      // setCancelable is not called here, so the back key follows Dialog's default and still
      // closes it.
      scheduleDialog.setCanceledOnTouchOutside(true);
      scheduleDialog.show();
    }
  }


  /**
   * Does nothing when showLoading was never called or the spinner is already closed, so callers
   * need no checks first.
   */
  public void dismissLoading() {
    if(loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  /**
   * Same layout and sizing as showConstellationDialog, but the row index goes to
   * SelectionCallback.onValueSelected through ConstellationItemListener, which has no null check
   * on the callback.
   */
  public void showConstellationSelectionDialog(String tittle, String[] items, final SelectionCallback callback) {
    if (listDialog == null || !listDialog.isShowing()) {
      View constellationview = View.inflate(context, R.layout.layout_listview_constellation, null);
      TextView dialogTittle=(TextView) constellationview.findViewById(R.id.personal_setting_forconstellation);
      ListView lv = (ListView) constellationview.findViewById(R.id.dialog_listview_forconstellation);
      listDialog = new Dialog(context, R.style.commondialogstyle);

      dialogTittle.setText(tittle);
      lv.setAdapter(new StringListAdapter(context, items));
      lv.setOnItemClickListener(new ConstellationItemListener(this, callback));
      listDialog.setContentView(constellationview);
      LayoutParams params = listDialog.getWindow().getAttributes();
      params.width = screenWidth * 4 / 5;
      listDialog.getWindow().setAttributes(params);
      listDialog.getWindow().setGravity(Gravity.CENTER);

      listDialog.setCanceledOnTouchOutside(true);
      listDialog.setCancelable(true);
      listDialog.show();
    }
  }

}
