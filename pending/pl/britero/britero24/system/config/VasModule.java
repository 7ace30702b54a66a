/*
 * Guice module that binds the server address configuration to ServerAddressImpl and VasInfo to
 * VasInfoProvider. Neither binding is scoped, so each injection gets a new object.
 */
package pl.britero.britero24.system.config;

import com.google.inject.AbstractModule;

import unnamed.ServerAddressConfig;
import unnamed.VasInfo;
import unnamed.VasInfoProvider;

public class VasModule extends AbstractModule {

	@Override
	protected void configure() {
		this.bind(ServerAddressConfig.class).to(ServerAddressImpl.class);
		this.bind(VasInfo.class).toProvider(VasInfoProvider.class);
	}

}
