package cn.valsatix.konggangproject.activity.Meetting;

/**
 * 数据推送视频状态通知
 */
public interface IPushVideoFrameNotification {
    /** 启动数据推送视频 */
    void onPushVideoFrameStarted();
    /** 停止数据推送视频 */
    void onPushVideoFrameEnded();
    /** 设置本地镜像通知 */
    void onSetLocalMirrorNotify();
}
