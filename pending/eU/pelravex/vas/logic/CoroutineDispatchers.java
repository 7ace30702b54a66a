package eu.pelravex.vas.logic;

import kotlinx.coroutines.K_2;
import kotlinx.coroutines.c0_2;

public final class CoroutineDispatchers {

    public static final CoroutineDispatchers INSTANCE = new CoroutineDispatchers();

    public final static int POOL_SIZE = 8;

    private CoroutineDispatchers() {
    }

    /**
     * Static fields initialise in declaration order, after INSTANCE has been created. The
     * constructor must not read them or it sees null.
     */
    private static K_2 defaultDispatcher = c0_2.a();

    public final K_2 getDefaultDispatcher() {
        return defaultDispatcher;
    }

    private static K_2 ioDispatcher = c0_2.b();

    public final K_2 getIoDispatcher() {
        return ioDispatcher;
    }
}
