/*
 * Builds PersonalAreaPermissionViewModel instances for dependency injection. get pulls a fresh
 * value from each of the three providers and passes them to newPersonalAreaPermissionViewModel,
 * which calls the constructor directly. create only wraps the providers, so nothing is resolved
 * until get is called.
 */
package com.calnono.one.personalarea.ui.feature.permission

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider
import permission.PermissionChecker

public class PersonalAreaPermissionViewModel_Factory(
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
  private val permissionsManager: Provider<PermissionChecker>,
  private val personalAreaPermissionDecorator: Provider<PersonalAreaPermissionDecorator>,
) : Factory<PersonalAreaPermissionViewModel> {
  /**
   * Each call builds a new view model. Whether the dependencies are shared depends on what each
   * provider returns.
   */
  public override fun get(): PersonalAreaPermissionViewModel =
      newPersonalAreaPermissionViewModel(
        safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
        permissionsManager = permissionsManager.get(),
        personalAreaPermissionDecorator = personalAreaPermissionDecorator.get(),
      )

  public companion object {
    // Keeps the providers unresolved until get runs.
    @JvmStatic
    public fun create(
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
      permissionsManager: Provider<PermissionChecker>,
      personalAreaPermissionDecorator: Provider<PersonalAreaPermissionDecorator>,
    ): PersonalAreaPermissionViewModel_Factory = PersonalAreaPermissionViewModel_Factory(
      safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
      permissionsManager = permissionsManager,
      personalAreaPermissionDecorator = personalAreaPermissionDecorator,
    )

    // Lets callers that already hold the dependencies construct the view model without going
    // through providers.
    @JvmStatic
    public fun newPersonalAreaPermissionViewModel(
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
      permissionsManager: PermissionChecker,
      personalAreaPermissionDecorator: PersonalAreaPermissionDecorator,
    ): PersonalAreaPermissionViewModel = PersonalAreaPermissionViewModel(
      safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
      permissionsManager = permissionsManager,
      personalAreaPermissionDecorator = personalAreaPermissionDecorator,
    )
  }
}
