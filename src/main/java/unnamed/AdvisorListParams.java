package unnamed;

import com.dorrebex.modules.custom.model.cacheable.CustomPackageParams;

/**
 * Asks for the custom data package (XP) of the online advisers' list.
 */
public class AdvisorListParams extends CustomPackageParams {

	public static final String ADVISOR_LIST = "ADVISOR_LIST";

	public AdvisorListParams() {
		super(ADVISOR_LIST);
	}
}
