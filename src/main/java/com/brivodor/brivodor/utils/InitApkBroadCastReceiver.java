package com.brivodor.brivodor.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.brivodor.brivodor.utils.dialog.update.UpdateAppUtils;

/**
 * Watches package installs (registered by MainActivity for PACKAGE_ADDED/REPLACED/REMOVED). When this app itself
 * has been replaced, the update apk it downloaded is no longer needed and is deleted.
 */
public class InitApkBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        String pkg = data == null ? null : data.getSchemeSpecificPart();
        Log.i("InitApk", intent.getAction() + " " + pkg);
        if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction()) && context.getPackageName().equals(pkg)) {
            UpdateAppUtils.deleteDownloadedApk(context);
        }
    }
}
