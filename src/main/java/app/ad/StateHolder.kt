package app.ad

import androidx.lifecycle.MutableLiveData

/**
 * 广告状态持有者
 *
 * 用于在不同组件之间共享开屏广告的状态。
 * 使用 LiveData 以便 UI 层可以观察状态变化。
 */
object StateHolder {

    /** 状态 LiveData，延迟初始化 */
    val stateLiveData: MutableLiveData<AdScene?> by lazy {
        MutableLiveData()
    }

    /**
     * 更新广告状态
     * @param state 新状态
     */
    fun setState(state: AdScene?) {
        // LiveData value must be set on the main thread; other threads throw.
        stateLiveData.value = state
    }
}
