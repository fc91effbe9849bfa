/*
 * Acts as the HTTP logger for debug body logging and as the OAID callback. It also offers two
 * static helpers that build log text.
 */
package app.network

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.msdk.adapter.baidu.base.utils.MediationApiLog
import logging.TagUtils
import oaid.OaidCallback
import okhttp3.logging.HttpLoggingInterceptor
import report.AppConfig

class XhReportLogger : HttpLoggingInterceptor.Logger, OaidCallback {
    companion object {
        @JvmStatic
        fun buildExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
            // Appends to the caller's builder in place, so the returned text also holds whatever
            // the builder already contained.
            builder.append(" $view, adapter:${view.adapter}, layout:${view.layoutManager}, context:${view.context}")
            return builder.toString()
        }

        @JvmStatic
        fun logMap(s: String, map: Map<*, *>?){
            // A null map is appended as the text null.
            MediationApiLog.i(StringBuilder(s).append(map).toString())
        }
    }

    override fun log(message: String) {
        TagUtils.tagOf(ApiClientFactory)
    }

    override fun onGetOaid(oaid: String?) {
        Log.d("XHReportSdk", "获取oaid结束，开始初始化策略。oaid=$oaid")
        AppConfig.oaid = oaid
        AppConfig.initStrategy();
    }
}
