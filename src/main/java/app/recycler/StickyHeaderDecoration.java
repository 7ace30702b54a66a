/*
 * Draws group headers over RecyclerView items and keeps the current group's header pinned to the
 * top while scrolling. Items with the same header id from the HeaderAdapter form a group.
 * getItemOffsets reserves room above the first item of each group, and onDrawOver paints one
 * header per visible group. Header holders are created, bound and measured once per id and cached
 * until clearCache. With inlineHeaders set, no room is reserved and headers overlap the items.
 */
package app.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration
{
    private HeaderAdapter adapter;
    private boolean inlineHeaders;
    /**
     * Keyed by header id. An entry is bound only when it is first created, so later changes to
     * that header's data stay invisible until clearCache.
     */
    private Map<Long, RecyclerView.ViewHolder> headerCache;

    public StickyHeaderDecoration(HeaderAdapter adapter, boolean inlineHeaders)
    {
        this.adapter = adapter;
        this.headerCache = new HashMap<>();
        this.inlineHeaders = inlineHeaders;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // A position of -1 means the view has no adapter position, so it gets no offset.
        int pos = parent.getChildAdapterPosition(view);
        int height = 0;
        if (pos != -1) {
            // Only the first item of a group gets the top gap, sized to its header's height.
            if (hasHeader(pos) && isHeaderStart(pos)) {
                View header = getHeaderView(parent, pos).itemView;
                height = getHeaderHeight(header);
            }
        }

        // Left, right and bottom stay zero, so headers only push items down.
        outRect.set(0, height, 0, 0);
    }

    /**
     * Inline headers take no space, which also makes getHeaderOffset place them at the child's own
     * top.
     */
    private int getHeaderHeight(View header)
    {
        return inlineHeaders ? 0 : header.getHeight();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        int childCount = parent.getChildCount();
        // -1 is also the no-header id, but those items are filtered out by hasHeader before this
        // comparison.
        long previousHeaderId = -1;

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos != -1 && hasHeader(pos)) {
                long headerId = adapter.getHeaderId(pos);
                if (headerId != previousHeaderId) {
                    previousHeaderId = headerId;
                    View header = getHeaderView(parent, pos).itemView;

                    // Saved and restored around the translate so one header's offset does not
                    // carry over to the next.
                    c.save();

                    int left = child.getLeft();
                    int top = getHeaderOffset(parent, child, header, pos, i);
                    c.translate(left, top);
                    header.setTranslationX(left);
                    header.setTranslationY(top);
                    header.draw(c);

                    c.restore();
                }
            }
        }
    }

    /**
     * Places the header just above its child. For the first visible child, it is clamped to the
     * top edge, or pushed up when the next group's header would overlap it. Example: headerHeight
     * 40 and child y -25 give top -65, which is clamped to 0. If the next group's first child sits
     * at y 60 with a 40-high header, offset 60 - 80 = -20 is returned, so the header is drawn 20
     * pixels above the top.
     */
    private int getHeaderOffset(RecyclerView parent, View child, View header, int childPosition, int childIndex)
    {
        int headerHeight = getHeaderHeight(header);
        int top = (int) child.getY() - headerHeight;
        if (childIndex == 0) {
            int childCount = parent.getChildCount();
            long currentId = adapter.getHeaderId(childPosition);
            // Only the first child with a different header id is checked, and the loop stops there
            // either way.
            for (int i = 1; i < childCount; i++) {
                int nextPos = parent.getChildAdapterPosition(parent.getChildAt(i));
                if (nextPos != -1 && adapter.getHeaderId(nextPos) != currentId) {
                    View next = parent.getChildAt(i);
                    RecyclerView.ViewHolder holder = getHeaderView(parent, nextPos);
                    int offset = (int) next.getY() - (headerHeight + holder.itemView.getHeight());
                    if (offset < 0) {
                        return offset;
                    } else {
                        break;
                    }
                }
            }

            top = Math.max(0, top);
        }

        return top;
    }

    /**
     * Measures the header at the parent's exact width with unconstrained height, allowing for the
     * parent's padding. It then lays the header out at the origin so it can be drawn after a
     * translate. The created header view must already have layout params, because they are read
     * here.
     */
    private RecyclerView.ViewHolder getHeaderView(RecyclerView parent, int pos)
    {
        long key = adapter.getHeaderId(pos);
        if (headerCache.containsKey(key)) {
            return headerCache.get(key);
        } else {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            View header = holder.itemView;

            adapter.onBindHeaderViewHolder(holder, pos);

            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);

            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);

            header.measure(childWidth, childHeight);

            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

            headerCache.put(key, holder);

            return holder;
        }
    }

    private boolean hasHeader(int position)
    {
        // An id of -1 marks an item with no header.
        return adapter.getHeaderId(position) != -1;
    }

    private boolean isHeaderStart(int position)
    {
        // Position 0 always starts a group; any other position starts one where its id differs
        // from the item before it.
        if (position == 0) {
            return true;
        } else {
            return adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
        }
    }

    /**
     * Call this when header data changes, so headers are rebuilt and rebound on the next pass.
     */
    public void clearCache()
    {
        headerCache.clear();
    }
}
