package unnamed;

/**
 * 一个广告视图的配置
 */
public class AdConfig {
}
