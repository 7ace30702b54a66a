package app.core4;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class LazyServices extends BaseModule {

	private final Lazy paymentService;
	private final Lazy securityService;
	private final Lazy deliveryService;
	private final Lazy cacheService;
	private final Lazy syncService;
	private final Lazy analyticsService;
	private final Lazy settingsService;

	public LazyServices() 
	 {
		// Kotlin's NONE mode adds no locking, so these services should only be read from one
		// thread.
		LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
		// Each factory receives this before the constructor has finished.
		this.paymentService = LazyKt.lazy(mode, new ResolveRepositoryLambda(this));
		this.securityService = LazyKt.lazy(mode, new ServiceFactoryThree(this));
		this.deliveryService = LazyKt.lazy(mode, new ServiceFactoryFour(this));
		this.cacheService = LazyKt.lazy(mode, new ServiceFactoryFive(this));
		this.syncService = LazyKt.lazy(mode, new ServiceFactorySix(this));
		this.analyticsService = LazyKt.lazy(mode, new ServiceFactorySeven(this));
		this.settingsService = LazyKt.lazy(mode, new ServiceFactoryEight(this));
		LazyKt.lazy(DefaultConfigLambda.INSTANCE);
	}
}
