package f7

import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.service.UMGlobalContext

/** Reports a caught error to the Umeng crash statistics (once Umeng is set up). */
object ErrorReporter {
    fun report(error: Throwable) = MobclickAgent.reportError(UMGlobalContext.getAppContext(), error)
}
