package app.favourites;

/**
 * Callback that expects operation's success or cancellation action. Thanks to implementing listener with parameters it's possible
 * to act depending on passed parameters.
 * 
 * @see ResultListener
 * @see CancelListener2
 * @param <T> type of object that will be delivered to the listeners
 */
public interface ProductResultHandler<T> extends ResultListener<T>, CancelListener2<T> {

}
