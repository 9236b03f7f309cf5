package com.syvetor.answer.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.answer.R;
import com.syvetor.basis.statistics.StatisticsReporter;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.PrefsHelper;
import com.syvetor.basis.utils.SpUtils;
import com.syvetor.vipgift.CipherUtil;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import unnamed.ActivityOrientationFix;

@RuntimePermissions
public class AnswerCheckPermissionActivity extends AppCompatActivity{

    public static AnswerPermissionCallback mAnswerPermissionCallback;

    private static boolean hasDenied() {
        long lastTime = PrefsHelper.getInstance(AppContext.getContext()).getLong(CipherUtil.decode(new byte[]{},
                new byte[]{}), 0L);
        return System.currentTimeMillis() - lastTime < 24 * 60 * 60 * 1000L;
    }
    private static void saveDenied() {
        PrefsHelper prefsHelper = PrefsHelper.getInstance(AppContext.getContext());
        prefsHelper.putLong(CipherUtil.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        prefsHelper.apply();
    }
    public static boolean needRequestPermission(Context context) {
        return !hasPermission(context) && !hasDenied();
    }

    public static boolean hasPermission(Context context) {
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(CipherUtil.decode(new byte[]{}, new byte[]{}),
                    CipherUtil.decode(new byte[]{}, new byte[]{}));
        } else {
            return PermissionUtils.isGranted(CipherUtil.decode(new byte[]{}, new byte[]{}),
                    CipherUtil.decode(new byte[]{}, new byte[]{}),
                    CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(CipherUtil.decode(new byte[]{}, new byte[]{}),
                CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasPhoneStatePermission() {
        boolean result = PermissionUtils.isGranted(CipherUtil.decode(new byte[]{}, new byte[]{}));
        CipherUtil.decode(new byte[]{}, new byte[]{});
        String message = CipherUtil.decode(new byte[]{}, new byte[]{}) + result;
        return result;
    }

    /**
     * 不需要IMEI权限，两个条件里只要有一个满足就为true
     * 1. 系统版本不低于29
     * 2. isAgreed() 为 false
     */
    private static boolean isNotNeedImeiPermission() {
        boolean notNeed = false;
        if (Build.VERSION.SDK_INT >= 29) {
            notNeed = true;
        } else {
            if (!SpUtils.getInstance().isAgreed()) {
                notNeed = true;
            }
        }
        if (notNeed) {
            CipherUtil.decode(new byte[]{}, new byte[]{});
            CipherUtil.decode(new byte[]{}, new byte[]{});
        }
        return notNeed;
    }

    public static void requestPermission(AnswerPermissionCallback askPermissionCallback) {
        mAnswerPermissionCallback = askPermissionCallback;
        Intent statementIntent = new Intent(AppContext.getContext(), AnswerCheckPermissionActivity.class);
        ActivityUtils.startActivity(statementIntent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityOrientationFix.applyOrientationFix(this);
        super.onCreate(savedInstanceState);

        if (hasDenied()) {
            rejectAndFinish();
            return;
        }
        setContentView(R.layout.permission_statement);

        TextView permissionStorageTv = findViewById(R.id.permission_storage);
        SpannableString storageContent = new SpannableString(CipherUtil.decode(new byte[]{},
                new byte[]{}));
        StyleSpan storageGradeSpan = new StyleSpan(Typeface.BOLD);
        storageContent.setSpan(storageGradeSpan, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        permissionStorageTv.setText(storageContent);

        TextView permissionPhoneStateTv = findViewById(R.id.permission_phonestate);
        SpannableString phoneStateContent = new SpannableString(CipherUtil.decode(new byte[]{},
                new byte[]{}));
        StyleSpan phoneStateGradeSpan = new StyleSpan(Typeface.BOLD);
        phoneStateContent.setSpan(phoneStateGradeSpan, 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        permissionPhoneStateTv.setText(phoneStateContent);

        if (isNotNeedImeiPermission()) {
            permissionPhoneStateTv.setVisibility(View.GONE);
            AnswerPermissionRequester.requestStorageNotPhoneStatePermission(this);
            StatisticsReporter.reportPermissionPageShown();
        } else {
            AnswerPermissionRequester.requestStoragePermission(this);
            StatisticsReporter.reportPermissionPageShown();
            StatisticsReporter.reportPhoneStateChecked();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AnswerPermissionRequester.handlePermissionResult(this, requestCode, grantResults);
    }

    public interface AnswerPermissionCallback {
        void onAllowed();
        void onRejected();
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    void checkStorageNeedPermission() {
        StatisticsReporter.reportStorageResult(true);
        StatisticsReporter.reportPhoneStateResult(true);
        allowAndFinish();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    void onStorageShowRationale(final PermissionRequest request) {
        request.proceed();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    void onStorageNeverAskAgain() {
        StatisticsReporter.reportStorageResult(hasStoragePermission());
        StatisticsReporter.reportPhoneStateResult(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    void onStorageDenied() {
        saveDenied();
        StatisticsReporter.reportStorageResult(hasStoragePermission());
        StatisticsReporter.reportPhoneStateResult(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void checkStorageNotPhoneStateNeedPermission() {
        StatisticsReporter.reportStorageResult(true);
        allowAndFinish();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        request.proceed();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStorageNotPhoneStateNeverAskAgain() {
        StatisticsReporter.reportStorageResult(false);
        rejectAndFinish();
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStorageNotPhoneStateDenied() {
        saveDenied();
        StatisticsReporter.reportStorageResult(false);
        rejectAndFinish();
    }

    public void allowAndFinish() {
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onAllowed();
        }
    }

    public void rejectAndFinish() {
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onRejected();
        }
    }

    @Override
    public void finish() {
        StatisticsReporter.reportFinish(true);
        super.finish();
        overridePendingTransition(0, 0);
    }
}
