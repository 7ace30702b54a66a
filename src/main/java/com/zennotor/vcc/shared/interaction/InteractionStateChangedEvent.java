/*
 * Carries the new and previous InteractionObjectState of a change and records the most recently
 * built instance in the static LastEvent.
 */
package com.zennotor.vcc.shared.interaction;

public class InteractionStateChangedEvent {
   private InteractionObjectState currentState;
   private InteractionObjectState oldState;
   /**
    * Every constructor call overwrites this field, so it holds whichever event was constructed
    * last, whether or not that event was ever delivered anywhere.
    */
   public static InteractionStateChangedEvent LastEvent;

   public InteractionStateChangedEvent(InteractionObjectState currentState, InteractionObjectState oldState) {
      this.currentState = currentState;
      this.oldState = oldState;
      LastEvent = this;
   }

   public InteractionObjectState getCurrentState() {
      return this.currentState;
   }

   public InteractionObjectState getOldState() {
      return this.oldState;
   }

   /**
    * Returns true when the new state is Finished or Finishing. It throws NullPointerException if
    * currentState is null, because equals is called on it.
    */
   @Deprecated
   public boolean isAboutFinish() {
      return this.getCurrentState().equals(InteractionObjectState.Finished) || this.getCurrentState().equals(InteractionObjectState.Finishing);
   }

   public String toString() {
      return "InteractionStateChangedEvent:[ currentState:" + this.currentState + " oldState:" + this.oldState + "]";
   }
}
