/*
 * Lists style resource IDs with the 0x7f12 prefix as inlined int constants.
 */
package cn.obdavo.blecutter;

public final class R$style {
  public static final int CustomBottomDialog=0x7f1200f2;

  public static final int CustomDialog=0x7f1200f3;

  public static final int FrameWindowStyle=0x7f1200f5;

  public static final int MyCheckboxStyle=0x7f120100;

  public static final int SplashTheme=0x7f12013c;

  public static final int TabLayoutTextStyle=0x7f12013d;

  /**
   * Value order and name order differ here: Theme_Light_Dialog is 0x7f12021c, above
   * Theme_NewCutting at 0x7f1201ea.
   */
  public static final int Theme_Light_Dialog=0x7f12021c;

  public static final int Theme_NewCutting=0x7f1201ea;

  private R$style() {}
}
