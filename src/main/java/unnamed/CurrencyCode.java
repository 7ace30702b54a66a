package unnamed;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;

/**
 * Asks for a package by its code (e.g. "DC", the debit cards; "AA", the accounts).
 */
public class CurrencyCode extends PackageInfoImpl {

	public CurrencyCode(String packageName) {
		super(packageName);
	}
}
