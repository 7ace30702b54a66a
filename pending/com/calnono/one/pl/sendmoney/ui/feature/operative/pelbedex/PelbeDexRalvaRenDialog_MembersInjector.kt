/*
 * Writes the three lateinit fields of PelbeDexRalvaRenDialog through static helpers, one per
 * field, each taking the dialog and the value to store. Each helper only assigns its field, so it
 * must run before the dialog reads that field; otherwise the read throws
 * UninitializedPropertyAccessException.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex

import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class PelbeDexRalvaRenDialog_MembersInjector : dagger.MembersInjector<PelbeDexRalvaRenDialog> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: PelbeDexRalvaRenDialog,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(
            instance: PelbeDexRalvaRenDialog,
            stringLoader: LocalizedStrings,
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectStepBarManager(
            instance: PelbeDexRalvaRenDialog,
            stepBarManager: CustomProgressBarHolder,
        ) {
            instance.stepBarManager = stepBarManager
        }
    }
}
