/*
 * Supplies StubCardDetailUseCase to Dagger as a singleton object factory with no dependencies.
 */
package cards.detail

import dagger.internal.Factory

public object StubCardDetailUseCaseFactory : Factory<StubCardDetailUseCase> {
    /**
     * Each call builds a new use case instance.
     */
    override fun get(): StubCardDetailUseCase {
        return newInstance()
    }

    @JvmStatic
    public fun create(): StubCardDetailUseCaseFactory {
        return this
    }

    @JvmStatic
    public fun newInstance(): StubCardDetailUseCase {
        return StubCardDetailUseCase()
    }
}
