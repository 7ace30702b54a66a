package eu.pelravex.mobilebanking.system.configuration;

import unnamed.ConfigItem;

import java.util.HashSet;
import java.util.Set;

/**
 * Refresh settings of list screens: the pages (by page id) whose refresh item stands in the action
 * bar; on other pages it stays in the overflow menu.
 */
public class RefreshConfig extends ConfigItem {

	public static final String CONFIG_KEY = "eu.pelravex.mobilebanking.system.configuration.RefreshConfig";

	private final Set<Integer> pagesShownAsAction = new HashSet<Integer>();

	public RefreshConfig(int... pageIdsShownAsAction) {
		super(CONFIG_KEY);
		for (int pageId : pageIdsShownAsAction) {
			pagesShownAsAction.add(pageId);
		}
	}

	public boolean isShownAsAction(int pageId) {
		return pagesShownAsAction.contains(pageId);
	}
}
