package com.telmeno.core.base.common.constants;

import android.os.Environment;

/** Where downloads go. */
public final class PathConstants {
    /** The public folder that downloaded APKs are saved to. */
    public static final String DOWNLOAD_DIRECTORY = Environment.DIRECTORY_DOWNLOADS;
}
