/*
 * Marks a type that can supply a title string.
 */
package taxi;

public interface TaxiTitled {
	String getTitle();
}
