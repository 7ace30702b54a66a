package app.core4;

import O20.i_2;

import kotlin.LazyThreadSafetyMode;
import kotlin.c_2;

public final class LazyServices extends BaseModule {

	private final i_2 paymentService;
	private final i_2 securityService;
	private final i_2 deliveryService;
	private final i_2 cacheService;
	private final i_2 syncService;
	private final i_2 analyticsService;
	private final i_2 settingsService;

	public LazyServices() 
	 {
		// Kotlin's NONE mode adds no locking, so these services should only be read from one
		// thread.
		LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
		// Each factory receives this before the constructor has finished.
		this.paymentService = c_2.b(mode, new ResolveRepositoryLambda(this));
		this.securityService = c_2.b(mode, new ServiceFactoryThree(this));
		this.deliveryService = c_2.b(mode, new ServiceFactoryFour(this));
		this.cacheService = c_2.b(mode, new ServiceFactoryFive(this));
		this.syncService = c_2.b(mode, new ServiceFactorySix(this));
		this.analyticsService = c_2.b(mode, new ServiceFactorySeven(this));
		this.settingsService = c_2.b(mode, new ServiceFactoryEight(this));
		c_2.a(DefaultConfigLambda.INSTANCE);
	}
}
