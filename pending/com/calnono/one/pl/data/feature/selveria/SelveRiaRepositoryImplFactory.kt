/*
 * Builds SelveRiaRepositoryImpl instances for Dagger from fourteen Providers, one per constructor
 * dependency. create wraps the Providers in a new factory and does nothing else. get resolves each
 * Provider and hands the values to newInstance. newInstance calls the constructor directly and can
 * also be used on its own with dependencies that are already resolved, skipping the Providers
 * entirely.
 */
package com.calnono.one.pl.data.feature.selveria

import javax.inject.Provider
import dagger.internal.Factory
import app.transaction.domestic.DomesticTransactionMapper
import app.transaction.domestic.ExternalTaxAccountMapper
import app.transaction.domestic.ForTransactionAccountMapper
import app.transaction.domestic.CylaRelMapper
import app.transaction.domestic.TaxFormsDictionaryMapper
import app.transaction.domestic.TaxPayerMapper
import app.port.TransferPort
import app.oap.ObbeLioRepository
import app.sendmoney.api.SendMoneyApi
import account.tax.remote.ElriDorRepository
import app.poland.session.PolandSessionState
import gartavo.DeviceParamsProvider
import transfer.domestic.DomesticSignatureBuilder
import transfer.domestic.DomesticTransactionGateway
import annotations.MethodMarker

/**
 * This class holds one Provider per dependency, in the same order as the SelveRiaRepositoryImpl
 * constructor. A Provider is not resolved when this class is built.
 */
class SelveRiaRepositoryImplFactory(
    private val transactionAccountsDataSource: Provider<ElriDorRepository>,
    private val sendMoneyDataSource: Provider<SendMoneyApi>,
    private val oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
    private val domesticTransactionRemoteDataSource: Provider<DomesticTransactionGateway>,
    private val accountDtoMapper: Provider<ForTransactionAccountMapper>,
    private val taxPayeeDtoMapper: Provider<CylaRelMapper>,
    private val externalTaxAccountMapper: Provider<ExternalTaxAccountMapper>,
    private val definedPayerDtoMapper: Provider<TaxPayerMapper>,
    private val taxFormsDictionaryDtoMapper: Provider<TaxFormsDictionaryMapper>,
    private val selveRiaTransactionDtoMapper: Provider<DomesticTransactionMapper>,
    private val splitPaymentRepository: Provider<TransferPort>,
    private val trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
    private val sessionLocalDataSource: Provider<PolandSessionState>,
    private val transactionParamsFormatter: Provider<DomesticSignatureBuilder>
) : Factory<SelveRiaRepositoryImpl> {
    /**
     * Each call resolves every Provider once, in constructor order, and returns a new repository.
     * This factory keeps no instance between calls, so two calls give two objects unless something
     * that uses the factory shares one. If any Provider throws, no repository is built.
     */
    override fun get(): SelveRiaRepositoryImpl = newInstance(
        transactionAccountsDataSource.get(),
        sendMoneyDataSource.get(),
        oapChallengesRemoteDataSource.get(),
        domesticTransactionRemoteDataSource.get(),
        accountDtoMapper.get(),
        taxPayeeDtoMapper.get(),
        externalTaxAccountMapper.get(),
        definedPayerDtoMapper.get(),
        taxFormsDictionaryDtoMapper.get(),
        selveRiaTransactionDtoMapper.get(),
        splitPaymentRepository.get(),
        trustedDeviceParamsProvider.get(),
        sessionLocalDataSource.get(),
        transactionParamsFormatter.get()
    )

    /**
     * Holds the two static entry points: create builds the factory and newInstance builds the
     * repository.
     */
    companion object {
        // Arguments are passed by position in the constructor's order. Each of the fourteen
        // parameters has a different type, so a reordering here fails to compile instead of wiring
        // the wrong collaborator. A constructor parameter that is added or removed must be
        // mirrored here, in create, in get and in the factory's own properties.
        @MethodMarker
        fun newInstance(
            transactionAccountsDataSource: ElriDorRepository,
            sendMoneyDataSource: SendMoneyApi,
            oapChallengesRemoteDataSource: ObbeLioRepository,
            domesticTransactionRemoteDataSource: DomesticTransactionGateway,
            accountDtoMapper: ForTransactionAccountMapper,
            taxPayeeDtoMapper: CylaRelMapper,
            externalTaxAccountMapper: ExternalTaxAccountMapper,
            definedPayerDtoMapper: TaxPayerMapper,
            taxFormsDictionaryDtoMapper: TaxFormsDictionaryMapper,
            selveRiaTransactionDtoMapper: DomesticTransactionMapper,
            splitPaymentRepository: TransferPort,
            trustedDeviceParamsProvider: DeviceParamsProvider,
            sessionLocalDataSource: PolandSessionState,
            transactionParamsFormatter: DomesticSignatureBuilder
        ): SelveRiaRepositoryImpl = SelveRiaRepositoryImpl(
            transactionAccountsDataSource, sendMoneyDataSource,
            oapChallengesRemoteDataSource, domesticTransactionRemoteDataSource,
            accountDtoMapper, taxPayeeDtoMapper, externalTaxAccountMapper,
            definedPayerDtoMapper, taxFormsDictionaryDtoMapper, selveRiaTransactionDtoMapper,
            splitPaymentRepository, trustedDeviceParamsProvider,
            sessionLocalDataSource, transactionParamsFormatter
        )

        // @JvmStatic makes create callable from Java as a static method of
        // SelveRiaRepositoryImplFactory. Its return type is inferred as the factory. The Providers
        // are stored exactly as given and in the same positional order that get later relies on.
        @JvmStatic
        @MethodMarker
        fun create(
            transactionAccountsDataSource: Provider<ElriDorRepository>,
            sendMoneyDataSource: Provider<SendMoneyApi>,
            oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
            domesticTransactionRemoteDataSource: Provider<DomesticTransactionGateway>,
            accountDtoMapper: Provider<ForTransactionAccountMapper>,
            taxPayeeDtoMapper: Provider<CylaRelMapper>,
            externalTaxAccountMapper: Provider<ExternalTaxAccountMapper>,
            definedPayerDtoMapper: Provider<TaxPayerMapper>,
            taxFormsDictionaryDtoMapper: Provider<TaxFormsDictionaryMapper>,
            selveRiaTransactionDtoMapper: Provider<DomesticTransactionMapper>,
            splitPaymentRepository: Provider<TransferPort>,
            trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
            sessionLocalDataSource: Provider<PolandSessionState>,
            transactionParamsFormatter: Provider<DomesticSignatureBuilder>
        ) = SelveRiaRepositoryImplFactory(
            transactionAccountsDataSource, sendMoneyDataSource,
            oapChallengesRemoteDataSource, domesticTransactionRemoteDataSource,
            accountDtoMapper, taxPayeeDtoMapper, externalTaxAccountMapper,
            definedPayerDtoMapper, taxFormsDictionaryDtoMapper, selveRiaTransactionDtoMapper,
            splitPaymentRepository, trustedDeviceParamsProvider,
            sessionLocalDataSource, transactionParamsFormatter
        )
    }
}
