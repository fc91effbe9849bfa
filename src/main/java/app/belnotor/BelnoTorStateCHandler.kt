/*
 * Puts each received result into paymentState as is, so successes and errors both replace it.
 */
package app.belnotor

import result.RequestResult
import com.quarolia.zsxc.team.pay.BelnoTorViewModel

/**
 * 账户查询结果处理
 */
class BelnoTorStateCHandler(private val viewModel: BelnoTorViewModel) : (RequestResult<*>) -> Unit {
    
    override fun invoke(state: RequestResult<*>) {
        viewModel.paymentState.value = state
    }
}
