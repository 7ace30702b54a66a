/*
 * Builds CylaRelFormViewModel instances from seven providers: three use cases, an IbanFormatter, a
 * TaxSchemaMapper, a CylaRelFormTracker and a SafeFlowUseCaseDelegate. create only stores the
 * providers. get resolves every provider and passes the results to newInstance, which calls the
 * constructor. The argument order is the same in all three places and must match the view model
 * constructor, because the values are passed by position.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.form

import annotations.MethodMarker
import app.format.IbanFormatter
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.CreateCylaRelFormResultUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FetchExternalElriDorUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FetchExternalTaxCitiesUseCase
import dagger.internal.Factory
import javax.inject.Provider
import selveria.schema.TaxSchemaMapper

/**
 * The providers are kept unresolved, so no dependency is built until get is called.
 */
public class CylaRelFormViewModel_Factory(
    private val createCylaRelFormResultUseCaseProvider: Provider<CreateCylaRelFormResultUseCase>,
    private val fetchExternalTaxCitiesUseCaseProvider: Provider<FetchExternalTaxCitiesUseCase>,
    private val fetchExternalElriDorUseCaseProvider: Provider<FetchExternalElriDorUseCase>,
    private val ibanFormatterProvider: Provider<IbanFormatter>,
    private val schemaMappersProvider: Provider<TaxSchemaMapper>,
    private val trackerProvider: Provider<CylaRelFormTracker>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
) : Factory<CylaRelFormViewModel> {
    /**
     * Every call resolves all seven providers in declaration order and returns a new view model.
     * Whether the dependencies themselves are new depends on each provider.
     */
    public override fun `get`(): CylaRelFormViewModel = newInstance(
        createCylaRelFormResultUseCaseProvider.`get`(),
        fetchExternalTaxCitiesUseCaseProvider.`get`(),
        fetchExternalElriDorUseCaseProvider.`get`(),
        ibanFormatterProvider.`get`(),
        schemaMappersProvider.`get`(),
        trackerProvider.`get`(),
        safeFlowUseCaseDelegateProvider.`get`()
    )

    public companion object {
        // Wraps the given providers in a new factory without calling any of them.
        @MethodMarker
        public fun create(
            createCylaRelFormResultUseCase: Provider<CreateCylaRelFormResultUseCase>,
            fetchExternalTaxCitiesUseCase: Provider<FetchExternalTaxCitiesUseCase>,
            fetchExternalElriDorUseCase: Provider<FetchExternalElriDorUseCase>,
            ibanFormatter: Provider<IbanFormatter>,
            schemaMappers: Provider<TaxSchemaMapper>,
            tracker: Provider<CylaRelFormTracker>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        ): CylaRelFormViewModel_Factory = CylaRelFormViewModel_Factory(
            createCylaRelFormResultUseCase,
            fetchExternalTaxCitiesUseCase,
            fetchExternalElriDorUseCase,
            ibanFormatter,
            schemaMappers,
            tracker,
            safeFlowUseCaseDelegate
        )

        // Lets a caller build the view model directly from ready values; get also ends on this
        // path.
        @MethodMarker
        public fun newInstance(
            createCylaRelFormResultUseCase: CreateCylaRelFormResultUseCase,
            fetchExternalTaxCitiesUseCase: FetchExternalTaxCitiesUseCase,
            fetchExternalElriDorUseCase: FetchExternalElriDorUseCase,
            ibanFormatter: IbanFormatter,
            schemaMappers: TaxSchemaMapper,
            tracker: CylaRelFormTracker,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): CylaRelFormViewModel = CylaRelFormViewModel(
            createCylaRelFormResultUseCase,
            fetchExternalTaxCitiesUseCase,
            fetchExternalElriDorUseCase,
            ibanFormatter,
            schemaMappers,
            tracker,
            safeFlowUseCaseDelegate
        )
    }
}
