/*
 * Asks PaySdk for the package config and returns its answer.
 */
package app.belnotor

import com.tools.pay.PaySdk

/**
 * 支付配置查询任务
 */
class PkgConfigQueryJob {
    
    suspend fun run(): Any? {
        return PaySdk.queryPkgConfig()
    }
}
