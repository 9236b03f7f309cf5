/*
 * Subclasses supply the layout through LayoutBaseFragment. Once the view exists, the web view is
 * found and loaded with a WebConfig built from one string argument. From then on it follows the
 * fragment's resume, pause and view destruction.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.vipgift.CipherUtil;
import com.syvetor.web.view.QuanWebView;

/**
 * A fragment whose layout holds a QuanWebView (id quan_web_view); it hands the web view the page it was given
 * (its arguments' address) and the fragment's lifecycle.
 */
public abstract class CommonWebViewFragment extends LayoutBaseFragment {
    protected QuanWebView mQuanWebView;

    /**
     * This method can be overridden, but an override must still set mQuanWebView, because every
     * lifecycle method below uses it.
     */
    protected void initWebView(@NonNull View rootView) {
        mQuanWebView = rootView.findViewById(R.id.quan_web_view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView(view);
        Bundle args = getArguments();
        // When there is no arguments bundle, the WebConfig gets a null address.
        mQuanWebView.applyConfig(new WebConfig(args == null ? null : args.getString(CipherUtil.decode(new byte[]{}, new byte[]{}))));
    }

    @Override
    public void onResume() {
        super.onResume();
        mQuanWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mQuanWebView.onPause();
    }

    @Override
    public void onDestroyView() {
        mQuanWebView.onDestroyed();
        super.onDestroyView();
    }
}
