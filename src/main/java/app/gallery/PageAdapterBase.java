/*
 * Common base for thumbnail adapters that holds the image source and a page-click listener;
 * getCount reports 0 when no source was given.
 */
package app.gallery;

import android.content.Context;

import eu.pelravex.vas.gallery.HorizontalScrollGallery;

import app.image4.ImageProvider;
import app.image4.ImageReceiver;

public abstract class PageAdapterBase implements ImageReceiver, HorizontalScrollGallery.ThumbAdapter{
    private Context context;
    private ImageProvider source;
    private OnPageClickListener listener;

    public PageAdapterBase(Context context, ImageProvider source) {
        this.context = context;
        this.source = source;
    }

    protected void notifyListener(int position){
        // setListener must have been called first, since the listener is used here without a null
        // check.
        listener.onPageClick(this, position);
    }

    public void setListener(OnPageClickListener listener) {
        this.listener = listener;
    }

    public ImageProvider getSource() {
        return source;
    }

    @Override
    public int getCount() {
        return source != null ? source.getCount() : 0;
    }

    public interface OnPageClickListener {
        void onPageClick(PageAdapterBase adapter, int position);
    }
}
