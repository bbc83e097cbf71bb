/*
 * Exposes XML resource IDs with the 0x7f14 prefix as inlined constants.
 */
package cn.obdavo.blecutter;

public final class R$xml {
  public static final int file_paths_public=0x7f140001;

  public static final int network_security_config=0x7f140002;

  private R$xml() {}
}
