/*
 * Holds the five CRT private key components as byte arrays converted once in the constructor, and
 * hands them out only as a complete set. Every getter checks hasAllComponents first, so if any one
 * component is null, all five getters return null.
 */
package profile.adapter;

import profile.IccKeyComponents;

import com.sylatix.upgrade.profile.IccPrivateKeyCrtComponents;

/**
 * The {@link IccKeyComponentsAdapter} adapts an {@link IccPrivateKeyCrtComponents} into
 * an {@link IccKeyComponents}.
 */
final class IccKeyComponentsAdapter implements IccKeyComponents
{

    private IccPrivateKeyCrtComponents components;
    private byte[] u;
    private byte[] p;
    private byte[] q;
    private byte[] dp;
    private byte[] dq;

    IccKeyComponentsAdapter(final IccPrivateKeyCrtComponents components)
    {
        this.components = components;
        // Converted eagerly, so the getters do no conversion and return the same array instance on
        // every call.
        this.u = components.getU().toByteArray();
        this.p = this.components.getP().toByteArray();
        this.q = this.components.getQ().toByteArray();
        this.dp = this.components.getDp().toByteArray();
        this.dq = this.components.getDq().toByteArray();
    }

    // Components are only handed out when the full CRT key is present
    private boolean hasAllComponents()
    {
        return u != null && p != null && q != null && dp != null && dq != null;
    }

    @Override
    public byte[] getDp()
    {
        if (hasAllComponents())
        {
            // Returned without copying, so a caller that changes the array also changes what later
            // callers see.
            return dp;
        }
        return null;
    }

    @Override
    public byte[] getDq()
    {
        if (hasAllComponents())
        {
            return dq;
        }
        return null;
    }

    @Override
    public byte[] getP()
    {
        if (hasAllComponents())
        {
            return p;
        }
        return null;
    }

    @Override
    public byte[] getQ()
    {
        if (hasAllComponents())
        {
            return q;
        }
        return null;
    }

    @Override
    public byte[] getU()
    {
        if (hasAllComponents())
        {
            return u;
        }
        return null;
    }
}
