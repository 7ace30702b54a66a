/*
 * Pager adapter whose pages are ZoomImageView; after each pager update it resets the zoom of some
 * container children, chosen by how many children there are.
 */
package app.gallery;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.image4.ImageProvider;
import app.pager.view.ZoomImageView;

public class SidePagesAdapter extends BitmapPagerAdapter {
    public SidePagesAdapter(ImageProvider source) {
        super(source);
    }

    @Override
    protected ZoomImageView createView(Context context, int position) {
        return new ZoomImageView(context);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        int childCount = container.getChildCount();
        // With three children, indices 0 and 2 are reset; with two children, index 1 is reset.
        // Each reset child is cast, so it must be a ZoomImageView.
        if (childCount == 3) {
            ((ZoomImageView) container.getChildAt(0)).onReset();
            ((ZoomImageView) container.getChildAt(2)).onReset();
        } else if (childCount == 2) {
            ((ZoomImageView) container.getChildAt(1)).onReset();
        }
    }
}
