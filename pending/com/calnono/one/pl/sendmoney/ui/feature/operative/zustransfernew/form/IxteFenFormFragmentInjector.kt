/*
 * Sets the dependencies of an IxteFenFormFragmentNew by assigning its fields directly, with one
 * static method per field, following Dagger's MembersInjector pattern. Each method writes one
 * field and does nothing else, so the injection order does not matter. The fragment's view model
 * factory, top bar manager, progress bar holder and string loader all arrive this way.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form

import dagger.MembersInjector as b_2
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class IxteFenFormFragmentInjector : b_2<IxteFenFormFragmentNew> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: IxteFenFormFragmentNew,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        /**
         * The toolbar and progress bar setters accept null and store it as given, while the
         * factory and string loader setters require a value.
         */
        @JvmStatic
        fun injectToolbarManager(
            instance: IxteFenFormFragmentNew,
            toolbarManager: OneTopBarManager?
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectFlameProgressBarManager(
            instance: IxteFenFormFragmentNew,
            flameProgressBarManager: FlameProgressBarHolder?
        ) {
            instance.progressBarHolder = flameProgressBarManager
        }

        @JvmStatic
        fun injectStringLoader(instance: IxteFenFormFragmentNew, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

    }
}
