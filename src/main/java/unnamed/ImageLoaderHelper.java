/*
 * Sets up the app-wide Universal Image Loader singleton and holds one shared set of display
 * options that cache in memory and on disk. initImageLoader has to run with a context before the
 * loader is used. It installs an unlimited disk cache in the context's cache directory and a
 * downloader that turns network read failures into a null stream, then makes sure that directory
 * exists. Cache file names start with the library's hash of the URL and may end with the URL's
 * last path segment.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.syvetor.vipgift.CipherUtil;
import com.blankj.utilcode.util.FileUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.syvetor.basis.utils.AppContext;

import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {

    /**
     * Shared by every caller of getDisplayOptions, so any change here changes caching for all of
     * them.
     */
    private static final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();


    public static DisplayImageOptions getDisplayOptions() {
        return displayOptions;
    }


    /**
     * True only when both decoded permissions are granted to the application context; one denial
     * is enough to give false.
     */
    private static boolean hasPermissions() {
        return ContextCompat.checkSelfPermission(AppContext.get(), CipherUtil.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AppContext.get(), CipherUtil.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
    }

    public static void initImageLoader(Context context) {
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
                .diskCache(new UnlimitedDiskCache(StorageUtils.getCacheDirectory(context), null, new HashCodeFileNameGenerator() {
                    @Override
                    public String generate(String url) {
                        // Every null or empty URL maps to the same fixed decoded name, so all of
                        // them share one cache file.
                        if (url == null || TextUtils.isEmpty(url)) {
                            return CipherUtil.decode(new byte[]{}, new byte[]{});
                        }
                        Uri uri = Uri.parse(url);
                        String fileName = uri.getLastPathSegment();
                        // A URL with no path segment gets the hash plus a fixed decoded suffix.
                        if (fileName == null) {
                            return super.generate(url) + CipherUtil.decode(new byte[]{}, new byte[]{});
                        }
                        // If the MD5 of the segment is null or equals the segment, the segment is
                        // dropped; otherwise a URL ending in /a.png yields the hash, a decoded
                        // piece, then a.png.
                        String mdsStr = Md5Util.md5(fileName);
                        if (mdsStr == null || mdsStr.equals(fileName)) {
                            return super.generate(url) + CipherUtil.decode(new byte[]{}, new byte[]{});
                        }
                        return super.generate(url) + CipherUtil.decode(new byte[]{}, new byte[]{}) + fileName;
                    }
                }))
                .imageDownloader(new BaseImageDownloader(context) {
                    @Override
                    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                        // An IOException from the network fetch is swallowed and null is returned
                        // in its place.
                        try {
                            InputStream inputStream = super.getStreamFromNetwork(imageUri, extra);
                            return inputStream;

                        } catch (IOException error) {
                            return null;
                        }

                    }
                })
                .build());

        // Creates the cache directory when absent; the result of the call is not checked.
        FileUtils.createOrExistsDir(StorageUtils.getCacheDirectory(context));
    }

}
