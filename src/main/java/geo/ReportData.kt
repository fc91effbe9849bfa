package geo

/** One event parameter: its name and its value. */
class ReportData(val params: String, val value: String)
