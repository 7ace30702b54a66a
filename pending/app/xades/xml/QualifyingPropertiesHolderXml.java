/*
 * XmlBeans type exposing a SignatureDocument getter and a settable id.
 */
package app.xades.xml;

import org.apache.xmlbeans.XmlObject;

public interface QualifyingPropertiesHolderXml extends XmlObject {

    xml.schema.SignatureDocument getSignatureValue();

    void setId(String singatureId);
}
