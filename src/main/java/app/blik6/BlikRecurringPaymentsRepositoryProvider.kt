/*
 * Dagger factory for BlikRecurringPaymentsRepository. create stores six Providers, and get
 * resolves them and calls newInstance, which forwards them to the constructor, so every get builds
 * a new repository. @JvmSuppressWildcards keeps the Java signatures as Provider<T> rather than
 * wildcard types.
 */
package app.blik6

import annotations.MethodMarker
import blik4.BlikBtsErrorMapper
import blik4.BlikErrorMapper
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Two Providers share the type RecurringPaymentsService and stay distinct only by position, so
 * their order must match the repository constructor.
 */
public class BlikRecurringPaymentsRepositoryProvider(
  private val sanServices: Provider<NetworkRequestExecutor>,
  @JvmSuppressWildcards
  private val webServicesUrlProvider: Provider<BankingGateway>,
  @JvmSuppressWildcards
  private val
      blikRecurringPaymentsService: Provider<@JvmSuppressWildcards RecurringPaymentsService>,
  @JvmSuppressWildcards
  private val blikErrorMapper: Provider<BlikErrorMapper>,
  @JvmSuppressWildcards
  private val recurringPaymentsService: Provider<@JvmSuppressWildcards RecurringPaymentsService>,
  @JvmSuppressWildcards
  private val blikBtsErrorMapper: Provider<BlikBtsErrorMapper>,
) : Factory<BlikRecurringPaymentsRepository> {
  /**
   * Argument order mirrors the constructor: executor, gateway, first service, error mapper, second
   * service, then the BTS error mapper.
   */
  public override fun `get`(): BlikRecurringPaymentsRepository =
      newInstance(sanServices.`get`(), webServicesUrlProvider.`get`(),
      blikRecurringPaymentsService.`get`(), blikErrorMapper.`get`(), recurringPaymentsService.`get`(),
      blikBtsErrorMapper.`get`())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(
      sanServices: Provider<NetworkRequestExecutor>,
      webServicesUrlProvider: @JvmSuppressWildcards Provider<BankingGateway>,
      blikRecurringPaymentsService: @JvmSuppressWildcards Provider<@JvmSuppressWildcards RecurringPaymentsService>,
      blikErrorMapper: @JvmSuppressWildcards Provider<BlikErrorMapper>,
      recurringPaymentsService: @JvmSuppressWildcards Provider<@JvmSuppressWildcards RecurringPaymentsService>,
      blikBtsErrorMapper: @JvmSuppressWildcards Provider<BlikBtsErrorMapper>,
    ): BlikRecurringPaymentsRepositoryProvider = BlikRecurringPaymentsRepositoryProvider(sanServices,
        webServicesUrlProvider, blikRecurringPaymentsService, blikErrorMapper,
        recurringPaymentsService, blikBtsErrorMapper)

    // Swapping the two RecurringPaymentsService arguments would still compile, but would route
    // calls to the other instance.
    @JvmStatic
    @MethodMarker
    public fun newInstance(
      sanServices: NetworkRequestExecutor,
      webServicesUrlProvider: BankingGateway,
      blikRecurringPaymentsService: RecurringPaymentsService,
      blikErrorMapper: BlikErrorMapper,
      recurringPaymentsService: RecurringPaymentsService,
      blikBtsErrorMapper: BlikBtsErrorMapper,
    ): BlikRecurringPaymentsRepository = BlikRecurringPaymentsRepository(sanServices,
        webServicesUrlProvider, blikRecurringPaymentsService, blikErrorMapper,
        recurringPaymentsService, blikBtsErrorMapper)
  }
}
