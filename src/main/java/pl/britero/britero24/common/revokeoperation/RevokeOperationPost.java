package pl.britero.britero24.common.revokeoperation;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;
import eu.pelravex.mobilebanking.logic.ObjectType;

import org.simpleframework.xml.Element;

/**
 * Payload wysylany do serwera podczas zlecania anulowania operacji.
 * Pole p0 identyfikuje typ operacji, ktora ma zostac anulowana.
 * Pole p1 identyfikuje operacje, ktora ma zostac anulowana.
 */
public class RevokeOperationPost extends PostInfoImpl
{
	/**
	 * Both elements are optional, so a field left unset is omitted from the serialized request.
	 */
	@Element(name = "p0", required = false)
	private ObjectType objectType;
	@Element(name = "p1", required = false)
	private String operationId;

	/**
	 * The annotated parameter lets Simple XML build the object from the "id" element.
	 */
	public RevokeOperationPost(@Element(name = "id") String id)
	{
		super(id);
	}

	public void setObjectType(ObjectType objectType)
	{
		this.objectType = objectType;
	}

	public void setOperationId(String operationId)
	{
		this.operationId = operationId;
	}
}
