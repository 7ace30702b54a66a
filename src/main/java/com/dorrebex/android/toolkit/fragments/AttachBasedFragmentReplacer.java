/*
 * Shows one fragment at a time in a container by detaching the current occupant and attaching or
 * adding the requested one, keyed by a tag derived from the task. Detached fragments stay
 * registered with the FragmentManager, so a later request with the same tag reattaches the
 * existing instance instead of creating a new one. The base presenter supplies the container id
 * and the tag and creator functions; this class only decides the transaction steps.
 */
package com.dorrebex.android.toolkit.fragments;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class AttachBasedFragmentReplacer<T> extends BaseFragmentPresenter<T> {

    public AttachBasedFragmentReplacer(FragmentManager fragmentManager,
                                       Function1<? super T, ? extends String> tagExtractor,
                                       Function1<? super T, ? extends Function1<? super T, ? extends Fragment>> fragmentExtractor,
                                       Function0<? extends View> containerViewProvider) {
        super(fragmentManager, tagExtractor, fragmentExtractor, containerViewProvider);
    }

    /**
     * Every task maps to the same tag and creator, so the first call adds the fragment and later
     * calls only reattach it or return.
     */
    public static <T> AttachBasedFragmentReplacer<T> forSingleFragment(FragmentManager fragmentManager, String fragmentTag,
                                                                       Function1<? super T, ? extends Fragment> fragment, Function0<? extends View> containerViewProvider) {
        return new AttachBasedFragmentReplacer<>(fragmentManager, item -> fragmentTag, item -> fragment, containerViewProvider);
    }

    @Override
    protected void showFragment(T task,
                                FragmentManager fragmentManager, int containerViewId,
                                Function1<? super T, ? extends String> tagExtractor,
                                Function1<? super T, ? extends Function1<? super T, ? extends Fragment>> fragmentCreatorExtractor) {

        // Whatever occupies the container, regardless of its tag.
        Fragment previousFragment = fragmentManager.findFragmentById(containerViewId);
        String fragmentTag = tagExtractor.invoke(task);
        // Null when no fragment with this tag has been added yet.
        Fragment currentFragment = fragmentManager.findFragmentByTag(fragmentTag);

        final boolean previousFragmentExists = previousFragment != null;
        // The requested fragment is already in the container, so nothing is created or removed. It
        // is only attached again when not visible.
        if (previousFragmentExists && previousFragment == currentFragment) {
            if (!previousFragment.isVisible()) {
                fragmentManager.beginTransaction().attach(previousFragment).commit();
            }
            return;
        }
        // For tasks tagged A, B, then A: the first call adds A, the second detaches A and adds B,
        // the third detaches B and reattaches the kept A.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (previousFragmentExists) {
            // The old occupant is detached within the same transaction as the new fragment.
            transaction.detach(previousFragment);
        }
        if (currentFragment == null) {
            // The task picks the creator function, which is then called with the same task to
            // build the fragment; it is added under the tag used by later lookups.
            transaction.add(containerViewId, fragmentCreatorExtractor.invoke(task).invoke(task), fragmentTag);
        }
        else {
            transaction.attach(currentFragment);
        }
        // All steps are committed together.
        transaction.commit();
    }
}
