/*
 * Guice module that wires the app's interfaces to their implementations or providers. It covers
 * static configuration, server address, host card emulation, crypto and certificates, actions,
 * session, dialogs, dynamic actions, repositories, window helper and form validation.
 */
package pl.britero.britero24.system.config;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

import eu.pelravex.android.finance.app.config.ServerAddress;
import eu.pelravex.android.finance.base.dialog.AlertDialogFragment;
import eu.pelravex.android.finance.security.cms.CertificateRequest;
import eu.pelravex.android.finance.security.cms.CertificationProvider;
import eu.pelravex.mobilebanking.system.eIStaticConfiguration;

import pl.britero.britero24.system.BriteroRepositoryProvider;
import pl.britero.britero24.system.CustomAlertDialogFragment;
import pl.britero.britero24.system.dynamicaction.AppDynamicActionProvider;
import pl.britero.britero24.ui.hostcardemulator.HostCardEmulatorServiceProvider;
import pl.soltenix.wallet.ui.security.BriteroHostCardEmulatorInterface;

import unnamed.ActionBuilder;
import unnamed.ActionsFactory;
import unnamed.ApplicationWindowHelper;
import unnamed.CertificationProviderImpl;
import unnamed.CryptoQueryChecker2;
import unnamed.DefaultCertificateRequestProvider;
import unnamed.DefaultCryptoQueryCheckerProvider;
import unnamed.DialogTemplate;
import unnamed.DialogTemplateImpl;
import blik.phonetransfer.form.FormValidator;
import app.session10.RepositoryProvider;
import unnamed.ServerTimeProvider;
import unnamed.ServerTimeProviderImpl;
import com.calnono.one.sessionmanager.ui.SessionManager;
import unnamed.SessionManagerImpl;
import unnamed.StaticConfigurationImpl;

/**
 * Contains modules bindings for application.
 *
 */
public class AppModule extends AbstractModule
{
   @Override
   protected void configure()
   {
      bind(eIStaticConfiguration.class).to(StaticConfigurationImpl.class);
      // Singleton scope shares one ServerAddressImpl across all injections.
      bind(ServerAddress.class).to(ServerAddressImpl.class).in(Singleton.class);
      // Unscoped, so each injection gets a new HostCardEmulatorServiceProvider.
      bind(BriteroHostCardEmulatorInterface.class).to(HostCardEmulatorServiceProvider.class);

      // With Singleton scope on a provider binding, Guice calls the provider once and reuses its
      // result.
      bind(CryptoQueryChecker2.class).toProvider(DefaultCryptoQueryCheckerProvider.class).in(Singleton.class);

      bind(CertificationProvider.class).to(CertificationProviderImpl.class).in(Singleton.class);
      bind(CertificateRequest.class).toProvider(DefaultCertificateRequestProvider.class).in(Singleton.class);

      // One AppActionsFactory per injector, so its constructor bindings are registered a single
      // time.
      bind(ActionsFactory.class).to(AppActionsFactory.class).in(Singleton.class);

      // The session, time and dialog bindings here are unscoped, so Guice creates a new instance
      // for each injection.
      bind(ServerTimeProvider.class).to(ServerTimeProviderImpl.class);
      bind(SessionManager.class).to(SessionManagerImpl.class);

      bind(AlertDialogFragment.class).to(CustomAlertDialogFragment.class);
      bind(DialogTemplate.class).to(DialogTemplateImpl.class);

      bind(ActionBuilder.class).toProvider(AppDynamicActionProvider.class).in(Singleton.class);
      bind(RepositoryProvider.class).toProvider(BriteroRepositoryProvider.class).in(Singleton.class);

      // Untargeted binding that makes the concrete helper class itself a singleton.
      bind(ApplicationWindowHelper.class).in(Singleton.class);
      // Unscoped provider binding, so FormValidatorProvider.get runs on every injection.
      bind(FormValidator.class).toProvider(FormValidatorProvider.class);
   }
}
