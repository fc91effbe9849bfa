package report;

/**
 * 就绪状态监听器
 *
 */
public interface ReadyListener {

    /** 就绪状态变化时回调，result 为 true 表示已就绪 */
    void onResult(boolean result);

}
