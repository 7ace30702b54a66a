/*
 * Declares the navigation calls screens make, plus a base class that drives an AndroidX
 * FragmentManager. Back-stack entries are named with the fragment tag, by default the fragment
 * class's canonical name, and popBackStackTo and showFragment depend on that naming. showFragment
 * replaces the container's content, first removing an existing back-stack entry with the same tag,
 * and does nothing once the manager's state is saved. Dialogs are posted to a Handler and shown
 * later, with failures logged rather than thrown.
 */
package navigation5;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.view.ContextKtKt;

import app.logging4.Logger2;

import com.calnono.one.presentation.type.animation.AnimationType;
import com.calnono.one.presentation.view.shared.shortly.ShortlyFragment;

import resources.AnimIds;

public interface FragmentNavigator {
   void goBack();

   void popBackStack();

   void popToRoot();

   void returnToRoot();

   void showDialog(DialogFragment dialog);

   void exit();

   public abstract static class BaseFragmentNavigator implements FragmentNavigator {
      protected Context context;
      protected FragmentManager fragmentManager;
      /**
       * Holds the runtime subclass's simple name and is used only as the log tag.
       */
      private final String tag = this.getClass().getSimpleName();

      protected BaseFragmentNavigator(FragmentManager fragmentManager, Context context) {
         this.context = context;
         this.fragmentManager = fragmentManager;
      }

      private int findFragmentIndex(String fragmentTag) {
         // Scans entries from the bottom of the stack (index 0) and returns the first whose name
         // equals the tag, or -1.
         for(int index = 0; index < this.fragmentManager.getBackStackEntryCount(); ++index) {
            if(fragmentTag.equals(this.fragmentManager.getBackStackEntryAt(index).getName())) {
               return index;
            }
         }
         return -1;
      }

      private boolean containsFragment(String fragmentTag) {
         return this.findFragmentIndex(fragmentTag) != -1;
      }

      private void showDialogSafely(DialogFragment dialog, String dialogTag) {
         try {
            dialog.show(this.fragmentManager, dialogTag);
            return;
         } catch (Exception e) {
            // Any exception from show is logged and swallowed, so a failed dialog does not crash
            // the posted callback.
            Logger2.logAny(this.tag, e);
         }
      }

      protected final void addFragment(int containerId, Fragment fragment, boolean addToBackStack) {
         // For anonymous or local classes the canonical name is null, so such fragments are added
         // without a tag.
         this.addFragmentWithTag(containerId, fragment, fragment.getClass().getCanonicalName(), addToBackStack);
      }

      protected void addFragmentWithTag(int containerId, Fragment fragment, String fragmentTag, boolean addToBackStack) {
         FragmentTransaction transaction = this.fragmentManager.beginTransaction();
         transaction.add(containerId, fragment, fragmentTag);
         if(addToBackStack) {
            // The entry is named with the tag so findFragmentIndex can find it later.
            transaction.addToBackStack(fragmentTag);
         }

         // commit is asynchronous; the add runs later on the main thread.
         transaction.commit();
      }

      @Override
      public void goBack() {
         this.popBackStack();
      }

      public boolean hasBackStackEntries() {
         return this.fragmentManager.getBackStackEntryCount() > 0;
      }

      public boolean isFragmentAdded(String fragmentTag) {
         // Pending commits are run first so fragments committed but not yet attached are found;
         // this must run on the main thread.
         this.fragmentManager.executePendingTransactions();
         Fragment fragment = this.fragmentManager.findFragmentByTag(fragmentTag);
         boolean added;
         if(fragment != null) {
            added = true;
         } else {
            added = false;
         }

         return added;
      }

      public boolean isFragmentVisible(String fragmentTag) {
         this.fragmentManager.executePendingTransactions();
         Fragment fragment = this.fragmentManager.findFragmentByTag(fragmentTag);
         boolean visible;
         if(fragment != null && fragment.isVisible()) {
            visible = true;
         } else {
            visible = false;
         }

         return visible;
      }

      @Override
      public void popBackStack() {
         this.fragmentManager.popBackStack();
      }

      public void popBackStackTo(Class<? extends Fragment> fragmentClass) {
         // Searches from the bottom of the stack for the first entry whose fragment has exactly
         // this class (subclasses do not match), then pops back to the canonical-name entry,
         // keeping it on top (flags 0).
         if(fragmentClass != null) {
            int index = 0;

            while(true) {
               if(index >= this.fragmentManager.getBackStackEntryCount()) {
                  break;
               }

               FragmentManager manager = this.fragmentManager;
               Fragment fragment = manager.findFragmentByTag(manager.getBackStackEntryAt(index).getName());
               if(fragment != null && fragmentClass.equals(fragment.getClass())) {
                  this.fragmentManager.popBackStack(fragmentClass.getCanonicalName(), 0);
                  return;
               }

               ++index;
            }
         }

         // Reached with a null class or no match: a null name with POP_BACK_STACK_INCLUSIVE pops
         // the whole back stack.
         this.fragmentManager.popBackStack((String)null, 1);
      }

      public void popToFragment(Class<? extends Fragment> fragmentClass) {
         this.popBackStackTo(fragmentClass);
      }

      @Override
      public void popToRoot() {
         // A null class skips the search, so the entire back stack is popped.
         this.popBackStackTo((Class)null);
      }

      protected final void replaceFragment(int containerId, Fragment fragment) {
         this.replaceFragment(containerId, fragment, false);
      }

      protected final void replaceFragment(int containerId, Fragment fragment, boolean addToBackStack) {
         this.replaceFragment(containerId, fragment, addToBackStack, AnimationType.RIGHT_IN_RIGHT_OUT);
      }

      protected final void replaceFragment(int containerId, Fragment fragment, boolean addToBackStack, AnimationType animationType) {
         // Only the instance's class and arguments are used; the manager creates a new instance,
         // so other state set on the passed fragment is lost.
         this.showFragment(containerId, fragment.getClass(), fragment.getArguments(), addToBackStack, animationType, fragment.getClass().getCanonicalName());
      }

      public final void replaceFragment(int containerId, Fragment fragment, boolean addToBackStack, AnimationType animationType, String fragmentTag) {
         this.showFragment(containerId, fragment.getClass(), fragment.getArguments(), addToBackStack, animationType, fragmentTag);
      }

      @Override
      public void returnToRoot() {
         this.popToRoot();
      }

      @Override
      public void showDialog(DialogFragment dialog) {
         // Every dialog shown this way shares the same fixed tag.
         this.showDialogDelayed(dialog, "POPUP_FRAGMENT_TAG");
      }

      protected final void showFragment(int containerId, Class<? extends Fragment> fragmentClass, boolean addToBackStack) {
         this.showFragment(containerId, fragmentClass, addToBackStack, AnimationType.RIGHT_IN_RIGHT_OUT);
      }

      protected final void showFragment(int containerId, Class<? extends Fragment> fragmentClass, boolean addToBackStack, AnimationType animationType) {
         this.showFragment(containerId, fragmentClass, (Bundle)null, addToBackStack, animationType, fragmentClass.getCanonicalName());
      }

      protected void showFragment(int containerId, Class<? extends Fragment> fragmentClass, Bundle arguments, boolean addToBackStack, AnimationType animationType, String fragmentTag) {
         // After onSaveInstanceState a commit would throw, so the request is dropped silently.
         if(this.fragmentManager.isStateSaved()) {
            return;
         }

         // Shortly screens are not shown as fragments here but opened through the context.
         if(ShortlyFragment.class.isAssignableFrom(fragmentClass)) {
            ContextKtKt.showGoMessage(this.context);
            return;
         }

         // A null tag falls back to the class's canonical name, matching the default naming.
         if(fragmentTag == null) {
            fragmentTag = fragmentClass.getCanonicalName();
         }

         // An existing copy is removed first. With stack [A, B, C] and B shown again:
         // popBackStackTo leaves [A, B], popBackStack leaves [A], and the replace below yields [A,
         // B].
         if(this.containsFragment(fragmentTag)) {
            this.popBackStackTo(fragmentClass);
            this.popBackStack();
         }

         FragmentTransaction transaction = this.fragmentManager.beginTransaction();
         // animationType must not be null, or the switch throws NullPointerException. Both
         // RIGHT_IN types share the push animations; DOWN_IN animates only enter and pop-exit,
         // with 0 meaning no animation.
         switch(animationType) {
            case RIGHT_IN_LEFT_OUT:
            case RIGHT_IN_RIGHT_OUT:
               transaction.setCustomAnimations(AnimIds.pushEnter, AnimIds.pushExit, AnimIds.popEnter, AnimIds.popExit);
               break;
            case DOWN_IN:
               transaction.setCustomAnimations(AnimIds.downInEnter, 0, 0, AnimIds.downInPopExit);
               break;
            default:
               break;
         }

         // replace removes the container's current fragments and instantiates fragmentClass with
         // the given arguments.
         transaction.replace(containerId, fragmentClass, arguments, fragmentTag);
         if(addToBackStack) {
            transaction.addToBackStack(fragmentTag);
         }

         transaction.commit();
      }

      public void showDialogDelayed(DialogFragment dialog, String dialogTag) {
         (new Handler()).post(() -> showDialogSafely(dialog, dialogTag));
      }
   }
}
