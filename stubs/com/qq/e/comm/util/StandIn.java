package com.qq.e.comm.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Part of the GDT SDK stand-in (the GDT SDK is not served here): answers go to the main thread, as the SDK
 * sends them; a request without a position id is refused; an ad's view is its position id as text, a tap on
 * it is a click and a tap on its "×" a close.
 */
public final class StandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    public static void post(Runnable answer) {
        MAIN.post(answer);
    }

    /** The SDK's own answer to a request it refuses, or null when the request can be answered. */
    public static AdError refusal(String posId) {
        return TextUtils.isEmpty(posId) ? new AdError(4001, "no position id") : null;
    }

    public static View adView(Context context, String posId, View.OnClickListener click, View.OnClickListener close) {
        FrameLayout view = new FrameLayout(context);
        TextView text = new TextView(context);
        text.setText(posId);
        text.setOnClickListener(click);
        view.addView(text);
        if (close != null) {
            TextView closeButton = new TextView(context);
            closeButton.setText("×");
            closeButton.setContentDescription("close");
            closeButton.setOnClickListener(close);
            view.addView(closeButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        }
        return view;
    }
}
