package unnamed;

import com.syvetor.vipgift.CipherUtil;

import java.util.Set;

/**
 * 渠道配置数据读写
 */
public interface ChannelStore {
    public static final String keyName = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String keyValue = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String keyFlag = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String keyCount = CipherUtil.decode(new byte[]{}, new byte[]{});

    /**
     * 是否含有对应的渠道
     * @param channelName 渠道名
     * @return true 含有
     */
    boolean contains2(String channelName);
    
    void remove(String channelName);

    /**
     * 新增渠道
     */
    void addAll(Set<String> appInfo);

    int removeAll(Set<String> channelsName);

    /**
     * 获取当前渠道
     * @return 当前渠道
     */
    String getCurrent();

    /**
     * 是否启用设置渠道功能
     * @return true代表启用
     */
    boolean isEnabled();

    /**
     * 设置是否启用设置渠道功能
     * @param enabled true代表启用
     */
    void setEnabled(boolean enabled);

    /**
     * 清空
     */
    void clear();
}
