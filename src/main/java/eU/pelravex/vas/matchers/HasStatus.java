/*
 * Exposes an int status; statusMapper in Mappers boxes it.
 */
package eu.pelravex.vas.matchers;

public interface HasStatus {
    int getStatus();
}
