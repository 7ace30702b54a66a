/*
 * Base type for server objects whose identity is a single string ID, read from optional XML
 * elements "A" (id) and "B" (capabilities). Equality and hashing use only getObjID(), so two
 * instances of different subclasses with the same ID compare equal. Permission checks go to
 * capabilities, and update hands merging to ObjectMerger.
 */
package eu.pelravex.mobilebanking.data;

import java.io.Serializable;

import org.simpleframework.xml.Element;

import unnamed.AccountExtras;
import unnamed.Identifiable;
import unnamed.ObjectMerger;
import unnamed.Permissible;

/**
 * Base class for logic objects identified by an object ID.
 */
public abstract class LogicObject implements Identifiable<LogicObject>, Permissible, Serializable {

    @Override
    public String getObjID() {
        return id;
    }

    @Override
    public Boolean isPermitted(int operationCode) {
        // Dereferences capabilities directly, so it must be set before this is called.
        return capabilities.isAllowed(operationCode);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final String fullName = getClass().getName();
        final int lastDotPos = fullName.lastIndexOf('.');
        final String name;

        if (lastDotPos < 0) {
            // This branch only runs for a class in the default package, for example "Foo,  ObjID =
            // 7".
            name = fullName + ",  ObjID = " + getObjID();
        } else {
            // Drops the package, so "a.b.Account" with ID 7 gives "Account(ObjID = 7)".
            name = fullName.substring(lastDotPos + 1) + "(ObjID = " + getObjID() + ")";
        }

        return name;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null ID hashes to 31*1+0 = 31; this matches equals, where two null IDs are equal.
        result = prime * result + ((getObjID() == null) ? 0 : getObjID().hashCode());
        return result;
    }

    @Override
    public LogicObject update(LogicObject source) {
        // Passes source first and this second, and returns whatever merge returns.
        return ObjectMerger.merge(source, this);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses instanceof rather than getClass, so subclass type is ignored.
        if (!(obj instanceof LogicObject)) {
            return false;
        }
        LogicObject other = (LogicObject) obj;
        if (getObjID() == null) {
            if (other.getObjID() != null) {
                return false;
            }
        } else if (!getObjID().equals(other.getObjID())) {
            return false;
        }
        return true;
    }

    @Element(name = "A", required = false)
    public String id;

    @Element(name = "B", required = false)
    public AccountExtras capabilities;
}
