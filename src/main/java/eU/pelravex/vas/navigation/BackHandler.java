/*
 * One action for a back press, such as popping fragments or finishing.
 */
package eu.pelravex.vas.navigation;

public interface BackHandler {
	void handleBack();
}
