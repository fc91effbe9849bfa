package app.belnotor

import result.AdConfigResult
import com.quarolia.zsxc.team.pay.BelnoTorViewModel

/**
 * 支付配置查询结果处理
 */
class BelnoTorStateDHandler(private val viewModel: BelnoTorViewModel) : (AdConfigResult<*>) -> Unit {
    
    /**
     * Every state, errors included, goes to pkgConfigState unchanged.
     */
    override fun invoke(state: AdConfigResult<*>) {
        viewModel.pkgConfigState.value = state
    }
}
