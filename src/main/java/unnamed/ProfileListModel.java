package unnamed;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.modules.profile.ProfilePackage;

/**
 * Asks for the user's profiles (package PR).
 */
public class ProfileListModel extends PackageInfoImpl {

	public ProfileListModel() {
		super(ProfilePackage.NAME);
	}
}
