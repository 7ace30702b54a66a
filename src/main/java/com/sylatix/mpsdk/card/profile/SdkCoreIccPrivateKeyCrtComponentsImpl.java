package com.sylatix.mpsdk.card.profile;

import profile.IccKeyComponents;

import java.io.Serializable;

/**
 * A SDK Core implementation of Icc Private Key CRT Components.
 */
public class SdkCoreIccPrivateKeyCrtComponentsImpl implements IccKeyComponents, Serializable {

    /**
     * Changing this value stops instances serialized under the current value from deserializing.
     */
    private static final long serialVersionUID = 3223947988689463835L;

    /**
     * Assigned only in the constructor; there are no setters.
     */
    private byte[] p;
    private byte[] q;
    private byte[] u;
    private byte[] dp;
    private byte[] dq;

    /**
     * Instantiate this class
     *
     * @param iccKeyComponents the components to copy from
     */
    public SdkCoreIccPrivateKeyCrtComponentsImpl(IccKeyComponents iccKeyComponents) {
        // The argument must not be null. Its arrays are kept as given, not cloned, so this object
        // shares them with the source.
        this.p = iccKeyComponents.getP();
        this.q = iccKeyComponents.getQ();
        this.u = iccKeyComponents.getU();
        this.dp = iccKeyComponents.getDp();
        this.dq = iccKeyComponents.getDq();
    }

        /*
     * (non-Javadoc)
     *
     * @see profile.IccKeyComponents#getDp()
     */
    @Override
    public byte[] getDp() {
        // Like the other getters, returns the stored array itself rather than a copy.
        return this.dp;
    }

        /*
     * (non-Javadoc)
     *
     * @see profile.IccKeyComponents#getDq()
     */
    @Override
    public byte[] getDq() {
        return this.dq;
    }

        /*
     * (non-Javadoc)
     *
     * @see profile.IccKeyComponents#getP()
     */
    @Override
    public byte[] getP() {
        return this.p;
    }

        /*
     * (non-Javadoc)
     *
     * @see profile.IccKeyComponents#getQ()
     */
    @Override
    public byte[] getQ() {
        return this.q;
    }

        /*
     * (non-Javadoc)
     *
     * @see profile.IccKeyComponents#getU()
     */
    @Override
    public byte[] getU() {
        return this.u;
    }

}
