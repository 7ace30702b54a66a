package eu.pelravex.vas.web;

import eu.pelravex.vas.actions.ParcelableDynamicAction;

/**
 * Parametry dla akcji ActionType2#SHOW_WEB_PAGE
 * 
 */
public interface WebPageParam extends ParcelableDynamicAction {
	/**
	 * Adres strony do wyświetlenia.
	 * 
	 * @return
	 */
	String getWebPageAddress();
}
