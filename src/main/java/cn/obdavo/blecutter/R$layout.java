/*
 * Lists layout resource IDs with the 0x7f0c prefix that code passes to setContentView or a
 * LayoutInflater to build a view tree; R$id names the views inside those trees. Each value is a
 * constant inlined into the classes that read it.
 */
package cn.obdavo.blecutter;

public final class R$layout {
  /**
   * custom_dialog_layout (0x7f0c0033) and layout_dialog_custom (0x7f0c008e) are separate layouts;
   * sharing words does not make them interchangeable.
   */
  public static final int custom_dialog_layout=0x7f0c0033;

  /**
   * dialog_buletooths (0x7f0c0043) and item_bluetooths (0x7f0c0056) are separate layouts; each
   * must be referenced by its exact field.
   */
  public static final int dialog_buletooths=0x7f0c0043;

  public static final int dialog_hprt_buletooths=0x7f0c0044;

  public static final int dialog_hprt_config_wifi=0x7f0c0045;

  public static final int dialog_hprt_search=0x7f0c0046;

  public static final int dialog_j_config_wifi=0x7f0c0047;

  public static final int dialog_j_search=0x7f0c0048;

  public static final int dialog_print_help=0x7f0c004a;

  /**
   * dialog_qrcode (0x7f0c004b) and layout_dialog_qrcode (0x7f0c009b) are distinct layouts, as are
   * dialog_user_info (0x7f0c004c) and layout_activity_user_info (0x7f0c0088).
   */
  public static final int dialog_qrcode=0x7f0c004b;

  public static final int dialog_user_info=0x7f0c004c;

  public static final int dlg_color_picker=0x7f0c004d;

  public static final int fragment_edit_add_text=0x7f0c004e;

  public static final int fragment_edit_main_menu=0x7f0c004f;

  public static final int fragment_edit_sticker_type=0x7f0c0050;

  /**
   * head_view_pie (0x7f0c0052), item_pie_data_list (0x7f0c0062) and layout_fragment_pie
   * (0x7f0c00a2) are three separate layouts.
   */
  public static final int head_view_line=0x7f0c0051;

  public static final int head_view_pie=0x7f0c0052;

  public static final int include_pickerview_topbar=0x7f0c0053;

  /**
   * The twenty item_ layouts run without a gap from here, 0x7f0c0054, to item_side_bar at
   * 0x7f0c0067.
   */
  public static final int item_banner_history_film=0x7f0c0054;

  public static final int item_banner_notice=0x7f0c0055;

  public static final int item_bluetooths=0x7f0c0056;

  public static final int item_classify_brand=0x7f0c0057;

  public static final int item_classify_film=0x7f0c0058;

  public static final int item_classify_model=0x7f0c0059;

  public static final int item_edit_material_size=0x7f0c005a;

  public static final int item_front=0x7f0c005b;

  public static final int item_hprt=0x7f0c005c;

  public static final int item_hprt_bluetooths=0x7f0c005d;

  public static final int item_j_print=0x7f0c005e;

  public static final int item_line_data_list=0x7f0c005f;

  /**
   * item_main_type and item_main_type_grid are adjacent (0x7f0c0060, 0x7f0c0061); the grid form
   * sorts second as the longer name.
   */
  public static final int item_main_type=0x7f0c0060;

  public static final int item_main_type_grid=0x7f0c0061;

  public static final int item_pie_data_list=0x7f0c0062;

  public static final int item_profile_custom_list=0x7f0c0063;

  public static final int item_recharge_cord=0x7f0c0064;

  public static final int item_recognize_result=0x7f0c0065;

  public static final int item_set=0x7f0c0066;

  public static final int item_side_bar=0x7f0c0067;

  /**
   * The layout_activity_ entries run without a gap from 0x7f0c0068 here to layout_activity_web at
   * 0x7f0c008a, thirty-five layouts in name order.
   */
  public static final int layout_activity_canon_print=0x7f0c0068;

  public static final int layout_activity_classify_brand=0x7f0c0069;

  public static final int layout_activity_classify_film=0x7f0c006a;

  public static final int layout_activity_classify_model=0x7f0c006b;

  public static final int layout_activity_custom_cut=0x7f0c006c;

  public static final int layout_activity_custom_film=0x7f0c006d;

  public static final int layout_activity_custom_upgrade=0x7f0c006e;

  public static final int layout_activity_data_download_unzip=0x7f0c006f;

  public static final int layout_activity_data_update=0x7f0c0070;

  public static final int layout_activity_edit_material_size=0x7f0c0071;

  public static final int layout_activity_epson_print=0x7f0c0072;

  public static final int layout_activity_epson_setting=0x7f0c0073;

  public static final int layout_activity_factory_test=0x7f0c0074;

  public static final int layout_activity_feedback=0x7f0c0075;

  public static final int layout_activity_film_cut=0x7f0c0076;

  public static final int layout_activity_hprt_print=0x7f0c0077;

  public static final int layout_activity_image_edit=0x7f0c0078;

  public static final int layout_activity_init=0x7f0c0079;

  public static final int layout_activity_j_print=0x7f0c007a;

  public static final int layout_activity_machine_config=0x7f0c007b;

  public static final int layout_activity_main=0x7f0c007c;

  public static final int layout_activity_pc_print=0x7f0c007d;

  /**
   * layout_activity_profile_custom and its _cut form are adjacent at 0x7f0c007e and 0x7f0c007f,
   * and differ from layout_dialog_profile_custom at 0x7f0c009a.
   */
  public static final int layout_activity_profile_custom=0x7f0c007e;

  public static final int layout_activity_profile_custom_cut=0x7f0c007f;

  public static final int layout_activity_recharge=0x7f0c0080;

  public static final int layout_activity_restart_shutdown=0x7f0c0081;

  public static final int layout_activity_setting=0x7f0c0082;

  public static final int layout_activity_speech_recharge=0x7f0c0083;

  public static final int layout_activity_start=0x7f0c0084;

  public static final int layout_activity_statistics=0x7f0c0085;

  public static final int layout_activity_system_info=0x7f0c0086;

  public static final int layout_activity_test_screen=0x7f0c0087;

  public static final int layout_activity_user_info=0x7f0c0088;

  public static final int layout_activity_uv_print=0x7f0c0089;

  public static final int layout_activity_web=0x7f0c008a;

  public static final int layout_bar_top=0x7f0c008b;

  /**
   * The layout_dialog_ entries run without a gap from 0x7f0c008d here to layout_dialog_update_tip
   * at 0x7f0c009f.
   */
  public static final int layout_dialog_ad=0x7f0c008d;

  public static final int layout_dialog_custom=0x7f0c008e;

  public static final int layout_dialog_custom_cut=0x7f0c008f;

  public static final int layout_dialog_custom_cut_input=0x7f0c0090;

  public static final int layout_dialog_cut_angle=0x7f0c0091;

  public static final int layout_dialog_data_txt_progress=0x7f0c0092;

  public static final int layout_dialog_data_update_progress=0x7f0c0093;

  public static final int layout_dialog_forced_update=0x7f0c0094;

  public static final int layout_dialog_front_select_download=0x7f0c0095;

  public static final int layout_dialog_input=0x7f0c0096;

  public static final int layout_dialog_material_size_add=0x7f0c0097;

  public static final int layout_dialog_notice=0x7f0c0098;

  public static final int layout_dialog_profile_add=0x7f0c0099;

  public static final int layout_dialog_profile_custom=0x7f0c009a;

  public static final int layout_dialog_qrcode=0x7f0c009b;

  public static final int layout_dialog_set_bl=0x7f0c009c;

  public static final int layout_dialog_theme_download=0x7f0c009d;

  public static final int layout_dialog_update=0x7f0c009e;

  public static final int layout_dialog_update_tip=0x7f0c009f;

  /**
   * layout_float_view, layout_fragment_curve, layout_fragment_pie and layout_markerview take
   * 0x7f0c00a0 to 0x7f0c00a3.
   */
  public static final int layout_float_view=0x7f0c00a0;

  public static final int layout_fragment_curve=0x7f0c00a1;

  public static final int layout_fragment_pie=0x7f0c00a2;

  public static final int layout_markerview=0x7f0c00a3;

  /**
   * The pop_ layouts take 0x7f0c00ef to 0x7f0c00f2; pop_speech_recognize_result follows
   * pop_speech_recognize as the longer name.
   */
  public static final int pop_full_screen_ad=0x7f0c00ef;

  public static final int pop_img_set=0x7f0c00f0;

  public static final int pop_speech_recognize=0x7f0c00f1;

  public static final int pop_speech_recognize_result=0x7f0c00f2;

  public static final int ques_chil=0x7f0c00f3;

  public static final int ques_normal=0x7f0c00f4;

  /**
   * The spinner_ layouts take 0x7f0c00f8 to 0x7f0c00fc; spinner_item precedes spinner_item_black
   * and spinner_item_white.
   */
  public static final int spinner_dropdown_item=0x7f0c00f8;

  public static final int spinner_epson_dropdown_item=0x7f0c00f9;

  public static final int spinner_item=0x7f0c00fa;

  public static final int spinner_item_black=0x7f0c00fb;

  public static final int spinner_item_white=0x7f0c00fc;

  /**
   * view_sticker_item, 0x7f0c0118, is the highest value in this class.
   */
  public static final int view_sticker_item=0x7f0c0118;

  private R$layout() {}
}
