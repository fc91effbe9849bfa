/*
 * Returns whatever fetchUserInfo on the view model's payApi returns, unhandled.
 */
package app.belnotor

import com.quarolia.zsxc.team.pay.BelnoTorViewModel

/**
 * 拉取团队用户信息任务
 */
class BelnoTorRepositoryJob(private val viewModel: BelnoTorViewModel) {
    
    suspend fun run() = viewModel.payApi.fetchUserInfo()
}
