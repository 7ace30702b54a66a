/*
 * Reports how many items a source holds.
 */
package listing;

public interface ItemCounter
{
    int count();
}
