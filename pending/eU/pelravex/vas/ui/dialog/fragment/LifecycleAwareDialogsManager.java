/*
 * Defers dialog display until the host is resumed and carries dialogs across saved instance state.
 * While resumed, showDialog passes straight to the parent manager; otherwise it stores a
 * PendingDialog under its tag in activeDialogs, and the lifecycle listener replays these on
 * resume. On save, collectDialogInfos turns each pending dialog into a class name plus arguments.
 * On restore, those entries wait in savedDialogs and are rebuilt by Fragment.instantiate, either
 * on the next resume or when setDismissListener names their tag. The resumed flag and both maps
 * are shared by all of these paths.
 */
package eu.pelravex.vas.ui.dialog.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.DialogDismissListener;
import unnamed.Callback2;
import unnamed.PermissionList;
import unnamed.DialogsManager;
import unnamed.SavedStateRegistry;
import unnamed.SavedStateProvider;
import unnamed.LifecycleNotifier;

public class LifecycleAwareDialogsManager extends DialogsManager implements SavedStateProvider {

    /**
     * Parcelable record of a dialog fragment's class name and arguments, which is enough to
     * recreate it by name through Fragment.instantiate.
     */
    public static class DialogInfo implements Parcelable {

        public static final Parcelable.Creator<DialogInfo> CREATOR = new ClassParcelableCreator<DialogInfo>(DialogInfo.class);

        private String className;

        private Bundle arguments;

        public DialogInfo(String className, Bundle arguments) {
            this.className = className;
            this.arguments = arguments;
        }

        /**
         * Reads fields in the order writeToParcel writes them: class name first, then the bundle.
         */
        protected DialogInfo(Parcel in) {
            this.className = in.readString();
            this.arguments = in.readBundle(getClass().getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(className);
            dest.writeBundle(arguments);
        }
    }

    class LifecycleListener implements LifecycleNotifier.Listener {

        @Override
        public void onResume() {
            // Set before restoring so that the showDialog calls made by restoreDialogs and by each
            // invoke below reach super.showDialog instead of being deferred again.
            resumed = true;
            restoreDialogs();

            if (!activeDialogs.isEmpty()) {
                for (PendingDialog dialog : PermissionList.copyOf(activeDialogs.values())) {
                    dialog.invoke();
                }
            }
        }

        @Override
        public void onPause() {
            resumed = false;
        }
    }

    /**
     * A deferred showDialog call. The callback is not final so that setDismissListener can replace
     * it before the dialog is shown.
     */
    class PendingDialog implements Callback2 {

        private String tag;

        private DialogDismissListener callback;

        private final DialogFragment fragment;

        public PendingDialog(String tag, DialogDismissListener callback, DialogFragment fragment) {
            this.tag = tag;
            this.callback = callback;
            this.fragment = fragment;
        }

        @Override
        public void invoke() {
            showDialog(tag, fragment, callback);
        }
    }

    /**
     * True from onResume until onPause, and false before the first resume. It decides whether
     * showDialog shows the dialog now or defers it.
     */
    private boolean resumed;

    /**
     * Insertion order is kept, so pending dialogs replay in the order they were requested. A
     * second request with the same tag replaces the first.
     */
    private Map<String, PendingDialog> activeDialogs = new LinkedHashMap<String, PendingDialog>();

    private Map<String, DialogInfo> savedDialogs = new HashMap<String, DialogInfo>();

    private Context context;

    @Override
    public void onRestoreInstanceState(@NonNull Object state) {
        setSavedDialogs((Map<String, DialogInfo>) state);
    }

    @Override
    public Object onSaveInstanceState() {
        return collectDialogInfos();
    }

    public LifecycleAwareDialogsManager(FragmentManager fragmentManager, Executor ssmExecutor, LifecycleNotifier lifecycle, Context context, SavedStateRegistry savedInstanceStateSubscriber) {
        super(fragmentManager, ssmExecutor);

        this.context = context;
        lifecycle.addListener(new LifecycleListener());
        // The registry key is the runtime class name, so a subclass registers under its own name.
        savedInstanceStateSubscriber.register(this.getClass().getName(), this);
    }

    /**
     * Recreates every saved dialog whose tag is not already pending, with no dismiss listener.
     * Unlike setDismissListener, this leaves the entries in savedDialogs.
     */
    private void restoreDialogs() {
        if (!savedDialogs.isEmpty()) {
            for (Map.Entry<String, DialogInfo> savedDialogEntry : PermissionList.copyOf(savedDialogs.entrySet())) {
                if (!activeDialogs.containsKey(savedDialogEntry.getKey())) {
                    showSavedDialog(savedDialogEntry.getKey(), null, savedDialogEntry.getValue());
                }
            }
        }
    }

    /**
     * Example: a call with tag "x" while paused stores a PendingDialog; the next onResume calls
     * invoke, which re-enters here with resumed true and shows it.
     */
    @Override
    public void showDialog(String tag, DialogFragment dialogFragment, DialogDismissListener callback) {
        if (resumed) {
            super.showDialog(tag, dialogFragment, callback);
        } else {
            activeDialogs.put(tag, new PendingDialog(tag, callback, dialogFragment));
        }
    }

    /**
     * The lookup key is the same string used as the tag in showDialog. A pending dialog simply
     * gets the new callback. Otherwise a saved entry is removed and shown with this callback, so
     * it is recreated at most once by this path.
     */
    @Override
    public void setDismissListener(String fragmentClassName, DialogDismissListener callback) {
        super.setDismissListener(fragmentClassName, callback);

        PendingDialog dialog = activeDialogs.get(fragmentClassName);

        if (dialog == null) {
            DialogInfo savedState = savedDialogs.remove(fragmentClassName);

            if (savedState != null) {
                showSavedDialog(fragmentClassName, callback, savedState);
            }
        } else {
            dialog.callback = callback;
        }
    }

    private void showSavedDialog(String fragmentClassName, DialogDismissListener callback, DialogInfo savedState) {
        // Fragment.instantiate builds the class by name with the saved arguments. The cast
        // requires that class to be a DialogFragment.
        Fragment fragment = Fragment.instantiate(context, savedState.className, savedState.arguments);
        showDialog(fragmentClassName, (DialogFragment) fragment, callback);
    }

    /**
     * Returns null when nothing is pending. Otherwise it adds each pending dialog to savedDialogs
     * and returns that map itself, so entries saved earlier are included as well.
     */
    public Map<String, DialogInfo> collectDialogInfos() {
        Map<String, DialogInfo> savedDialogsResult = null;

        if (!activeDialogs.isEmpty()) {
            for (PendingDialog dialog : activeDialogs.values()) {
                savedDialogs.put(dialog.tag, new DialogInfo(dialog.fragment.getClass().getName(), dialog.fragment.getArguments()));
            }
            savedDialogsResult = savedDialogs;
        }
        return savedDialogsResult;
    }

    /**
     * Replaces the map outright. When already resumed, the dialogs are shown now; otherwise they
     * wait for onResume.
     */
    public void setSavedDialogs(@NonNull Map<String, DialogInfo> savedDialogs) {
        this.savedDialogs = savedDialogs;

        if (resumed) {
            restoreDialogs();
        }
    }
}
