/*
 * Builds UserSegmentViewModel for Dagger. It holds a Provider for the error delegate, the use case
 * and the decorator, and on each get() it resolves all three and passes them to newInstance.
 */
package com.calnono.one.storage.usersegment

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider

public class UserSegmentViewModelFactory(
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
  private val getUserSegmentUseCase: Provider<GetUserSegmentUseCase>,
  private val decorator: Provider<SegmentDecorator>,
) : Factory<UserSegmentViewModel> {
  /**
   * Every call builds a new view model from fresh Provider values, in the constructor's parameter
   * order.
   */
  public override fun `get`(): UserSegmentViewModel = newInstance(
      safeFlowUseCaseDelegate.get(),
      getUserSegmentUseCase.get(),
      decorator.get())

  /**
   * create wraps Providers into a factory, while newInstance builds the view model directly from
   * resolved dependencies.
   */
  public companion object {
    @JvmStatic
    public fun create(
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
      getUserSegmentUseCase: Provider<GetUserSegmentUseCase>,
      decorator: Provider<SegmentDecorator>,
    ): UserSegmentViewModelFactory = UserSegmentViewModelFactory(safeFlowUseCaseDelegate,
        getUserSegmentUseCase, decorator)

    @JvmStatic
    public fun newInstance(
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
      getUserSegmentUseCase: GetUserSegmentUseCase,
      decorator: SegmentDecorator,
    ): UserSegmentViewModel = UserSegmentViewModel(safeFlowUseCaseDelegate, getUserSegmentUseCase,
        decorator)
  }
}
