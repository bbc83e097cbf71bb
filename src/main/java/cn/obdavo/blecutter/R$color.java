/*
 * Lists color resource IDs as int constants, each with the 0x7f06 prefix, so the fields differ
 * only in their low 16 bits. The private constructor leaves only static access.
 */
package cn.obdavo.blecutter;

public final class R$color {
  /**
   * The value is a resource ID, not an ARGB color; resolve it through the app's Resources before
   * passing it to anything that expects a color int.
   */
  public static final int black=0x7f060028;

  public static final int but_text=0x7f06002f;

  public static final int but_text2=0x7f060030;

  /**
   * The digits of 0x7f060037 are a resource index, so they say nothing about the color this entry
   * resolves to.
   */
  public static final int cecece=0x7f060037;

  public static final int edit_color_blue=0x7f06006c;

  public static final int edit_color_green=0x7f06006d;

  public static final int edit_color_grey=0x7f06006e;

  public static final int edit_color_red=0x7f06006f;

  public static final int edit_text=0x7f060070;

  public static final int eeeeee=0x7f060071;

  public static final int f3f3f3=0x7f060074;

  public static final int gray=0x7f060077;

  public static final int greed=0x7f060078;

  public static final int label_text=0x7f06007b;

  public static final int label_text2=0x7f06007c;

  public static final int label_text3=0x7f06007d;

  public static final int line_color=0x7f06007e;

  public static final int main_bg=0x7f06007f;

  public static final int main_bg_bar=0x7f060080;

  public static final int red=0x7f060114;

  public static final int theme=0x7f060126;

  public static final int theme_16=0x7f060127;

  public static final int theme_90=0x7f060128;

  public static final int title_color=0x7f060129;

  public static final int transparent=0x7f06012c;

  public static final int transparent50=0x7f06012d;

  public static final int view_bg=0x7f060149;

  public static final int view_bg2=0x7f06014a;

  public static final int white=0x7f06014b;

  private R$color() {}
}
