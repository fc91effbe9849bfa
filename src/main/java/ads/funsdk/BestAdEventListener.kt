package ads.funsdk

/** The default ibu provider of the config. */
class BestAdEventListener : AdDebugLog
