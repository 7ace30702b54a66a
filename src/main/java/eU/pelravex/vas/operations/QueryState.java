/*
 * Holds a query together with its latest outcome, so the outcome can survive parcelling and be
 * delivered to a listener later.
 */
package eu.pelravex.vas.operations;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import operation.binding.ResultErrorListener;

public class QueryState<Q, R, E> implements Parcelable {

    public static final Parcelable.Creator<QueryState> CREATOR = new ClassParcelableCreator<>(QueryState.class);
    private Q query;
    private R result;
    private E error;
    /**
     * Separate flags let a null result or null error still count as delivered.
     */
    private boolean hasResult;
    private boolean hasError;

    public QueryState() {
    }

    protected QueryState(Parcel in) {
        query = ParcelUtils.readObject(in);
        result = ParcelUtils.readObject(in);
        error = ParcelUtils.readObject(in);
        // Fields are read back in the same order writeToParcel writes them: query, result, error,
        // then the two flags.
        hasResult = ParcelUtils.readBoolean(in);
        hasError = ParcelUtils.readBoolean(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeObject(query, dest);
        ParcelUtils.writeObject(result, dest);
        ParcelUtils.writeObject(error, dest);
        ParcelUtils.writeBoolean(hasResult, dest);
        ParcelUtils.writeBoolean(hasError, dest);
    }

    /**
     * Clears the outcome but keeps the query, so dispatch returns false until a new result or
     * error is set.
     */
    public void reset() {
        result = null;
        error = null;
        hasError = false;
        hasResult = false;
    }

    public void setResult(R result) {
        this.result = result;
        hasResult = true;
    }

    public Q getQuery() {
        return query;
    }

    public void setQuery(Q query) {
        this.query = query;
    }

    public R getResult() {
        return result;
    }

    public E getError() {
        return error;
    }

    public void setError(E error) {
        this.error = error;
        hasError = true;
    }

    public boolean dispatch(ResultErrorListener<? super R, ? super E> callback) {
        // A result wins over an error if both were set; with neither set the callback is not
        // called and false is returned.
        if (hasResult) {
            callback.onResult(result);
            return true;
        } else if (hasError) {
            callback.onError(error);
            return true;
        } else {
            return false;
        }
    }

}
