package app.core4;

import io.reactivex.functions.Action;

/**
 * An Action whose run does nothing. The shared INSTANCE means callers need no new object per use.
 */
public final class NoOpAction implements Action
{
    public static final NoOpAction INSTANCE = new NoOpAction();
    
    @Override
    public final void run()
    {
    }
}
