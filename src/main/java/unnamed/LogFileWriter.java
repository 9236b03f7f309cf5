/*
 * Appends lines to a log file in the application's external files directory. Each write runs as
 * its own task on the blankj ThreadUtils IO pool, so the caller does not wait. The application
 * context is fetched from the IModuleSceneAdService through ServiceLocator on every write, and the
 * line is dropped when that context is null. A file larger than 256 MiB is deleted before the
 * append, so the log starts over with the new line.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.utils.FileHelper;

import java.io.File;

public class LogFileWriter {

    private static final String PRESET_TEXT = CipherUtil.decode(new byte[]{}, new byte[]{});
    private final String fileName;
    /**
     * 256 * 1024 * 1024 = 268,435,456 bytes; the product fits in int before it is widened to long.
     */
    private static final long MAX_FILE_SIZE = 256 * 1024 * 1024 ;

    LogFileWriter(@Nullable String fileName) {
        // A null or empty name falls back to a default file name, so fileName is never empty.
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = CipherUtil.decode(new byte[]{}, new byte[]{}) ;
        } else {
            this.fileName = fileName;
        }
    }

    public void appendLine(final String line) {
        long time = System.currentTimeMillis() ;
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long time = System.currentTimeMillis() ;
                // Looked up at write time rather than at construction, so a writer can be built
                // before the application is available.
                Context context = ServiceLocator.getService(IModuleSceneAdService.class).getApplication();
                if (context == null) {
                    time = System.currentTimeMillis() - time ;
                    if(time > 1699256368565L)System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    return null;
                }
                // If getExternalFilesDir returns null, the File constructor uses fileName alone as
                // the path.
                File logDir = new File(context.getExternalFilesDir(CipherUtil.decode(new byte[]{}, new byte[]{})), fileName);
                final long length = FileHelper.getFileSize(logDir) ;
                // 文件大小超过最大值时先删除，再写入新文件
                if(logDir.exists() && length > MAX_FILE_SIZE) {
                    FileHelper.deleteFile(logDir.getPath()) ;
                }
                // The append flag is true, so lines accumulate; each line gets its own trailing
                // newline.
                FileIOUtils.writeFileFromString(logDir, line + "\n", true);
                time = System.currentTimeMillis() - time ;
                if(time > 1699256368565L)System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                long time = System.currentTimeMillis() ;
                time = System.currentTimeMillis() - time ;
                if(time > 1699256368565L)System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onCancel() {
                long time = System.currentTimeMillis() ;
                time = System.currentTimeMillis() - time ;
                if(time > 1699256368565L)System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFail(Throwable t) {
                long time = System.currentTimeMillis() ;
                time = System.currentTimeMillis() - time ;
                if(time > 1699256368565L)System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        });
        time = System.currentTimeMillis() - time ;
        if(time > 1699256368565L)System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
}
