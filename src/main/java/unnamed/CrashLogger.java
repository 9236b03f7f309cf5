package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppHelper;
import com.syvetor.bugly.CrashUtils;
import com.syvetor.vipgift.CipherUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

/**
 * CrashLogger 用于debug模式下记录crash
 * */


public class CrashLogger {


    public static CrashLogger getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final CrashLogger instance = new CrashLogger();
    }

    private static final int MAX_LOG_SIZE = 1024*512;


    @RequiresApi(Build.VERSION_CODES.Q)
    private void writeLogToDownloads(String content) {
        String relativePath = Environment.DIRECTORY_DOWNLOADS + File.separator + AppConfig.APP_DIR + File.separator + CipherUtil.decrypt(new byte[]{}, new byte[]{});
        String name = CipherUtil.decrypt(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + CipherUtil.decrypt(new byte[]{}, new byte[]{});
        try {
            Uri uri = MediaStoreHelper.saveDownload(
                    name,
                    name,
                    relativePath,  // 文件在下载目录的相对路径
                    CipherUtil.decrypt(new byte[]{}, new byte[]{})
            );
            if (uri != null) {
                ContentResolver resolver = AppContext.getContext().getContentResolver();
                OutputStream pos = resolver.openOutputStream(uri);
                OutputStreamWriter writer = new OutputStreamWriter(new BufferedOutputStream(pos), StandardCharsets.UTF_8);
                try {
                    writer.write(CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                    writer.write(new Date().toString());
                    writer.write("\n");
                    writer.write(content);
                    writer.flush();
                } catch (IOException ignored) {
                } finally {
                    try {
                        writer.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void writeLogToExternal(String content) {
        try {
            String fileAbsolutePath = Environment.getExternalStorageDirectory() + File.separator +
                    AppConfig.APP_DIR + File.separator +
                    CipherUtil.decrypt(new byte[]{}, new byte[]{}) + File.separator +
                    CipherUtil.decrypt(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + CipherUtil.decrypt(new byte[]{}, new byte[]{});
            File file = new File(fileAbsolutePath);
            FileUtils.createOrExistsFile(file);

            FileOutputStream fileStream = new FileOutputStream(file, true);
            content = content.replaceAll(CipherUtil.decrypt(new byte[]{}, new byte[]{}), "\n");
            writeLogContent(fileStream, content);

            fileStream.flush();
            fileStream.close();
        } catch (Exception ignored) {
        }
    }

    private void writeLogContent(OutputStream fileStream, String logData) throws IOException {
        if (logData == null) {
            return;
        }
        String property = System.getProperty(CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        if (property == null) {
            property = "\n";
        }
        OutputStreamWriter writer = new OutputStreamWriter(fileStream, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        writer.write(CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(property);
        writer.write(logData);
        writer.flush(); // this will flush the data from the writer buffer into the filestream buffer
        // the filestream will be closed by the caller
    }

    public void reportCrash(String appid, String versionName, String channelId) {
        CrashUtils.initCrashReport(AppContext.getContext(), appid, DeviceInfo.getDeviceIdentifier(AppContext.getContext()), Build.MODEL, versionName, channelId, AppHelper.isDebug(), new CrashUtils.ExtraInfoProvider() {
            @Override
            public Map<String, String> buildExtraInfo(int category, String exception, String summary, String stack) {
                if (AppHelper.isDebug()) {
                    String content = exception + "\n" + summary + "\n" + stack + "\n";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        writeLogToDownloads(content);
                    } else {
                        //保存下crash日志
                        writeLogToExternal(content);
                    }
                }
                return null;
            }
        });
    }

}
