/*
 * Holds ContextData that is either set directly or built from a saved Parcelable state through the
 * factory. The state is stored and handed back unchanged across save and restore, while the
 * context itself is never saved. Set state before the first read for the factory path to work.
 */
package eu.pelravex.vas.context;

import android.os.Parcelable;

import app.collect.Factory;

import com.dorrebex.android.base.interfaces.ValueSetter;

import eu.pelravex.android.lifecycle.StateSaver;

/**
 * Holds a context, lazily created from a saved {@link Parcelable} state when not set directly.
 * A null state gives a null context.
 */
public class StatefulContextHolder<T extends Parcelable> implements ValueSetter<ContextData>, ContextProvider3, StateSaver<T>
{
    private T state;
    private ContextData context;
    private Factory<? extends ContextData, ? super T> contextMapper;

    public StatefulContextHolder(Factory<? extends ContextData, ? super T> contextMapper)
    {
        this.contextMapper = contextMapper;
    }

    @Override
    public ContextData getContextHolder()
    {
        // A set or already built context wins. The factory runs only when the context is null and
        // state is non-null, and its result is cached; with both null, the result is null.
        if (context != null)
        {
            return context;
        }
        else if (state != null)
        {
            context = contextMapper.create(state);
        }
        return context;
    }

    @Override
    public T onSaveInstanceState()
    {
        return state;
    }

    @Override
    public void onRestoreInstanceState(T state)
    {
        this.state = state;
    }

    @Override
    public void setValue(ContextData context)
    {
        // Setting null makes the next read rebuild from the state.
        this.context = context;
    }

    public void setState(T state)
    {
        this.state = state;
    }
}
