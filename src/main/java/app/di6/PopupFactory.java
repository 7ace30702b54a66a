/*
 * Wraps FeatureModule.providePopup as a Factory for PopupRenderingComponent. It holds one Provider
 * for each of the five collaborators. get() resolves all five and passes them, with the module, to
 * provideInstance. The module's ClientUiFactory then builds the component, and a null result is
 * rejected with NullPointerException. No instance is cached, so every get() yields the result of a
 * fresh module call.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController;
import interaction.pelvitor.exit.ExitActionsNavigator;
import dialog.DialogManager;

public final class PopupFactory implements Factory<PopupRenderingComponent> {
	private final FeatureModule module;

	private final Provider<IClientApplicationConfigurationProvider> configurationProvider;

	private final Provider<ITextResourcesProvider> textResourcesProvider;

	private final Provider<ClientWindowStateController> windowStateProvider;

	/**
	 * Supplies the ExitActionsNavigator, which is passed fourth to providePopup.
	 */
	private final Provider<ExitActionsNavigator> firstDependencyProvider;

	/**
	 * Supplies the DialogManager, which is passed last to providePopup.
	 */
	private final Provider<DialogManager> secondDependencyProvider;

	/**
	 * Parameter order matches create and provideInstance; mixing up the two generically named
	 * providers fails to compile because their types differ.
	 */
	public PopupFactory(
			FeatureModule module,
			Provider<IClientApplicationConfigurationProvider> configurationProvider,
			Provider<ITextResourcesProvider> textResourcesProvider,
			Provider<ClientWindowStateController> windowStateProvider,
			Provider<ExitActionsNavigator> firstDependencyProvider,
			Provider<DialogManager> secondDependencyProvider)
	{
		this.module = module;
		this.configurationProvider = configurationProvider;
		this.textResourcesProvider = textResourcesProvider;
		this.windowStateProvider = windowStateProvider;
		this.firstDependencyProvider = firstDependencyProvider;
		this.secondDependencyProvider = secondDependencyProvider;
	}

	public static PopupFactory create(
			FeatureModule module,
			Provider<IClientApplicationConfigurationProvider> configurationProvider,
			Provider<ITextResourcesProvider> textResourcesProvider,
			Provider<ClientWindowStateController> windowStateProvider,
			Provider<ExitActionsNavigator> firstDependencyProvider,
			Provider<DialogManager> secondDependencyProvider)
	{
		return new PopupFactory(
				module,
				configurationProvider,
				textResourcesProvider,
				windowStateProvider,
				firstDependencyProvider,
				secondDependencyProvider);
	}

	/**
	 * Static entry point that also works with arguments resolved elsewhere; the argument order
	 * must match the signature of FeatureModule.providePopup.
	 */
	public static PopupRenderingComponent provideInstance(FeatureModule module,
	                                                      IClientApplicationConfigurationProvider clientApplicationConfiguration,
	                                                      ITextResourcesProvider textProvider,
	                                                      ClientWindowStateController clientWindowStateController,
	                                                      ExitActionsNavigator exitActionsNavigator,
	                                                      DialogManager dialogManager) {
		return Preconditions.checkNotNullFromProvides(module.providePopup(
				clientApplicationConfiguration,
				textProvider,
				clientWindowStateController,
				exitActionsNavigator,
				dialogManager));
	}

	@Override
	public PopupRenderingComponent get() {
		// Java evaluates arguments left to right, so the Providers are queried in field order:
		// configuration, text resources, window state, exit navigator, dialog manager. If one
		// Provider throws, the Providers after it are never queried.
		return provideInstance(
				module,
				configurationProvider.get(),
				textResourcesProvider.get(),
				windowStateProvider.get(),
				firstDependencyProvider.get(),
				secondDependencyProvider.get());
	}
}
