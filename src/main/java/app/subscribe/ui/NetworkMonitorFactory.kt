/*
 * Singleton factory that builds a new NetworkMonitor on every call.
 */
package app.subscribe.ui

/**
 * 网络监听器初始化
 * */
object NetworkMonitorFactory : () -> NetworkMonitor {
    override fun invoke() = NetworkMonitor()
}
