/*
 * Session contract combining level, registration flag, candidate items, attached peer, token and
 * reset; AuthSessionImpl returns the token as its label.
 */
package eu.pelravex.vas.auth;

import java.util.List;

import app.update4.AppUpdateInfo;
import eu.pelravex.vas.query.Labeled;

public interface AuthSession extends Resettable, LevelProvider, LevelSetter, Registrable, Labeled {
    void setRegistered(boolean registered);

    void setItems(List<AuthCandidate> items);

    List<? extends AuthCandidate> getItems();

    void attach(AppUpdateInfo peer);

    void setToken(String token);

    AppUpdateInfo getPeer();
}
