/*
 * The main business service is looked up by its route path, and on a fresh start only it is asked
 * for the main fragment, which the callback adds over the activity's content view. The lookup runs
 * before the savedInstanceState check, so it also runs on recreation, when the fragment manager
 * restores the fragment by itself.
 */
package com.syvetor.main;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

/** The launcher activity: shows the fragment that the main business service hands it. */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IMainBusinessService service = (IMainBusinessService) ARouter.getInstance()
                .build("/main_business/service/main").navigation();
        if (savedInstanceState != null) {
            return;
        }
        try {
            service.loadMainFragment(this, null, fragment -> getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment).commit());
        } catch (HandlerException e) {
            Log.e(TAG, "main fragment not loaded", e);
        }
    }
}
