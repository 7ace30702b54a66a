/*
 * Holds results returned while no host is attached and forwards each one, as result code and data,
 * to the real returner passed to setScopedReturner for an owner.
 */
package com.dorrebex.android.toolkit.logic.viewmodel

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.dorrebex.android.toolkit.intents.ActivityResultReturner
import androidx.activity.result.ActivityResult

public class ViewModelActivityResultReturner : ActivityResultReturner {

    private val cachingLiveData = CachingLiveData<ActivityResult>()

    override fun returnResult(resultCode: Int, data: Intent?) {
        cachingLiveData.addValue(ActivityResult(resultCode, data))
    }

    fun setScopedReturner(owner: LifecycleOwner, returner: ActivityResultReturner) {
        // Each observed ActivityResult is unpacked back into the two arguments the scoped returner
        // expects.
        cachingLiveData.setObserver(owner) { result ->
            returner.returnResult(result.resultCode, result.data)
        }
    }

}
