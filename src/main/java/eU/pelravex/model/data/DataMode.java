package eu.pelravex.model.data;

/**
 * Model danych w pakiecie
 */
public enum DataMode {
	/**
	 * In update, Set and Remove both replace the stored package, and Merge merges tables.
	 */
	Set,
	Merge,
	Remove
	
}
