/*
 * Shows a confirm dialog with a title, a subtitle and two buttons, and passes each button's click
 * to one listener. The setters only store values in fields. onCreate reads the texts once when it
 * builds the views, so texts set after the dialog is first created never reach the screen. The
 * listener field, by contrast, is read again on every click, so it can be set or swapped at any
 * time. With no listener a click does nothing, and neither button dismisses the dialog, so the
 * listener has to do that.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.syvetor.basis.R;

/**
 * 通用确认弹窗：标题、副标题与 A、B 两个按钮，点击交给 {@link OnBtnClickListener}
 */
public class CommonConfirmDialog extends Dialog {

    private String titleText;
    private String subTitle;
    private String btnAText;
    private String btnBText;
    private OnBtnClickListener onBtnClickListener;

    public CommonConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, because the platform rejects window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_confirm_dialog);
        ((TextView) findViewById(R.id.confirm_title)).setText(titleText);
        ((TextView) findViewById(R.id.confirm_sub_title)).setText(subTitle);
        TextView btnA = findViewById(R.id.confirm_btn_a);
        TextView btnB = findViewById(R.id.confirm_btn_b);
        btnA.setText(btnAText);
        btnB.setText(btnBText);
        btnA.setOnClickListener(v -> {
            if (onBtnClickListener != null) {
                onBtnClickListener.onBtnAClick();
            }
        });
        btnB.setOnClickListener(v -> {
            if (onBtnClickListener != null) {
                onBtnClickListener.onBtnBClick();
            }
        });
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setBtnAText(String btnAText) {
        this.btnAText = btnAText;
    }

    public void setBtnBText(String btnBText) {
        this.btnBText = btnBText;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public interface OnBtnClickListener {
        void onBtnAClick();

        void onBtnBClick();
    }
}
