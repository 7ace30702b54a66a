/*
 * Maps security handler names to handler classes and builds a new handler on request. The one
 * shared instance registers two names in its constructor, "Standard" and "Adobe.PubSec". Each is
 * tied both to a library handler class and to a metadata class from this package. createHandler
 * looks the class up by name and constructs it through a no-argument constructor.
 * PdfEncryptionDictionary calls createHandler with its dictionary's filter name when it is built
 * from an existing dictionary.
 */
package app.pdf.security;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import com.tom_roush.pdfbox.pdmodel.encryption.PublicKeySecurityHandler;
import com.tom_roush.pdfbox.pdmodel.encryption.SecurityHandler;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardSecurityHandler;

public final class SecurityHandlerRegistry {
    public static final SecurityHandlerRegistry instance = new SecurityHandlerRegistry();

    private final Map<String, Class<? extends SecurityHandler>> handlersByName = new HashMap<>();
    private final Map<Class<? extends SecurityHandlerBase>, Class<? extends SecurityHandler>> handlersByClass = new HashMap<>();

    private SecurityHandlerRegistry() {
        register("Standard", StandardSecurityHandler.class, app.pdf.security.StandardSecurityHandler.class);
        register("Adobe.PubSec", PublicKeySecurityHandler.class, RecipientList.class);
    }

    /**
     * Each reflective failure, including an exception thrown inside the handler's own constructor,
     * is rethrown as an unchecked RuntimeException, so createHandler declares no checked
     * exceptions.
     */
    private SecurityHandler instantiate(Class<? extends SecurityHandler> cls, Class<?>[] paramTypes, Object[] params) {
        try {
            return cls.getDeclaredConstructor(paramTypes).newInstance(params);
        }
        catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
        catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        catch (InstantiationException e) {
            throw new RuntimeException(e);
        }
        catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    public SecurityHandler createHandler(String handlerName) {
        Class<? extends SecurityHandler> cls = handlersByName.get(handlerName);
        // A name that was never registered returns null instead of throwing.
        // PdfEncryptionDictionary stores that null and raises an IOException only when
        // getSecurityHandler is called.
        if (cls == null) return null;

        return instantiate(cls, new Class[0], new Object[0]);
    }

    public void register(String handlerName, Class<? extends SecurityHandler> handlerClass, Class<? extends SecurityHandlerBase> handlerMetadataClass) {
        // A repeated name is rejected, so neither of the two built-in names can be re-registered.
        // The check covers only names: a repeated metadata class silently replaces its earlier
        // entry in handlersByClass.
        if (handlersByName.containsKey(handlerName)) throw new IllegalStateException("The security handler name is already registered");
        handlersByName.put(handlerName, handlerClass);
        handlersByClass.put(handlerMetadataClass, handlerClass);
    }
}
