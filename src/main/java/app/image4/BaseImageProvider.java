/*
 * Limits how many image requests run at once for its subclasses. requestImage drops ids outside 0
 * to getCount()-1, then either starts the request through the subclass's executeRequest or queues
 * it. Each finished request must call onRequestFinished, which frees a slot and starts the oldest
 * queued request. Without that call the slots never free, and queued requests never run.
 */
package app.image4;

import android.content.Context;

import app.gallery.BitmapLruCache;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseImageProvider implements ImageProvider {
    private Queue<ImageProviderRequest> pendingRequests = new LinkedList<ImageProviderRequest>();
    private AtomicInteger activeCount = new AtomicInteger(0);
    /**
     * At most two requests are in flight at any time.
     */
    private int maxConcurrent = 2;
    private Context context;
    private BitmapLruCache cache;

    public BaseImageProvider(Context context) {
        this.context = context;
        cache = BitmapLruCache.createForContext(context);
    }

    // runs the request if a slot is free, otherwise queues it until a running one finishes
    private void dispatchRequest(ImageProviderRequest request) {
        if (activeCount.get() < maxConcurrent) {
            executeRequest(request);
            activeCount.addAndGet(1);
        } else {
            pendingRequests.add(request);
        }
    }

    protected abstract void executeRequest(ImageProviderRequest request);

    @Override
    public BitmapLruCache getCache() {
        return cache;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void requestImage(ImageProviderRequest request) {
        // With a count of 5, ids 5 and -1 are ignored silently, and the receiver is never called
        // for them.
        if (getCount() != 0 && request.getId() < getCount() && request.getId() >= 0) {
            dispatchRequest(request);
        }
    }

    @Override
    public synchronized void onRequestFinished() {
        int result = activeCount.addAndGet(-1);
        // A slot is reused only while the freed count is below the limit, so a late finish cannot
        // push the count past two.
        if (!pendingRequests.isEmpty() && result < maxConcurrent) {
            ImageProviderRequest request = pendingRequests.poll();
            dispatchRequest(request);
        }
    }
}
