/*
 * Provides a headless child fragment that forwards every activity result it receives to its parent
 * fragment. obtain reuses the child found under the tag or adds a new one; the add is committed
 * asynchronously, so the returned fragment may not be attached yet.
 */
package eu.pelravex.android.finance.base.common;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class ResultHelperFragment extends Fragment {
    public static ResultHelperFragment obtain(Fragment parent, String tag) {
        ResultHelperFragment result = (ResultHelperFragment) parent.getChildFragmentManager().findFragmentByTag(tag);
        if (result == null) {
            result = new ResultHelperFragment();
            parent.getChildFragmentManager().beginTransaction().add(result, tag).commit();
        }

        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A parent exists only when the fragment was added through a child fragment manager, as
        // obtain does.
        if(getParentFragment() == null){
            throw new IllegalStateException(String.format("Parrent Fragment can't be null, You must add %s to childFragmentManager", getClass().getCanonicalName()));
        }
        getParentFragment().onActivityResult(requestCode, resultCode, data);
    }

}
