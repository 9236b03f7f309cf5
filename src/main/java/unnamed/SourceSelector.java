/*
 * Creates each source type's loading pool and gives its concurrency.
 */
package unnamed;

/**
 * 按网络造出它的加载池
 */
public interface SourceSelector {

    AdSourceCache2 create(String sourceType);

    int getConcurrency(String sourceType);
}
