/*
 * Enablement decorator that passes disable, enable and state queries straight to the wrapped
 * Enablement and adds nothing of its own; the wrapped instance is fixed at construction.
 */
package eu.pelravex.vas.order4;

import androidx.lifecycle.LiveData;

import overlay.Enablement;

public final class ForwardingLoadingPresenter implements Enablement {
   private final Enablement enablement;

   public ForwardingLoadingPresenter(Enablement enablement) {
      this.enablement = enablement;
   }

   @Override
   public void disable() {
      this.enablement.disable();
   }

   @Override
   public void enable() {
      this.enablement.enable();
   }

   @Override
   public LiveData<Boolean> getEnabledState() {
      return this.enablement.getEnabledState();
   }
}
