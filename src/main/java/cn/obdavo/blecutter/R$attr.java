/*
 * Exposes the attribute ID that R$styleable.MaxHeightRecycler also holds.
 */
package cn.obdavo.blecutter;

public final class R$attr {
  public static final int maxHeight=0x7f04025b;

  private R$attr() {}
}
