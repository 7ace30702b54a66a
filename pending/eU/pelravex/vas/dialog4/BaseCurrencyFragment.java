/*
 * A config dialog that registers a SessionAware component on attach and resolves the currency from
 * the context holder. The currency is looked up on the first getCurrency call and is then served
 * by LazyProvider.
 */
package eu.pelravex.vas.dialog4;

import android.content.Context;

import components.Components;

import eu.pelravex.vas.actions.SessionAware;
import eu.pelravex.vas.dialog3.BaseConfigDialog;
import eu.pelravex.vas.functional.LazyProvider;

import java.util.Currency;

import javax.inject.Provider;

import ui.product.OrderLineUtils;

public class BaseCurrencyFragment extends BaseConfigDialog {

	/**
	 * The lookup is deferred until first use, because the context holder may not be resolvable
	 * when the field is initialized.
	 */
	private Provider<Currency> currency = LazyProvider.of(this::loadCurrency);

	private Currency loadCurrency() {
		return OrderLineUtils.getCurrency(getContextHolder());
	}

	protected void registerComponent(Class<?> componentType) {
		Components.addComponent(this, componentType);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Registered after super.onAttach, so it is available from onCreate onward to
		// getSettingsComponent.
		registerComponent(SessionAware.class);
	}

	protected <T> T getComponent(Class<T> componentType) {
		return Components.findComponent(this, componentType);
	}

	protected Currency getCurrency() {
		return currency.get();
	}

	public SessionAware getSettingsComponent() {
		return getComponent(SessionAware.class);
	}
}
