package app.startup2

/**
 * Calls get() on both step providers even though selectSteps later returns only one.
 */
class StartUpStepsSelectorFactory(
    private val kidsStartUpStepsProvider: L20.a_2<StartUpStepsProvider>,
    private val adultStartUpStepsProvider: L20.a_2<StartUpStepsProvider>,
) : aW.e_2<StartUpStepsSelectorImpl> {

    /**
     * Each call builds a new selector instead of reusing one.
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
            kidsStartUpStepsProvider: L20.a_2<StartUpStepsProvider>,
            adultStartUpStepsProvider: L20.a_2<StartUpStepsProvider>,
        ): StartUpStepsSelectorFactory {
            return StartUpStepsSelectorFactory(kidsStartUpStepsProvider, adultStartUpStepsProvider)
        }

        /**
         * Builds the selector directly from ready providers, without the L20.a_2 wrappers.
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
