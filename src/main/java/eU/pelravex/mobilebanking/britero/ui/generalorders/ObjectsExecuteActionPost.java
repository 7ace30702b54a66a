/*
 * Request body for the OBJECTS_EXECUTE_ACTION call, serialized with Simple XML: p0 carries the
 * action, p1 the object type and p2 the object ids, and equals and hashCode compare these three
 * fields.
 */
package eu.pelravex.mobilebanking.britero.ui.generalorders;

import com.dorrebex.datatypes.CommunicationList;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;
import eu.pelravex.mobilebanking.logic.ObjectType;
import eu.pelravex.mobilebanking.logic.common.eObjectActionsType;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

/**
 * The XML elements follow this order, with id first.
 */
@Order(elements = {"id", "p0", "p1", "p2"})
public class ObjectsExecuteActionPost extends PostInfoImpl
{
  public static final String NAME = "OBJECTS_EXECUTE_ACTION";
  @Element(name="p0", required=true)
  private Integer actionType;
  @Element(name="p1", required=true)
  private Integer objectType;
  @Element(name="p2", required=true)
  private CommunicationList<String> objectIdentifiers;

  public ObjectsExecuteActionPost(List<String> objectIdentifiers, eObjectActionsType actionType, ObjectType objectType)
  {
    super("OBJECTS_EXECUTE_ACTION");
    // Enums are sent by ordinal, so reordering eObjectActionsType or ObjectType changes the
    // numbers sent; a constant at position 2 is sent as 2.
    this.actionType = Integer.valueOf(actionType.ordinal());
    this.objectType = Integer.valueOf(objectType.ordinal());
    this.objectIdentifiers = new CommunicationList<>(objectIdentifiers);
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;if ((o == null) || (getClass() != o.getClass()))
      return false;

    ObjectsExecuteActionPost that = (ObjectsExecuteActionPost)o;

    if (this.actionType != null ? !this.actionType.equals(that.actionType) : that.actionType != null) {
      return false;
    }
    if (this.objectType != null ? !this.objectType.equals(that.objectType) : that.objectType != null) {
      return false;
    }
    return this.objectIdentifiers != null ? this.objectIdentifiers.equals(that.objectIdentifiers) : that.objectIdentifiers == null;
  }

  @Override
  public int hashCode()
  {
    // There are no null checks here because the constructor sets all three fields to non-null
    // values. With hashes a, o and i, the result is 31*(31*a+o)+i.
    int result = this.actionType.hashCode();
    result = 31 * result + this.objectType.hashCode();
    result = 31 * result + this.objectIdentifiers.hashCode();
    return result;
  }
}
