/*
 * Bottom-anchored payment dialog with a six-digit keypad. Each digit key appends to inputBuffer
 * and shows the next dot, the delete key removes the last digit and hides its dot, and the back
 * key dismisses. When the sixth digit arrives, checkPasswordComplete swaps the keypad for a state
 * panel with a wait animation and hands the digits to the PasswordListener. The caller then
 * reports the outcome through showPayState, where code 4 clears the input and returns to the
 * keypad for another try. The number of typed digits always equals the number of visible dots.
 */
package com.pellemex.zuzuapp.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weiyao.zuzuapp.R;

import java.util.ArrayList;
import java.util.List;

public class PayPasswordDialog extends Dialog implements View.OnClickListener {


    /**
     * 付款界面分为两种状态:
     * <p>
     * 1.密码输入界面.
     * 由输入密码和0-9的小键盘组成
     * <p>
     * 2.输入完成界面.
     * 由转圈的Loading或者付款结果图片组成
     */
    private Context context;

    private LinearLayout passwordLayout;//密码输入界面
    private LinearLayout stateLayout;//状态显示界面
    private ImageView stateImage;//付款状态展示

    //键盘键位定义----Start----
    private LinearLayout backButton;
    private LinearLayout deleteButton;

    private LinearLayout key1Layout;
    private LinearLayout key2Layout;
    private LinearLayout key3Layout;
    private LinearLayout key4Layout;
    private LinearLayout key5Layout;
    private LinearLayout key6Layout;
    private LinearLayout key7Layout;
    private LinearLayout key8Layout;
    private LinearLayout key9Layout;
    private LinearLayout key0Layout;
    //键盘键位定义----End----

    //六个黑点----Start----
    private ImageView dot1;
    private ImageView dot2;
    private ImageView dot3;
    private ImageView dot4;
    private ImageView dot5;
    private ImageView dot6;
    //六个黑点---End----


    private StringBuffer inputBuffer = new StringBuffer();

    /**
     * Dots in entry order. Index i becomes visible when digit i+1 is typed, so the list order must
     * match the on-screen order.
     */
    private List<ImageView> dotViews;

    /**
     * 密码输入结束的回调监听
     */
    private PasswordListener listener;


    public PayPasswordDialog(Context context, PasswordListener listener) {
        super(context, R.style.myDialogTheme);
        this.context = context;
        setContentView(R.layout.dialog_pay);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wmlp = window.getAttributes();
        // The window width is set to the display's pixel width, so the keypad spans the screen.
        wmlp.width = context.getResources().getDisplayMetrics().widthPixels;
        getWindow().setAttributes(wmlp);
        // Outside taps do not close the dialog. It closes through the back key or showPayState(3).
        this.setCanceledOnTouchOutside(false);
        this.listener = listener;
        // initViews must run after setContentView, because it looks up views in the dialog_pay
        // layout.
        initViews();
    }

    private void initViews() {
        passwordLayout = (LinearLayout) findViewById(R.id.ll_pay_pwd);
        stateLayout = (LinearLayout) findViewById(R.id.ll_payState);
        stateImage = (ImageView) findViewById(R.id.iv_payState);

        backButton = (LinearLayout) findViewById(R.id.ll_back);
        deleteButton = (LinearLayout) findViewById(R.id.ll_delete);

        key0Layout = (LinearLayout) findViewById(R.id.ll_0);
        key1Layout = (LinearLayout) findViewById(R.id.ll_1);
        key2Layout = (LinearLayout) findViewById(R.id.ll_2);
        key3Layout = (LinearLayout) findViewById(R.id.ll_3);
        key4Layout = (LinearLayout) findViewById(R.id.ll_4);
        key5Layout = (LinearLayout) findViewById(R.id.ll_5);
        key6Layout = (LinearLayout) findViewById(R.id.ll_6);
        key7Layout = (LinearLayout) findViewById(R.id.ll_7);
        key8Layout = (LinearLayout) findViewById(R.id.ll_8);
        key9Layout = (LinearLayout) findViewById(R.id.ll_9);

        dot1 = (ImageView) findViewById(R.id.iv_pay_1);
        dot2 = (ImageView) findViewById(R.id.iv_pay_2);
        dot3 = (ImageView) findViewById(R.id.iv_pay_3);
        dot4 = (ImageView) findViewById(R.id.iv_pay_4);
        dot5 = (ImageView) findViewById(R.id.iv_pay_5);
        dot6 = (ImageView) findViewById(R.id.iv_pay_6);

        dotViews = new ArrayList<>();
        dotViews.add(dot1);
        dotViews.add(dot2);
        dotViews.add(dot3);
        dotViews.add(dot4);
        dotViews.add(dot5);
        dotViews.add(dot6);

        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        key0Layout.setOnClickListener(this);
        key1Layout.setOnClickListener(this);
        key2Layout.setOnClickListener(this);
        key3Layout.setOnClickListener(this);
        key4Layout.setOnClickListener(this);
        key5Layout.setOnClickListener(this);
        key6Layout.setOnClickListener(this);
        key7Layout.setOnClickListener(this);
        key8Layout.setOnClickListener(this);
        key9Layout.setOnClickListener(this);
    }

    /**
     * 密码的位数++
     *
     * @param num
     */
    private void appendDigit(String num) {
        // Input is capped at six digits, and further key presses are ignored. After appending, the
        // new length minus one picks the dot to show. For example, the third digit makes the
        // length 3 and shows dotViews index 2.
        if (inputBuffer.length() < 6) {
            inputBuffer.append(num);
            dotViews.get(inputBuffer.length() - 1).setVisibility(View.VISIBLE);
            checkPasswordComplete();
        }
    }

    private void deleteDigit() {
        if (inputBuffer.length() > 0) {
            // Removes the last character. The new length then indexes the removed digit's dot:
            // from 4 digits the length becomes 3 and dotViews index 3 is hidden. On empty input
            // nothing happens.
            inputBuffer.delete(inputBuffer.length() - 1, inputBuffer.length());
            dotViews.get(inputBuffer.length()).setVisibility(View.GONE);
        }
    }

    private void checkPasswordComplete() {
        // Runs after each append, so it fires once per round, when the length reaches 6. After
        // that appendDigit ignores keys until showPayState(4) replaces the buffer.
        if (inputBuffer.length() == 6) {
            passwordLayout.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            // Glide loads the drawable resource as an animated GIF into the state image while the
            // result is pending.
            com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.gif_pay_wait)).asGif().into(stateImage);
            // Back stays unclickable while the payment is pending, and showPayState(4) re-enables
            // it.
            backButton.setClickable(false);
            if (listener != null) {
                // The listener gets the six digits as one string, e.g. "123456". The keypad stays
                // hidden until showPayState(4) is called.
                listener.onPasswordComplete(inputBuffer.toString());
            }
        }
    }

    /**
     * 显示付款的状态
     *
     * @param state
     */
    public void showPayState(int state) {
        // Code 1 plays the success GIF, 2 shows the static bg_pay_success image, 3 dismisses and 4
        // resets for re-entry. Other values do nothing.
        switch (state) {
            case 1:
                //成功
                com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.gif_pay_success)).asGif().into(stateImage);
                break;
            case 2:
                com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.bg_pay_success)).into(stateImage);
                break;
            case 3:
                //关闭
                dismiss();
                break;
            case 4:
                //重置
                passwordLayout.setVisibility(View.VISIBLE);
                stateLayout.setVisibility(View.GONE);
                backButton.setClickable(true);
                for (ImageView imageView : dotViews) {
                    imageView.setVisibility(View.GONE);
                }
                // A new empty buffer, together with all dots hidden above, keeps the digit count
                // equal to the visible dots. The next entry then starts at the first dot.
                inputBuffer = new StringBuffer();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Every key routes here by view id, and each digit key appends its own digit as a string.
        switch (v.getId()) {
            case R.id.ll_0:
                appendDigit("0");
                break;
            case R.id.ll_1:
                appendDigit("1");
                break;
            case R.id.ll_2:
                appendDigit("2");
                break;
            case R.id.ll_3:
                appendDigit("3");
                break;
            case R.id.ll_4:
                appendDigit("4");
                break;
            case R.id.ll_5:
                appendDigit("5");
                break;
            case R.id.ll_6:
                appendDigit("6");
                break;
            case R.id.ll_7:
                appendDigit("7");
                break;
            case R.id.ll_8:
                appendDigit("8");
                break;
            case R.id.ll_9:
                appendDigit("9");
                break;
            case R.id.ll_delete:
                deleteDigit();
                break;
            case R.id.ll_back:
                // Back dismisses without calling the listener and leaves inputBuffer as it is. Any
                // typed digits remain if the same dialog is shown again.
                dismiss();
                break;
            default:
                break;
        }
    }
}
