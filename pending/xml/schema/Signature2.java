/*
 * Ties the Signature2 XML type to its compiled XmlBeans schema and parses documents into it.
 * SIGNATURE_TYPE is resolved once, when the interface is initialised, from the type system found
 * through this interface's class loader. Loader keeps a shared SchemaTypeLoader and parses streams
 * or DOM nodes against that type.
 */
package xml.schema;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Node;

public interface Signature2
extends XmlObject {
    public static final SchemaType SIGNATURE_TYPE = (SchemaType) XmlBeans.typeSystemForClassLoader(Signature2.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s8C3F193EE11A2F798ACF65489B9E6078").resolveHandle("signature5269doctype");

    public static final class Loader {
        private static SoftReference<SchemaTypeLoader> cachedLoader;

        /**
         * Synchronized so that concurrent callers share one cache. The loader is held by a soft
         * reference, so if the garbage collector clears it, the next call builds and caches a new
         * one.
         */
        private static synchronized SchemaTypeLoader getLoader() {
            SchemaTypeLoader loader = Loader.cachedLoader == null ? null : Loader.cachedLoader.get();
            if (loader != null) return loader;
            loader = XmlBeans.typeLoaderForClassLoader(Signature2.class.getClassLoader());
            cachedLoader = new SoftReference<SchemaTypeLoader>(loader);
            return loader;
        }

        public static Signature2 parseStream(InputStream stream, XmlOptions options) throws XmlException, IOException {
            return (Signature2)Loader.getLoader().parse(stream, SIGNATURE_TYPE, options);
        }

        public static Signature2 parseNode(Node node, XmlOptions options) throws XmlException {
            return (Signature2)Loader.getLoader().parse(node, SIGNATURE_TYPE, options);
        }
    }
}
