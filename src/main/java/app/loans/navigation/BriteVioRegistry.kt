package app.loans.navigation

import injection.config.AppScope
import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.loans.domain.navigation.BriteVio
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Registro de las opciones de navegación relativas al Loan
 */
@AppScope
@ContributesMultibinding(AppScope::class)
public class BriteVioRegistry : NavigationResolver {

  /**
   * Recomputed on each access; every BriteVio value is registered, so new enum entries are
   * included automatically.
   */
  public override fun getNavigations(): List<InternalNavigation> =
    BriteVio.values().toList()
}
