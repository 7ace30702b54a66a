/*
 * Stateless singleton factory whose get() and newInstance() each build a fresh
 * MelmeRenDetailsViewModel; getInstance returns the object itself.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.detail

import dagger.internal.Factory

object MelmeRenDetailsViewModelFactory : Factory<MelmeRenDetailsViewModel> {

    override fun get(): MelmeRenDetailsViewModel = newInstance()

    @JvmStatic
    fun newInstance(): MelmeRenDetailsViewModel = MelmeRenDetailsViewModel()

    @JvmStatic
    fun getInstance(): MelmeRenDetailsViewModelFactory = this
}
