/*
 * A routable web fragment that reuses the common web view setup, supplies its own layout and hands
 * a video web view a reference back to this fragment.
 */
package com.syvetor.answer.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.syvetor.answer.R;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.vipgift.CipherUtil;
import com.syvetor.web.CommonWebViewFragment;
import com.syvetor.web.view.QuanWebView;

@Route(path = "/Answer/AnswerMainFragment")
public class VideoWebViewFragment extends CommonWebViewFragment {


    private VideoInitBean getVideoInitBean() {
        // Decodes the two byte arrays with CipherUtil and parses the resulting JSON text into a
        // VideoInitBean with fastjson.
        String videoInitJson = CipherUtil.decode(new byte[]{}, new byte[]{});
        return JSON.parseObject(videoInitJson, VideoInitBean.class);
    }


    @Override
    protected void initWebView(@NonNull View rootView) {
        // Base setup runs first, and the web view field is read only after it.
        super.initWebView(rootView);
        QuanWebView quanWebView = this.mQuanWebView;
        // Only a VideoQuanWebView is given the host fragment; any other web view type is left
        // unchanged.
        if (quanWebView instanceof VideoQuanWebView) {
            ((VideoQuanWebView) quanWebView).setHostFragment(this);
        }
    }

    @Override
    protected int layoutResID() {
        return R.layout.web_video_fragment_webview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


}
