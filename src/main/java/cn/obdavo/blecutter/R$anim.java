/*
 * Exposes the single animation resource ID as a compile-time int constant.
 */
package cn.obdavo.blecutter;

public final class R$anim {
  public static final int anim_upload_progress=0x7f01000c;

  private R$anim() {}
}
