/*
 * MaxHeightRecycler holds R$attr.maxHeight at index 0, which MaxHeightRecycler_maxHeight names for
 * TypedArray reads.
 */
package cn.obdavo.blecutter;

public final class R$styleable {
  public static final int[] MaxHeightRecycler={
      0x7f04025b
  };

  public static final int MaxHeightRecycler_maxHeight=0;

  private R$styleable() {}
}
