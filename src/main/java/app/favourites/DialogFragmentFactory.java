/*
 * Base class for dialog factories: subclasses build the DialogFragment, and create stores the
 * given params on it through FavouriteBundles so event handlers can read them back later.
 */
package app.favourites;

import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;

import app.collect.Factory;

public abstract class DialogFragmentFactory<Params extends Parcelable> implements
        Factory<DialogFragment, Params> {

    protected abstract DialogFragment createDialog();

    @Override
    public DialogFragment create(Params source) {
        DialogFragment dialog = createDialog();
        FavouriteBundles.putQueryParam(source, dialog);
        return dialog;
    }
}
