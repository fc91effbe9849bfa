package ads.funsdk

/** Provider of the ibu (anti-fraud) state handed to the ad SDK config. */
interface AdDebugLog
