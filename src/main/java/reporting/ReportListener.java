package reporting;

/** Receives the problems met while reading device values: a kind ("third"), a code and a detail. */
public interface ReportListener {
    void onReport(String type, String code, String detail);
}
