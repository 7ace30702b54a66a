/*
 * Hosts a full-screen image pager with a strip of square thumbnails below or beside it, inflated
 * together from one layout. Paging and thumbnails stay in step both ways. A page change on the
 * pager highlights and scrolls to the matching thumb. A thumb tap moves the pager, which then
 * fires that same page-change path. The thumbnail adapter is built from the pager adapter's image
 * source, so the pager needs an adapter before the filmstrip can be filled.
 */
package eu.pelravex.vas.gallery;

import app.gallery.PageAdapterBase;
import app.gallery.ViewCachingAdapter;
import app.image4.ImageProvider;
import resources.Dimens;
import resources.Ids;
import resources.Layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import eu.pelravex.vas.gallery.fullscreen.pager.ViewPagerFullScreenGallery;

import transform.PageTransformer;

public class GalleryWithFilmstrip extends LinearLayout implements AdapterView.OnItemSelectedListener {
	/**
	 * Pixel size read from a dimension resource, used as both width and height of every thumb and
	 * passed to the thumbnail adapter.
	 */
	private int thumbSize;
	private ViewPagerFullScreenGallery gallery = null;
	private HorizontalScrollGallery filmstrip = null;
	/**
	 * Starts true, so the filmstrip is shown unless setFilmstripVisible(false) is called.
	 */
	private boolean filmstripVisible = true;
	/**
	 * Optional outside listener; this class only ever forwards onPageSelected to it, never scroll
	 * or state events.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener;

	public GalleryWithFilmstrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * A tap on thumb N scrolls the pager smoothly to page N; the pager's own page-change callback
	 * then updates the thumb highlight, so the highlight is not set here.
	 */
	private PageAdapterBase.OnPageClickListener createThumbClickListener() {
		PageAdapterBase.OnPageClickListener onThumbClickListener = new PageAdapterBase.OnPageClickListener() {
			@Override
			public void onPageClick(PageAdapterBase pageAdapterBase, int pageIndex) {
				gallery.setCurrentItem(pageIndex, true);
			}
		};
		return onThumbClickListener;
	}

	/**
	 * Single point where a selected page reaches both the filmstrip highlight and the outside
	 * listener; filmstrip must already be found by init.
	 */
	private void notifyPageSelected(int position) {
		filmstrip.setThumbSelected(position);
		if (pageChangeListener != null) {
			pageChangeListener.onPageSelected(position);
		}
	}

	private void init(Context context) {
		LayoutInflater li = LayoutInflater.from(context);
		// Attaching to this layout (true) puts the pager and filmstrip in this view, so the
		// findViewById calls below can resolve them.
		li.inflate(Layouts.galleryWithFilmstrip, this, true);


		thumbSize = getResources().getDimensionPixelSize(Dimens.filmstripThumbSize);
		gallery = (ViewPagerFullScreenGallery) findViewById(Ids.fullScreenGallery);
		// Every page selection in the pager, whether from swiping or from a thumb tap, reaches
		// notifyPageSelected through this listener.
		gallery.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(final int index) {
				notifyPageSelected(index);
			}
		});
		gallery.setPageTransformer(false, new PageTransformer());
		filmstrip = (HorizontalScrollGallery) findViewById(Ids.filmstrip);

	}

	/**
	 * Does nothing while the filmstrip is hidden or the pager has no adapter; otherwise rebuilds
	 * all thumbs from the pager adapter's ImageProvider at thumbSize by thumbSize.
	 */
	private void updateFilmstrip() {
		if (filmstripVisible && gallery != null && gallery.getAdapter() != null) {
			ImageProvider imageProvider = gallery.getAdapter().getSource();
			PageAdapterBase adapter = new ViewCachingAdapter(getContext(), imageProvider, thumbSize);
			// Sizes must be set before setAdapter, because the filmstrip lays out its thumb views
			// at that call.
			filmstrip.setImageWidth(thumbSize);
			filmstrip.setImageHeight(thumbSize);
			filmstrip.setAdapter(adapter);
			adapter.setListener(createThumbClickListener());
			filmstrip.setVisibility(View.VISIBLE);
			// Marks thumb 0 and reports position 0 to the listener.
			notifyPageSelected(0);
		}
	}

	public PagerAdapter getAdapter() {
		return getGallery().getAdapter();
	}

	public ViewPagerFullScreenGallery getGallery() {
		return gallery;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Only replaces the pager adapter; the filmstrip is refilled only by
	 * setFilmstripVisible(true), so call that after this to show the new images.
	 */
	public void setAdapter(PagerAdapter adapter) {
		getGallery().setAdapter(adapter);
	}

	/**
	 * Showing the filmstrip also rebuilds it; hiding uses GONE so it takes no layout space.
	 */
	public void setFilmstripVisible(boolean visible) {
		filmstripVisible = visible;
		if (visible) {
			filmstrip.setVisibility(VISIBLE);
			updateFilmstrip();
		} else {
			filmstrip.setVisibility(GONE);
		}
	}

	public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
		this.pageChangeListener = pageChangeListener;
	}
}
