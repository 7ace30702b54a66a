/*
 * Reserves one slot after the real items for a pending row while the provider reports more data.
 */
package adapter2;

import com.dorrebex.android.toolkit.adapters.infinite.HasMoreInfoProvider;

public class InfiniteListState {

    private HasMoreInfoProvider hasMoreInfo;

    public InfiniteListState(HasMoreInfoProvider hasMoreInfo) {
        this.hasMoreInfo = hasMoreInfo;
    }

    /**
     * Example: 10 loaded items with more to come give 11; with no more data, 10.
     */
    public int adjustCount(int realCount) {
        return hasMoreInfo.hasMore() ? realCount + 1 : realCount;
    }

    public boolean hasMore() {
        return hasMoreInfo.hasMore();
    }

    public boolean isDataPosition(int position, int dataLength) {
        return position < dataLength;
    }
}
