/*
 * Each strategy reports back through Callback2, during prepare and during load alike.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 * 广告加载成功后运行的策略：计数、eCPM、收益
 */
public interface AdStrategy {

    /**
     * @return 策略的类型，上报结果时用
     */
    int getType();

    /**
     * 广告模块启动时准备
     */
    void prepare(Callback2 callback);

    /**
     * 对一个加载成功的广告运行
     */
    void load(AdLoader adLoader, Callback2 callback);

    interface Callback2 {

        void onResult(String type);

        /**
         * ARPU 变化，作为结果上报
         */
        default void onArpuChanged(String arpu) {
            // By default an ARPU change is handed to onResult unchanged. The string onResult
            // receives can therefore be a type or an ARPU value.
            onResult(arpu);
        }
    }
}
