package app.task;

/**
 * A background task of the payment SDK (McbpAsyncTask, an AsyncTask, is the one the SDK makes).
 */
public interface AsyncTaskContract {
}
