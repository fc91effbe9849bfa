package app.ad

/**
 * 顶置广告触发点
 */
enum class AdTrigger {
    APP_LAUNCH,      // 应用启动
    APP_RESUME,      // 应用回到前台
    CLOSE_SUB_PAGE,  // 关闭其他二级页面
    HOME_LAUNCH,     // 回到首页
    /**
     * Covers every trigger not matched by the cases above.
     */
    OTHER,           // 其他情况
}
