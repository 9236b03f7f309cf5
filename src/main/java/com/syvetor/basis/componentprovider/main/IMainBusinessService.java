/*
 * Lets the main screen ask a business module for its fragment. loadMainFragment takes the activity
 * and the voucher data, and the module returns the finished fragment through FragmentListener
 * instead of as a return value.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;

import unnamed.VoucherJumpBean;

/** The main screen's business service, an ARouter provider: it hands the main screen its fragment. */
public interface IMainBusinessService extends IProvider {
    void loadMainFragment(Activity activity, VoucherJumpBean data, FragmentListener listener);

    interface FragmentListener {
        void onFragmentCreated(LayoutBaseFragment fragment);
    }
}
