/*
 * XmlBeans type whose single getter returns a SignatureInfo value.
 */
package app.xades.xml;

import org.apache.xmlbeans.XmlObject;

public interface SignatureHolderXml extends XmlObject {

    xml.schema.SignatureInfo getSignatureInfo();

}
