package app.core4;

import app.common.kotlin.Lazy;

import kotlin.c_2;

public class FeatureModule extends BaseModule {
    private final Lazy firstService     = c_2.a(DefaultStateFactory.INSTANCE);
    private final Lazy secondService    = c_2.a(DefaultSessionFactory.INSTANCE);
    private final Lazy thirdService     = c_2.a(DefaultFactoryLambda.INSTANCE);
    private final Lazy fourthService    = c_2.a(FourthServiceFactory.INSTANCE);
    private final Lazy fifthService     = c_2.a(FifthServiceFactory.INSTANCE);
    private final Lazy sixthService;

    /**
     * Field initializers, including those in BaseModule, run before this body, so the five holders
     * above exist before sixthService is assigned.
     */
    public FeatureModule() {
        c_2.a(UnusedServiceFactory.INSTANCE);
        sixthService = c_2.a(SixthServiceFactory.INSTANCE);
    }
}
