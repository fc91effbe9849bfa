package adcore;

/**
 * Listener of one ad show: logDebug = shown, logInfo = clicked, logError = rewarded/completed,
 * logWarn = closed, logVerbose = show error. The first argument is the slot (code) id.
 */
public interface AdLogger {
    void logDebug(String sid, String adType, String info);

    void logInfo(String sid, String adType, String info);

    void logVerbose(String sid);

    void logError(String sid, String adType, String info);

    void logWarn(String sid);
}
