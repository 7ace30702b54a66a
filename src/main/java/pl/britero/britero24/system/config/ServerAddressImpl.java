/*
 * Returns fixed server addresses. The controller address is a full HTTPS URL, and the
 * communication server address is a host and path with no scheme.
 */
package pl.britero.britero24.system.config;

import com.google.inject.Inject;

import eu.pelravex.android.finance.app.config.ServerAddress;

import unnamed.Preferences;
import unnamed.ServerAddressConfig;

public class ServerAddressImpl implements ServerAddress, ServerAddressConfig {

	@Inject
	private Preferences preffer;

	@Override
	public String getServerAddress() {
		return "https://mobile.bank.example/mobile-sa/Controller";

	}

	@Override
	public String getCommunicationServerAddress() {
		return "vas.example/mobile/";
	}
}
