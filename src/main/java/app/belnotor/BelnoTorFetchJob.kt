/*
 * Calls logout on the view model's payApi and returns its response unchanged.
 */
package app.belnotor

import com.quarolia.zsxc.team.pay.BelnoTorViewModel

/**
 * 退出登录任务
 */
class BelnoTorFetchJob(
    private val viewModel: BelnoTorViewModel
) {
    
    suspend fun run(): Any? {
        val paymentApi = viewModel.payApi
        return paymentApi.logout()
    }
}
