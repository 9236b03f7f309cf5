package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Kuaishou ad SDK's native ad (the SDK is not served here), made from the request: the position id
 * is its app name and description, it has no image, and its video view shows the text. Registering its views
 * renders it: it is shown at once the first time, and a click on one of the views is its click.
 */
public class KsNativeAd extends KsAd {
    /** The interaction type of an ad that opens a page (no download). */
    private static final int INTERACTION_TYPE_LANDING_PAGE = 2;
    private boolean shown;

    KsNativeAd(KsScene scene) {
        super(scene);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        if (!shown) {
            shown = true;
            listener.onAdShow(this);
        }
    }

    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        return makeView(context, () -> { }, () -> { });
    }

    public String getAppName() {
        return text;
    }

    public String getAdDescription() {
        return text;
    }

    public String getActionDescription() {
        return null;
    }

    public String getAppIconUrl() {
        return null;
    }

    public List<KsImage> getImageList() {
        return Collections.emptyList();
    }

    public String getAdSource() {
        return null;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_LANDING_PAGE;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
    }
}
