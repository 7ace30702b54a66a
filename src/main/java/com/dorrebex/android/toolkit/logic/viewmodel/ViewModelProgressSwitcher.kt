/*
 * Records each progress start or stop call as a boolean and forwards it to the switcher given to
 * setScopedSwitcher within that owner's lifecycle, where true calls startProgress and false calls
 * stopProgress.
 */
package com.dorrebex.android.toolkit.logic.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.dorrebex.android.toolkit.progress.ProgressSwitcher

internal class ViewModelProgressSwitcher : ProgressSwitcher {

    private val cachingLiveData = CachingLiveData<Boolean>()

    fun setScopedSwitcher(owner: LifecycleOwner, switcher: ProgressSwitcher) {
        cachingLiveData.setObserver(owner) { if (it) switcher.startProgress() else switcher.stopProgress() }
    }

    override fun startProgress() {
        cachingLiveData.addValue(true)
    }

    override fun stopProgress() {
        cachingLiveData.addValue(false)
    }

}
