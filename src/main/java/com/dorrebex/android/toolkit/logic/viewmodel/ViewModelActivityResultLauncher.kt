/*
 * Accepts launch requests before a real launcher exists, storing each input and options pair in a
 * CachingLiveData. setScopedLauncher observes that data within the given scope and passes each
 * pair to the supplied launcher.
 */
package com.dorrebex.android.toolkit.logic.viewmodel

import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.LifecycleOwner
import com.dorrebex.android.toolkit.intents.ActivityResultLauncherFactory

internal class ViewModelActivityResultLauncher<I> : ActivityResultLauncherFactory.Launcher<I> {

    private val liveData = CachingLiveData<Pair<I, ActivityOptionsCompat?>>()

    override fun launch(input: I, options: ActivityOptionsCompat?) {
        liveData.addValue(input to options)
    }

    fun setScopedLauncher(scope: LifecycleOwner, launcher: ActivityResultLauncherFactory.Launcher<I>) {
        liveData.setObserver(scope) { (input, options) -> launcher.launch(input, options) }
    }

}
