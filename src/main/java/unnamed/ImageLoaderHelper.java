package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.syvetor.vipgift.CipherUtil;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {

    private static final com.nostra13.universalimageloader.core.c displayOptions = new com.nostra13.universalimageloader.core.c.b()
            .z(true)
            .w(true)
            .u();


    public static com.nostra13.universalimageloader.core.c getDisplayOptions() {
        return displayOptions;
    }


    private static boolean hasPermissions() {
        return ContextCompat.checkSelfPermission(com.telmeno.core.base.c.a(), CipherUtil.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(com.telmeno.core.base.c.a(), CipherUtil.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
    }

    public static void initImageLoader(Context context) {
        com.nostra13.universalimageloader.core.d.x().C(new ImageLoaderConfiguration.Builder(context)
                .B(new FileDiskCache(new File(((com.telmeno.core.base.common.a.c) null).c), null, new FileNameGenerator() {
                    @Override
                    public String generate(String url) {
                        if (url == null || TextUtils.isEmpty(url)) {
                            return CipherUtil.decode(new byte[]{}, new byte[]{});
                        }
                        Uri uri = Uri.parse(url);
                        String fileName = uri.getLastPathSegment();
                        if (fileName == null) {
                            return super.generate(url) + CipherUtil.decode(new byte[]{}, new byte[]{});
                        }
                        String mdsStr = com.telmeno.core.base.utils.c.v(fileName);
                        if (mdsStr == null || mdsStr.equals(fileName)) {
                            return super.generate(url) + CipherUtil.decode(new byte[]{}, new byte[]{});
                        }
                        return super.generate(url) + CipherUtil.decode(new byte[]{}, new byte[]{}) + fileName;
                    }
                }))
                .H(new BaseImageDownloader(context) {
                    @Override
                    protected InputStream f(String imageUri, Object extra) throws IOException {
                        try {
                            InputStream inputStream = super.f(imageUri, extra);
                            return inputStream;

                        } catch (IOException error) {
                            return null;
                        }

                    }
                })
                .t());

        com.telmeno.core.base.utils.c.K(((com.telmeno.core.base.common.a.c) null).c);
    }

}
