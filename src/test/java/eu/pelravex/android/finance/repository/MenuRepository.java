/*
 * A repository that queries package code MN with a String index and reads a MenuPackage back out
 * of the response's package map.
 */
package eu.pelravex.android.finance.repository;

import com.dorrebex.modules.menu.logic.MenuPackage;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.communication.result.CommunicationResponse;

import unnamed.Communicator;
import unnamed.ObjectCacheManager;
import unnamed.QueryData;
import unnamed.RepositoryDescriptor;

/** The menu screen's repository shape for BaseRepositoryTest: GET MN at an index, the result is the MN package. */
public class MenuRepository extends BaseRepository<MenuPackage, String> {

	public MenuRepository(Communicator communicator, ObjectCacheManager cacheManager) {
		// The descriptor ties the result type, key type and package code together, and the same MN
		// code is used again in createQuery and parseResponse.
		super(communicator, new RepositoryDescriptor(MenuPackage.class, String.class, "MN"), cacheManager);
	}

	@Override
	protected QueryData createQuery(String index) {
		return new QueryData(new PackageInfoImpl("MN", index));
	}

	@Override
	protected MenuPackage parseResponse(CommunicationResponse response) {
		// The second argument to get is null, and the value is cast to MenuPackage, so any other
		// type stored under MN throws ClassCastException.
		return (MenuPackage) response.getPackageMap().get("MN", null);
	}
}
