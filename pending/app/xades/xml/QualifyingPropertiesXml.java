/*
 * XmlBeans document type with signed and unsigned PropertiesXml children. TYPE resolves the schema
 * type by its handle from a compiled type system loaded through this interface's class loader.
 * Factory creates and parses instances of TYPE through a type loader that is built lazily and then
 * cached.
 */
package app.xades.xml;

import java.lang.ref.SoftReference;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Node;

public interface QualifyingPropertiesXml extends XmlObject {

    SchemaType TYPE = (SchemaType)
            XmlBeans.typeSystemForClassLoader(QualifyingPropertiesXml.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s8C3F193EE11A2F798ACF65489B9E6078")
                    .resolveHandle("qualifyingproperties53ccdoctype");

    PropertiesXml getSignedProperties();

    PropertiesXml getUnsignedProperties();

    final class Factory {

        /**
         * A soft reference lets the garbage collector drop the loader under memory pressure.
         * getTypeLoader rebuilds it when get returns null.
         */
        private static SoftReference<SchemaTypeLoader> cachedLoader;

        /**
         * Synchronized so that concurrent first callers do not race while reading and replacing
         * cachedLoader.
         */
        private static synchronized SchemaTypeLoader getTypeLoader() {
            SchemaTypeLoader tl = cachedLoader == null ? null : cachedLoader.get();
            if (tl == null) {
                tl = XmlBeans.typeLoaderForClassLoader(QualifyingPropertiesXml.class.getClassLoader());
                cachedLoader = new SoftReference<>(tl);
            }
            return tl;
        }

        public static QualifyingPropertiesXml newInstance() {
            return (QualifyingPropertiesXml)getTypeLoader().newInstance(TYPE, null);
        }

        public static QualifyingPropertiesXml parse(Node node, final XmlOptions options) throws XmlException {
            // Throws XmlException if the node cannot be parsed as TYPE. The result is cast to this
            // interface.
            return (QualifyingPropertiesXml)getTypeLoader().parse(node, TYPE, options);
        }

    }
}
