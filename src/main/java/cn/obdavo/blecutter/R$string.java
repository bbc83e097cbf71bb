/*
 * Lists string resource IDs, each with the 0x7f11 prefix, that code resolves with
 * Context.getString or Resources.getString to get text for the current configuration. A field
 * holds only the ID, so the text itself can change in resource files without touching this class.
 * Names fall into prefix groups such as dlg_, g_, log_ and u_, and values rise down the file in
 * ASCII order of the names, so digits in a name do not predict its value. All fields are constants
 * inlined into the classes that read them.
 */
package cn.obdavo.blecutter;

public final class R$string {
  /**
   * Ordered as text, not as numbers: Locale_10 to Locale_13 (0x7f110002 to 0x7f110005) sit between
   * Locale_1 (0x7f110001) and Locale_2 (0x7f110006), so code mapping an index to these IDs must
   * name each field rather than add the index to Locale_0.
   */
  public static final int Locale_0=0x7f110000;

  public static final int Locale_1=0x7f110001;

  public static final int Locale_10=0x7f110002;

  public static final int Locale_11=0x7f110003;

  public static final int Locale_12=0x7f110004;

  public static final int Locale_13=0x7f110005;

  public static final int Locale_2=0x7f110006;

  public static final int Locale_3=0x7f110007;

  public static final int Locale_4=0x7f110008;

  public static final int Locale_5=0x7f110009;

  public static final int Locale_6=0x7f11000a;

  public static final int Locale_7=0x7f11000b;

  public static final int Locale_8=0x7f11000c;

  public static final int Locale_9=0x7f11000d;

  /**
   * Uppercase names sort first, so the lowercase entries begin here at 0x7f110047, after Locale_9
   * at 0x7f11000d.
   */
  public static final int app_name=0x7f110047;

  /**
   * The fifty-three dlg_ entries run without a gap from 0x7f11005e here to dlg_yes at 0x7f110092.
   */
  public static final int dlg_alert_remind=0x7f11005e;

  public static final int dlg_classify_auth=0x7f11005f;

  public static final int dlg_custom_cut_sel_font=0x7f110060;

  public static final int dlg_custom_cut_title=0x7f110061;

  public static final int dlg_custom_cut_word=0x7f110062;

  public static final int dlg_data_delete=0x7f110063;

  public static final int dlg_data_init=0x7f110064;

  public static final int dlg_data_unpack_tip=0x7f110065;

  public static final int dlg_data_update=0x7f110066;

  public static final int dlg_device_no_mate=0x7f110067;

  public static final int dlg_edit_data_without_save=0x7f110068;

  public static final int dlg_edit_print_tip=0x7f110069;

  public static final int dlg_edit_range_size=0x7f11006a;

  public static final int dlg_epson_error=0x7f11006b;

  public static final int dlg_epson_print_status=0x7f11006c;

  public static final int dlg_epson_print_status_busy=0x7f11006d;

  public static final int dlg_epson_status=0x7f11006e;

  public static final int dlg_file_is_correct=0x7f11006f;

  /**
   * dlg_front_downloading (0x7f110073) follows dlg_front_download_start (0x7f110072) because '_'
   * sorts before 'i'.
   */
  public static final int dlg_front_download_completed=0x7f110070;

  public static final int dlg_front_download_failed=0x7f110071;

  public static final int dlg_front_download_start=0x7f110072;

  public static final int dlg_front_downloading=0x7f110073;

  public static final int dlg_front_not_download=0x7f110074;

  public static final int dlg_hprt_cfg_wifi_encryption_hint=0x7f110075;

  public static final int dlg_hprt_cfg_wifi_name_hint=0x7f110076;

  public static final int dlg_hprt_cfg_wifi_password_hint=0x7f110077;

  /**
   * dlg_no (0x7f110078) and dlg_yes (0x7f110092) are far apart in value because every other dlg_
   * name between them sorts in that range; they are not a numbered pair.
   */
  public static final int dlg_no=0x7f110078;

  public static final int dlg_password=0x7f110079;

  /**
   * dlg_print_help_tip (0x7f11007b) comes before dlg_print_help_tip1 to tip3 (0x7f11007c to
   * 0x7f11007e) because the shorter name sorts first.
   */
  public static final int dlg_print_help=0x7f11007a;

  public static final int dlg_print_help_tip=0x7f11007b;

  public static final int dlg_print_help_tip1=0x7f11007c;

  public static final int dlg_print_help_tip2=0x7f11007d;

  public static final int dlg_print_help_tip3=0x7f11007e;

  public static final int dlg_print_search_ble=0x7f11007f;

  public static final int dlg_profile_custom_cut_clear=0x7f110080;

  public static final int dlg_replace_blade=0x7f110081;

  public static final int dlg_satisfy_film_cut=0x7f110082;

  public static final int dlg_scan_connect=0x7f110083;

  public static final int dlg_set_password_tip=0x7f110084;

  public static final int dlg_set_switch_clear_number=0x7f110085;

  public static final int dlg_set_system_update_app=0x7f110086;

  public static final int dlg_set_system_update_firmware=0x7f110087;

  public static final int dlg_update_latest=0x7f110088;

  public static final int dlg_update_not=0x7f110089;

  public static final int dlg_update_now=0x7f11008a;

  public static final int dlg_update_tips=0x7f11008b;

  public static final int dlg_user_info_delete=0x7f11008c;

  public static final int dlg_user_info_name=0x7f11008d;

  public static final int dlg_user_info_null=0x7f11008e;

  public static final int dlg_user_info_verify=0x7f11008f;

  public static final int dlg_webserver_permission=0x7f110090;

  /**
   * dlg_without_save (0x7f110091) and dlg_edit_data_without_save (0x7f110068) are distinct
   * entries.
   */
  public static final int dlg_without_save=0x7f110091;

  public static final int dlg_yes=0x7f110092;

  /**
   * The g_ entries run without a gap from 0x7f110098 here to g_width at 0x7f1100b6.
   */
  public static final int g_bar_bl_num=0x7f110098;

  public static final int g_bar_cut_num=0x7f110099;

  public static final int g_bar_dno=0x7f11009a;

  /**
   * g_cancel and g_confirm (0x7f11009b, 0x7f11009c) are separate from dlg_no and dlg_yes; which
   * pair a dialog shows depends on the field the code passes.
   */
  public static final int g_cancel=0x7f11009b;

  public static final int g_confirm=0x7f11009c;

  /**
   * g_connect, g_connect_failed and g_connect_suc take 0x7f11009d to 0x7f11009f.
   */
  public static final int g_connect=0x7f11009d;

  public static final int g_connect_failed=0x7f11009e;

  public static final int g_connect_suc=0x7f11009f;

  public static final int g_cut=0x7f1100a0;

  public static final int g_delete=0x7f1100a1;

  public static final int g_depth=0x7f1100a2;

  public static final int g_failure=0x7f1100a3;

  public static final int g_length=0x7f1100a4;

  public static final int g_loading=0x7f1100a5;

  public static final int g_msg_wait=0x7f1100a6;

  public static final int g_network_not=0x7f1100a7;

  public static final int g_not_file=0x7f1100a8;

  public static final int g_operate_failed=0x7f1100a9;

  public static final int g_operate_suc=0x7f1100aa;

  public static final int g_radius=0x7f1100ab;

  public static final int g_recharge=0x7f1100ac;

  public static final int g_restore_def=0x7f1100ad;

  public static final int g_save=0x7f1100ae;

  public static final int g_scan_recharge=0x7f1100af;

  public static final int g_searchdevice=0x7f1100b0;

  public static final int g_select=0x7f1100b1;

  public static final int g_settings=0x7f1100b2;

  public static final int g_success=0x7f1100b3;

  public static final int g_tips=0x7f1100b4;

  public static final int g_update=0x7f1100b5;

  public static final int g_width=0x7f1100b6;

  /**
   * The log_ entries start here at 0x7f1100be and continue to log_theme_set_succ at 0x7f11012f.
   */
  public static final int log_communica_failed=0x7f1100be;

  public static final int log_custom_msg_radius_half=0x7f1100bf;

  public static final int log_custom_msg_then4=0x7f1100c0;

  public static final int log_custom_msg_wh=0x7f1100c1;

  /**
   * The log_cut_ entries take 0x7f1100c2 to 0x7f1100c7; log_cut_set_range_angle_msg is a different
   * entry from u_cut_set_range_angle at 0x7f110200.
   */
  public static final int log_cut_balance=0x7f1100c2;

  public static final int log_cut_connect_net=0x7f1100c3;

  public static final int log_cut_device_error=0x7f1100c4;

  public static final int log_cut_expire=0x7f1100c5;

  public static final int log_cut_msg_size=0x7f1100c6;

  public static final int log_cut_set_range_angle_msg=0x7f1100c7;

  /**
   * log_data_err and log_data_not (0x7f1100c8, 0x7f1100c9) precede the four log_data_update_
   * entries at 0x7f1100ca to 0x7f1100cd.
   */
  public static final int log_data_err=0x7f1100c8;

  public static final int log_data_not=0x7f1100c9;

  public static final int log_data_update_bin_err=0x7f1100ca;

  public static final int log_data_update_end=0x7f1100cb;

  public static final int log_data_update_err=0x7f1100cc;

  public static final int log_data_update_not=0x7f1100cd;

  public static final int log_dev_status=0x7f1100ce;

  public static final int log_dev_working=0x7f1100cf;

  /**
   * The five log_edit_msg_ entries take 0x7f1100d0 to 0x7f1100d4, with max_count before min_count
   * by spelling.
   */
  public static final int log_edit_msg_max_count=0x7f1100d0;

  public static final int log_edit_msg_min_count=0x7f1100d1;

  public static final int log_edit_msg_range_size=0x7f1100d2;

  public static final int log_edit_msg_size_default=0x7f1100d3;

  public static final int log_edit_msg_size_delete=0x7f1100d4;

  public static final int log_epson_msg_print_printer_error=0x7f1100d5;

  public static final int log_epson_msg_print_stop_button=0x7f1100d6;

  public static final int log_epson_msg_print_success=0x7f1100d7;

  public static final int log_epson_msg_print_user_cancel=0x7f1100d8;

  /**
   * log_exceeds_custom_max_length and log_exceeds_custom_max_width (0x7f1100d9, 0x7f1100da) are
   * separate from log_exceeds_max_width (0x7f1100db).
   */
  public static final int log_exceeds_custom_max_length=0x7f1100d9;

  public static final int log_exceeds_custom_max_width=0x7f1100da;

  public static final int log_exceeds_max_width=0x7f1100db;

  public static final int log_hprt_msg_ble_cfg_wifi_buy=0x7f1100dc;

  public static final int log_hprt_msg_ble_cfg_wifi_fail=0x7f1100dd;

  public static final int log_hprt_msg_ble_cfg_wifi_suc=0x7f1100de;

  public static final int log_hprt_msg_ble_set_ap_fail=0x7f1100df;

  public static final int log_hprt_msg_ble_set_ap_suc=0x7f1100e0;

  public static final int log_hprt_msg_ble_write_wifi_suc=0x7f1100e1;

  public static final int log_hprt_msg_print_c=0x7f1100e2;

  public static final int log_hprt_msg_print_cancel=0x7f1100e3;

  public static final int log_hprt_msg_print_failed=0x7f1100e4;

  public static final int log_hprt_msg_print_finish=0x7f1100e5;

  public static final int log_hprt_msg_print_idle=0x7f1100e6;

  public static final int log_hprt_msg_print_m=0x7f1100e7;

  public static final int log_hprt_msg_print_p=0x7f1100e8;

  public static final int log_hprt_msg_print_ready=0x7f1100e9;

  public static final int log_hprt_msg_print_start=0x7f1100ea;

  public static final int log_hprt_msg_print_y=0x7f1100eb;

  /**
   * The log_j_print_ble_ entries take 0x7f1100ec to 0x7f1100f6; each _fail and _suc form is a
   * separate entry chosen by field.
   */
  public static final int log_j_print_ble_connect_auth_fail=0x7f1100ec;

  public static final int log_j_print_ble_connect_auth_suc=0x7f1100ed;

  public static final int log_j_print_ble_connect_fail=0x7f1100ee;

  public static final int log_j_print_ble_connect_net=0x7f1100ef;

  public static final int log_j_print_ble_connect_net_fail=0x7f1100f0;

  public static final int log_j_print_ble_connect_net_suc=0x7f1100f1;

  public static final int log_j_print_ble_connect_start=0x7f1100f2;

  public static final int log_j_print_ble_connect_start_fail=0x7f1100f3;

  public static final int log_j_print_ble_connect_suc=0x7f1100f4;

  public static final int log_j_print_ble_send_fail=0x7f1100f5;

  public static final int log_j_print_ble_send_suc=0x7f1100f6;

  public static final int log_j_print_dev_connect_fail=0x7f1100f7;

  public static final int log_j_print_dev_connect_suc=0x7f1100f8;

  public static final int log_j_print_dev_disconnect=0x7f1100f9;

  /**
   * log_j_print_dev_search and its found, lost, start_fail, stop and stop_fail forms take
   * 0x7f1100fa to 0x7f1100ff.
   */
  public static final int log_j_print_dev_search=0x7f1100fa;

  public static final int log_j_print_dev_search_found=0x7f1100fb;

  public static final int log_j_print_dev_search_lost=0x7f1100fc;

  public static final int log_j_print_dev_search_start_fail=0x7f1100fd;

  public static final int log_j_print_dev_search_stop=0x7f1100fe;

  public static final int log_j_print_dev_search_stop_fail=0x7f1100ff;

  /**
   * The twenty numbered status entries take 0x7f110100 to 0x7f110113 by text order: _7108 is
   * 0x7f110109 and _7201 is 0x7f11010a, so a number such as 7201 cannot be turned into its ID by
   * arithmetic and each needs an explicit mapping to its field.
   */
  public static final int log_j_print_dev_statu_7001=0x7f110100;

  public static final int log_j_print_dev_statu_7002=0x7f110101;

  public static final int log_j_print_dev_statu_7101=0x7f110102;

  public static final int log_j_print_dev_statu_7102=0x7f110103;

  public static final int log_j_print_dev_statu_7103=0x7f110104;

  public static final int log_j_print_dev_statu_7104=0x7f110105;

  public static final int log_j_print_dev_statu_7105=0x7f110106;

  public static final int log_j_print_dev_statu_7106=0x7f110107;

  public static final int log_j_print_dev_statu_7107=0x7f110108;

  public static final int log_j_print_dev_statu_7108=0x7f110109;

  public static final int log_j_print_dev_statu_7201=0x7f11010a;

  public static final int log_j_print_dev_statu_7202=0x7f11010b;

  public static final int log_j_print_dev_statu_7203=0x7f11010c;

  public static final int log_j_print_dev_statu_7204=0x7f11010d;

  public static final int log_j_print_dev_statu_7205=0x7f11010e;

  public static final int log_j_print_dev_statu_7206=0x7f11010f;

  public static final int log_j_print_dev_statu_7301=0x7f110110;

  public static final int log_j_print_dev_statu_7302=0x7f110111;

  public static final int log_j_print_dev_statu_7303=0x7f110112;

  public static final int log_j_print_dev_statu_7304=0x7f110113;

  /**
   * log_j_print_dev_statu_fail follows _7304 at 0x7f110114 because letters sort after digits.
   */
  public static final int log_j_print_dev_statu_fail=0x7f110114;

  public static final int log_j_print_job_created_fail=0x7f110115;

  /**
   * log_j_print_job_transmit and its _fail and _suc forms take 0x7f110116 to 0x7f110118.
   */
  public static final int log_j_print_job_transmit=0x7f110116;

  public static final int log_j_print_job_transmit_fail=0x7f110117;

  public static final int log_j_print_job_transmit_suc=0x7f110118;

  public static final int log_main_device_disabled=0x7f110119;

  public static final int log_match_fail=0x7f11011a;

  public static final int log_pass_err=0x7f11011b;

  /**
   * log_print_check_failed and log_print_check_suc (0x7f11011c, 0x7f11011d) are separate from
   * log_print_msg_check_failed and log_print_msg_check_suc (0x7f110120, 0x7f110121).
   */
  public static final int log_print_check_failed=0x7f11011c;

  public static final int log_print_check_suc=0x7f11011d;

  public static final int log_print_connect_failed=0x7f11011e;

  public static final int log_print_connect_suc=0x7f11011f;

  public static final int log_print_msg_check_failed=0x7f110120;

  public static final int log_print_msg_check_suc=0x7f110121;

  public static final int log_print_msg_ip_error=0x7f110122;

  public static final int log_print_msg_port_error=0x7f110123;

  public static final int log_print_msg_saved_suc=0x7f110124;

  public static final int log_print_no_mate=0x7f110125;

  public static final int log_print_print_failed=0x7f110126;

  public static final int log_print_print_set=0x7f110127;

  public static final int log_print_send_suc=0x7f110128;

  /**
   * The log_set_ entries take 0x7f110129 to 0x7f11012d.
   */
  public static final int log_set_config_msg_number_t=0x7f110129;

  public static final int log_set_dev_ratio_range=0x7f11012a;

  public static final int log_set_restore_factory_tip=0x7f11012b;

  public static final int log_set_system_update_null=0x7f11012c;

  public static final int log_set_system_update_url_null=0x7f11012d;

  /**
   * Field names must be used exactly: log_theme_set_succ (0x7f11012f) ends in succ, while entries
   * such as log_print_check_suc end in suc.
   */
  public static final int log_theme_set_fail=0x7f11012e;

  public static final int log_theme_set_succ=0x7f11012f;

  /**
   * mirroring, print and start_cutting stand outside the prefix groups and keep ASCII order
   * between the log_ and u_ entries.
   */
  public static final int mirroring=0x7f110144;

  public static final int print=0x7f1101bc;

  public static final int start_cutting=0x7f1101d9;

  /**
   * The ten u_custom_cut_ entries take 0x7f1101f3 to 0x7f1101fc; u_custom_cut_opening_tip follows
   * u_custom_cut_opening as the longer name.
   */
  public static final int u_custom_cut_bottom=0x7f1101f3;

  public static final int u_custom_cut_extension=0x7f1101f4;

  public static final int u_custom_cut_layer=0x7f1101f5;

  public static final int u_custom_cut_left=0x7f1101f6;

  public static final int u_custom_cut_opening=0x7f1101f7;

  public static final int u_custom_cut_opening_tip=0x7f1101f8;

  public static final int u_custom_cut_position=0x7f1101f9;

  public static final int u_custom_cut_right=0x7f1101fa;

  public static final int u_custom_cut_title=0x7f1101fb;

  public static final int u_custom_cut_top=0x7f1101fc;

  /**
   * The u_cut_ entries take 0x7f1101fd to 0x7f110201.
   */
  public static final int u_cut_angle=0x7f1101fd;

  public static final int u_cut_done=0x7f1101fe;

  public static final int u_cut_print_photo_paper=0x7f1101ff;

  public static final int u_cut_set_range_angle=0x7f110200;

  public static final int u_cut_uv_flim=0x7f110201;

  /**
   * The eight u_data_chart_ entries take 0x7f110202 to 0x7f110209.
   */
  public static final int u_data_chart_commodity=0x7f110202;

  public static final int u_data_chart_daily=0x7f110203;

  public static final int u_data_chart_date=0x7f110204;

  public static final int u_data_chart_model=0x7f110205;

  /**
   * By text order past_30 is 0x7f110206, past_7 is 0x7f110207 and past_90 is 0x7f110208, so code
   * choosing a range by day count must map each value to its field.
   */
  public static final int u_data_chart_past_30=0x7f110206;

  public static final int u_data_chart_past_7=0x7f110207;

  public static final int u_data_chart_past_90=0x7f110208;

  public static final int u_data_chart_sales=0x7f110209;

  public static final int u_data_download_cancel=0x7f11020a;

  public static final int u_data_download_reminder=0x7f11020b;

  public static final int u_data_download_retry=0x7f11020c;

  /**
   * u_data_download_step_1 to step_5 take 0x7f11020d to 0x7f110211, and u_data_download_unzipping
   * follows at 0x7f110212.
   */
  public static final int u_data_download_step_1=0x7f11020d;

  public static final int u_data_download_step_2=0x7f11020e;

  public static final int u_data_download_step_3=0x7f11020f;

  public static final int u_data_download_step_4=0x7f110210;

  public static final int u_data_download_step_5=0x7f110211;

  public static final int u_data_download_unzipping=0x7f110212;

  public static final int u_edit_canon_print=0x7f110213;

  public static final int u_edit_clear_bitmap=0x7f110214;

  public static final int u_edit_color_errHex=0x7f110215;

  public static final int u_edit_epson_print=0x7f110216;

  /**
   * The seven u_edit_img_ entries take 0x7f110217 to 0x7f11021d.
   */
  public static final int u_edit_img_imager_color=0x7f110217;

  public static final int u_edit_img_input_hint=0x7f110218;

  public static final int u_edit_img_lr_move=0x7f110219;

  public static final int u_edit_img_rotate=0x7f11021a;

  public static final int u_edit_img_rotation_angle=0x7f11021b;

  public static final int u_edit_img_ud_move=0x7f11021c;

  public static final int u_edit_img_zoom=0x7f11021d;

  public static final int u_edit_pc_print=0x7f11021e;

  public static final int u_edit_saving_image=0x7f11021f;

  public static final int u_edit_tip=0x7f110220;

  public static final int u_edit_tip_port=0x7f110221;

  public static final int u_edit_uv_print=0x7f110222;

  public static final int u_epson_centre=0x7f110223;

  public static final int u_epson_config=0x7f110224;

  public static final int u_epson_config_name=0x7f110225;

  public static final int u_epson_config_name_range=0x7f110226;

  public static final int u_epson_left=0x7f110227;

  public static final int u_epson_lr_range=0x7f110228;

  public static final int u_epson_position=0x7f110229;

  public static final int u_epson_right=0x7f11022a;

  public static final int u_epson_setting=0x7f11022b;

  public static final int u_init_reconnect=0x7f11022c;

  public static final int u_init_timeout=0x7f11022d;

  /**
   * The u_main_ entries take 0x7f11022e to 0x7f110232; u_main_recharge_tip2 follows
   * u_main_recharge_tip.
   */
  public static final int u_main_favorite=0x7f11022e;

  public static final int u_main_history=0x7f11022f;

  public static final int u_main_indate=0x7f110230;

  public static final int u_main_recharge_tip=0x7f110231;

  public static final int u_main_recharge_tip2=0x7f110232;

  public static final int u_print_auto_check=0x7f110233;

  public static final int u_print_cfg_wifi=0x7f110234;

  public static final int u_print_config_err=0x7f110235;

  public static final int u_print_connect=0x7f110236;

  public static final int u_print_device_err=0x7f110237;

  public static final int u_print_device_print=0x7f110238;

  public static final int u_print_err_ip=0x7f110239;

  public static final int u_print_find_failed=0x7f11023a;

  public static final int u_print_hd_print=0x7f11023b;

  public static final int u_print_hprt=0x7f11023c;

  public static final int u_print_image_error=0x7f11023d;

  public static final int u_print_info=0x7f11023e;

  public static final int u_print_not_select_file=0x7f11023f;

  /**
   * u_print_num_copy, u_print_number, u_print_please_num and u_print_print_num (0x7f110240,
   * 0x7f110241, 0x7f110243, 0x7f11024a) are four distinct entries.
   */
  public static final int u_print_num_copy=0x7f110240;

  public static final int u_print_number=0x7f110241;

  public static final int u_print_photo=0x7f110242;

  public static final int u_print_please_num=0x7f110243;

  public static final int u_print_please_sel_print=0x7f110244;

  /**
   * The u_print_prepare_ entries take 0x7f110245 to 0x7f110248 in the order failed, finish, suc,
   * wait.
   */
  public static final int u_print_prepare_failed=0x7f110245;

  public static final int u_print_prepare_finish=0x7f110246;

  public static final int u_print_prepare_suc=0x7f110247;

  public static final int u_print_prepare_wait=0x7f110248;

  public static final int u_print_print_complete=0x7f110249;

  public static final int u_print_print_num=0x7f11024a;

  public static final int u_print_search_device=0x7f11024b;

  public static final int u_print_test=0x7f11024c;

  public static final int u_print_tip_ip=0x7f11024d;

  public static final int u_print_uv_print=0x7f11024e;

  public static final int u_print_wash=0x7f11024f;

  public static final int u_print_x=0x7f110250;

  /**
   * The u_profile_custom_ entries take 0x7f110251 to 0x7f110267; the _cut_ forms at 0x7f110253 to
   * 0x7f110255 sit between clear and down_tip because cut sorts before down.
   */
  public static final int u_profile_custom_add=0x7f110251;

  public static final int u_profile_custom_clear=0x7f110252;

  public static final int u_profile_custom_cut_add=0x7f110253;

  public static final int u_profile_custom_cut_edit_title=0x7f110254;

  public static final int u_profile_custom_cut_title=0x7f110255;

  public static final int u_profile_custom_down_tip=0x7f110256;

  public static final int u_profile_custom_error_tip=0x7f110257;

  /**
   * Each direction and its _tip form are adjacent, e.g. left at 0x7f110258 and left_tip at
   * 0x7f110259, up at 0x7f110264 and up_tip at 0x7f110265.
   */
  public static final int u_profile_custom_left=0x7f110258;

  public static final int u_profile_custom_left_tip=0x7f110259;

  public static final int u_profile_custom_less=0x7f11025a;

  public static final int u_profile_custom_lower=0x7f11025b;

  public static final int u_profile_custom_mm=0x7f11025c;

  public static final int u_profile_custom_normal=0x7f11025d;

  public static final int u_profile_custom_right=0x7f11025e;

  public static final int u_profile_custom_right_tip=0x7f11025f;

  public static final int u_profile_custom_times=0x7f110260;

  public static final int u_profile_custom_tiny=0x7f110261;

  public static final int u_profile_custom_tip=0x7f110262;

  public static final int u_profile_custom_title=0x7f110263;

  public static final int u_profile_custom_up=0x7f110264;

  public static final int u_profile_custom_up_tip=0x7f110265;

  public static final int u_profile_custom_warning_height=0x7f110266;

  public static final int u_profile_custom_warning_width=0x7f110267;

  /**
   * u_qr_text_0 to u_qr_text_5 take 0x7f110268 to 0x7f11026d.
   */
  public static final int u_qr_text_0=0x7f110268;

  public static final int u_qr_text_1=0x7f110269;

  public static final int u_qr_text_2=0x7f11026a;

  public static final int u_qr_text_3=0x7f11026b;

  public static final int u_qr_text_4=0x7f11026c;

  public static final int u_qr_text_5=0x7f11026d;

  public static final int u_select_print=0x7f11026e;

  /**
   * The u_set_ entries run from 0x7f11026f here to u_set_wifi at 0x7f1102be.
   */
  public static final int u_set_boot=0x7f11026f;

  public static final int u_set_config=0x7f110270;

  public static final int u_set_config_automatic=0x7f110271;

  public static final int u_set_config_blade_force=0x7f110272;

  /**
   * Brightness entries follow text order: the bare name is 0x7f110273, _0 is 0x7f110274, _100 is
   * 0x7f110275, _25 is 0x7f110276 and _75 is 0x7f110277, so a brightness level cannot select its
   * entry by offset.
   */
  public static final int u_set_config_brightness=0x7f110273;

  public static final int u_set_config_brightness_0=0x7f110274;

  public static final int u_set_config_brightness_100=0x7f110275;

  public static final int u_set_config_brightness_25=0x7f110276;

  public static final int u_set_config_brightness_75=0x7f110277;

  public static final int u_set_config_clear_change_blade=0x7f110278;

  public static final int u_set_config_cut_number=0x7f110279;

  public static final int u_set_config_cut_test=0x7f11027a;

  public static final int u_set_config_lock=0x7f11027b;

  public static final int u_set_config_material=0x7f11027c;

  /**
   * u_set_config_num_1 to u_set_config_num_5 take 0x7f11027d to 0x7f110281.
   */
  public static final int u_set_config_num_1=0x7f11027d;

  public static final int u_set_config_num_2=0x7f11027e;

  public static final int u_set_config_num_3=0x7f11027f;

  public static final int u_set_config_num_4=0x7f110280;

  public static final int u_set_config_num_5=0x7f110281;

  public static final int u_set_config_reset=0x7f110282;

  public static final int u_set_config_set_angle=0x7f110283;

  /**
   * u_set_config_size_manage (0x7f110284), u_set_size_manage (0x7f1102a4), u_set_config_material
   * (0x7f11027c) and u_set_material_size (0x7f11029a) are four separate entries.
   */
  public static final int u_set_config_size_manage=0x7f110284;

  public static final int u_set_config_speech_recognize=0x7f110285;

  public static final int u_set_config_speed=0x7f110286;

  public static final int u_set_data_clean=0x7f110287;

  public static final int u_set_data_download=0x7f110288;

  public static final int u_set_data_unzip=0x7f110289;

  public static final int u_set_data_update=0x7f11028a;

  public static final int u_set_data_version=0x7f11028b;

  /**
   * u_set_dev_calibration is 0x7f11028c and its step_1 to step_4 forms follow at 0x7f11028d to
   * 0x7f110290.
   */
  public static final int u_set_dev_calibration=0x7f11028c;

  public static final int u_set_dev_calibration_step_1=0x7f11028d;

  public static final int u_set_dev_calibration_step_2=0x7f11028e;

  public static final int u_set_dev_calibration_step_3=0x7f11028f;

  public static final int u_set_dev_calibration_step_4=0x7f110290;

  public static final int u_set_dev_ratio=0x7f110291;

  public static final int u_set_feedback=0x7f110292;

  /**
   * u_set_feedback20_tip (0x7f110293) comes before u_set_feedback_submit (0x7f110294) because '2'
   * sorts before '_'.
   */
  public static final int u_set_feedback20_tip=0x7f110293;

  public static final int u_set_feedback_submit=0x7f110294;

  public static final int u_set_feedback_tip=0x7f110295;

  public static final int u_set_item_recharge=0x7f110296;

  public static final int u_set_item_speech_num=0x7f110297;

  public static final int u_set_item_speech_recharge=0x7f110298;

  public static final int u_set_language=0x7f110299;

  public static final int u_set_material_size=0x7f11029a;

  public static final int u_set_recharge_input_hint=0x7f11029b;

  public static final int u_set_recharge_record=0x7f11029c;

  public static final int u_set_restart=0x7f11029d;

  public static final int u_set_restore_factory=0x7f11029e;

  public static final int u_set_shut_down=0x7f11029f;

  public static final int u_set_size_add=0x7f1102a0;

  public static final int u_set_size_def=0x7f1102a1;

  public static final int u_set_size_delete=0x7f1102a2;

  public static final int u_set_size_delete_info=0x7f1102a3;

  public static final int u_set_size_manage=0x7f1102a4;

  public static final int u_set_statistics=0x7f1102a5;

  public static final int u_set_system=0x7f1102a6;

  /**
   * Text order places u_set_system_10 at 0x7f1102a9, between _1 (0x7f1102a8) and _2 (0x7f1102aa),
   * and puts _6_1, _6_2 and _7_1 to _7_3 directly after their parents.
   */
  public static final int u_set_system_0=0x7f1102a7;

  public static final int u_set_system_1=0x7f1102a8;

  public static final int u_set_system_10=0x7f1102a9;

  public static final int u_set_system_2=0x7f1102aa;

  public static final int u_set_system_3=0x7f1102ab;

  public static final int u_set_system_4=0x7f1102ac;

  public static final int u_set_system_5=0x7f1102ad;

  public static final int u_set_system_6=0x7f1102ae;

  public static final int u_set_system_6_1=0x7f1102af;

  public static final int u_set_system_6_2=0x7f1102b0;

  public static final int u_set_system_7=0x7f1102b1;

  public static final int u_set_system_7_1=0x7f1102b2;

  public static final int u_set_system_7_2=0x7f1102b3;

  public static final int u_set_system_7_3=0x7f1102b4;

  public static final int u_set_system_8=0x7f1102b5;

  public static final int u_set_system_9=0x7f1102b6;

  /**
   * u_set_system_ble (0x7f1102b7) follows _9 because letters sort after digits; it has no value
   * relation to R$id.tv_system_text_ble.
   */
  public static final int u_set_system_ble=0x7f1102b7;

  public static final int u_set_system_title=0x7f1102b8;

  public static final int u_set_system_update=0x7f1102b9;

  public static final int u_set_test=0x7f1102ba;

  public static final int u_set_theme_clean=0x7f1102bb;

  public static final int u_set_title=0x7f1102bc;

  public static final int u_set_user_info=0x7f1102bd;

  public static final int u_set_wifi=0x7f1102be;

  /**
   * The u_user_info_ entries (0x7f1102bf to 0x7f1102c3) are separate from the dlg_user_info_
   * entries (0x7f11008c to 0x7f11008f).
   */
  public static final int u_user_info_email=0x7f1102bf;

  public static final int u_user_info_name=0x7f1102c0;

  public static final int u_user_info_null=0x7f1102c1;

  public static final int u_user_info_phone=0x7f1102c2;

  /**
   * u_user_info_verify, 0x7f1102c3, is the highest value in this class.
   */
  public static final int u_user_info_verify=0x7f1102c3;

  private R$string() {}
}
