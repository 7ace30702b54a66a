/*
 * Dagger factory for StartUpStepsSelectorImpl. It holds the two javax.inject.Provider wrappers,
 * resolves both in get and hands the results to newSelector, which only calls the constructor.
 */
package app.startup2

class StartUpStepsSelectorFactory(
    private val kidsStartUpStepsProvider: javax.inject.Provider<StartUpStepsProvider>,
    private val adultStartUpStepsProvider: javax.inject.Provider<StartUpStepsProvider>,
) : dagger.internal.Factory<StartUpStepsSelectorImpl> {

    /**
     * Both wrappers are resolved on every call and nothing is cached here, so each get builds a
     * new selector.
     */
    override fun get(): StartUpStepsSelectorImpl {
        return newSelector(
            kidsStartUpStepsProvider = kidsStartUpStepsProvider.get(),
            adultStartUpStepsProvider = adultStartUpStepsProvider.get(),
        )
    }

    companion object {

        @JvmStatic
        fun create(
            kidsStartUpStepsProvider: javax.inject.Provider<StartUpStepsProvider>,
            adultStartUpStepsProvider: javax.inject.Provider<StartUpStepsProvider>,
        ): StartUpStepsSelectorFactory {
            // Only stores the wrappers; nothing is resolved until get runs.
            return StartUpStepsSelectorFactory(kidsStartUpStepsProvider, adultStartUpStepsProvider)
        }

        /**
         * Builds the selector directly from ready providers, without the javax.inject.Provider wrappers.
         */
        @JvmStatic
        fun newSelector(
            kidsStartUpStepsProvider: StartUpStepsProvider,
            adultStartUpStepsProvider: StartUpStepsProvider,
        ): StartUpStepsSelectorImpl {
            return StartUpStepsSelectorImpl(kidsStartUpStepsProvider, adultStartUpStepsProvider)
        }
    }
}
