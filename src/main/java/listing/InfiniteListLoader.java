/*
 * Tracks paging for an infinite list. loadMore marks a load in progress and runs the loader,
 * execute records whether the provider has more items, and isEnabled reports the loading flag.
 * Only reset clears that flag.
 */
package listing;

import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.adapters.infinite.HasMoreInfoProvider;
import com.dorrebex.android.toolkit.adapters.infinite.OnInfiniteListLoader;

public class InfiniteListLoader implements ConditionalExecutable<HasMoreInfoProvider>, OnInfiniteListLoader
{
    private boolean hasMoreItems;

    @Override
    public void execute(HasMoreInfoProvider s)
    {
        // Receiving a result does not clear loadingInProgress; only reset does.
        this.hasMoreItems = s.hasMore();
    }

    @Override
    public boolean isEnabled()
    {
        return loadingInProgress;
    }

    private boolean loadingInProgress;

    private VoidAction loader;

    public InfiniteListLoader(VoidAction loader)
    {
        this.loader = loader;
    }

    public void reset()
    {
        this.loadingInProgress = false;
        this.hasMoreItems = false;
    }

    @Override
    public boolean hasMore()
    {
        return hasMoreItems;
    }

    @Override
    public void loadMore()
    {
        this.loadingInProgress = true;
        this.loader.execute();
    }
}
