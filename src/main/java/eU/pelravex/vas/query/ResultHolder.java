/*
 * Parcelable slot for one request and at most one outcome, either a result or an error event.
 * setResult and setEvent store a value and raise its flag. deliverTo passes the stored outcome to
 * a listener and reports whether there was one. reset clears both outcomes but keeps the request.
 */
package eu.pelravex.vas.query;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import operation.binding.ResultErrorListener;

class ResultHolder<Q, R, E> implements Parcelable
{
    public static final Parcelable.Creator<ResultHolder> CREATOR = new ParcelCreator<ResultHolder>(ResultHolder.class);
    private Q request;
    private R result;
    private E event;
    /**
     * Separate flags let a null result or null event still count as delivered.
     */
    private boolean hasResult;
    private boolean hasEvent;

    public ResultHolder()
    {
    }

    protected ResultHolder(final Parcel in)
    {
        // Fields are read in the same order in which writeToParcel writes them.
        request = ParcelUtils.readObject(in);
        result = ParcelUtils.readObject(in);
        event = ParcelUtils.readObject(in);
        hasResult = ParcelUtils.readBoolean(in);
        hasEvent = ParcelUtils.readBoolean(in);
    }

    public void setEvent(final E e)
    {
        this.event = e;
        hasEvent = true;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public boolean deliverTo(final ResultErrorListener<? super R, ? super E> listener)
    {
        // A result takes precedence over an event when both were set. Nothing is cleared here, so
        // a second call delivers again.
        if (hasResult)
        {
            listener.onResult(result);
            return true;
        }
        else if (hasEvent)
        {
            listener.onError(event);
            return true;
        }
        return false;
    }

    public void setRequest(final Q request)
    {
        this.request = request;
    }

    public Q getRequest()
    {
        return request;
    }

    public void setResult(final R result)
    {
        this.result = result;
        hasResult = true;
    }

    public void reset()
    {
        this.result = null;
        event = null;
        hasEvent = false;
        hasResult = false;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        ParcelUtils.writeObject(request, dest);
        ParcelUtils.writeObject(result, dest);
        ParcelUtils.writeObject(event, dest);
        ParcelUtils.writeBoolean(hasResult, dest);
        ParcelUtils.writeBoolean(hasEvent, dest);
    }
}
