/*
 * Declares a single no-argument boolean test for implementers to answer.
 */
package app.document.encoding;

public interface Matchable {

    boolean matches();

}
