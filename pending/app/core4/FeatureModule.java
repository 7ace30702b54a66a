/*
 * BaseModule subclass that holds six services, each created by its own factory singleton on first
 * access. The lazy fields use Kotlin's default synchronized mode.
 */
package app.core4;

import kotlin.Lazy;

import kotlin.LazyKt;

public class FeatureModule extends BaseModule {
    private final Lazy firstService     = LazyKt.lazy(DefaultStateFactory.INSTANCE);
    private final Lazy secondService    = LazyKt.lazy(DefaultSessionFactory.INSTANCE);
    private final Lazy thirdService     = LazyKt.lazy(DefaultFactoryLambda.INSTANCE);
    private final Lazy fourthService    = LazyKt.lazy(FourthServiceFactory.INSTANCE);
    private final Lazy fifthService     = LazyKt.lazy(FifthServiceFactory.INSTANCE);
    private final Lazy sixthService;

    public FeatureModule() {
        LazyKt.lazy(UnusedServiceFactory.INSTANCE);
        // Assigned in the constructor, which runs after the other field initializers above.
        sixthService = LazyKt.lazy(SixthServiceFactory.INSTANCE);
    }
}
