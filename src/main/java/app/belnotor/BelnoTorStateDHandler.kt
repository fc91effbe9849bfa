package app.belnotor

import app.ad.AdConfigResult
import com.quarolia.zsxc.team.pay.BelnoTorViewModel

/**
 * 支付配置查询结果处理
 */
class BelnoTorStateDHandler(private val viewModel: BelnoTorViewModel) : (AdConfigResult<Unit>) -> Unit {
    
    /**
     * Every state, errors included, goes to pkgConfigState unchanged.
     */
    override fun invoke(state: AdConfigResult<Unit>) {
        viewModel.pkgConfigState.value = state
    }
}
