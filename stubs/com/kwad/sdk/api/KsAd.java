package com.kwad.sdk.api;

import android.content.Context;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in for the Kuaishou ad SDK (not served here): what every ad of the stand-in holds. An ad is
 * made from its request: its position id is its text; it carries no price (the request gives none).
 */
abstract class KsAd {
    final String text;

    KsAd(KsScene scene) {
        text = String.valueOf(scene.getPosId());
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    /** The ad's view: its text, shown when it is attached to a window, a click on it the ad's click. */
    TextView makeView(Context context, Runnable shown, Runnable clicked) {
        TextView view = new TextView(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                shown.run();
            }
        };
        view.setText(text);
        view.setOnClickListener(v -> clicked.run());
        return view;
    }
}
