/*
 * Identifies an annotation by a per-owner counter value plus the owner byte, with value equality
 * so that lookups in the presenter's lists match copies.
 */
package com.zennotor.vcc.shared.media.screen.annotations;

public class AnnotationId
{
    public int id;
    public byte owner;

    public AnnotationId(int id, byte owner)
    {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AnnotationId that = (AnnotationId) o;

        if (id != that.id) return false;
        return owner == that.owner;
    }

    @Override
    public int hashCode()
    {
        // Example: id 5, owner 2 gives 31*5+2 = 157; a negative owner byte is sign-extended first.
        int result = id;
        result = 31 * result + (int) owner;
        return result;
    }

    @Override
    public String toString()
    {
        return String.format("Id:%s, Owner:%s", id, owner);
    }
}
