/*
 * Collects the image URL of each stored local item and queues it, sized to the small icon size, on
 * a request batcher whose completion is forwarded to the caller's callback. notifyStorageItems
 * opens the storage, reads all items, closes it, and then hands the URLs to displayItemNames.
 * displayItemNames adds each request with a no-op result action, sets the completion listener and
 * dispatches the batch. The callback fixed at construction is the only state.
 */
package eu.pelravex.vas.localitems;

import app.api2.ClientFactory;
import app.imageload.ImageLoadHandler;

import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.staticcache.CompletionListener;
import eu.pelravex.vas.staticcache.RequestBatcher;
import eu.pelravex.vas.staticcache.ScreenUtils;
import eu.pelravex.vas.staticcache.SizedUrl;
import eu.pelravex.vas.sync.SyncItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Preloads the images of the stored local items and notifies the callback
 * once all of them have been handled.
 */
public class ItemNamesNotifier {


    interface Callback {
        void onCompleted();
    }

    /**
     * Forwards the batcher's completion to the callback held by the enclosing instance.
     */
    private class CompletionAdapter implements CompletionListener {
        @Override
        public void onComplete() {
            callback.onCompleted();
        }
    }

    private Callback callback;

    ItemNamesNotifier(Callback callback) {
        assert callback != null;
        this.callback = callback;
    }

    private void displayItemNames(Collection<String> names) {
        // The completion listener is attached only after every URL is queued and before dispatch
        // runs.
        RequestBatcher<SizedUrl> imageManager = ClientFactory.createClientFor(new ImageLoadHandler());
        for (String name : names) {
            imageManager.add(
                    SizedUrl.createIfValid(name, ScreenUtils.getSmallIconSize(VasContext.getInstance().getResources()))
                    , ActionAdapters.noOp()
            );
        }
        imageManager.setCompletionListener(new CompletionAdapter());
        imageManager.dispatch();
    }

    public void notifyStorageItems(LocalItemsStorage storage) {
        storage.open();
        List<SyncItem<LocalItem>> items = storage.getAllItems();
        // The storage is closed as soon as the list is read, before any image work starts.
        storage.close();
        ArrayList<String> itemNames = new ArrayList<>();
        for (SyncItem<LocalItem> item : items) {
            // There is one URL per stored item, in storage order, and duplicates are kept.
            itemNames.add(item.getValue().getImageUrl());
        }
        displayItemNames(itemNames);
    }
}
