/*
 * Puts each received result into pkgConfigState as is, so successes and errors both replace it.
 */
package app.belnotor

import result.RequestResult
import com.quarolia.zsxc.team.pay.BelnoTorViewModel

/**
 * 支付配置查询结果处理
 */
class BelnoTorStateDHandler(private val viewModel: BelnoTorViewModel) : (RequestResult<*>) -> Unit {
    
    override fun invoke(state: RequestResult<*>) {
        viewModel.pkgConfigState.value = state
    }
}
