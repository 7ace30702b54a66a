/*
 * Dagger-style factory for BraraVioSettingsViewModel. On each get, the instance pulls one value
 * from every stored javax.inject provider and hands the values to newInstance, which calls the
 * view model constructor. The Creator companion offers create to build the factory from providers
 * and newInstance to build the view model from ready values. Nothing is resolved when the factory
 * is created; dependencies are fetched only when get runs.
 */
package com.calnono.one.pl.braravio.ui.qbsettings

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.pl.braravio.domain.usecase.GetAllAvailableAccountsUseCase
import com.calnono.one.pl.braravio.domain.usecase.GetBraraVioAccountsUseCase
import com.calnono.one.pl.braravio.domain.usecase.ResetAccountListDataUseCase
import com.calnono.one.pl.braravio.domain.usecase.SetBraraVioAccountsUseCase
import account.mapping.AvailableAccountMapper
import braravio.presentation.BraraVioMapper

/**
 * Builds BraraVioSettingsViewModel from six providers that are kept for the factory's whole
 * lifetime.
 */
class BraraVioSettingsViewModel_Factory(getBraraVioAccountsUseCase: a_2<GetBraraVioAccountsUseCase>,
    getAllAvailableAccountsUseCase: a_2<GetAllAvailableAccountsUseCase>,
    setBraraVioAccountsUseCase: a_2<SetBraraVioAccountsUseCase>,
    braraVioItemMapper: a_2<BraraVioMapper>,
    availableAccountItemMapper: a_2<AvailableAccountMapper>,
    resetAccountListDataUseCase: a_2<ResetAccountListDataUseCase>) : e_2<BraraVioSettingsViewModel>
    {
  private val getBraraVioAccountsUseCaseProvider: a_2<GetBraraVioAccountsUseCase>

  private val getAllAvailableAccountsUseCaseProvider: a_2<GetAllAvailableAccountsUseCase>

  private val setBraraVioAccountsUseCaseProvider: a_2<SetBraraVioAccountsUseCase>

  private val braraVioItemMapperProvider: a_2<BraraVioMapper>

  private val availableAccountItemMapperProvider: a_2<AvailableAccountMapper>

  private val resetAccountListDataUseCaseProvider: a_2<ResetAccountListDataUseCase>

  /**
   * Each constructor argument is stored unchanged and no provider is called here, so a provider
   * that fails only shows it later, on get.
   */
  init {
    this.getBraraVioAccountsUseCaseProvider = getBraraVioAccountsUseCase;
    this.getAllAvailableAccountsUseCaseProvider = getAllAvailableAccountsUseCase;
    this.setBraraVioAccountsUseCaseProvider = setBraraVioAccountsUseCase;
    this.braraVioItemMapperProvider = braraVioItemMapper;
    this.availableAccountItemMapperProvider = availableAccountItemMapper;
    this.resetAccountListDataUseCaseProvider = resetAccountListDataUseCase;
  }

  /**
   * Every call invokes all six providers once, in constructor order, and returns a new view model.
   * Whether the dependencies inside it are shared between calls depends only on how each provider
   * scopes its values.
   */
  public override fun `get`(): BraraVioSettingsViewModel {
    return BraraVioSettingsViewModel_Factory.Creator.newInstance(getBraraVioAccountsUseCaseProvider.get(),
        getAllAvailableAccountsUseCaseProvider.get(), setBraraVioAccountsUseCaseProvider.get(),
        braraVioItemMapperProvider.get(), availableAccountItemMapperProvider.get(),
        resetAccountListDataUseCaseProvider.get());
  }

  public companion object Creator {
    @JvmStatic
    public fun create(getBraraVioAccountsUseCase: a_2<GetBraraVioAccountsUseCase>,
        getAllAvailableAccountsUseCase: a_2<GetAllAvailableAccountsUseCase>,
        setBraraVioAccountsUseCase: a_2<SetBraraVioAccountsUseCase>,
        braraVioItemMapper: a_2<BraraVioMapper>,
        availableAccountItemMapper: a_2<AvailableAccountMapper>,
        resetAccountListDataUseCase: a_2<ResetAccountListDataUseCase>): BraraVioSettingsViewModel_Factory
        {
      // Only wraps the providers in a new factory; no value is fetched until that factory's get is
      // called.
      return BraraVioSettingsViewModel_Factory(getBraraVioAccountsUseCase, getAllAvailableAccountsUseCase, setBraraVioAccountsUseCase, braraVioItemMapper, availableAccountItemMapper, resetAccountListDataUseCase);
    }

    @JvmStatic
    public fun newInstance(getBraraVioAccountsUseCase: GetBraraVioAccountsUseCase,
        getAllAvailableAccountsUseCase: GetAllAvailableAccountsUseCase,
        setBraraVioAccountsUseCase: SetBraraVioAccountsUseCase,
        braraVioItemMapper: BraraVioMapper,
        availableAccountItemMapper: AvailableAccountMapper,
        resetAccountListDataUseCase: ResetAccountListDataUseCase): BraraVioSettingsViewModel {
      // Builds the view model from values that are already resolved, without any provider. The six
      // parameter types all differ, so passing them in the wrong order fails to compile instead of
      // mixing up dependencies.
      return BraraVioSettingsViewModel(getBraraVioAccountsUseCase, getAllAvailableAccountsUseCase, setBraraVioAccountsUseCase, braraVioItemMapper, availableAccountItemMapper, resetAccountListDataUseCase);
    }
  }
}
