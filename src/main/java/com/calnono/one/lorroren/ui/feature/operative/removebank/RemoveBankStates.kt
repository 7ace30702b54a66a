package com.calnono.one.lorroren.ui.feature.operative.removebank

/** The remove-bank operative's states, as RemoveOperativeBankSharedViewModel sets them. */
object RemoveBankInitialState

object RemoveBankLoadingState

object RemoveBankFinishedState
