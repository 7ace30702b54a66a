/*
 * Contract for holding one InteractionObjectState: set it, read the current one, or observe it as
 * an RxJava Observable.
 */
package interaction.state;

import com.zennotor.vcc.shared.interaction.InteractionObjectState;

import io.reactivex.Observable;

public interface InteractionStateHolder {
    void setState(InteractionObjectState interactionObjectState);
    Observable<InteractionObjectState> observeState();
    InteractionObjectState getState();
}
