/*
 * Builds a new AddressSearchOperation from the held InstallationSettings on every create call and
 * ignores the ActionData argument, so each call returns a fresh operation that shares the same
 * settings.
 */
package eu.pelravex.vas.actions;

import app.collect.Factory;

import eu.pelravex.vas.auth.InstallationSettings;
import eu.pelravex.vas.geocoding.AddressSearchOperation;

import oblerio.ActionData;
import telmerex.VasOperationFactory;

public class ActionProvider implements Factory<VasOperationFactory, ActionData> {

	private final InstallationSettings services;

	public ActionProvider(InstallationSettings services) {
		this.services = services;
	}

	@Override
	public VasOperationFactory create(ActionData data) {
		return new AddressSearchOperation(services);
	}
}
