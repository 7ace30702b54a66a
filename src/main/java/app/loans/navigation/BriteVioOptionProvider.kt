package app.loans.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.loans.domain.navigation.BriteVio
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.navigation23.NavigationOptionResolver
import loans2.LoansRepository
import sca.provider.ScaRequestProvider
import sca.provider.ScaScenarioProvider

/**
 * Implementación de [NavigationOptionResolver] para la navegación de préstamos.
 * Se encarga de calcular la disponibilidad de las opciones de navegación relacionadas con préstamos.
 *
 * @property dalroTorRepository Repositorio para verificar disponibilidad de amortización parcial.
 * @property changedLinkedAccountRepository Repositorio para verificar disponibilidad de cambio de cuenta vinculada.
 * @property loansRepository Repositorio de préstamos para verificar disponibilidades y el número de préstamos.
 */
@ContributesMultibinding(
    scope = AppScope::class,
)
public class BriteVioOptionProvider(
    private val dalroTorRepository: ScaRequestProvider,
    private val changedLinkedAccountRepository: ScaScenarioProvider,
    private val loansRepository: LoansRepository
) : NavigationOptionResolver {
    /**
     * Resuelve la opción de navegación para una acción relacionada con préstamos.
     * Calcula la disponibilidad según la acción.
     *
     * @param action La acción de navegación a evaluar.
     * @param navigationData Datos que podrían afectar la disponibilidad.
     * @return La opción de navegación si la acción es de préstamos, o null.
     */
    override fun resolveOption(
        action: InternalNavigation,
        navigationData: NavigationData?
    ): NavigationOption? {
        // Any action that is not BriteVio yields null. The when below is exhaustive over
        // BriteVio, so a new entry will not compile until it is mapped here.
        val ownAction = action as? BriteVio ?: return null
            return NavigationOption(
                navigation = action,
                availabilityType = when(ownAction) {
                    // These two availabilities are read from the providers each time an option is
                    // resolved.
                    BriteVio.LOAN_PARTIAL_AMORTIZATION -> dalroTorRepository.getAvailability()
                    BriteVio.LOAN_CHANGE_ACCOUNT -> changedLinkedAccountRepository.getAvailability()
                    BriteVio.TRANSACTION_PDF -> loansRepository.transactionPdfAvailability()
                    // The three plan entries share one check that receives the caller's
                    // navigationData.
                    BriteVio.LOANS_AMORTIZATION_PLAN,
                    BriteVio.LOANS_AMORTIZATION_PLAN_DETAIL,
                    BriteVio.LOANS_AMORTIZATION_PLAN_NEXT_INSTALMENT -> loansRepository.availabilityFor(navigationData)
                    BriteVio.AMORTIZATION_PLAN_INSTALMENT_PDF -> loansRepository.prepaymentAvailability()
                    // These entries are always available, whatever the data.
                    BriteVio.LOANS_HOME_MY_BUSINESS,
                    BriteVio.LOAN_DETAIL,
                    BriteVio.LOAN_FILTERS -> AvailabilityType.AVAILABLE
                    // The loan home is enabled only when at least one loan exists; a count of zero
                    // gives NOT_ENABLED.
                    BriteVio.LOANS_HOME -> if (loansRepository.totalCount() > 0) AvailabilityType.AVAILABLE else AvailabilityType.NOT_ENABLED
                }
            )
    }
}
