package android.support.v4.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * For restoring {@link FragmentActivity#onActivityResult(int requestCode, int resultCode, Intent data)}
 * </p>
 * <p>
 * Helps our fragments to use activity result system. After the fragment wants to starts activity for result {@link Fragment#startActivityForResult(Intent, int)} should call on parent activity:
 * <ol>
 * <li>{@link SupportActivityResultHelper#onSaveInstanceState(Bundle)}</li>
 * <li>{@link SupportActivityResultHelper#startActivityFromFragmentBuildPatch(Fragment)}</li>
 * </ol>
 * Then we can call {@link Fragment#startActivityForResult(Intent, int)}
 * </p>
 * <p>
 * We need take SupportActivityResultHelper instance and handle into onCreate by {@link SupportActivityResultHelper#onRestoreInstanceState(Bundle)}
 * </p>
 * <p>
 * In {@link FragmentActivity#onActivityResult(int requestCode, int resultCode, Intent data)} need also {@link SupportActivityResultHelper#onActivityResult(FragmentActivity, int, int, Intent)}
 * </p>
 */
public class SupportActivityResultHelper {

    /**
     * Bundle key for the saved index path. onSaveInstanceState and onRestoreInstanceState must use
     * the same key.
     */
    private static final String indexesTAG = "INDEXES_TAG";

    /** Array of fragment indexes to find by {@link FragmentManager#getFragments()} the fragment that called startActivityForResult */
    private ArrayList<Integer> indexesPatchToFragment = new ArrayList<Integer>();
    
    /**
     * Should call in {@link FragmentActivity#onActivityResult(int, int, Intent)}
     */
    public void onActivityResult(FragmentActivity fragmentActivity, int requestCode, int resultCode, Intent data){
        // Nothing is delivered while the path is empty, that is, when no path was built before the
        // activity was started.
        int sizeIndexes = indexesPatchToFragment.size();
        if(sizeIndexes > 0){
            // get first level fragment from patch 
            int index = pop();
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            List<Fragment> fragments = fragmentManager.getFragments();
            Fragment resultFragment = getFragment(fragments, index);
            
            // find result fragment recursively by child fragment manager
            if(sizeIndexes > 1 && resultFragment != null){
                do{
                    // Stops once every level has been used. On an empty path pop() returns null,
                    // and unboxing that into an int would throw.
                    if(indexesPatchToFragment.size() <= 0){
                        break;
                    }
                    fragments = resultFragment.getChildFragmentManager().getFragments();
                    index = pop();
                    // A null here means the index was out of range or there were no fragments. The
                    // walk then ends and nothing is delivered.
                    resultFragment = getFragment(fragments, index);
                }while(resultFragment != null);
            }
            
            // Cleared whether or not the fragment was found, so a stale path cannot redirect a
            // later result.
            indexesPatchToFragment.clear();
            if(resultFragment != null){
                // Keeps only the low 16 bits of the request code. For example, 0x00020007 becomes
                // 7.
                resultFragment.onActivityResult(requestCode & 0xffff, resultCode, data);
            }
        }
    }

    private Integer pop() {
        Integer pop = null;
        if(indexesPatchToFragment.size() > 0){
            pop = indexesPatchToFragment.remove(indexesPatchToFragment.size()-1);
        }
        return pop;
    }

    /**
     * Returns null for a null list or for an index outside 0..size-1.
     */
    private Fragment getFragment(List<Fragment> fragments, int index){
        Fragment fragment = null;
        if(fragments != null){
            if(index >= 0 && index < fragments.size()){
                fragment = fragments.get(index);
            }
        }
        return fragment;
    }
    
    /**
     * For obtain patch to search caller fragment in fragment manager via {@link FragmentManager#getFragments()}) in
     * {@link FragmentActivity#onActivityResult(int, int, Intent)}
     */
    public void startActivityFromFragmentBuildPatch(Fragment fragment){
        // Records the given fragment's index first and then each parent's, ending with the
        // top-level fragment. Appends to any path already stored.
        while(fragment != null){
            indexesPatchToFragment.add(fragment.getParentFragmentManager().getFragments().indexOf(fragment));
            fragment = fragment.getParentFragment();
        }
    }
    
    public void onSaveInstanceState(Bundle outState) {
        // Stores the path even when it is empty.
        outState.putSerializable(indexesTAG, indexesPatchToFragment);
    }


    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if(savedInstanceState != null){
            // A null bundle or a missing key leaves the current path untouched.
            if(savedInstanceState.containsKey(indexesTAG)){
                indexesPatchToFragment = (ArrayList<Integer>)savedInstanceState.getSerializable(indexesTAG);
            }
        }
    }

}
