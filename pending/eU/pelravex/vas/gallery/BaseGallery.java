package eu.pelravex.vas.gallery;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;

import unnamed.OnAdapterChangedListener;
import unnamed.ImageAdapter;

/**
 * Podstawowa klasa dla wszelkich galerii ze zdjęciami. Konfigurancja dla galerii jest dokonywana poprzez adapter.
 */
public class BaseGallery extends Gallery
{

	/**
	 * klucz pod którym zapisywana jest pozycja element zaznaczonego zapisanego w parcelable
	 */
	private static final String SELECTION_KEY = "SELECTION";

	/**
	 * klucz pod którym zapisywane są wewnętrzne parametry widoku
	 */
	private static final String OLD_PARCEL_KEY = "OLD_PARCEL";

	/**
	 * Zapamiętywana pozycja po restore stanu view. Jest używana tylko wtedy, gdy adapter okaże się być dostarczony później. Jest automatycznie wykorzystywana również po zmianie
	 * adaptera.
	 */
	private int selectedPosition = 0;
	/**
	 * Nasłuchiwanie na zmianę adaptera
	 */
	private OnAdapterChangedListener adapterChangedListener;

	public BaseGallery(Context context)
	{
		super(context);
	}

	public BaseGallery(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public BaseGallery(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Wykorzystywane do odtwarzania danych
	 */
	@Override
	public void onRestoreInstanceState(Parcelable state)
	{
		// Only a Bundle produced by onSaveInstanceState is handled; any other state is ignored.
		if (state instanceof Bundle)
		{
			Bundle bundle = (Bundle) state;
			if (bundle.containsKey(SELECTION_KEY))
			{
				selectedPosition = bundle.getInt(SELECTION_KEY);
				// The position is remembered so that setAdapter can reapply it when the adapter
				// arrives after the restore.
				setSelection(selectedPosition, false);
			}
			if (bundle.containsKey(OLD_PARCEL_KEY))
			{
				super.onRestoreInstanceState(bundle.getParcelable(OLD_PARCEL_KEY));
			}
			else
			{
				// A Bundle without the wrapped state is handed to super whole.
				super.onRestoreInstanceState(state);
			}
		}
	}

	public OnAdapterChangedListener getOnAdapterChangedListener()
	{
		return adapterChangedListener;
	}

	public void setOnAdapterChangedListener(OnAdapterChangedListener adapterChangedListener)
	{
		this.adapterChangedListener = adapterChangedListener;
	}

	/**
	 * Wykorzystywane do zapisywania danych
	 */
	@Override
	public Parcelable onSaveInstanceState()
	{
		Parcelable parcel = super.onSaveInstanceState();

		Bundle bundle = new Bundle();

		// Wraps the superclass state together with the current selection; onRestoreInstanceState
		// unwraps both.
		bundle.putInt(SELECTION_KEY, getSelectedItemPosition());
		bundle.putParcelable(OLD_PARCEL_KEY, parcel);

		return bundle;
	}

	@Override
	public void setAdapter(android.widget.SpinnerAdapter adapter)
	{
		// A null adapter fails this check too, so the adapter cannot be cleared through this
		// method.
		if (adapter instanceof ImageAdapter)
		{
			super.setAdapter(adapter);
		}
		else
		{
			throw new IllegalArgumentException("Adapter must be derived from ImageAdapter!");
		}

		// The remembered position is reapplied only when it is in range. For example, position 5
		// with 3 items resets to 0 without calling setSelection.
		if (adapter.getCount() > selectedPosition)
		{
			setSelection(selectedPosition, false);
		}
		else
		{
			selectedPosition = 0;
		}

		if (adapterChangedListener != null)
		{
			// The listener fires after the selection has been applied.
			adapterChangedListener.onAdapterChanged();
		}
	}

	@Override
	public ImageAdapter getAdapter()
	{
		// The cast holds because setAdapter admits only ImageAdapter instances.
		return (ImageAdapter) super.getAdapter();
	}
}
