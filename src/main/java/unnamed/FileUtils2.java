/*
 * Static helpers that resolve a key to a File through a FileResolver, then either return it only
 * if it exists or delete it.
 */
package unnamed;

import java.io.File;

public final class FileUtils2 {
    private FileUtils2() {
    }

    /**
     * @param pathKey  文件保存的key
     * @param resolver 用于获取pathKey对应的文件
     * @return 存在真实文件则返回，否则返回null
     */
    public static File getExistingFile(String pathKey, FileResolver resolver) {
        File file = resolver.get(pathKey);
        if (file == null || !file.exists()) {
            return null;
        }
        return file;
    }

    /**
     * Returns false both when no file exists and when File.delete fails, so callers cannot tell
     * these cases apart.
     */
    public static boolean deleteFile(String pathKey, FileResolver resolver) {
        File file = resolver.get(pathKey);
        if (file != null && file.exists()) {
            return file.delete();
        } else {
            return false;
        }
    }


}
