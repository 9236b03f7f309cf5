/*
 * A blank View whose height always equals the status bar height from BarUtils. It can sit at the
 * top of a layout so that content starts below the status bar.
 */
package com.syvetor.answer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;

/**
 * 状态栏空间view
 */
public class StatusBarSpaceView extends View {


    public StatusBarSpaceView(Context context) {
        super(context);
    }

    public StatusBarSpaceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarSpaceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StatusBarSpaceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows normal View sizing from the spec. heightMeasureSpec is ignored entirely,
        // so XML height or parent limits do not change the height.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), BarUtils.getStatusBarHeight() );
    }

}
