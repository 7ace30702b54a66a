/*
 * A GridView with auto-fit columns stretched to fill its width, which accepts only
 * GridGalleryAdapter adapters and takes its column width from the adapter's image size.
 */
package eu.pelravex.vas.gallery.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

import unnamed.GridAdapterBase;
import unnamed.GridGalleryAdapter;

public class GridGallery extends GridView
{

	public GridGallery(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		configureGrid();
	}

	public GridGallery(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		configureGrid();
	}

	public GridGallery(Context context)
	{
		super(context);
		configureGrid();
	}

	private void configureGrid()
	{
		setNumColumns(AUTO_FIT);
		setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
	}

	@Override
	public void setAdapter(final ListAdapter adapter)
	{
		// Any other adapter, null included, throws before the grid is changed.
		if (!(adapter instanceof GridGalleryAdapter))
		{
			throw new IllegalArgumentException("Adapter must be derived from GridGalleryAdapter.");
		}
		GridAdapterBase gridAdapter = (GridAdapterBase) adapter;
		int imgSize = gridAdapter.getImageSize();
		// Set before attaching; with no spacing, 200 px images in a 1080 px grid auto-fit 5
		// columns.
		setColumnWidth(imgSize);
		super.setAdapter(adapter);
	}
}
