/*
 * Provides hex encoding, MD5 digests of strings and a once-a-day heartbeat report. sendHeartbeat
 * reads the last trigger time from SdkStore preferences and compares calendar days. If the last
 * report was on an earlier day, it stores the new time and then enqueues the report through
 * ReportWorker.
 */
package hash

import errors.ErrorLogger
import app.subscribe.ui.Logger2
import report.ReportWorker
import report.SdkStore
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar

object HashUtils {
    val HEX_DIGITS =
        charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    fun toHex(data: ByteArray): String {
        val out = StringBuffer(data.size * 2)
        var i = 0
        while (i < data.size) {
            val b = data[i]
            // Masking with 240 and shifting right by 4 takes the high nibble. For byte 0xAB this
            // gives index 10 ('a'), and the low mask gives 'b', so each byte becomes exactly two
            // characters.
            val c1 = HEX_DIGITS[b.toInt() and 240 shr 4]
            val c0 = HEX_DIGITS[b.toInt() and 15]
            out.append(c1)
            out.append(c0)
            i++
        }
        return out.toString()
    }

    fun sendHeartbeat() {
        val lastTriggerTime =
            SdkStore.preferences().getLong("key_heartbeat_trigger_time", 0)
        val currentTime = System.currentTimeMillis()
        Logger2.log("check heartbeat")
        // A stored value of 0 means no heartbeat has been recorded yet, so the first call always
        // reports.
        if (lastTriggerTime != 0L) {
            val lastDate = Calendar.getInstance()
            lastDate.timeInMillis = lastTriggerTime
            val currentDate = Calendar.getInstance()
            currentDate.timeInMillis = currentTime
            // At most one heartbeat per calendar day
            if (lastDate[Calendar.ERA] == currentDate[Calendar.ERA] && lastDate[Calendar.YEAR] == currentDate[Calendar.YEAR] && lastDate[Calendar.DAY_OF_YEAR] == currentDate[Calendar.DAY_OF_YEAR]) {
                return
            }
        }
        // The time is saved before the report is enqueued, so later calls on the same day return
        // early.
        SdkStore.preferences().edit()
            .putLong("key_heartbeat_trigger_time", currentTime).apply()
        Logger2.log("report heartbeat")
        ReportWorker.enqueue("xh_heartbeat", currentTime, null)
    }

    fun md5(source: String): String {
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(source.toByteArray(Charset.defaultCharset()))
            return toHex(md.digest())
        } catch (e: NoSuchAlgorithmException) {
            ErrorLogger.log(e)
            return source
        }
    }
}
