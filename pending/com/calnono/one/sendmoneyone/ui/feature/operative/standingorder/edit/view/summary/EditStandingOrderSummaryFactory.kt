/*
 * Builds EditStandingOrderSummaryViewModel instances for dependency injection from seven
 * providers: a store, IBAN formatting, localized strings, a time manager, card images, a tracker
 * and a status provider. get() resolves each Provider and hands the results to newInstance, which
 * calls the view model constructor, while create() only wraps the providers in a new factory.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.summary

import app.images.CardImageProvider
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.StandingOrderStatusProvider
import app.store.Store
import com.calnono.one.domain.common.manager.datetime.TimeManager
import iban.format.IbanFormatting
import javax.inject.Provider
import dagger.internal.Factory
import standingorder4.StandingOrderTracker

/**
 * Each field holds a Provider rather than an instance, so dependencies are resolved only when
 * get() runs, not when the factory itself is built.
 */
public class EditStandingOrderSummaryFactory(
  private val sharedDataInterface: Provider<Store>,
  private val decorator: Provider<IbanFormatting>,
  private val stringLoader: Provider<LocalizedStrings>,
  private val timeManager: Provider<TimeManager>,
  private val productLogoProvider: Provider<CardImageProvider>,
  private val standingOrderEditTracker: Provider<StandingOrderTracker>,
  private val standingOrdersDecorator: Provider<StandingOrderStatusProvider>,
) : Factory<EditStandingOrderSummaryViewModel> {
  /**
   * Every call resolves all seven providers again and builds a new view model. The argument order
   * must match newInstance, whose parameters are passed on by position.
   */
  public override fun `get`(): EditStandingOrderSummaryViewModel = newInstance(
    sharedDataInterface.`get`(),
    decorator.`get`(),
    stringLoader.`get`(),
    timeManager.`get`(),
    productLogoProvider.`get`(),
    standingOrderEditTracker.`get`(),
    standingOrdersDecorator.`get`(),
  )

  public companion object {
    @JvmStatic
    public fun create(
      sharedDataInterface: Provider<Store>,
      decorator: Provider<IbanFormatting>,
      stringLoader: Provider<LocalizedStrings>,
      timeManager: Provider<TimeManager>,
      productLogoProvider: Provider<CardImageProvider>,
      standingOrderEditTracker: Provider<StandingOrderTracker>,
      standingOrdersDecorator: Provider<StandingOrderStatusProvider>,
    ): EditStandingOrderSummaryFactory = EditStandingOrderSummaryFactory(
      sharedDataInterface,
      decorator,
      stringLoader,
      timeManager,
      productLogoProvider,
      standingOrderEditTracker,
      standingOrdersDecorator,
    )

    // Takes already-resolved dependencies, so a caller holding instances can skip the providers.
    // The parameters go to the view model constructor by position, so their order must follow it.
    @JvmStatic
    public fun newInstance(
      sharedDataInterface: Store,
      decorator: IbanFormatting,
      stringLoader: LocalizedStrings,
      timeManager: TimeManager,
      productLogoProvider: CardImageProvider,
      standingOrderEditTracker: StandingOrderTracker,
      standingOrdersDecorator: StandingOrderStatusProvider,
    ): EditStandingOrderSummaryViewModel = EditStandingOrderSummaryViewModel(
      sharedDataInterface, decorator, stringLoader, timeManager, productLogoProvider,
          standingOrderEditTracker, standingOrdersDecorator
    )
  }
}
