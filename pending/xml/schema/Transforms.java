/*
 * Ties the Transforms XML type, with its single Transform accessor, to the compiled XmlBeans
 * schema and parses DOM nodes into it. TRANSFORM_TYPE is resolved once, at interface
 * initialisation. Loader keeps a softly cached SchemaTypeLoader for parsing.
 */
package xml.schema;

import java.lang.ref.SoftReference;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Node;

public interface Transforms
extends XmlObject {
    public static final SchemaType TRANSFORM_TYPE = (SchemaType) XmlBeans.typeSystemForClassLoader(Transforms.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s8C3F193EE11A2F798ACF65489B9E6078").resolveHandle("transforme335doctype");

    public Transform getTransform();

    public static final class Loader {
        private static SoftReference<SchemaTypeLoader> cachedLoader;

        private static synchronized SchemaTypeLoader getLoader() {
            // A null cache and a cleared soft reference both give null here, and either case leads
            // to a fresh loader being built and cached under the class lock.
            SchemaTypeLoader loader = Loader.cachedLoader == null ? null : Loader.cachedLoader.get();
            if (loader != null) return loader;
            loader = XmlBeans.typeLoaderForClassLoader(Transforms.class.getClassLoader());
            cachedLoader = new SoftReference<SchemaTypeLoader>(loader);
            return loader;
        }

        public static Transforms parseNode(Node node, XmlOptions options) throws XmlException {
            return (Transforms)Loader.getLoader().parse(node, TRANSFORM_TYPE, options);
        }
    }
}
