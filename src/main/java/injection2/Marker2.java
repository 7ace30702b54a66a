/*
 * Generic marker interface with no members for implementers to provide.
 */
package injection2;

public interface Marker2<T> {

}
