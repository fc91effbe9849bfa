package app.belnotor

import result.AdConfigResult
import com.quarolia.zsxc.team.pay.BelnoTorViewModel

/**
 * 账户查询结果处理
 */
class BelnoTorStateCHandler(private val viewModel: BelnoTorViewModel) : (AdConfigResult<*>) -> Unit {
    
    /**
     * Every state, errors included, goes to paymentState unchanged.
     */
    override fun invoke(state: AdConfigResult<*>) {
        viewModel.paymentState.value = state
    }
}
