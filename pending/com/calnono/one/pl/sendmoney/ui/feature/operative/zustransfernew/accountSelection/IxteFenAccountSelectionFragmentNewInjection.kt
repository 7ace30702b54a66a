/*
 * Static setters that hand collaborators to an IxteFenAccountSelectionFragmentNew from outside the
 * fragment. Each one acts only on the instance it is given: four write a single property, and
 * viewState passes the formatter to the fragment's own viewState method. None of them reads what
 * another one wrote, so they can be called in any order.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection

import annotations.MethodMarker
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import phone.format.PhoneNumberFormatter
import app.protection.Marker
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class IxteFenAccountSelectionFragmentNewInjection :
    Marker<IxteFenAccountSelectionFragmentNew> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun viewState(instance: IxteFenAccountSelectionFragmentNew, bankAccountFormatter: PhoneNumberFormatter){
            // Unlike the other setters, this one does not store the formatter in a field. It calls
            // the fragment's viewState method with it.
            instance.viewState(bankAccountFormatter)
        }
        @JvmStatic
        @MethodMarker
        fun setProgressBarHolder(
            instance: IxteFenAccountSelectionFragmentNew,
            flameProgressBarManager: FlameProgressBarHolder
        ) {
            instance.flameProgressBarManager = flameProgressBarManager
        }
        @JvmStatic
        @MethodMarker
        fun setStringResources(
            instance: IxteFenAccountSelectionFragmentNew,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }
        @JvmStatic
        @MethodMarker
        fun setTopBarManager(
            instance: IxteFenAccountSelectionFragmentNew,
            toolbarManager: OneTopBarManager
        ) {
            instance.toolbarManager = toolbarManager
        }
        @JvmStatic
        @MethodMarker
        fun setViewModelFactory(
            instance: IxteFenAccountSelectionFragmentNew,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
