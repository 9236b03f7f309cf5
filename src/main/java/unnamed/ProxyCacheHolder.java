/*
 * Keeps one lazily created HttpProxyCacheServer in a static field and answers cache questions
 * through it. getProxy builds the server on first use with a URL-based file naming scheme and a
 * 512 MiB argument, and both query methods call it first so the field is set before they use it.
 * UrlFileNameGenerator turns a URL into a cache file name from its last path segment, its hash and
 * its extension.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.FileNameGenerator;
import com.syvetor.vipgift.CipherUtil;

import java.io.File;

public class ProxyCacheHolder {
    private static HttpProxyCacheServer proxyServer;

    private ProxyCacheHolder() {
    }

    public static boolean isCacheReady(Context ctx) {
        getProxy(ctx);
        return com.danikula.videocache.t.b(proxyServer.h());
    }

    public static boolean isUrlCached(Context ctx, String url) {
        getProxy(ctx);
        File cache = proxyServer.g(url);
        File tmp = proxyServer.m(url);
        // True only when the check passes for both of the two files derived from the url.
        return com.danikula.videocache.t.a(cache.getAbsolutePath()) &&
                com.danikula.videocache.t.a(tmp.getAbsolutePath());
    }

    /**
     * The Context only matters on the first call; later calls return the existing server whatever
     * context is passed.
     */
    public static HttpProxyCacheServer getProxy(Context ctx) {
        HttpProxyCacheServer proxy;
        if (proxyServer == null) {
            proxy = createProxy(ctx);
            proxyServer = proxy;
        } else {
            proxy = proxyServer;
        }
        return proxy;
    }

    private static HttpProxyCacheServer createProxy(Context ctx) {
        // The size argument is 512 * 1024 * 1024 = 536,870,912.
        return new HttpProxyCacheServer.Builder(ctx)
                .f(new UrlFileNameGenerator())
                .i(512L * 1024 * 1024).b();
    }

    /**
     * 根据url生成缓存文件名：url中的文件名加url的散列值（路径不同的同名文件不会相撞），有扩展名时再拼接扩展名。
     */
    public static class UrlFileNameGenerator implements FileNameGenerator {
        private static final int HASH_LENGTH = 4;

        private String extractExtension(String url) {
            String extension = "";
            int lastdot = url.lastIndexOf('.');
            int lastSlash = url.lastIndexOf('/');
            int lastQuest = url.lastIndexOf('?');
            try {
                // Stripping the query first keeps dots in parameters out of the result: for
                // .../a/v.mp4?x=1.2 the extension is mp4, not 2.
                if (lastQuest != -1) {
                    url = url.substring(0, lastQuest);
                    // positions must refer to the url without its query
                    lastdot = url.lastIndexOf('.');
                    lastSlash = url.lastIndexOf('/');
                }
                // The dot must follow the last slash, so a dot that only appears in a directory
                // name yields an empty extension.
                if (lastdot != -1 && lastdot > lastSlash) {
                    extension = url.substring(lastdot + 1, url.length());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return extension;
        }

        private String extractBaseName(String url) {
            String fileName = "";
            int lastdot = url.lastIndexOf('.');
            int lastSlash = url.lastIndexOf('/');
            int lastQuest = url.lastIndexOf('?');
            try {
                if (lastQuest != -1) {
                    url = url.substring(0, lastQuest);
                    // positions must refer to the url without its query
                    lastdot = url.lastIndexOf('.');
                    lastSlash = url.lastIndexOf('/');
                }
                if (lastdot != -1 && lastdot > lastSlash) {
                    // Takes the text between the last slash and that dot, giving v for
                    // .../a/v.mp4?x=1; without such a dot the base name is empty.
                    fileName = url.substring(lastSlash + 1, lastdot);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return fileName;
        }

        @Override
        public String generate(String url) {
            String cacheKey;
            String extension = extractExtension(url);
            // The hash covers the whole URL including its query, so URLs differing only in query
            // or directory get different names; a negative hashCode becomes eight unsigned hex
            // digits.
            String baseName = extractBaseName(url) + Integer.toHexString(url.hashCode());
            // Without an extension the name is just base name plus hash, so a URL with no dotted
            // last segment gets only the hex digits.
            if (!TextUtils.isEmpty(extension)) {
                cacheKey = baseName + CipherUtil.decode(
                        new byte[]{}, new byte[]{}) + extension;
            } else {
                cacheKey = baseName;
            }
            return cacheKey;
        }

    }
}
