/*
 * Hosts one web page fragment in the content area and passes the launching intent's extras to it
 * as arguments. The fragment subclass only swaps in its own layout.
 */
package com.telmeno.core.adcore.web;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.telmeno.core.R;
import com.syvetor.web.CommonWebViewFragment;

/**
 * 通用网页页面：在应用的网页容器 {@link CommonWebViewFragment} 中打开启动参数里的网页地址
 */
public class CommonWebViewActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation, because after a recreate the fragment
        // manager restores it and adding again would stack a second page.
        if (savedInstanceState == null) {
            PageFragment fragment = new PageFragment();
            // getExtras() is null when the intent has none, and the fragment then gets no
            // arguments.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    /** 网页容器：布局只有一个网页视图 */
    public static class PageFragment extends CommonWebViewFragment {

        @Override
        protected int layoutResID() {
            return R.layout.common_web_view_page;
        }
    }
}
