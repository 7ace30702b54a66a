package eu.pelravex.vas.action2;

/**
 * Exposes a primary action provider and a secondary action event provider.
 */
public interface ActionHolder {
	ActionProvider getPrimary();

	ActionEventProvider getSecondary();
}
