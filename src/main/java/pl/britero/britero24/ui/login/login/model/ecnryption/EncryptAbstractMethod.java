/*
 * Base for encryption methods read from XML: C0 gives the method type, whose name serves as object
 * id, C1 the key; subclasses implement encrypt.
 */
package pl.britero.britero24.ui.login.login.model.ecnryption;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;

public abstract class EncryptAbstractMethod extends LogicObject{
	
	@Element(name = "C0", required = false)
	protected EncryptMethods mEncryptType;
	
	@Element(name = "C1", required = false)
	protected String mEncryptKey;
	
	@Override
	public String getObjID(){
		return mEncryptType.toString();
	}
	public abstract String encrypt(String... data) throws Exception;
}
