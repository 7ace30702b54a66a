/*
 * Checks that CompositeSdkListener forwards each event to all added listeners, in the order they
 * were added.
 */
package chip;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import remote.session.LormeLorListener;

public class CompositeSdkListenerTest {

    private final List<String> calls = new ArrayList<>();

    /**
     * A dynamic proxy records the listener name, the method name and the first argument of every
     * call, so no listener class is needed.
     */
    private LormeLorListener recorder(String name) {
        return (LormeLorListener) Proxy.newProxyInstance(LormeLorListener.class.getClassLoader(),
                new Class<?>[] {LormeLorListener.class}, (proxy, method, args) -> {
                    calls.add(name + ":" + method.getName() + ":" + args[0]);
                    return null;
                });
    }

    @Test
    public void eachEventReachesEveryListenerInOrder() {
        CompositeSdkListener composite = new CompositeSdkListener();
        composite.addListener(recorder("a"));
        composite.addListener(recorder("b"));

        composite.onRequestSessionStarted("card-1", "{}");

        // Listener a is called before b, and both get the same card id.
        assertEquals(List.of("a:onRequestSessionStarted:card-1", "b:onRequestSessionStarted:card-1"), calls);
    }
}
