/*
 * Starts one dependency-injection application at a time. startWith builds a KoinApplication,
 * records it, and then runs the caller's declaration and creates eager instances, all inside a
 * lock on this object.
 */
package app.startup

import app.di7.Koin
import app.di7.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException

internal object KoinStarter {
    private var koin: Koin? = null
    private var koinApplication: KoinApplication? = null

    private fun startKoin(koinApplication: KoinApplication) {
        // The stored koin is the only start marker, so a second call throws here, before its
        // declaration runs.
        if (this.koin != null) throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        this.koinApplication = koinApplication
        this.koin = koinApplication.koin
    }

    fun startWith(appDeclaration: KoinApplication.() -> Unit): KoinApplication = synchronized(this) {
        KoinApplication.init().also { koinApplication ->
            startKoin(koinApplication)
            koinApplication.appDeclaration()
            koinApplication.createEagerInstances()
        }
    }
}
