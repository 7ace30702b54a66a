/*
 * Module body that casts its argument to SessionState, adds exactly one Registration to that
 * state's registry and returns Unit.
 */
package app.core4

internal class SchedulerModule : Function1<Any, Any> {
    override fun invoke(scope: Any): Any {
        val scope = scope as SessionState
        // Registers RxSchedulerProvider as the single SchedulerProvider definition
        val registry = scope.getRegistry()
        // The view is opened first because the Registration takes it as its last constructor
        // argument.
        val view = scope.openView(false)
        // Binds SchedulerProvider, with no qualifier, to RxSchedulerProviderFactory under
        // ProviderType.Single and an empty list.
        registry.register(
            Registration<Any>(registry, SchedulerProvider::class, null, RxSchedulerProviderFactory.INSTANCE, ProviderType.Single, emptyList(), view)
        )
        return Unit
    }

    companion object {
        internal val INSTANCE: SchedulerModule = SchedulerModule()
    }
}
