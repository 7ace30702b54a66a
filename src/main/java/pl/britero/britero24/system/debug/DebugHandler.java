/*
 * Adds a viewless fragment to each FragmentActivity as it is created, giving every such screen a
 * hook into its options menu. AutoFragment asks for options-menu callbacks and forwards each menu
 * to addDebugOptionsMenu, which adds no entries, so the menu is left as it was. The static helpers
 * either post screen events through windowHelper or show a dialog through a given DialogManager.
 */
package pl.britero.britero24.system.debug;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.android.finance.base.window.SimpleActivity;

import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;
import unnamed.ApplicationWindowHelper;
import eu.pelravex.android.dialog.DialogManager;
import unnamed.OpenScreenEvent;
import unnamed.OpenScreenWithParamsEvent;
import unnamed.ScreenParams;

public class DebugHandler extends ActivityLifecycleCallbacksAdapter {
  /**
   * Debug menu item ids start at 4000, and BLIK is offset by 1000 from that start, giving 5000.
   */
  public static final int OPTIONS_MENU_DEBUG_START = 4000;
  public static final int BLIK = OPTIONS_MENU_DEBUG_START + 1000;

  private static ApplicationWindowHelper windowHelper;

  @Override
  public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
    super.onActivityCreated(activity, savedInstanceState);
    // Only FragmentActivity offers a support fragment manager. commitNow adds the fragment, tagged
    // "AUTO", synchronously instead of queueing the transaction.
    if (activity instanceof FragmentActivity) {
      ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(new AutoFragment(), "AUTO").commitNow();
    }
  }

  public static class AutoFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Without this call, the fragment's onCreateOptionsMenu is never invoked.
      setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      super.onCreateOptionsMenu(menu, inflater);
      addDebugOptionsMenu(menu, this);
    }
  }

  /**
   * Returns true, marking the item as handled, even when the activity is not a SimpleActivity and
   * nothing is posted.
   */
  private static boolean openScreenFromMenu(Fragment fragment, MenuItem item) {
    if (fragment.getActivity() instanceof SimpleActivity) {
      windowHelper.getEventBus().post(new OpenScreenEvent(new ScreenParams(new Dictionary()), false));
    }
    return true;
  }

  private static boolean openScreenWithParamsFromMenu(Fragment fragment, MenuItem item) {
    if (fragment.getActivity() instanceof SimpleActivity) {
      windowHelper.getEventBus().post(new OpenScreenWithParamsEvent(new Dictionary(), false, null));
    }
    return true;
  }

  private static void addDebugOptionsMenu(Menu menu, Fragment fragment) {
    // No debug entries are added.
  }

  private static void createAndShowAlertDialog(final String title, final String message, final DialogManager dialogManager) {
    AlertDialogBuilder builder = new AlertDialogBuilder();
    builder.setPositiveButton("OK");
    builder.setMessage(message);
    builder.setTitle(title);
    dialogManager.show("DEBUG", builder.build(), null);
  }
}
