/*
 * Links a fragment's PartAdapter to the PartRegistry of the PartRegistryOwner found from that
 * fragment, keyed by the fragment's tag. attachPart adds the part. detachPart removes it and marks
 * it pending, and restorePendingPart re-adds it only after such a detach.
 */
package ui.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrebex.android.toolkit.recyclerview.PartAdapter;

import listeners.ListenerLookup;

public class PartAdapterHolder {
  private Fragment fragment;

  private PartAdapter adapter;

  private boolean pendingRestore;

  public PartAdapterHolder(Fragment fragment) {
    this.fragment = fragment;
  }

  private PartRegistryOwner.PartRegistry getRegistry() {
    // Looked up on every call rather than cached, so an owner must be findable whenever the
    // registry is used.
    return ListenerLookup.find(fragment, PartRegistryOwner.class).getRegistry();
  }

  private String getFragmentTag() {
    return fragment.getTag();
  }

  public int getPriority() {
    return 0;
  }

  /**
   * Removes, rather than adds, the adapter under the fragment tag.
   */
  public void registerPart(PartAdapter adapter) {
    getRegistry().removePart(getFragmentTag(), adapter);
  }

  public void attachPart(PartAdapter adapter) {
    // Clearing the flag first means a later restore is a no-op until the next detach.
    pendingRestore = false;
    this.adapter = adapter;
    getRegistry().addPart(getFragmentTag(), adapter);
  }

  public void restorePendingPart() {
    if(pendingRestore && this.adapter != null ){
      this.attachPart(adapter);
    }
  }

  public View getContentView(){
    return null;
  }

  public void detachPart() {
    if(adapter != null ) {
      pendingRestore = true;
      this.registerPart(adapter);

    }
  }

}
