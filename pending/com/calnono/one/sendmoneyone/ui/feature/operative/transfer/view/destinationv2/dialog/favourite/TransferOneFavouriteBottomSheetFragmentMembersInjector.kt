/*
 * Writes collaborators into an existing TransferOneFavouriteBottomSheetFragment: each static
 * method takes the fragment plus one dependency and assigns it to one property. The methods are
 * independent, so their order does not matter, but each must run before the fragment uses the
 * property it sets.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.favourite

import app.resources5.LocalizedStrings
import app.sendmoney.mapping.SendMoneyViewHelper
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.image.ImageManager
import injection2.Marker2

public class TransferOneFavouriteBottomSheetFragmentMembersInjector :
    Marker2<TransferOneFavouriteBottomSheetFragment> {

  public companion object {
    @JvmStatic
    public fun injectImageManager(instance: TransferOneFavouriteBottomSheetFragment,
        imageManager: ImageManager) {
      instance.imageManager = imageManager
    }

    @JvmStatic
    public fun injectSendMoneyOperativeDecorator(instance: TransferOneFavouriteBottomSheetFragment,
        sendMoneyOperativeDecorator: SendMoneyViewHelper) {
      // The sendMoneyOperativeDecorator argument is stored in the fragment's ibanFormatter
      // property, whose name differs from the parameter's.
      instance.ibanFormatter = sendMoneyOperativeDecorator
    }

    @JvmStatic
    public fun injectStringLoader(instance: TransferOneFavouriteBottomSheetFragment,
        stringLoader: LocalizedStrings) {
      // The stringLoader argument is stored in the stringProvider property.
      instance.stringProvider = stringLoader
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: TransferOneFavouriteBottomSheetFragment,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
