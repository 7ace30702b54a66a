/*
 * Fragment base that keeps its instance across configuration changes. When it is created from
 * saved state, it first runs the subclass hook onRetainCreate and then each Initializer in
 * listeners.
 */
package eu.pelravex.vas.fragment2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Base class for retain fragments using {@link Initializer} style initialization.
 */
public abstract class RetainFragment extends Fragment {

  public interface Initializer {
    void apply(RetainFragment fragment);
  }

  private boolean created = false;
  private List<Initializer> listeners = new ArrayList<Initializer>();

  public RetainFragment() {
  }

  private void dispatchCreate(Bundle savedInstanceState) {
    // The subclass hook runs first so that the initializers see a fragment that is already set up.
    onRetainCreate(savedInstanceState);
    for (Initializer initializer : listeners) {
      initializer.apply(this);
    }
  }

  protected abstract void onRetainCreate(Bundle savedInstanceState);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retention is requested on every creation, before the saved-state check.
    setRetainInstance(true);

    // On a first creation savedInstanceState is null, so neither onRetainCreate nor the
    // initializers run.
    if (savedInstanceState != null) {
      new StringBuilder().append("onCreate : re-creating retain Fragment { ").append(this).append(" } from savedState");
      dispatchCreate(savedInstanceState);
    }

    created = true;
  }
}
