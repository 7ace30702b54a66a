package injection.config

import javax.inject.Scope

/**
 * The application-wide scope. As an annotation it marks bindings that live as long as the
 * application component (one instance per AppScope); as a class literal (AppScope::class) it names
 * the scope that Anvil's @ContributesTo, @ContributesBinding, @ContributesMultibinding and
 * @MergeComponent merge into.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
