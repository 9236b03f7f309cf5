package unnamed;

/**
 * 设备激活检查：交给广告模块的构建参数
 */
public class DeviceActivateCheck {
}
