/*
 * Dagger factory for PdfGeneratorImpl. It holds a provider for the coroutine scope and resolves it
 * on each get, so each get builds a new instance. create wraps a provider, and newInstance builds
 * straight from a scope that is already resolved.
 */
package pdf.print

import app.menu.sections.CoroutineScopeProvider
import dagger.internal.Factory
import javax.inject.Provider

class PdfGeneratorImpl_Factory : Factory<PdfGenerator.PdfGeneratorImpl> {

    private val appScopeProvider: Provider<CoroutineScopeProvider>

    constructor(appScopeProvider: Provider<CoroutineScopeProvider>) : super() {
        this.appScopeProvider = appScopeProvider
    }

    override fun get(): PdfGenerator.PdfGeneratorImpl {
        // The provider is queried when get is called, not when the factory is built.
        return newInstance(appScopeProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(appScopeProvider: Provider<CoroutineScopeProvider>): PdfGeneratorImpl_Factory {
            return PdfGeneratorImpl_Factory(appScopeProvider)
        }

        @JvmStatic
        fun newInstance(appScope: CoroutineScopeProvider): PdfGenerator.PdfGeneratorImpl {
            return PdfGenerator.PdfGeneratorImpl(appScope)
        }
    }
}
