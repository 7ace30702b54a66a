/*
 * XmlBeans timestamp type that inherits getSignatureValue and setId from
 * QualifyingPropertiesHolderXml. Its TYPE is resolved from the same compiled type system as
 * QualifyingPropertiesXml. Its Factory can only create empty instances and offers no parse method.
 */
package app.xades.xml;

import java.lang.ref.SoftReference;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlBeans;

public interface TimestampTypeXml extends QualifyingPropertiesHolderXml {

    SchemaType TYPE = (SchemaType)
            XmlBeans.typeSystemForClassLoader(TimestampTypeXml.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s8C3F193EE11A2F798ACF65489B9E6078").resolveHandle("xadestimestamptypeaedbtype");

    final class Factory {

        private static SoftReference<SchemaTypeLoader> cachedLoader;

        /**
         * Uses the same soft-reference caching as QualifyingPropertiesXml. A collected loader is
         * rebuilt on the next call.
         */
        private static synchronized SchemaTypeLoader getTypeLoader() {
            SchemaTypeLoader tl = cachedLoader == null ? null : cachedLoader.get();
            if (tl == null) {
                tl = XmlBeans.typeLoaderForClassLoader(TimestampTypeXml.class.getClassLoader());
                cachedLoader = new SoftReference<>(tl);
            }
            return tl;
        }

        public static TimestampTypeXml newInstance() {
            return (TimestampTypeXml)getTypeLoader().newInstance(TYPE, null);
        }

    }
}
