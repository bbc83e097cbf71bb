/*
 * Lists drawable resource IDs as int constants that code resolves through Android Resources, for
 * example with getDrawable or setImageResource. Every value has the 0x7f08 prefix, and the low 16
 * bits rise down the file in ASCII order of the names. Each field is a compile-time constant that
 * javac copies into every class reading it, so a changed value only reaches classes that are
 * recompiled.
 */
package cn.obdavo.blecutter;

public final class R$drawable {
  /**
   * The bar_ names open the class at 0x7f080058, 0x7f080059 and 0x7f08005a.
   */
  public static final int bar_ic_back=0x7f080058;

  public static final int bar_ic_clear_search=0x7f080059;

  public static final int bar_ic_home=0x7f08005a;

  /**
   * The bg_ names run without a gap from here, 0x7f08005b, to bg_white_5 at 0x7f08006f.
   */
  public static final int bg_app_update=0x7f08005b;

  public static final int bg_bt=0x7f08005c;

  public static final int bg_bt_add=0x7f08005d;

  public static final int bg_bt_gray=0x7f08005e;

  public static final int bg_bt_remove=0x7f08005f;

  public static final int bg_cecece_5=0x7f080060;

  public static final int bg_circle_item=0x7f080061;

  public static final int bg_dialog=0x7f080062;

  public static final int bg_edit=0x7f080063;

  public static final int bg_eee_5=0x7f080064;

  public static final int bg_goods_item=0x7f080065;

  public static final int bg_history=0x7f080066;

  public static final int bg_img=0x7f080067;

  public static final int bg_oval_theme_stroke_2=0x7f080068;

  /**
   * Digits in names compare as characters: bg_theme_10, bg_theme_20 and bg_theme_8 take 0x7f080069
   * to 0x7f08006b, so the number in a name cannot be used to compute its ID.
   */
  public static final int bg_theme_10=0x7f080069;

  public static final int bg_theme_20=0x7f08006a;

  public static final int bg_theme_8=0x7f08006b;

  /**
   * The same rule puts bg_white_5 last at 0x7f08006f, after bg_white_10, bg_white_20 and
   * bg_white_22.
   */
  public static final int bg_white_10=0x7f08006c;

  public static final int bg_white_20=0x7f08006d;

  public static final int bg_white_22=0x7f08006e;

  public static final int bg_white_5=0x7f08006f;

  public static final int checkbox_button=0x7f08007a;

  public static final int dialog_input_bg_shape=0x7f080087;

  /**
   * The four edit_bg_100x entries take 0x7f080088 to 0x7f08008b; the _min form follows its base
   * name because a longer name with the same start sorts after it.
   */
  public static final int edit_bg_100x175=0x7f080088;

  public static final int edit_bg_100x185=0x7f080089;

  public static final int edit_bg_100x195=0x7f08008a;

  public static final int edit_bg_100x195_min=0x7f08008b;

  /**
   * Drawable IDs such as this one (0x7f08008c) differ in type byte from the color IDs like
   * R$color.edit_color_blue (0x7f06006c), so one cannot be passed where the other is expected.
   */
  public static final int edit_color_blue_progress=0x7f08008c;

  public static final int edit_color_green_progress=0x7f08008d;

  public static final int edit_color_red_progress=0x7f08008e;

  public static final int edit_draw_bg=0x7f08008f;

  public static final int edit_draw_bgsj=0x7f080090;

  public static final int edit_temp_clear=0x7f080091;

  /**
   * eidt_bg, eidt_bg_min, eidt_bgsj and eidt_bgsj_min (0x7f080092 to 0x7f080095) are entries apart
   * from edit_draw_bg and edit_draw_bgsj (0x7f08008f, 0x7f080090); each name resolves only to its
   * own value.
   */
  public static final int eidt_bg=0x7f080092;

  public static final int eidt_bg_min=0x7f080093;

  public static final int eidt_bgsj=0x7f080094;

  public static final int eidt_bgsj_min=0x7f080095;

  public static final int film_cut_ic_feedback=0x7f080096;

  /**
   * ic_add_circle1 and ic_add_circle2 (0x7f080097, 0x7f080098) lie far from ic_remove_circle1 and
   * ic_remove_circle2 (0x7f0800bc, 0x7f0800bd) only because add and remove sort apart.
   */
  public static final int ic_add_circle1=0x7f080097;

  public static final int ic_add_circle2=0x7f080098;

  public static final int ic_add_graph=0x7f080099;

  public static final int ic_add_word=0x7f08009a;

  public static final int ic_album_black=0x7f08009b;

  public static final int ic_album_blue=0x7f08009c;

  public static final int ic_arrow_right=0x7f08009d;

  /**
   * The three check box entries sit at 0x7f08009e to 0x7f0800a0: the bare name first, then
   * _outline_blank, then _un_able.
   */
  public static final int ic_baseline_check_box=0x7f08009e;

  public static final int ic_baseline_check_box_outline_blank=0x7f08009f;

  public static final int ic_baseline_check_box_un_able=0x7f0800a0;

  /**
   * The four ic_bluetooth_ entries take 0x7f0800a1 to 0x7f0800a4 in name order: black, connected,
   * disabled, searching.
   */
  public static final int ic_bluetooth_black_24=0x7f0800a1;

  public static final int ic_bluetooth_connected_24=0x7f0800a2;

  public static final int ic_bluetooth_disabled_24=0x7f0800a3;

  public static final int ic_bluetooth_searching_24=0x7f0800a4;

  public static final int ic_chevron_right_black_24dp=0x7f0800a5;

  public static final int ic_close=0x7f0800a7;

  public static final int ic_custom_cut=0x7f0800a8;

  public static final int ic_default_image=0x7f0800a9;

  public static final int ic_expand_more_black_24dp=0x7f0800aa;

  public static final int ic_favorite=0x7f0800ab;

  public static final int ic_favorite_have=0x7f0800ac;

  public static final int ic_help=0x7f0800ad;

  public static final int ic_img_set=0x7f0800ae;

  public static final int ic_l_r_move=0x7f0800b0;

  public static final int ic_launcher_background=0x7f0800b1;

  public static final int ic_left_two=0x7f0800b2;

  public static final int ic_lock=0x7f0800b3;

  public static final int ic_notices=0x7f0800b8;

  public static final int ic_private=0x7f0800b9;

  public static final int ic_recharge=0x7f0800ba;

  public static final int ic_recharge_scan=0x7f0800bb;

  public static final int ic_remove_circle1=0x7f0800bc;

  public static final int ic_remove_circle2=0x7f0800bd;

  public static final int ic_right_two=0x7f0800be;

  public static final int ic_settings=0x7f0800bf;

  public static final int ic_speech=0x7f0800c0;

  public static final int ic_type_lock=0x7f0800c1;

  public static final int image_edit_add=0x7f0800c2;

  public static final int init_bg_bt=0x7f0800c3;

  public static final int item_bg_classify_film=0x7f0800c4;

  public static final int j_wifi_abnormal=0x7f0800c5;

  public static final int j_wifi_normal=0x7f0800c6;

  public static final int j_wifi_reset=0x7f0800c7;

  public static final int main_ic_settings=0x7f0800c8;

  /**
   * main_ic_wifi_4_bar sits between _3w and _4w because '_' sorts before 'w', so main_ic_wifi_1w
   * plus 3 gives 0x7f0800cc, the _4_bar entry, not _4w at 0x7f0800cd.
   */
  public static final int main_ic_wifi_1w=0x7f0800c9;

  public static final int main_ic_wifi_2w=0x7f0800ca;

  public static final int main_ic_wifi_3w=0x7f0800cb;

  public static final int main_ic_wifi_4_bar=0x7f0800cc;

  public static final int main_ic_wifi_4w=0x7f0800cd;

  public static final int main_ic_wifi_local_network=0x7f0800ce;

  public static final int main_ic_wifi_offw=0x7f0800cf;

  public static final int progressbar=0x7f080141;

  public static final int progressbar_bg=0x7f080142;

  public static final int progressbar_loading=0x7f080143;

  public static final int qrcode_test=0x7f080144;

  public static final int recharge_ic_scan=0x7f080145;

  public static final int screensaver=0x7f080149;

  public static final int selector_favorite=0x7f08014a;

  public static final int set_ic_restart=0x7f08014c;

  public static final int set_ic_shutdown=0x7f08014d;

  /**
   * The twelve set_item_ic_ entries run from 0x7f08014e to 0x7f080159 in name order.
   */
  public static final int set_item_ic_boot=0x7f08014e;

  public static final int set_item_ic_config=0x7f08014f;

  public static final int set_item_ic_data_update=0x7f080150;

  public static final int set_item_ic_feedback=0x7f080151;

  public static final int set_item_ic_language=0x7f080152;

  public static final int set_item_ic_recharge=0x7f080153;

  public static final int set_item_ic_speech_recharge=0x7f080154;

  public static final int set_item_ic_statistics=0x7f080155;

  public static final int set_item_ic_system=0x7f080156;

  public static final int set_item_ic_test=0x7f080157;

  public static final int set_item_ic_user_info=0x7f080158;

  public static final int set_item_ic_wifi=0x7f080159;

  public static final int shape_spinner_drop_down=0x7f08015c;

  public static final int shape_spinner_drop_down2=0x7f08015d;

  public static final int spinner_array_down=0x7f08015e;

  public static final int spinner_array_down2=0x7f08015f;

  public static final int sticker_delete=0x7f080160;

  public static final int sticker_rotate=0x7f080161;

  public static final int suspended_layout=0x7f080162;

  public static final int test_ic_after=0x7f080164;

  public static final int test_ic_before=0x7f080165;

  public static final int test_ic_left=0x7f080166;

  public static final int test_ic_right=0x7f080167;

  public static final int test_ic_square=0x7f080168;

  public static final int u_add=0x7f08016b;

  public static final int u_custom_sel=0x7f08016c;

  public static final int u_custom_usel=0x7f08016d;

  public static final int u_edit_album=0x7f08016e;

  public static final int u_edit_print=0x7f08016f;

  public static final int u_edit_sticker=0x7f080170;

  public static final int u_edit_text=0x7f080171;

  public static final int u_less=0x7f080172;

  public static final int u_lower=0x7f080173;

  /**
   * u_prepare_failed, u_prepare_finish and u_prepare_wait are adjacent at 0x7f080174 to
   * 0x7f080176.
   */
  public static final int u_prepare_failed=0x7f080174;

  public static final int u_prepare_finish=0x7f080175;

  public static final int u_prepare_wait=0x7f080176;

  /**
   * Each u_profile_custom_ direction name and its 2 form are adjacent (down at 0x7f080178, down2
   * at 0x7f080179), with drag, the bare name and zoom placed purely by spelling.
   */
  public static final int u_profile_custom=0x7f080177;

  public static final int u_profile_custom_down=0x7f080178;

  public static final int u_profile_custom_down2=0x7f080179;

  public static final int u_profile_custom_drag=0x7f08017a;

  public static final int u_profile_custom_left=0x7f08017b;

  public static final int u_profile_custom_left2=0x7f08017c;

  public static final int u_profile_custom_right=0x7f08017d;

  public static final int u_profile_custom_right2=0x7f08017e;

  public static final int u_profile_custom_up=0x7f08017f;

  public static final int u_profile_custom_up2=0x7f080180;

  public static final int u_profile_custom_zoom=0x7f080181;

  public static final int u_rotate=0x7f080182;

  public static final int u_update=0x7f080183;

  /**
   * u_upper, 0x7f080184, is the highest value in this class.
   */
  public static final int u_upper=0x7f080184;

  /**
   * Never called, so the class exists only to hold its static fields.
   */
  private R$drawable() {}
}
