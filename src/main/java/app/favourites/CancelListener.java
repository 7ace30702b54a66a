/*
 * No-argument cancel callback, implemented by StringMessageNotifier to show a toast.
 */
package app.favourites;

public interface CancelListener {

    void onCancel();

}
