/*
 * Registers six services into a ServiceRegistry when executed: reverse geocoder, geocoding API,
 * autocomplete API, file request factory, local items storage and loader factory. The reverse
 * geocoder, local items storage and loader factory are registered as lambdas that construct the
 * service only when invoked. The others are registered with ready provider objects. The geocoding
 * provider is built from configuration and state read at the moment execute runs.
 */
package eu.pelravex.vas.impl;

import android.content.Context;

import app.api2.SessionProvider;
import app.operations.LocalStorage;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.cache2.DefaultLoaderFactory;
import eu.pelravex.vas.cache2.LoaderFactory;
import eu.pelravex.vas.geocoding.GeocodeRequest;
import eu.pelravex.vas.geocoding.GeocodingApi;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;
import eu.pelravex.vas.location2.ReverseGeocoder;
import eu.pelravex.vas.location2.ReverseGeocoder2;
import eu.pelravex.vas.places.AutocompleteApi;
import eu.pelravex.vas.places.AutocompleteRequest;
import eu.pelravex.vas.query.ServiceRegistry;
import eu.pelravex.vas.staticcache.FileRequestFactory;

/**
 * A module installer that registers some default local and remote services
 *
 */
class ServiceModuleInstaller implements ValueAction<ServiceRegistry>{
		
	/**
	 * Services built here receive the application context from the VasContext singleton rather
	 * than any screen context.
	 */
	private static Context getAppContext() {
		return VasContext.getInstance().getApplicationContext();
	}
	
	private void registerNavigator(ServiceRegistry locator) {
		// The lambda defers construction of the ReverseGeocoder until the registry invokes it.
		locator.register(ReverseGeocoder2.class, ()-> createNavigator());
	}
	
	private void registerSettings(ServiceRegistry locator) {
		locator.register(AutocompleteApi.class,AutocompleteRequest.serviceProvider());
	}
	
	private static ReverseGeocoder2 createNavigator() {
		return new ReverseGeocoder(getAppContext());
	}
	
	private void registerPolicies(ServiceRegistry locator) {
		// Built from the LocalStorage loader source and loader cache each time the lambda is
		// invoked.
		locator.register(LoaderFactory.class,() -> createPolicies());
	}
	
	private static LoaderFactory createPolicies() {
		return new DefaultLoaderFactory(LocalStorage.getLoaderSource(),LocalStorage.getLoaderCache());
	}
	
	private void registerLocalItemsStorage(ServiceRegistry locator) {
		locator.register(LocalItemsStorage.class, ()-> createLocalItemsStorage());
	}
	
	private static LocalItemsStorage createLocalItemsStorage() {
		return new LocalItemsStorage(getAppContext());
	}
	
	
	private void registerClock(ServiceRegistry locator) {
		locator.register(FileRequestFactory.class,new SessionProvider());
	}
	
	private void registerRepository(ServiceRegistry locator){
		// The geocoding config and the current state are read once, when execute runs, and passed
		// to the provider.
		locator.register(GeocodingApi.class, GeocodeRequest.provider(VasContext.getInstance().getConfig().getServiceConfig().getGeocodingConfig(), VasContext.getInstance().getStateManager().getCurrentState()));
	}
	
	@Override
	public void execute(ServiceRegistry locator) {
		// One call to execute performs all six registrations, in this order.
		registerNavigator(locator);
		registerRepository(locator);
		registerSettings(locator);
		registerClock(locator);
		registerLocalItemsStorage(locator);
		registerPolicies(locator);
		
	}

	

}
