/*
 * Gives a themed dialog whose onCreate sets the content view from getLayoutResource and then calls
 * init. A subclass overrides both, and views are found in init because it runs after the layout is
 * set.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * 带主题的弹窗基类：子类给出布局 {@link #getLayoutResource()}，在 {@link #init()} 中设置自己
 */
public class AnimationDialog extends Dialog {

    public AnimationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        init();
    }

    protected int getLayoutResource() {
        // A subclass must override this, because zero is not a layout resource.
        return 0;
    }

    protected void init() {
    }
}
