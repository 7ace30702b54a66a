/*
 * Base for pager pages. In onCreate it casts the parent fragment to CardClickListener and stores
 * it in listener, failing with a ClassCastException if the parent does not implement it; a null
 * parent gives a null listener.
 */
package pl.soltenix.wallet.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public abstract class AbstractCardFragment extends Fragment {

    public interface CardClickListener {

        boolean selectCard(int index);
    }


    public CardClickListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachListener(getParentFragment());
    }

    private void attachListener(Fragment fragment) {
        try {
            listener = (CardClickListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement CardClickListener");
        }
    }

}
