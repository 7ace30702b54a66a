/*
 * Exposes an int number; numberMapper in Mappers boxes it.
 */
package eu.pelravex.vas.matchers;

public interface HasNumber {
    int getNumber();
}
