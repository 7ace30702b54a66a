/*
 * Lists thirteen dimension ids, dimenA to dimenM, as non-final static int literals that rise by
 * one in field order, from 0x7f07020a to 0x7f070216.
 */
package app.resourceids2;

public final class Dimens {

   public static int dimenA = 0x7f07020a;

   public static int dimenB = 0x7f07020b;

   public static int dimenC = 0x7f07020c;

   public static int dimenD = 0x7f07020d;

   public static int dimenE = 0x7f07020e;

   public static int dimenF = 0x7f07020f;

   public static int dimenG = 0x7f070210;

   public static int dimenH = 0x7f070211;

   public static int dimenI = 0x7f070212;

   public static int dimenJ = 0x7f070213;

   public static int dimenK = 0x7f070214;

   public static int dimenL = 0x7f070215;

   public static int dimenM = 0x7f070216;
}
