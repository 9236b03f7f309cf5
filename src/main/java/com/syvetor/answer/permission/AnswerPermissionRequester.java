package com.syvetor.answer.permission;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AnswerPermissionRequester {
    private static final int REQUEST_CODE_STORAGE = 0;
    private static final String[] STORAGE_PERMISSIONS = {};
    private static final int REQUEST_CODE_STORAGE_NOT_PHONE_STATE = 1;
    private static final String[] STORAGE_NOT_PHONE_STATE_PERMISSIONS = {};

    private AnswerPermissionRequester() {
    }

    static void requestStoragePermission(@NonNull AnswerCheckPermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            target.onStorageShowRationale(new StorageAndPhoneStateRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
        }
    }

    static void requestStorageNotPhoneStatePermission(@NonNull AnswerCheckPermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
            target.onStorageNotPhoneStateShowRationale(new StorageOnlyRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, STORAGE_NOT_PHONE_STATE_PERMISSIONS, REQUEST_CODE_STORAGE_NOT_PHONE_STATE);
        }
    }

    static void handlePermissionResult(@NonNull AnswerCheckPermissionActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();

                } else {
                    // Never ask again is selected, or device policy prohibits the app from having that permission.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                        target.onStorageNeverAskAgain();
                    } else {
                        target.onStorageDenied();
                    }
                }
                break;
            case REQUEST_CODE_STORAGE_NOT_PHONE_STATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();

                } else {
                    // Never ask again is selected, or device policy prohibits the app from having that permission.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
                        target.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        target.onStorageNotPhoneStateDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class StorageAndPhoneStateRequest implements PermissionRequest {
        private final WeakReference<AnswerCheckPermissionActivity> weakTarget;

        private StorageAndPhoneStateRequest(@NonNull AnswerCheckPermissionActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AnswerCheckPermissionActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity target = weakTarget.get();
            if (target == null) return;
            target.onStorageDenied();
        }
    }

    private static final class StorageOnlyRequest implements PermissionRequest {
        private final WeakReference<AnswerCheckPermissionActivity> weakTarget;

        private StorageOnlyRequest(@NonNull AnswerCheckPermissionActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AnswerCheckPermissionActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, STORAGE_NOT_PHONE_STATE_PERMISSIONS, REQUEST_CODE_STORAGE_NOT_PHONE_STATE);
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity target = weakTarget.get();
            if (target == null) return;
            target.onStorageNotPhoneStateDenied();
        }
    }
}
