/*
 * Singleton holder for the default and IO coroutine dispatchers, both read once from Dispatchers
 * into static fields when the class loads.
 */
package eu.pelravex.vas.logic;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CoroutineDispatchers {

    public static final CoroutineDispatchers INSTANCE = new CoroutineDispatchers();

    public final static int POOL_SIZE = 8;

    /**
     * Private, so INSTANCE is the only object; the getters read static state in any case.
     */
    private CoroutineDispatchers() {
    }

    private static CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();

    public final CoroutineDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    private static CoroutineDispatcher ioDispatcher = Dispatchers.getIO();

    public final CoroutineDispatcher getIoDispatcher() {
        return ioDispatcher;
    }
}
