/*
 * An object that can clear its state and report its availability.
 */
package eu.pelravex.vas.auth;

public interface Resettable {

    void reset();


    boolean isAvailable();
}
