package unnamed;

import android.os.Bundle;

/**
 * The help window: the information package (NF) of the screen the help was asked for (its page
 * id, PARAMETR), shown like the information window.
 */
public class HelpFormController extends InformationListController {

	public HelpFormController(Bundle parameters) {
		super(parameters);
	}

	@Override
	protected String getPackageIndex() {
		return getParameters().getString("PARAMETR");
	}
}
