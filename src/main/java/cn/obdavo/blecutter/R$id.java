/*
 * Lists view ID resource constants, each with the 0x7f09 prefix, that layouts assign to views and
 * that code passes to findViewById to locate them. One ID may be declared in several layouts, so
 * which view a lookup returns depends on the hierarchy searched, and findViewById returns null
 * when that hierarchy has no view with the ID. Values are compile-time constants inlined into the
 * classes that read them.
 */
package cn.obdavo.blecutter;

public final class R$id {
  /**
   * Values rise with the ASCII order of the names from 0x7f090060; uppercase letters sort before
   * '_', which puts btnCancel (0x7f0900b4) and btnSubmit (0x7f0900b7) ahead of btn_add_graph
   * (0x7f0900b8).
   */
  public static final int back_to_main=0x7f090060;

  public static final int back_to_type=0x7f090061;

  public static final int banner=0x7f090062;

  public static final int banner_ad=0x7f090063;

  public static final int banner_notices=0x7f090065;

  public static final int bl_center=0x7f09006b;

  /**
   * Each seek bar and tool tip pair is adjacent (blue at 0x7f09006d and 0x7f09006e, green at
   * 0x7f090178 and 0x7f090179, red at 0x7f090296 and 0x7f090297), while the three pairs lie far
   * apart because the color word leads the name.
   */
  public static final int blueSeekBar=0x7f09006d;

  public static final int blueToolTip=0x7f09006e;

  public static final int bottom_gallery=0x7f090072;

  public static final int brightness=0x7f090075;

  public static final int bt_adb=0x7f090076;

  public static final int bt_add=0x7f090077;

  public static final int bt_angle=0x7f090078;

  public static final int bt_apk=0x7f090079;

  public static final int bt_back=0x7f09007a;

  /**
   * Increase and reduction IDs come in adjacent pairs: brightness at 0x7f09007b and 0x7f09007c,
   * force at 0x7f09008c and 0x7f09008d, speed at 0x7f0900a3 and 0x7f0900a4.
   */
  public static final int bt_brightness_increase=0x7f09007b;

  public static final int bt_brightness_reduction=0x7f09007c;

  public static final int bt_close=0x7f09007d;

  public static final int bt_confirm=0x7f09007e;

  public static final int bt_cut_start=0x7f09007f;

  public static final int bt_cut_test=0x7f090080;

  public static final int bt_data_clean=0x7f090081;

  public static final int bt_data_dld=0x7f090082;

  public static final int bt_data_read=0x7f090083;

  public static final int bt_data_update=0x7f090084;

  public static final int bt_database_delete=0x7f090085;

  /**
   * bt_def (0x7f090086) and but_def (0x7f0900c7) are separate IDs; a view declared with one is not
   * found by a lookup with the other.
   */
  public static final int bt_def=0x7f090086;

  public static final int bt_delete=0x7f090087;

  public static final int bt_download_data=0x7f090088;

  public static final int bt_edit=0x7f090089;

  public static final int bt_file_delete=0x7f09008a;

  public static final int bt_firmware=0x7f09008b;

  public static final int bt_force_increase=0x7f09008c;

  public static final int bt_force_reduction=0x7f09008d;

  public static final int bt_local_apk=0x7f09008e;

  public static final int bt_lock_start=0x7f09008f;

  public static final int bt_machine_qr=0x7f090090;

  public static final int bt_open_web=0x7f090091;

  public static final int bt_opening=0x7f090092;

  public static final int bt_ratio_cut=0x7f090093;

  public static final int bt_ratio_cut_re=0x7f090094;

  public static final int bt_ratio_fix=0x7f090095;

  public static final int bt_refresh=0x7f090096;

  public static final int bt_reset=0x7f090097;

  public static final int bt_restart=0x7f090098;

  public static final int bt_restore_factory=0x7f090099;

  public static final int bt_retry=0x7f09009a;

  public static final int bt_rgb=0x7f09009b;

  public static final int bt_save=0x7f09009c;

  public static final int bt_scan_connect=0x7f09009d;

  public static final int bt_select_color=0x7f09009e;

  public static final int bt_send=0x7f09009f;

  public static final int bt_set_bl=0x7f0900a0;

  public static final int bt_setting=0x7f0900a1;

  public static final int bt_shutdown=0x7f0900a2;

  public static final int bt_speed_increase=0x7f0900a3;

  public static final int bt_speed_reduction=0x7f0900a4;

  public static final int bt_start=0x7f0900a5;

  public static final int bt_submit=0x7f0900a6;

  /**
   * bt_test1 to bt_test9 fill 0x7f0900a7 to 0x7f0900af, and bt_test_screen follows at 0x7f0900b0
   * because '_' sorts after digits; that adjacency comes from name order alone, so each button is
   * looked up by its own field.
   */
  public static final int bt_test1=0x7f0900a7;

  public static final int bt_test2=0x7f0900a8;

  public static final int bt_test3=0x7f0900a9;

  public static final int bt_test4=0x7f0900aa;

  public static final int bt_test5=0x7f0900ab;

  public static final int bt_test6=0x7f0900ac;

  public static final int bt_test7=0x7f0900ad;

  public static final int bt_test8=0x7f0900ae;

  public static final int bt_test9=0x7f0900af;

  public static final int bt_test_screen=0x7f0900b0;

  public static final int bt_theme=0x7f0900b1;

  public static final int bt_theme_clean=0x7f0900b2;

  public static final int bt_updata=0x7f0900b3;

  /**
   * btnCancel, cancel_button, tvCancel and tv_cancel are four IDs (0x7f0900b4, 0x7f0900cd,
   * 0x7f09034e, 0x7f090360); the lookup must use whichever one the layout declares.
   */
  public static final int btnCancel=0x7f0900b4;

  public static final int btnSubmit=0x7f0900b7;

  public static final int btn_add_graph=0x7f0900b8;

  public static final int btn_add_word=0x7f0900b9;

  public static final int btn_commit=0x7f0900bb;

  public static final int btn_config_wifi=0x7f0900bc;

  public static final int btn_extend=0x7f0900be;

  public static final int btn_hdprint=0x7f0900bf;

  public static final int btn_loadBit=0x7f0900c0;

  public static final int btn_print=0x7f0900c1;

  public static final int btn_search_dev=0x7f0900c2;

  public static final int btn_stickers=0x7f0900c3;

  public static final int btn_text=0x7f0900c4;

  public static final int btn_update=0x7f0900c5;

  public static final int btn_uvprint=0x7f0900c6;

  public static final int but_def=0x7f0900c7;

  /**
   * but_ok (0x7f0900c8), bt_confirm (0x7f09007e) and tvConfirm (0x7f090350) are all separate IDs.
   */
  public static final int but_ok=0x7f0900c8;

  public static final int but_search=0x7f0900c9;

  public static final int cancel_button=0x7f0900cd;

  public static final int cb_favorite=0x7f0900cf;

  public static final int cb_mirroring=0x7f0900d0;

  public static final int cb_print_photo=0x7f0900d2;

  public static final int cb_uv_film=0x7f0900d3;

  public static final int center_view=0x7f0900d8;

  public static final int cfg_wifi_button=0x7f0900d9;

  /**
   * The digits in check_180 and check_190 are part of the names only; the values are 0x7f0900de
   * and 0x7f0900df.
   */
  public static final int check_180=0x7f0900de;

  public static final int check_190=0x7f0900df;

  public static final int check_rotat=0x7f0900e0;

  public static final int check_zoom=0x7f0900e2;

  public static final int cl_ad=0x7f0900ec;

  public static final int codHex=0x7f0900f5;

  public static final int colorView=0x7f0900f7;

  public static final int container=0x7f0900fa;

  public static final int custom_height=0x7f090108;

  public static final int custom_width=0x7f090109;

  public static final int cut_num_standard=0x7f09010b;

  public static final int device_info_ll=0x7f09011a;

  public static final int device_iv=0x7f09011b;

  public static final int device_mac=0x7f09011c;

  public static final int device_name=0x7f09011d;

  /**
   * editText0 to editText3 take 0x7f090132 to 0x7f090135.
   */
  public static final int editText0=0x7f090132;

  public static final int editText1=0x7f090133;

  public static final int editText2=0x7f090134;

  public static final int editText3=0x7f090135;

  /**
   * etMessage (0x7f09013c), et_message (0x7f09014a), message (0x7f090223), tvMessage (0x7f090352)
   * and tv_message (0x7f090386) are five distinct IDs.
   */
  public static final int etMessage=0x7f09013c;

  public static final int et_apk=0x7f09013d;

  public static final int et_cmd=0x7f09013e;

  public static final int et_code=0x7f09013f;

  public static final int et_copyNum=0x7f090140;

  public static final int et_download_ip=0x7f090141;

  public static final int et_firmware=0x7f090142;

  public static final int et_info_email=0x7f090143;

  public static final int et_info_name=0x7f090144;

  public static final int et_info_phone=0x7f090145;

  public static final int et_local_apk=0x7f090147;

  public static final int et_loff=0x7f090148;

  public static final int et_lr=0x7f090149;

  public static final int et_message=0x7f09014a;

  public static final int et_passwd=0x7f09014b;

  public static final int et_query=0x7f09014c;

  public static final int et_r=0x7f09014d;

  public static final int et_ratio_height=0x7f09014e;

  public static final int et_ratio_width=0x7f09014f;

  public static final int et_scan_code=0x7f090150;

  public static final int et_ud=0x7f090151;

  public static final int et_web_url=0x7f090152;

  public static final int et_wifi_name=0x7f090153;

  public static final int et_zoom=0x7f090154;

  public static final int ev_angle=0x7f090155;

  public static final int ev_heigth=0x7f090156;

  public static final int ev_off=0x7f090157;

  public static final int ev_width=0x7f090158;

  public static final int greenSeekBar=0x7f090178;

  public static final int greenToolTip=0x7f090179;

  public static final int iamge_layout_bk=0x7f090185;

  /**
   * ib_Custom (0x7f090186) and ib_custom (0x7f09018c) differ only in case, yet Java field names
   * are case-sensitive and the values differ, so the exact spelling a layout uses decides which
   * one finds the view.
   */
  public static final int ib_Custom=0x7f090186;

  public static final int ib_add=0x7f090187;

  public static final int ib_back=0x7f090188;

  public static final int ib_ble=0x7f090189;

  public static final int ib_clear=0x7f09018a;

  public static final int ib_close=0x7f09018b;

  public static final int ib_custom=0x7f09018c;

  public static final int ib_cut_custom=0x7f09018d;

  public static final int ib_cut_move=0x7f09018e;

  public static final int ib_help=0x7f090190;

  public static final int ib_home=0x7f090191;

  public static final int ib_less=0x7f090192;

  public static final int ib_setting=0x7f090193;

  public static final int icon=0x7f090194;

  public static final int image=0x7f09019a;

  public static final int image_bg=0x7f09019b;

  public static final int image_hide_left=0x7f09019d;

  public static final int image_hide_right=0x7f09019e;

  public static final int imageview=0x7f0901a6;

  public static final int img=0x7f0901a7;

  public static final int img_state=0x7f0901a8;

  public static final int include=0x7f0901a9;

  public static final int ip_input=0x7f0901ad;

  public static final int iv=0x7f0901b0;

  public static final int ivContentBk=0x7f0901b2;

  public static final int iv_after=0x7f0901b6;

  public static final int iv_attfile=0x7f0901b8;

  public static final int iv_before=0x7f0901b9;

  public static final int iv_bottom=0x7f0901ba;

  public static final int iv_color=0x7f0901bb;

  /**
   * iv_f_1 to iv_f_5 take 0x7f0901bd to 0x7f0901c1; the iv_ray_ and iv_v_ sets below follow the
   * same pattern at 0x7f0901cc to 0x7f0901cf and 0x7f0901d5 to 0x7f0901d8.
   */
  public static final int iv_f_1=0x7f0901bd;

  public static final int iv_f_2=0x7f0901be;

  public static final int iv_f_3=0x7f0901bf;

  public static final int iv_f_4=0x7f0901c0;

  public static final int iv_f_5=0x7f0901c1;

  public static final int iv_head=0x7f0901c3;

  public static final int iv_icon=0x7f0901c4;

  public static final int iv_img=0x7f0901c6;

  public static final int iv_left=0x7f0901c7;

  public static final int iv_picfile=0x7f0901c9;

  public static final int iv_qrcode=0x7f0901cb;

  public static final int iv_ray_1=0x7f0901cc;

  public static final int iv_ray_2=0x7f0901cd;

  public static final int iv_ray_3=0x7f0901ce;

  public static final int iv_ray_4=0x7f0901cf;

  public static final int iv_right=0x7f0901d0;

  public static final int iv_select=0x7f0901d2;

  public static final int iv_square=0x7f0901d3;

  public static final int iv_top=0x7f0901d4;

  public static final int iv_v_1=0x7f0901d5;

  public static final int iv_v_2=0x7f0901d6;

  public static final int iv_v_3=0x7f0901d7;

  public static final int iv_v_4=0x7f0901d8;

  public static final int lay_cutnumber=0x7f0901dd;

  public static final int layout_angle=0x7f0901df;

  public static final int layout_print_port=0x7f0901e1;

  public static final int layout_recognize=0x7f0901e2;

  public static final int layout_uv_film=0x7f0901e5;

  public static final int line=0x7f0901eb;

  public static final int line2=0x7f0901ed;

  public static final int lineChart=0x7f0901ef;

  /**
   * ll, llBottom, llContent and ll_cut_bottom take 0x7f0901f3 to 0x7f0901f6, again ordered
   * uppercase before '_'.
   */
  public static final int ll=0x7f0901f3;

  public static final int llBottom=0x7f0901f4;

  public static final int llContent=0x7f0901f5;

  public static final int ll_cut_bottom=0x7f0901f6;

  public static final int ll_cut_count=0x7f0901f7;

  public static final int ll_cut_history=0x7f0901f8;

  public static final int ll_cut_time=0x7f0901f9;

  public static final int ll_head=0x7f0901fa;

  public static final int ll_material=0x7f0901fb;

  public static final int ll_notices=0x7f0901fc;

  public static final int ll_root=0x7f0901fd;

  /**
   * ly_root (0x7f090209), ll_root (0x7f0901fd), rl_root (0x7f0902a4) and ry_position are separate
   * IDs despite similar names.
   */
  public static final int ly_left=0x7f090207;

  public static final int ly_right=0x7f090208;

  public static final int ly_root=0x7f090209;

  public static final int main_image=0x7f09020a;

  public static final int message=0x7f090223;

  public static final int nt_scroll=0x7f090255;

  public static final int okColorButton=0x7f090257;

  public static final int pb=0x7f09026c;

  public static final int pb_load=0x7f09026d;

  public static final int pb_progress=0x7f09026f;

  public static final int pic_chart=0x7f090274;

  public static final int prepare_button=0x7f090282;

  public static final int print_button=0x7f090285;

  public static final int print_ip=0x7f090286;

  public static final int print_prot=0x7f090287;

  public static final int printer_button=0x7f090288;

  public static final int question=0x7f09028b;

  /**
   * rb1, rb2 and rb3 take 0x7f09028e to 0x7f090290.
   */
  public static final int rb1=0x7f09028e;

  public static final int rb2=0x7f09028f;

  public static final int rb3=0x7f090290;

  public static final int rc_front=0x7f090291;

  public static final int rc_record=0x7f090292;

  public static final int rcv=0x7f090293;

  public static final int redSeekBar=0x7f090296;

  public static final int redToolTip=0x7f090297;

  public static final int refreshLayout=0x7f090298;

  public static final int refresh_all=0x7f090299;

  public static final int rl_cut_count=0x7f0902a3;

  public static final int rl_root=0x7f0902a4;

  public static final int rv_custom=0x7f0902aa;

  public static final int rv_cut_history=0x7f0902ab;

  public static final int rv_item=0x7f0902ad;

  public static final int rv_topbar=0x7f0902ae;

  public static final int ry_position=0x7f0902af;

  public static final int save_btn=0x7f0902b0;

  public static final int select_fonts=0x7f0902c9;

  public static final int select_print=0x7f0902ca;

  public static final int select_radius=0x7f0902cb;

  public static final int settings=0x7f0902ce;

  public static final int side_bar=0x7f0902d3;

  public static final int sp_OpRadius=0x7f0902db;

  public static final int sp_direction=0x7f0902dc;

  public static final int sp_position=0x7f0902dd;

  public static final int sticker_panel=0x7f0902f7;

  public static final int sticker_to_add=0x7f0902f8;

  public static final int stickers_list=0x7f0902f9;

  /**
   * The sw_ IDs run from 0x7f0902ff to 0x7f090308; sw_mirroring (0x7f090304) and cb_mirroring
   * (0x7f0900d0) are different IDs, as are sw_uv_flim (0x7f090308), cb_uv_film and layout_uv_film.
   */
  public static final int sw_angle=0x7f0902ff;

  public static final int sw_auto_feed=0x7f090300;

  public static final int sw_cutNumber=0x7f090301;

  public static final int sw_et_lock=0x7f090302;

  public static final int sw_material=0x7f090303;

  public static final int sw_mirroring=0x7f090304;

  public static final int sw_print_photo_paper=0x7f090305;

  public static final int sw_recognize=0x7f090306;

  public static final int sw_url=0x7f090307;

  public static final int sw_uv_flim=0x7f090308;

  public static final int tabLayout=0x7f090309;

  public static final int tabs=0x7f09030b;

  public static final int text_color=0x7f090325;

  public static final int text_input=0x7f090326;

  /**
   * title (0x7f090335), tvTitle (0x7f090356) and tv_title (0x7f0903b4) are three distinct IDs.
   */
  public static final int title=0x7f090335;

  /**
   * tv, tv1, tv2 and tv3 take 0x7f090348 to 0x7f09034b, while tv_1 and tv_2 are separate at
   * 0x7f090358 and 0x7f090359.
   */
  public static final int tv=0x7f090348;

  public static final int tv1=0x7f090349;

  public static final int tv2=0x7f09034a;

  public static final int tv3=0x7f09034b;

  public static final int tvAutoIP=0x7f09034c;

  public static final int tvCancel=0x7f09034e;

  /**
   * tvConfirm (0x7f090350) and tvConfrim (0x7f090351) are adjacent but distinct IDs; a view
   * declared with one is never found with the other.
   */
  public static final int tvConfirm=0x7f090350;

  public static final int tvConfrim=0x7f090351;

  public static final int tvMessage=0x7f090352;

  public static final int tvPrint=0x7f090353;

  public static final int tvSaveUserIP=0x7f090354;

  public static final int tvTest=0x7f090355;

  public static final int tvTitle=0x7f090356;

  public static final int tvWash=0x7f090357;

  public static final int tv_1=0x7f090358;

  public static final int tv_2=0x7f090359;

  public static final int tv_app_version_name=0x7f09035d;

  public static final int tv_balaqty=0x7f09035e;

  public static final int tv_bottom_title=0x7f09035f;

  public static final int tv_cancel=0x7f090360;

  public static final int tv_checkSize=0x7f090361;

  public static final int tv_clear=0x7f090362;

  public static final int tv_content=0x7f090364;

  public static final int tv_count=0x7f090365;

  public static final int tv_custom=0x7f090366;

  public static final int tv_cutNumber=0x7f090367;

  public static final int tv_cut_end_time=0x7f090368;

  public static final int tv_data_code=0x7f090369;

  public static final int tv_delete=0x7f09036a;

  public static final int tv_devno=0x7f09036c;

  public static final int tv_download_msg=0x7f09036d;

  public static final int tv_extFun=0x7f090370;

  public static final int tv_extFun2=0x7f090371;

  public static final int tv_favorite_show=0x7f090372;

  public static final int tv_font_type=0x7f090374;

  public static final int tv_headLayout=0x7f090376;

  public static final int tv_hint=0x7f090377;

  public static final int tv_history_show=0x7f090378;

  public static final int tv_img=0x7f09037a;

  public static final int tv_index=0x7f09037b;

  public static final int tv_layout=0x7f09037c;

  public static final int tv_length=0x7f09037d;

  public static final int tv_length_range=0x7f09037e;

  public static final int tv_line_one=0x7f09037f;

  public static final int tv_line_two=0x7f090380;

  public static final int tv_load=0x7f090381;

  /**
   * tv_lr_a and tv_lr_d (0x7f090383, 0x7f090384), tv_ud_a, tv_ud_d and tv_ud_u (0x7f0903b6 to
   * 0x7f0903b8) and tv_zoom_a and tv_zoom_d (0x7f0903bd, 0x7f0903be) each form a consecutive run.
   */
  public static final int tv_lr_a=0x7f090383;

  public static final int tv_lr_d=0x7f090384;

  public static final int tv_message=0x7f090386;

  public static final int tv_name=0x7f09038a;

  public static final int tv_new=0x7f09038b;

  public static final int tv_normal=0x7f09038c;

  public static final int tv_partna=0x7f09038e;

  public static final int tv_position=0x7f09038f;

  public static final int tv_position_tip=0x7f090390;

  public static final int tv_print_msg=0x7f090391;

  public static final int tv_progress=0x7f090392;

  public static final int tv_r_l=0x7f090394;

  public static final int tv_r_r=0x7f090395;

  public static final int tv_radius=0x7f090396;

  public static final int tv_recharge=0x7f090397;

  public static final int tv_recharge_tip=0x7f090398;

  public static final int tv_recyclerview=0x7f090399;

  public static final int tv_rotate=0x7f09039a;

  public static final int tv_save=0x7f09039b;

  public static final int tv_scan_re=0x7f09039c;

  public static final int tv_security_type=0x7f09039d;

  public static final int tv_set=0x7f09039f;

  public static final int tv_settings=0x7f0903a0;

  public static final int tv_size=0x7f0903a2;

  public static final int tv_system_pg=0x7f0903a3;

  /**
   * tv_system_text is 0x7f0903a4, its _0 to _9 forms follow at 0x7f0903a5 to 0x7f0903ae, and _ble
   * comes last at 0x7f0903af because letters sort after digits.
   */
  public static final int tv_system_text=0x7f0903a4;

  public static final int tv_system_text_0=0x7f0903a5;

  public static final int tv_system_text_1=0x7f0903a6;

  public static final int tv_system_text_2=0x7f0903a7;

  public static final int tv_system_text_3=0x7f0903a8;

  public static final int tv_system_text_4=0x7f0903a9;

  public static final int tv_system_text_5=0x7f0903aa;

  public static final int tv_system_text_6=0x7f0903ab;

  public static final int tv_system_text_7=0x7f0903ac;

  public static final int tv_system_text_8=0x7f0903ad;

  public static final int tv_system_text_9=0x7f0903ae;

  public static final int tv_system_text_ble=0x7f0903af;

  public static final int tv_text=0x7f0903b0;

  public static final int tv_time=0x7f0903b1;

  public static final int tv_tiny=0x7f0903b2;

  public static final int tv_tip=0x7f0903b3;

  public static final int tv_title=0x7f0903b4;

  public static final int tv_typena=0x7f0903b5;

  public static final int tv_ud_a=0x7f0903b6;

  public static final int tv_ud_d=0x7f0903b7;

  public static final int tv_ud_u=0x7f0903b8;

  public static final int tv_url=0x7f0903b9;

  public static final int tv_useqty=0x7f0903ba;

  /**
   * tv_width, tv_width_range, custom_width (0x7f090109) and ev_width (0x7f090158) are four
   * separate IDs.
   */
  public static final int tv_width=0x7f0903bb;

  public static final int tv_width_range=0x7f0903bc;

  public static final int tv_zoom_a=0x7f0903bd;

  public static final int tv_zoom_d=0x7f0903be;

  public static final int unicast_button=0x7f0903c3;

  public static final int user_panel=0x7f0903c8;

  /**
   * v1 to v4 take 0x7f0903cd to 0x7f0903d0; v_profileEdit and v_profileEditAdd follow at
   * 0x7f0903d1 and 0x7f0903d2.
   */
  public static final int v1=0x7f0903cd;

  public static final int v2=0x7f0903ce;

  public static final int v3=0x7f0903cf;

  public static final int v4=0x7f0903d0;

  public static final int v_profileEdit=0x7f0903d1;

  public static final int v_profileEditAdd=0x7f0903d2;

  /**
   * view, view1 and view2 take 0x7f0903d7 to 0x7f0903d9.
   */
  public static final int view=0x7f0903d7;

  public static final int view1=0x7f0903d8;

  public static final int view2=0x7f0903d9;

  /**
   * view_pager, 0x7f0903e0, is the highest value in this class.
   */
  public static final int view_pager=0x7f0903e0;

  private R$id() {}
}
