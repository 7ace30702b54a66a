/*
 * A ListView that lets a row be dragged to a new place while the item list held by a
 * DraggableAdapter is reordered to match. onTouchEvent tracks one pointer from ACTION_DOWN. While
 * dragging is set, each ACTION_MOVE shifts dragBounds by the pointer's travel, repaints the
 * translucent snapshot in dispatchDraw, calls handleDragMove to swap the dragged item with
 * whichever neighbour it has crossed, and calls autoScroll near the list edges. The dragged and
 * neighbouring rows are kept as item ids and mapped back to visible views on each use, because
 * their positions change after every swap. endDrag or cancelDrag resets the shared flags and ids
 * when the pointer lifts or the gesture is cancelled.
 */
package eu.pelravex.base.mobilebanking.ui.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import unnamed.AnimationEndListener;
import unnamed.DraggableAdapter;
import unnamed.DraggableItem;
import unnamed.ItemLongClickListener;
import unnamed.PreDrawListener;
import unnamed.ScrollListener;

/**
 * ListView to support reordering of list elements with drag&amp;drop
 * together with attached data source represented by {@link DraggableAdapter}.
 * */
public class DraggableListView extends ListView {
    /**
     * Base value from which setupListeners derives scrollStep.
     */
    private final int scrollZoneDp = 60;
    private final int animationDurationMs = 150;
    /**
     * Sentinels: noPosition is what getPositionForItemId returns for an item with no visible row,
     * and noItemId marks that no dragged or neighbouring item is tracked.
     */
    private final int noPosition = -1;
    private final int noItemId = -1;

    /**
     * Pointer Y at the last move and at ACTION_DOWN; their difference is the drag offset added to
     * originBounds.top.
     */
    private int currentY = -1;
    private int startY = -1;

    /**
     * Indicate ongoing drag operation.
     * */
    private boolean dragging = false;
    /**
     * Indicate ongoing auto scrolling.
     * */
    private boolean scrolling = false;
    /**
     * Scroll step speed in Dp while dragging.
     * */
    private int scrollStep = 0;
    /**
     * Ids of the dragged item and of the items just above and below it in adapter order;
     * handleDragMove tests the snapshot against the neighbours, and updateNeighborIds refreshes
     * them after each swap.
     */
    private long prevItemId = noItemId;
    private long dragItemId = noItemId;
    private long nextItemId = noItemId;
    /**
     * Id of the pointer that started the gesture; -1 means no pointer is tracked, so ACTION_MOVE
     * is ignored.
     */
    private int pointerId = -1;
    private BitmapDrawable dragDrawable;
    /**
     * Rectangle covering {@link #dragDrawable}.
     * */
    private Rect dragBounds;
    /**
     * Rectangle covering origin item position.
     * */
    private Rect originBounds;
    /**
     * End drag operation when animations will be finished.
     * */
    private boolean pendingStop = false;
    /**
     * Number of ongoing animations.
     * */
    private int activeAnimations = 0;

    /**
     * Both listeners are given this view and are registered by setupListeners from each
     * constructor.
     */
    private AdapterView.OnItemLongClickListener itemLongClickListener = new ItemLongClickListener(this);
    private AbsListView.OnScrollListener scrollListener = new ScrollListener(this);

    public DraggableListView(Context context) {
        super(context);
        setupListeners(context);
    }

    public DraggableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupListeners(context);
    }

    public DraggableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupListeners(context);
    }

    public void setupListeners(Context context) {
        setOnItemLongClickListener(itemLongClickListener);
        setOnScrollListener(scrollListener);
        // Divides the constant by the screen density, so 60 / 2.0 gives 30 and 60 / 3.0 gives 20;
        // autoScroll scales this step by how far the snapshot passes an edge.
        scrollStep = (int) (scrollZoneDp / context.getResources().getDisplayMetrics().density);
    }

    /**
     * Creates a BitmapDrawable that is a snapshot of provided View
     *
     * @param v view which content will be used to create bitmap
     * @return BitmapDrawable snapshot of provided View
     */
    private BitmapDrawable createDragDrawable(View v) {
        // Takes the row's bounds in list coordinates, so the snapshot is first drawn exactly over
        // the row it was captured from.
        int w = v.getWidth();
        int h = v.getHeight();
        int top = v.getTop();
        int left = v.getLeft();

        Bitmap bitmap = createSnapshotBitmap(v);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);

        originBounds = new Rect(left, top, left + w, top + h);
        // dragBounds is a separate copy, so offsetTo moves only the drawn snapshot while
        // originBounds keeps the start position that each move is measured from.
        dragBounds = new Rect(originBounds);
        drawable.setBounds(dragBounds);
        return drawable;
    }

    private Bitmap createSnapshotBitmap(View v) {
        Bitmap bitmap = captureViewBitmap(v);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        // DST_IN keeps the bitmap's colours and multiplies each pixel's alpha by the source alpha;
        // drawing the bitmap onto itself with paint alpha 128 leaves an opaque pixel at about half
        // opacity.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        paint.setAlpha(128);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return bitmap;
    }

    private Bitmap captureViewBitmap(View v) {
        // The view must already be laid out, because Bitmap.createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Reads the ids at the adapter positions directly above and below the item's current row, so
     * the item needs a visible row for its position to be found.
     */
    private void updateNeighborIds(long itemId) {
        int position = getPositionForItemId(itemId);
        ListAdapter adapter = getAdapter();
        prevItemId = adapter.getItemId(position - 1);
        nextItemId = adapter.getItemId(position + 1);
    }

    /**
     * Performs search for View with specified target at screen.
     *
     * @param itemId target item id
     * @return view with items id that suits the specified target
     */
    public View findViewByItemId(long itemId) {
        // Child index i shows adapter position firstVisiblePosition + i, so each visible child's
        // id is compared until one matches; null means the item is off screen.
        int firstVisiblePosition = getFirstVisiblePosition();
        ListAdapter adapter = getAdapter();
        int headersCount = 0;
        if (adapter instanceof HeaderViewListAdapter) {
            headersCount = ((HeaderViewListAdapter) getAdapter())
                    .getHeadersCount();
        }
        // if first visible item is a header headersCount headers should be skipped
        int startSearchingAt = (firstVisiblePosition < headersCount) ? headersCount
                : 0;
        // With two headers and first visible position 0, the search starts at child 2 (position
        // 2), so header rows are never matched.
        for (int i = startSearchingAt; i < getChildCount(); i++) {
            if (itemId == adapter.getItemId(firstVisiblePosition + i)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Find list item position for specified item id.
     * @param itemId item id to find position for
     * */
    public int getPositionForItemId(long itemId) {
        View view = findViewByItemId(itemId);
        return view == null ? noPosition : getPositionForView(view);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the snapshot sits on top of every row; cancelDrag nulls it
        // to remove the overlay.
        if (dragDrawable != null) {
            dragDrawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Start Y and the first pointer's id are taken on every touch-down, so a later
                // drag is measured from where the finger went down.
                startY = (int) event.getY();
                pointerId = event.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Masks and shifts the action to get the index of the lifted pointer; only lifting
                // the tracked pointer ends the drag, so a second finger leaving does not.
                int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == this.pointerId) {
                    endDrag();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (pointerId != -1) {
                    // The tracked pointer's index is looked up on each move, because indices shift
                    // as other pointers go up and down.
                    int yLocation = (int) event.getY(event.findPointerIndex(pointerId));
                    currentY = yLocation;
                    int offset = currentY - startY;
                    if (dragging) {
                        dragBounds.offsetTo(originBounds.left, originBounds.top + offset);
                        dragDrawable.setBounds(dragBounds);
                        invalidate();
                        handleDragMove();
                        updateScrollState();
                        // Returns without calling the superclass, so the ListView does not also
                        // scroll with the finger while a row is dragged.
                        return false;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                cancelDrag();
                break;
            }
            case MotionEvent.ACTION_UP: {
                endDrag();
            }
        }
        // All other events, and moves made while not dragging, reach ListView, so ordinary
        // scrolling and item clicks still work.
        return super.onTouchEvent(event);
    }

    /**
     * Manages drag move operations - to swap item with neighbour or not and so on.
     */
    private void handleDragMove() {
        // newTop is where the snapshot's top now sits. A row at top 200 dragged down 70 px gives
        // 270, which passes a next row whose top is 260 and selects a swap with it.
        int dragDelta = currentY - startY;
        int newTop = originBounds.top + dragDelta;

        View nextView = findViewByItemId(nextItemId);

        View dragView = findViewByItemId(dragItemId);
        View prevView = findViewByItemId(prevItemId);

        boolean isUpScroll = nextView != null && (newTop > nextView.getTop());
        boolean isDownScroll = prevView != null && (newTop < prevView.getTop());
        // dragged item has not crossed any neighbour
        if (!isUpScroll && !isDownScroll) {
            return;
        }
        // The crossed neighbour's id and view are picked by direction; a neighbour with no visible
        // row only refreshes the neighbour ids.
        long hoverId = isUpScroll ? nextItemId : prevItemId;
        View switchView = isUpScroll ? nextView : prevView;

        int from = getPositionForView(dragView);
        if (switchView == null) {
            updateNeighborIds(dragItemId);
            return;
        } else {
            int to = getPositionForView(switchView);
            swapItems(from, to);
            dragView.setVisibility(VISIBLE);
            // notifyDataSetChanged must reach the adapter that owns the items, so a wrapper such
            // as the header adapter is unwrapped first; the rows then rebind from the swapped
            // list.
            BaseAdapter adapter = getAdapter() instanceof WrapperListAdapter ? (BaseAdapter) ((WrapperListAdapter) getAdapter()).getWrappedAdapter() : (BaseAdapter) getAdapter();
            adapter.notifyDataSetChanged();

            // Neighbours are recomputed around the dragged item's new position, so the next move
            // compares against the right rows.
            updateNeighborIds(dragItemId);

            // The crossed row's top is read before the relayout and passed, with its id, to a
            // pre-draw listener on the view tree, which runs before the next frame is drawn.
            int switchViewStartTop = switchView.getTop();
            final ViewTreeObserver observer = getViewTreeObserver();
            if (observer != null) {
                observer.addOnPreDrawListener(new PreDrawListener(this, observer, hoverId, switchViewStartTop));
            }
        }
    }

    /**
     * Swaps items with specified positions.
     * */
    private void swapItems(int first, int second) {
        // Positions given here include header rows, so headersCount is subtracted to index the
        // adapter's item list; with one header, positions 3 and 4 swap items 2 and 3.
        DraggableAdapter adapter;
        int headersCount = 0;
        if (getAdapter() instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter wrapperAdapter = ((HeaderViewListAdapter) getAdapter());
            headersCount = wrapperAdapter.getHeadersCount();
            adapter = (DraggableAdapter) wrapperAdapter.getWrappedAdapter();
        } else {
            adapter = (DraggableAdapter) getAdapter();
        }
        DraggableItem delegate = (DraggableItem) adapter.getItems().get(first - headersCount);
        adapter.getItems().set(first - headersCount, adapter.getItems().get(second - headersCount));
        adapter.getItems().set(second - headersCount, delegate);
    }

    /**
     * Performs actions connected with ending of drag.
     * Animates drag item to new position,
     * if mouse down event was without actual drag it only resets the drag state.
     */
    private void endDrag() {
        View dragView = findViewByItemId(dragItemId);
        // treat mouse down as click
        if (!dragging && !pendingStop) {
            cancelDrag();
        } else {
            dragging = false;
            pendingStop = false;
            scrolling = false;
            pointerId = -1;

            // While animations are running, the finish is deferred: pendingStop, cleared just
            // above, is set again here, so a later endDrag takes this branch again.
            int alignmentTop = dragBounds.top;
            if (activeAnimations != 0) {
                pendingStop = true;
            } else {

                // The row starts at the snapshot's offset and slides back to its laid-out place
                // over animationDurationMs; a snapshot top of 310 over a row at 300 gives deltaY
                // 10, a 10 px slide up.
                int deltaY = alignmentTop - dragView.getTop();
                TranslateAnimation objectAnimator = new TranslateAnimation(0, 0, deltaY, 0);
                objectAnimator.setDuration(animationDurationMs);
                objectAnimator.setAnimationListener(new AnimationEndListener(this, dragView));
                dragView.startAnimation(objectAnimator);
            }
        }

    }

    /**
     * Interrupts any operations associated with item drag.
     */
    private void cancelDrag() {
        View dragView = findViewByItemId(dragItemId);
        // Ids and the overlay are cleared only when a drag was running; the flags and pointer id
        // are reset in every case, so the next ACTION_DOWN starts fresh.
        if (dragging) {
            prevItemId = noItemId;
            dragItemId = noItemId;
            nextItemId = noItemId;
            dragView.setVisibility(VISIBLE);
            dragDrawable = null;
            invalidate();
        }
        dragging = false;
        scrolling = false;
        pointerId = -1;
    }

    /**
     * Performs auto scroll.
     * */
    private void updateScrollState() {
        scrolling = autoScroll(dragBounds);
    }

    /**
     * Analyse current {@link DraggableListView} layout and perform scroll if needed.
     *
     * @param rect scrolling item bounds
     * @return true if auto scrolling was performed, false otherwise
     */
    public boolean autoScroll(Rect rect) {
        // Scrolls up when the rect's top reaches the list top and content lies above, or down when
        // its bottom reaches the list bottom and content remains below; the distance is the
        // overshoot as a fraction of the rect height, times scrollStep.
        int offset = computeVerticalScrollOffset();
        int height = getHeight();
        int extent = computeVerticalScrollExtent();
        int range = computeVerticalScrollRange();
        int rectTop = rect.top;
        int rectHeight = rect.height();

        if (rectTop <= 0 && offset > 0) {
            // Top -50, height 100 and scrollStep 30 give 0.5 times -30 = -15, a 15 px scroll
            // upward.
            smoothScrollBy((int) (((float) -rectTop / rectHeight) * -scrollStep), 0);
            return true;

        } else if (rectTop + rectHeight >= height && offset + extent < range) {
            // List height 800, top 750 and height 100 give an overshoot of 50, so 0.5 times 30 =
            // 15 px down.
            smoothScrollBy((int) ((float) (rectTop + rectHeight - height) / rectHeight * scrollStep), 0);
            return true;
        }
        return false;
    }

}
