package unnamed;

/**
 * 提供广告数据
 */
public interface AdDataProvider {
}
