/*
 * Factory for CustomerSegmentProvider that holds providers for the customer context source and the
 * segments repository. get() resolves both providers on each call and hands them to
 * createCustomerSegmentProvider, so each get() yields a new instance. create() only wraps the
 * providers without resolving them.
 */
package app.segment

import app.customer.context.CustomerContextProvider
import dagger.internal.Factory
import javax.inject.Provider
import segments.SegmentsRepository

class CustomerSegmentProviderFactory(
  private val customerRepositoryProvider: Provider<CustomerContextProvider>,
	private val userSegmentsRepositoryProvider: Provider<SegmentsRepository>
) : Factory<CustomerSegmentProvider> {
	override fun get(): CustomerSegmentProvider {
		return createCustomerSegmentProvider(customerRepositoryProvider.get(), userSegmentsRepositoryProvider.get())
	}
	
	companion object {
		@JvmStatic
		fun create(
      customerRepositoryProvider: Provider<CustomerContextProvider>,
			userSegmentsRepositoryProvider: Provider<SegmentsRepository>
		): CustomerSegmentProviderFactory =
			CustomerSegmentProviderFactory(customerRepositoryProvider, userSegmentsRepositoryProvider)
		
		/**
		 * Takes already resolved instances in constructor order.
		 */
		@JvmStatic
		fun createCustomerSegmentProvider(
			customerRepository: CustomerContextProvider,
			userSegmentsRepository: SegmentsRepository,
		): CustomerSegmentProvider =
			CustomerSegmentProvider(customerRepository, userSegmentsRepository)
	}
}
