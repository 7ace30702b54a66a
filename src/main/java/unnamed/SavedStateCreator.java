/*
 * Rebuilds ViewPagerIndicator's saved state, and arrays of it, when Android reads it back from a
 * Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import pl.soltenix.wallet.ui.view.ViewPagerIndicator;

/**
 * Parcelable creator of ViewPagerIndicator's saved state.
 */
public class SavedStateCreator implements Parcelable.Creator<ViewPagerIndicator.SavedState> {

	@Override
	public ViewPagerIndicator.SavedState createFromParcel(Parcel in) {
		// The saved state's Parcel constructor reads its own fields, so no reading happens here.
		return new ViewPagerIndicator.SavedState(in);
	}

	@Override
	public ViewPagerIndicator.SavedState[] newArray(int size) {
		return new ViewPagerIndicator.SavedState[size];
	}
}
