/*
 * Callback that receives the current query string.
 */
package search3;

public interface QueryListener {
    void onQueryChanged(String query);
}
