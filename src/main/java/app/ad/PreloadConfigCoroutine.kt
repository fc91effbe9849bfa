package app.ad

/** 通过仓库加载广告远程配置 */
suspend fun preloadConfig() = AdManager.configLazy.value.loadAdRemoteConfig()
