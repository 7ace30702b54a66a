package actions

/**
 * Receives each finished action of one class together with the result its resolver gave
 * (see [action.provider.ExtendedActionProvider.ProvidedAction.addHandler]).
 */
fun interface ActionHandler<in CALLER, in RESULT> {
    fun handle(event: CALLER, value: RESULT)
}
