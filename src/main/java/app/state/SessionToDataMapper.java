/*
 * Stateless converter, shared through INSTANCE, that takes the ShopSettings out of a ContextData;
 * it is ItemsLoadQuery's first mapping step.
 */
package app.state;

import app.collect.Converter;

import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.context.ShopSettings;

public class SessionToDataMapper implements Converter<ContextData, ShopSettings> {

	public static final SessionToDataMapper INSTANCE = new SessionToDataMapper();

	@Override
	public ShopSettings convert(ContextData from) {
		return from.getSettings();
	}
}
