package com.telmeno.core.base.common.constants;

import android.os.Environment;

import java.io.File;

/** Where the app keeps its files. */
public final class FilePaths {
    /** The file the log lines are appended to when asked for. */
    public static final String APP_LOG_PATH = Environment.getExternalStorageDirectory() + File.separator
            + Environment.DIRECTORY_DOWNLOADS + File.separator + "app.log";
}
