package eu.pelravex.android.lifecycle;

/**
 * Interfejs dla klas które przechowują snapshoty obiektów i umożliwiają ich dystrybucję
 */
public interface StateRegistry {
	/**
	 * The key selects which snapshot this saver gets back, so it must stay the same between save
	 * and restore.
	 */
	void register(String key, StateSaver saver);
}
