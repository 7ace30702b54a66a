/*
 * Result listener that raises the session to AUTHENTICATED when a result reports itself checked;
 * unchecked results leave the level as it was.
 */
package eu.pelravex.vas.auth;

import eu.pelravex.vas.matchers.Checkable2;
import operation.binding.ResultListener;

public class AuthOnSuccess<T extends Checkable2> implements ResultListener<T> {

    private LevelSetter session;

    public AuthOnSuccess(LevelSetter session) {
        this.session = session;
    }

    @Override
    public void onResult(T result) {
        if (result.isChecked()) {
            session.setLevel(Level.AUTHENTICATED);
        }
    }
}
