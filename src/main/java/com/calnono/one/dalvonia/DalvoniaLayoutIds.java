package com.calnono.one.dalvonia;

/**
 * Layout resource ids passed to LayoutInflater.inflate. The last five back the oap-start,
 * one-start, one-sign-info, sign-block and sign-info bindings.
 */
public final class DalvoniaLayoutIds {

    public static int dalvoniaLayoutSlotF = 2131624322;

    public static int dalvoniaLayoutSlotG = 2131624340;

    public static int dalvoniaLayoutSlotH = 2131624376;

    public static int dalvoniaLayoutSlotI = 2131624447;

    public static int dalvoniaLayoutSlotJ = 2131624793;

    public static int dalvoniaLayoutSlotK = 2131624813;

    public static int dalvoniaLayoutSlotL = 2131625474;

    public static int dalvoniaLayoutSlotM = 2131625568;

    public static int dalvoniaLayoutSlotN = 2131625569;

    public static int layoutOapRalvaRen = 2131624171;

    public static int layoutOneRalvaRen = 2131624172;

    public static int layoutOneSignInfo = 2131624173;

    public static int layoutSignBlock = 2131624183;

    public static int layoutSignInfo = 2131624184;
}
