package app.loans.navigation

import injection.config.AppScope
import app.store.Store
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.SelraZoPlanData
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.model.loan.SelraZoPlanTypeModel
import com.calnono.one.loans.domain.navigation.BriteVio
import com.squareup.anvil.annotations.ContributesMultibinding
import app.navigation23.NavigationDataResolver
import loan.SelectedLoanRepository

/**
 * Implementación de [NavigationDataResolver] para la navegación de préstamos.
 * Se encarga de resolver los datos necesarios según la acción de navegación de préstamos.
 *
 * @property selectedLoanRepository Repositorio para gestionar el préstamo seleccionado.
 * @property sharedDataInterface Interfaz para compartir datos.
 */
@ContributesMultibinding(
    scope = AppScope::class,
)
public class LoanNavigationHandler(
  private val selectedLoanRepository: SelectedLoanRepository,
  private val sharedDataInterface: Store,
) : NavigationDataResolver {

  /**
   * Resuelve los datos de navegación según el tipo de acción.
   *
   * En la home de préstamos guarda el préstamo recibido como seleccionado o, si no hay
   * ninguno, elimina la selección. En el plan de amortización guarda en los datos
   * compartidos un [SelraZoPlanData] normal o de deeplink.
   *
   * @param action La acción de navegación.
   * @param navigationData Los datos proporcionados por el caller.
   * @return Los datos de navegación resueltos, o null si la acción no requiere datos.
   */
  override fun resolveData(
    action: InternalNavigation,
    navigationData: NavigationData?,
  ): NavigationData? =
      when (action) {
        is BriteVio -> {
          when (action) {
            // Both loan home entries share the same selection handling.
            BriteVio.LOANS_HOME,
            BriteVio.LOANS_HOME_MY_BUSINESS -> {
              // Anything that is not IdentifiableData counts as no loan.
              val data = navigationData as? IdentifiableData
              data?.let {
                selectedLoanRepository.save(it.identifiable)
                it
              } ?: run {
                // With no loan, any earlier selection is cleared and null is returned, so the home
                // gets no navigation data.
                selectedLoanRepository.clear()
                null
              }
            }
            BriteVio.LOANS_AMORTIZATION_PLAN -> {
              // This only checks whether loan data is present; its identifiable is not read here.
              val loanId = (navigationData as? IdentifiableData)
              val amortizationTermPlanData = loanId?.let {
                // With loan data the plan opens as NORMAL; without it, the DEEPLINK type is used.
                SelraZoPlanData(SelraZoPlanTypeModel.NORMAL)
              } ?: run {
                SelraZoPlanData(SelraZoPlanTypeModel.DEEPLINK)
              }
              // The key is the canonical class name, falling back to the binary name because
              // canonicalName is null for local and anonymous classes. Readers of the store must
              // use the same key.
              sharedDataInterface.put(
                SelraZoPlanData::class.java.canonicalName ?:
                SelraZoPlanData::class.java.name, amortizationTermPlanData)
              amortizationTermPlanData
            }
            else -> null
          }
        }
        else -> null
      }
}
