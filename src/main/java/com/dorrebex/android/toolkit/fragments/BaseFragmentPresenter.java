/*
 * Turns a task into a fragment shown in a container view: execute asks the provider for the
 * container, hands its id, the fragment manager and the tag and creator functions to the
 * subclass's showFragment, then passes the container to ViewExtensionsKt.show. The four
 * collaborators are stored once in the constructor and reused for every task.
 */
package com.dorrebex.android.toolkit.fragments;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewExtensionsKt;

public abstract class BaseFragmentPresenter<T> implements ValueAction<T> {

    private FragmentManager fragmentManager;
    private Function1<? super T, ? extends String> tagExtractor;
    private Function1<? super T, ? extends Function1<? super T, ? extends Fragment>> fragmentCreatorExtractor;
    private Function0<? extends View> containerViewProvider;

    /**
     * Same as execute; a single-argument overload beside the abstract showFragment.
     */
    public void showFragment(T task) {
        execute(task);
    }

    protected BaseFragmentPresenter(FragmentManager fragmentManager,
                                    Function1<? super T, ? extends String> tagExtractor,
                                    Function1<? super T, ? extends Function1<? super T, ? extends Fragment>> fragmentCreatorExtractor,
                                    Function0<? extends View> containerViewProvider) {
        this.fragmentManager = fragmentManager;
        this.tagExtractor = tagExtractor;
        this.fragmentCreatorExtractor = fragmentCreatorExtractor;
        this.containerViewProvider = containerViewProvider;
    }

    @Override
    public void execute(T task) {
        // The provider is called on every execute, so a recreated container view is picked up
        // rather than a stale one.
        View container = containerViewProvider.invoke();
        // The container's view id becomes the target for findFragmentById and add in
        // AttachBasedFragmentReplacer.
        showFragment(task, fragmentManager, container.getId(), tagExtractor, fragmentCreatorExtractor);
        // Runs only after the subclass's showFragment has returned.
        ViewExtensionsKt.show(container);
    }

    protected abstract void showFragment(T task,
                                         FragmentManager fragmentManager, int containerId,
                                         Function1<? super T, ? extends String> tagExtractor,
                                         Function1<? super T, ? extends Function1<? super T, ? extends Fragment>> fragmentCreatorExtractor);
}
