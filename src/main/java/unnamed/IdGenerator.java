package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

/**
 * Universal-Image-Loader's file name generator: {@code String generate(String)}.
 */
public interface IdGenerator extends FileNameGenerator {
}
