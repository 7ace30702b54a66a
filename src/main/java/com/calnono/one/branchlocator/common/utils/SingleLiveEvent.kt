/*
 * LiveData that delivers each set value to observers at most once, so an observer that subscribes
 * again does not replay an old event.
 */
package com.calnono.one.branchlocator.common.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.logging4.Logger2
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * True between a setValue and the first wrapped observer that consumes it.
     */
    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // With several observers, whichever wrapper clears mPending first gets the value and the
        // rest see nothing.
        if (hasActiveObservers()) {
            Logger2.logWithCallStack(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { o ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(o)
            }
        })

    }

    override fun setValue(t: T?) {
        mPending.set(true)
        super.setValue(t)
    }

    fun call() {
        value = null
    }

    companion object {

        private val TAG = "SingleLiveEvent"
    }
}
