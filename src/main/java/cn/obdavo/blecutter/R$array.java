/*
 * Exposes array resource IDs, read through Android Resources array getters.
 */
package cn.obdavo.blecutter;

public final class R$array {
  public static final int add_custom_cut_type=0x7f030000;

  public static final int fonts=0x7f030001;

  public static final int printerType=0x7f030002;

  private R$array() {}
}
