package adcore

/** App id of one ad network module (platform such as "csj", "ks", "gdt", "baidu"). */
data class ModuleAdConfig(val platform: String, val appId: String)
