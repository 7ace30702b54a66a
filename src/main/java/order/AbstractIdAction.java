/*
 * Action that, when run, reads a numeric id from an id source, lets a subclass turn it into a
 * parameter through loadParam, and passes that parameter to the callback.
 */
package order;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;

public abstract class AbstractIdAction<Result, Param> implements VoidAction {
    private ValueAction<? super Param> callback;
    private HasNumber idSource;

    protected AbstractIdAction(ValueAction<? super Param> callback, HasNumber idSource) {
        this.callback = callback;
        this.idSource = idSource;
    }

    protected abstract Param loadParam(long id);

    protected long getId() {
        return idSource.getNumericId();
    }

    protected void dispatch(Param param) {
        callback.execute(param);
    }

    @Override
    public void execute() {
        // The id is read on every execute rather than at construction, so changes to the source
        // between runs are picked up.
        dispatch(loadParam(getId()));
    }
}
