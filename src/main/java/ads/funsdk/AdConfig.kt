package ads.funsdk

import adcore.ModuleAdConfig

/**
 * AdSdk.getConfig falls back to an empty instance when config is unset.
 */
data class AdConfig(
    val adAppId: String,
    val token: String?,
    val ibuProvider: AdDebugLog,
    val strategyController: EnableChecker?,
    val logEnable: Boolean,
    val moduleAdConfigs: List<ModuleAdConfig> // A list of specific ad configurations
)
