package startup

/**
 * A condition checked when the app starts (the global position's RTO and onboarding checks):
 * isAllowed says whether the start-up step it guards may run. StartUpConditionsUseCase emits it.
 */
interface StartUpCondition {
    fun isAllowed(): Boolean
}
