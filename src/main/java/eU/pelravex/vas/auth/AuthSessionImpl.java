/*
 * Keeps the state of one auth session: level (starting at GUEST), registration flag, candidate
 * items, attached peer and token. setLevel derives the registration flag from the level.
 * setRegistered moves the level to match and pushes the flag to an attached peer. attach pulls the
 * flag and items from a peer, and reset clears everything back to GUEST.
 */
package eu.pelravex.vas.auth;

import java.util.ArrayList;
import java.util.List;

import app.update4.AppUpdateInfo;
import javax.inject.Provider;

public class AuthSessionImpl implements AuthSession {
    private List<? extends AuthCandidate> items;
    private boolean registered;
    private Level level = Level.GUEST;
    private Provider<Resettable> peersProvider;
    private AppUpdateInfo peer;
    private String token;

    public AuthSessionImpl(Provider<Resettable> peers) {
        this.peersProvider = peers;
    }

    /**
     * True only when a peer is attached and its registration flag differs from the session's.
     */
    private boolean isPeerOutOfSync() {
        return peer != null && peer.isRegistered() != registered;
    }

    @Override
    public Level getLevel() {
        return level;
    }

    @Override
    public List<? extends AuthCandidate> getItems() {
        return items;
    }

    @Override
    public void attach(AppUpdateInfo peer) {
        this.peer = peer;
        // The peer is stored first, so setRegistered's own sync check then finds no difference and
        // does not write back. peer must be non-null, since its items are read next.
        if (isPeerOutOfSync()) {
            setRegistered(peer.isRegistered());
        }
        // A copy, so later changes to the peer's list do not reach the session's items.
        items = new ArrayList<>(peer.getItems5());
    }

    @Override
    public boolean isRegistered() {
        return registered;
    }

    @Override
    public String getLabel() {
        return token;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void reset() {
        peer = null;
        items = null;
        // The Resettable is fetched from the provider on each call and reset along with the
        // session.
        peersProvider.get().reset();
        setLevel(Level.GUEST);
        token = null;
    }

    @Override
    public void setRegistered(boolean value) {
        registered = value;
        // Example: AUTHENTICATED with false drops to ANONYMOUS; GUEST with true rises to
        // REGISTERED; AUTHENTICATED with true stays.
        if ((!value && level.isAbove(Level.ANONYMOUS))) {
            level = Level.ANONYMOUS;
        } else if ((value && Level.REGISTERED.isAbove(level))) {
            level = Level.REGISTERED;
        }
        if (isPeerOutOfSync()) {
            peer.setRegistered(value);
        }
    }

    @Override
    public AppUpdateInfo getPeer() {
        return peer;
    }

    @Override
    public boolean isAvailable() {
        // Requires both the provider's object to be available and a level above GUEST.
        return peersProvider.get().isAvailable() && level.isAbove(Level.GUEST);
    }

    @Override
    public void setItems(List<AuthCandidate> items) {
        this.items = items;
        if (peer != null) {
            peer.setItems(items);
        }
    }

    @Override
    public void setLevel(Level level) {
        this.level = level;
        // registered becomes true for REGISTERED and AUTHENTICATED; unlike setRegistered, this
        // does not touch the peer.
        this.registered = level.isAbove(Level.ANONYMOUS);
    }
}
