/*
 * Fills the five injected fields of BiometricAuthActivity from Dagger providers. On every call,
 * injectMembers pulls a value from each provider and writes it through the static setters, which
 * assign the activity's lateinit properties directly. The activity needs this to run before
 * anything in onCreate reads those fields, because reading an unassigned lateinit property throws.
 */
package com.calnono.one.pl.blik.contactless.ui.biometric_auth

import androidx.biometric.BiometricManager
import app.haptics.VibrationHelper
import dagger.MembersInjector
import java.util.concurrent.Executor
import javax.inject.Provider
import app.logging3.DynatraceLogger
import app.viewmodel2.ViewModelFactory

public class BiometricAuthActivity_MembersInjector(
  private val viewModelFactory: Provider<ViewModelFactory>,
  private val biometricManager: Provider<BiometricManager>,
  private val executor: Provider<Executor>,
  private val dynatraceManager: Provider<DynatraceLogger>,
  private val vibratorFactory: Provider<VibrationHelper>,
) : MembersInjector<BiometricAuthActivity> {
  /**
   * Each get() is called once per injection, so whether instances are shared depends on the
   * providers' scopes and not on this class.
   */
  public override fun injectMembers(instance: BiometricAuthActivity): Unit {
    injectViewModelFactory(instance, viewModelFactory.get())
    injectBiometricManager(instance, biometricManager.get())
    injectExecutor(instance, executor.get())
    injectDynatraceManager(instance, dynatraceManager.get())
    injectVibratorFactory(instance, vibratorFactory.get())
  }

  public companion object {
    /**
     * Static setters can be called without an injector instance to set one field on their own.
     */
    @JvmStatic
    public fun injectViewModelFactory(instance: BiometricAuthActivity, viewModelFactory:
        ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    public fun injectBiometricManager(instance: BiometricAuthActivity, biometricManager:
        BiometricManager) {
      instance.biometricManager = biometricManager
    }

    @JvmStatic
    public fun injectExecutor(instance: BiometricAuthActivity, executor: Executor) {
      instance.executor = executor
    }

    @JvmStatic
    public fun injectDynatraceManager(instance: BiometricAuthActivity, dynatraceManager:
        DynatraceLogger) {
      instance.dynatraceManager = dynatraceManager
    }

    @JvmStatic
    public fun injectVibratorFactory(instance: BiometricAuthActivity, vibratorFactory:
        VibrationHelper) {
      instance.vibratorFactory = vibratorFactory
    }
  }
}
