/*
 * Lists dimension resource IDs; sizes must be read through Resources, since each field is an ID,
 * e.g. dp_140 holds 0x7f070095, not 140.
 */
package cn.obdavo.blecutter;

public final class R$dimen {
  public static final int dp_140=0x7f070095;

  public static final int dp_20=0x7f070096;

  public static final int dp_32=0x7f070097;

  public static final int sp_12=0x7f0701a3;

  public static final int sp_14=0x7f0701a4;

  public static final int sp_17=0x7f0701a5;

  public static final int sp_18=0x7f0701a6;

  private R$dimen() {}
}
