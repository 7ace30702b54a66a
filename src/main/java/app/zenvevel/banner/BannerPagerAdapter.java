/*
 * Pages through a copy of the given banners. Each page is a vertical LinearLayout holding one
 * ImageView loaded from the banner's absolute URL. The layout returned by instantiateItem is the
 * page key, so isViewFromObject and destroyItem work on that same object.
 */
package app.zenvevel.banner;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.calnono.one.presentation.manager.image.ImageManager;

import es.landatec.apps.domain.domain_objects.pull_offers.Banner;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private final ImageManager imageManager;
    private final Context context;
    private final List<Banner> banners;

    public BannerPagerAdapter(ImageManager imageManager, Context context, List<Banner> banners) {
        this.imageManager = imageManager;
        this.context = context;
        // The list is copied so that later changes to the caller's list cannot change what
        // getCount reports to the pager.
        this.banners = new ArrayList<>(banners);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        ImageView bannerImage = new ImageView(context);

        Banner banner = banners.get(position);
        imageManager.loadWithDefaults(banner.getUrl(),
                ImageManager.ResType.URL_ABSOLUTE, bannerImage);

        layout.addView(bannerImage);
        // The page is inserted at index 0, ahead of the container's existing children.
        container.addView(layout, 0);

        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is always the LinearLayout built in instantiateItem, so this cast holds.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no adapter state.
        return null;
    }

}
