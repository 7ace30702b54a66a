/*
 * Dagger Factory for PolandQuavaVioDecorator. It holds six Provider handles, for IBAN formatting,
 * string loading, a CoreDecorator, the company-context use case, time and intent navigation, and
 * get() unwraps them in declaration order before handing the values to provideDecorator. The
 * CoreDecorator it receives is whatever AppScope binds for that type; in this document the class
 * contributed as CoreDecorator is RallaTixNavigationOptionDecorator, which
 * PolandRallaTixOptionDecoratorProvider builds. create and provideDecorator are static companion
 * entry points, one for a factory and one for a single instance.
 */
package app.talberex

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.format.IbanFormatter
import app.intent.IntentNavigator
import app.repositories.StringLoader
import annotations.MethodMarker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.customer.domain.usecase.GetIsCompanyContextUseCase
import com.calnono.one.pl.rallatix.ui.decorator.PolandQuavaVioDecorator
import navigation.options3.CoreDecorator

class PolandQuavaVioDecoratorProvider (
    private val formatter: a_2<IbanFormatter>,
    private val stringLoader: a_2<StringLoader>,
    private val rallaTixHomeOptionDecorator: a_2<CoreDecorator>,
    private val getIsMyCompanyContextUseCase: a_2<GetIsCompanyContextUseCase>,
    private val timeManager: a_2<TimeManager>,
    private val intentManager: a_2<IntentNavigator>,

) : e_2<PolandQuavaVioDecorator> {
    /**
     * Every call resolves all six dependencies and builds a new PolandQuavaVioDecorator, so
     * nothing is shared between calls.
     */
    override fun get(): PolandQuavaVioDecorator = provideDecorator(formatter.get(), stringLoader.get(), rallaTixHomeOptionDecorator.get(), getIsMyCompanyContextUseCase.get(), timeManager.get(), intentManager.get())

    companion object {
        // Only stores the providers; no dependency is resolved until get() is called.
        @JvmStatic @MethodMarker fun create(
            formatter: a_2<IbanFormatter>,
            stringLoader: a_2<StringLoader>,
            rallaTixHomeOptionDecorator: a_2<CoreDecorator>,
            getIsMyCompanyContextUseCase: a_2<GetIsCompanyContextUseCase>,
            timeManager: a_2<TimeManager>,
            intentManager: a_2<IntentNavigator>,
        ): PolandQuavaVioDecoratorProvider = PolandQuavaVioDecoratorProvider(
            formatter,
            stringLoader,
            rallaTixHomeOptionDecorator,
            getIsMyCompanyContextUseCase,
            timeManager,
            intentManager,
        )

        // Arguments are passed positionally, so their order must match the
        // PolandQuavaVioDecorator constructor.
        @JvmStatic @MethodMarker fun provideDecorator(
            formatter: IbanFormatter,
            stringLoader: StringLoader,
            rallaTixHomeOptionDecorator: CoreDecorator,
            getIsMyCompanyContextUseCase: GetIsCompanyContextUseCase,
            timeManager: TimeManager,
            intentManager: IntentNavigator,
        ): PolandQuavaVioDecorator = PolandQuavaVioDecorator(formatter, stringLoader,
            rallaTixHomeOptionDecorator, getIsMyCompanyContextUseCase, timeManager, intentManager)
    }
}
