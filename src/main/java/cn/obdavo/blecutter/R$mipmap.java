/*
 * Exposes launcher icon resource IDs with the mipmap prefix 0x7f0e.
 */
package cn.obdavo.blecutter;

public final class R$mipmap {
  public static final int ic_launcher=0x7f0e0000;

  public static final int ic_launcher_round=0x7f0e0001;

  private R$mipmap() {}
}
