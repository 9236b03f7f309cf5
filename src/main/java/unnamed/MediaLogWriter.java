/*
 * Appends timestamped log lines to a file under the public Downloads folder, in a directory named
 * after AppConfig.APP_NAME, but only in debug mode. log passes to writeLog, which queues each
 * write on one lazily created single-thread executor, so writes run off the caller's thread in the
 * order they were submitted. On Android Q and later the file is reached through a MediaStore Uri
 * and is rewritten on each call by copying the old content and then appending. Older versions
 * append directly with FileIOUtils, after deleting a file that has grown past MAX_FILE_SIZE. The
 * file name includes the class load time, so each process writes its own file.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppHelper;
import com.syvetor.vipgift.CipherUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaLogWriter {
    /**
     * 512 * 1024 * 1024 = 536,870,912 bytes; the int product fits below Integer.MAX_VALUE before
     * it widens to long.
     */
    public static final long MAX_FILE_SIZE = 512 * 1024 * 1024;

    private static ExecutorService executor;
    /**
     * Evaluated once when the class loads, so every write in one process goes to the same file
     * name.
     */
    private static final String logFileName = CipherUtil.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + CipherUtil.decode(new byte[]{}, new byte[]{});

    private static final String logFilePath = Environment.DIRECTORY_DOWNLOADS + File.separator + AppConfig.APP_NAME + File.separator + CipherUtil.decode(new byte[]{}, new byte[]{});

    private static final int BUFFER_SIZE = 512 * 1024;

    /**
     * Outside debug mode nothing is queued or written.
     */
    public static void log(String tag, String content) {
        if (AppHelper.isDebug()) {
            writeLog(CipherUtil.decode(new byte[]{}, new byte[]{}), tag, content);
        }
    }



    private static String timestamp() {
        long number = System.currentTimeMillis();
        // A clock value with fewer than 13 digits is multiplied by 1000, so 1234567890 (10 digits)
        // becomes 1234567890000 before formatting.
        if (String.valueOf(number).length() < 13) {
            number = number * 1000;
        }
        return new SimpleDateFormat(CipherUtil.decode(new byte[]{}, new byte[]{})).format(new Date(number));
    }

    private static long fileSize(File file){
        // Returns -1 for a path that is missing or is not a regular file, so comparing it against
        // MAX_FILE_SIZE counts it as small.
        if (!FileUtils.isFile(file)) return -1;
        return file.length();
    }

    private static void writeLog(String level, String tag, String content) {
        // The executor is created on first use and then reused, which keeps log writes sequential.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri url = MediaStoreHelper.saveDownload(logFileName, logFileName, logFilePath, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // A null Uri from saveDownload means this entry is dropped without writing
                // anything.
                if (url != null) {
                    ContentResolver resolver = AppContext.getContext().getContentResolver();
                    Reader reader = null;
                    Writer writer = null;
                    try {
                        InputStream inputStream = resolver.openInputStream(url);
                        // Old content is read only when the stream reports fewer than
                        // MAX_FILE_SIZE bytes available; otherwise reader stays null and the old
                        // content is not copied into the output.
                        if (inputStream != null && inputStream.available() < MAX_FILE_SIZE) {
                            reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // A failure to open the output is swallowed; writer then stays null and
                        // the entry is skipped.
                        writer = new OutputStreamWriter(new BufferedOutputStream(resolver.openOutputStream(url)), StandardCharsets.UTF_8);
                    } catch (Exception e) {
                    }
                    if (writer != null) {
                        String timeStampStr = timestamp();
                        String logStr = String.format(CipherUtil.decode(new byte[]{}, new byte[]{}), timeStampStr, level, tag, content);
                        try {
                            char[] buffer = new char[BUFFER_SIZE];
                            int len;
                            // Copies the previous content through a 512 KB char buffer before the
                            // new line is added, so the whole file is written again on every call.
                            if (reader != null) {
                                while ((len = reader.read(buffer)) != -1) {
                                    writer.write(buffer, 0, len);
                                }
                            }
                            writer.write(logStr);
                        } catch (IOException e) {
                        } finally {
                            try {
                                // The writer is closed first, then the reader, and errors from
                                // either close are ignored so that one failure does not stop the
                                // other close.
                                writer.close();
                            } catch (IOException e2) {
                            }

                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException e3) {
                                }
                            }
                        }
                    }
                }
            } else {
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + AppConfig.APP_NAME + File.separator + logFileName);
                // Because fileSize gives -1 for a missing file, only an existing file over the
                // limit is deleted, and writing then starts a new file.
                if (file.exists() && fileSize(file) > MAX_FILE_SIZE) {
                    FileUtils.delete(file);
                }
                String timeStampStr = timestamp();
                String logStr = String.format(CipherUtil.decode(new byte[]{}, new byte[]{}), timeStampStr, level, tag, content);
                // true makes the call append to the file rather than replace it.
                FileIOUtils.writeFileFromString(file, logStr, true);
            }
        });
    }


}
