/*
 * Base for stream players. pause, start and stop each take a TimedLock on one shared NamedLock,
 * run the subclass hook and log and swallow any exception. Subclasses supply only the pauseImpl,
 * startImpl and stopImpl hooks. getState and setState take no lock.
 */
package com.zennotor.vcc.shared.media;

import com.zennotor.vcc.android.rest.StreamState;
import com.zennotor.vcc.shared.media.video.IVideoSynchronizationLogic;

import app.sync.NamedLock;
import app.sync.TimedLock;

import timber.log.Timber;

public abstract class StreamPlayerBase implements AvStreamPlayer {

    protected final IVideoSynchronizationLogic videoSynchronizationLogic;
    /**
     * Every player starts out Stopped until a state change is made.
     */
    protected StreamState state = StreamState.Stopped;
    private NamedLock stateSyncObject = new NamedLock("stateSyncObject");

    protected StreamPlayerBase(IVideoSynchronizationLogic videoSynchronizationLogic) {
        this.videoSynchronizationLogic = videoSynchronizationLogic;
    }

    @Override
    public StreamState getState() {
        return state;
    }

    @Override
    public void pause() {
        Timber.i("pause");
        TimedLock timedLock = new TimedLock(stateSyncObject);
        try {
            timedLock.acquire();
            pauseImpl();
            // Set only after pauseImpl returns normally, so a throwing pauseImpl leaves the
            // previous state.
            setState(StreamState.Paused);
        } catch (Exception e) {
            Timber.e(e, "player pause error");
        } finally {
            timedLock.release();
        }
    }

    protected abstract void pauseImpl();

    public void setState(StreamState state) {
        Timber.i("setState, state: %s (current: %s)", state, this.state);
        this.state = state;
    }

    @Override
    public void start() {
        Timber.i("start %s", this.getClass().getSimpleName());
        TimedLock timedLock = new TimedLock(stateSyncObject);
        try {
            timedLock.acquire();
            // start never changes state here; any transition to a playing state has to come from
            // startImpl or a direct setState call.
            startImpl();
        } catch (Exception e) {
            Timber.e(e, "player start error");
        } finally {
            timedLock.release();
        }
    }

    protected abstract void startImpl();

    @Override
    public void stop() {
        Timber.i("stop");
        TimedLock timedLock = new TimedLock(stateSyncObject);
        try {
            timedLock.acquire();

            // Set before stopImpl runs, so the state reads Stopped even if stopImpl throws.
            setState(StreamState.Stopped);
            stopImpl();
        } catch (Exception e) {
            Timber.e(e, "player stop error");
        } finally {
            timedLock.release();
        }
    }

    protected abstract void stopImpl();

}
