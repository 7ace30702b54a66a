package unnamed;

import android.os.Bundle;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.model.data.BankingPackage;

/**
 * A list model whose rows come in one server package: reload asks the controller for the package
 * (by its name, and index when the list is of one object's rows) and the received package is
 * shown (show). The package name is the list's type.
 */
public abstract class PackageListModel<P extends BankingPackage> extends ListPageModel {

	public static final String REPOSITORY_TAG = "LIST_PACKAGE_REPOSITORY";

	@RepositoryInstance(tag = REPOSITORY_TAG)
	DynamicRepository repository;

	private final String packageName;
	private final Class<P> packageType;

	protected PackageListModel(Bundle parameters, String packageName, Class<P> packageType) {
		super(parameters);
		this.packageName = packageName;
		this.packageType = packageType;
	}

	@Override
	public String getListType() {
		return packageName;
	}

	@Override
	public void reload() throws Exception {
		repository.load(new CustomDataRequest(new PackageInfoImpl(packageName, getPackageIndex())), RepositoryLoadMode.REFRESH);
	}

	/**
	 * The index of the package asked for: the object whose rows are listed; null for none.
	 */
	protected String getPackageIndex() {
		return null;
	}

	@RepositoryUpdate(tag = REPOSITORY_TAG)
	void update(PackageContainer packages) {
		for (BankingPackage received : packages.getPackages()) {
			if (packageType.isInstance(received)) {
				show(packageType.cast(received));
			}
		}
	}

	/**
	 * Takes the rows (setItems) and the page descriptor from the received package.
	 */
	protected abstract void show(P receivedPackage);
}
