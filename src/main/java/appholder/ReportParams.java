/*
 * Describes an event to report through its key, its name and a parameter map that keeps insertion
 * order.
 */
package appholder;

import java.util.LinkedHashMap;

public interface ReportParams {
    String getEventKey(); // getEventKey

    String getEventName(); // getEventName

    LinkedHashMap getParams(); // getParams

}
