/*
 * Loads two native libraries on the io scheduler. Nothing loads until the Completable from
 * loadLibs is subscribed, and it completes only once both loads have completed.
 */
package com.zennotor.vcc.android.helpers

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

object NativeLibsLoader {

    private fun loadLibraryAsynch(name: String) =
            Completable.fromAction {
                System.loadLibrary(name)
            }.doOnComplete {
                Timber.d("loaded lib: $name")
            }.subscribeOn(Schedulers.io())

    fun loadLibs() = loadLibraryAsynch("vccnative")
            .mergeWith(loadLibraryAsynch("videostreamer-jni"))
}
