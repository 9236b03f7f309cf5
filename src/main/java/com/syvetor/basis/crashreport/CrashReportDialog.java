/*
 * Activity that shows a crash report screen for crash text passed in through its launch intent. It
 * lets the user either send that text through a CrashReporter background task or dismiss it.
 * Either choice closes the screen. onCreate also removes the notification with id 1008 and records
 * each button click with the Sensors analytics helper.
 */
package com.syvetor.basis.crashreport;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.syvetor.basis.R;
import com.syvetor.vipgift.CipherUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.Logger;

public class CrashReportDialog extends Activity {

	/**
	 * Tag used when sendReport logs a failure to start the report task.
	 */
	private final static String logTag = CipherUtil.decode(new byte[]{}, new byte[]{});
	String crashInfo = null;

	private void closeDialog() {
		finish();
	}

	private void sendReport() {
		try {
			CrashReporter cr = CrashReporter.getInstance();
			// ReportTask is an inner class, so it needs an existing CrashReporter instance to be
			// created; the info and context must be set before start().
			CrashReporter.ReportTask task = cr.new ReportTask();
			task.setInfo(crashInfo);
			// The application context outlives this activity, which is finished right after the
			// task starts.
			task.setContext(getApplicationContext());
			task.start();
		} catch (Exception e) {
			Logger.errorWithThrowable(logTag, "", e);
		}
		// Runs whether or not the task started, so a failed send still closes the screen.
		finish();
	}

	protected void cancelNotification() {
		// The system service is cast to NotificationManager; this throws if the service lookup
		// returns something else.
		NotificationManager nm = (NotificationManager) getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
		// Only the notification posted under id 1008 is removed.
		nm.cancel(1008);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_crash);
		crashInfo = getIntent().getStringExtra(CipherUtil.decode(new byte[]{}, new byte[]{}));
		// finish() only schedules closing, so the rest of onCreate still runs: the buttons are
		// wired and the notification is cancelled.
		if (crashInfo == null) {
			finish();
		}
		Button sure = findViewById(R.id.sure_report);
		Button cancel = findViewById(R.id.cancel_report);
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				sendReport();
				// The click is recorded after sendReport has already called finish().
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				closeDialog();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		cancelNotification();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the crash text so it is not held after the screen is gone.
		crashInfo = null;
	}

	@Override
	@SensorsDataInstrumented
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Hands the new intent to the push tracking helper after the normal handling.
		PushAutoTrackHelper.onNewIntent(this, intent);
	}

}
