/*
 * Turns Android data binding requests for this module into concrete binding objects, and binding
 * variable ids back into their names. Three static tables hold all the state: layoutIndexes maps
 * layout resource ids to local ids 1 to 87, InnerLayoutIdLookup maps "layout/<name>_0" tag strings
 * to resource ids, and InnerBrLookup maps variable ids 0 to 183 to names. getDataBinder looks up
 * the local id, requires a non-null tag on the root view and hands off by id range to one of two
 * switch methods. Each of those checks the tag and constructs the binding. collectDependencies
 * supplies two further mappers alongside this one.
 */
package cn.obdavo.blecutter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.databinding.DialogBuletoothsBindingImpl;
import cn.obdavo.blecutter.databinding.DialogHprtBuletoothsBindingImpl;
import cn.obdavo.blecutter.databinding.DialogHprtConfigWifiBindingImpl;
import cn.obdavo.blecutter.databinding.DialogHprtSearchBindingImpl;
import cn.obdavo.blecutter.databinding.DialogJConfigWifiBindingImpl;
import cn.obdavo.blecutter.databinding.DialogJSearchBindingImpl;
import cn.obdavo.blecutter.databinding.DialogPrintHelpBindingImpl;
import cn.obdavo.blecutter.databinding.DialogUserInfoBindingImpl;
import cn.obdavo.blecutter.databinding.FragmentEditAddTextBindingImpl;
import cn.obdavo.blecutter.databinding.FragmentEditMainMenuBindingImpl;
import cn.obdavo.blecutter.databinding.FragmentEditStickerTypeBindingImpl;
import cn.obdavo.blecutter.databinding.ItemBannerHistoryFilmBindingImpl;
import cn.obdavo.blecutter.databinding.ItemBluetoothsBindingImpl;
import cn.obdavo.blecutter.databinding.ItemClassifyBrandBindingImpl;
import cn.obdavo.blecutter.databinding.ItemClassifyFilmBindingImpl;
import cn.obdavo.blecutter.databinding.ItemClassifyModelBindingImpl;
import cn.obdavo.blecutter.databinding.ItemEditMaterialSizeBindingImpl;
import cn.obdavo.blecutter.databinding.ItemFrontBindingImpl;
import cn.obdavo.blecutter.databinding.ItemHprtBindingImpl;
import cn.obdavo.blecutter.databinding.ItemHprtBluetoothsBindingImpl;
import cn.obdavo.blecutter.databinding.ItemJPrintBindingImpl;
import cn.obdavo.blecutter.databinding.ItemMainTypeBindingImpl;
import cn.obdavo.blecutter.databinding.ItemMainTypeGridBindingImpl;
import cn.obdavo.blecutter.databinding.ItemRechargeCordBindingImpl;
import cn.obdavo.blecutter.databinding.ItemRecognizeResultBindingImpl;
import cn.obdavo.blecutter.databinding.ItemSetBindingImpl;
import cn.obdavo.blecutter.databinding.ItemSideBarBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityCanonPrintBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityClassifyBrandBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityClassifyFilmBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityClassifyModelBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityCustomCutBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityCustomFilmBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityCustomUpgradeBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityDataDownloadUnzipBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityDataUpdateBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityEditMaterialSizeBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityEpsonPrintBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityEpsonSettingBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityFactoryTestBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityFeedbackBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityFilmCutBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityHprtPrintBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityImageEditBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityInitBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityJPrintBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityMachineConfigBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityMainBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityPcPrintBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityProfileCustomBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityProfileCustomCutBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityRechargeBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityRestartShutdownBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivitySettingBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivitySpeechRechargeBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityStartBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityStatisticsBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivitySystemInfoBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityTestScreenBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityUserInfoBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityUvPrintBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityWebBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutBarTopBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogAdBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogCustomBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogCustomCutBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogCustomCutInputBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogCutAngleBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogDataTxtProgressBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogDataUpdateProgressBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogForcedUpdateBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogFrontSelectDownloadBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogInputBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogMaterialSizeAddBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogNoticeBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogProfileAddBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogProfileCustomBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogQrcodeBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogSetBlBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogThemeDownloadBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogUpdateBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogUpdateTipBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutFragmentCurveBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutFragmentPieBindingImpl;
import cn.obdavo.blecutter.databinding.PopSpeechRecognizeResultBindingImpl;
import cn.obdavo.blecutter.databinding.SpinnerDropdownItemBindingImpl;
import cn.obdavo.blecutter.databinding.SpinnerEpsonDropdownItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local ids declared below. SparseIntArray.get
   * returns 0 for a key that was never put, so the local ids start at 1, and getDataBinder treats
   * only values above 0 as layouts it knows. The initial capacity of 87 equals the number of puts
   * in the static block, so filling the table needs no growth. The field is public, static and
   * non-final in content, so any put from outside changes how every later lookup is routed.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(87);

  /**
   * The local ids run without gaps from 1 here to 87 at the end. 0 is left out because it is what
   * layoutIndexes returns for an unknown resource id, and getDataBinder reads 0 as "not mine".
   * Each id decides two things. The first is which group method handles it, through (id - 1) / 50.
   * The second is which case inside that method builds the binding. Renumbering a constant
   * therefore means checking both the group boundary and the case that uses it.
   */
  private static final int LAYOUT_DIALOGBULETOOTHS = 1;

  /**
   * Compile-time int constants like this are only ever read as case labels and as values in the
   * static block. Two constants sharing a value would make the switch in the group method fail to
   * compile, which keeps the numbering unique.
   */
  private static final int LAYOUT_DIALOGHPRTBULETOOTHS = 2;

  private static final int LAYOUT_DIALOGHPRTCONFIGWIFI = 3;

  private static final int LAYOUT_DIALOGHPRTSEARCH = 4;

  private static final int LAYOUT_DIALOGJCONFIGWIFI = 5;

  private static final int LAYOUT_DIALOGJSEARCH = 6;

  private static final int LAYOUT_DIALOGPRINTHELP = 7;

  private static final int LAYOUT_DIALOGUSERINFO = 8;

  private static final int LAYOUT_FRAGMENTEDITADDTEXT = 9;

  private static final int LAYOUT_FRAGMENTEDITMAINMENU = 10;

  private static final int LAYOUT_FRAGMENTEDITSTICKERTYPE = 11;

  private static final int LAYOUT_ITEMBANNERHISTORYFILM = 12;

  private static final int LAYOUT_ITEMBLUETOOTHS = 13;

  private static final int LAYOUT_ITEMCLASSIFYBRAND = 14;

  private static final int LAYOUT_ITEMCLASSIFYFILM = 15;

  private static final int LAYOUT_ITEMCLASSIFYMODEL = 16;

  private static final int LAYOUT_ITEMEDITMATERIALSIZE = 17;

  private static final int LAYOUT_ITEMFRONT = 18;

  private static final int LAYOUT_ITEMHPRT = 19;

  private static final int LAYOUT_ITEMHPRTBLUETOOTHS = 20;

  private static final int LAYOUT_ITEMJPRINT = 21;

  private static final int LAYOUT_ITEMMAINTYPE = 22;

  private static final int LAYOUT_ITEMMAINTYPEGRID = 23;

  private static final int LAYOUT_ITEMRECHARGECORD = 24;

  private static final int LAYOUT_ITEMRECOGNIZERESULT = 25;

  private static final int LAYOUT_ITEMSET = 26;

  private static final int LAYOUT_ITEMSIDEBAR = 27;

  /**
   * Ids from here to 62 cover the layout_activity_ layouts. They fall into both groups: 28 to 50
   * are handled by getDataBinderGroup0 and 51 to 62 by getDataBinderGroup1, so entries of one
   * naming family are not kept in a single method.
   */
  private static final int LAYOUT_LAYOUTACTIVITYCANONPRINT = 28;

  private static final int LAYOUT_LAYOUTACTIVITYCLASSIFYBRAND = 29;

  private static final int LAYOUT_LAYOUTACTIVITYCLASSIFYFILM = 30;

  private static final int LAYOUT_LAYOUTACTIVITYCLASSIFYMODEL = 31;

  private static final int LAYOUT_LAYOUTACTIVITYCUSTOMCUT = 32;

  private static final int LAYOUT_LAYOUTACTIVITYCUSTOMFILM = 33;

  private static final int LAYOUT_LAYOUTACTIVITYCUSTOMUPGRADE = 34;

  private static final int LAYOUT_LAYOUTACTIVITYDATADOWNLOADUNZIP = 35;

  private static final int LAYOUT_LAYOUTACTIVITYDATAUPDATE = 36;

  private static final int LAYOUT_LAYOUTACTIVITYEDITMATERIALSIZE = 37;

  private static final int LAYOUT_LAYOUTACTIVITYEPSONPRINT = 38;

  private static final int LAYOUT_LAYOUTACTIVITYEPSONSETTING = 39;

  private static final int LAYOUT_LAYOUTACTIVITYFACTORYTEST = 40;

  private static final int LAYOUT_LAYOUTACTIVITYFEEDBACK = 41;

  private static final int LAYOUT_LAYOUTACTIVITYFILMCUT = 42;

  private static final int LAYOUT_LAYOUTACTIVITYHPRTPRINT = 43;

  private static final int LAYOUT_LAYOUTACTIVITYIMAGEEDIT = 44;

  private static final int LAYOUT_LAYOUTACTIVITYINIT = 45;

  private static final int LAYOUT_LAYOUTACTIVITYJPRINT = 46;

  private static final int LAYOUT_LAYOUTACTIVITYMACHINECONFIG = 47;

  private static final int LAYOUT_LAYOUTACTIVITYMAIN = 48;

  private static final int LAYOUT_LAYOUTACTIVITYPCPRINT = 49;

  /**
   * Last id of the first group, since (50 - 1) / 50 = 0. getDataBinder therefore sends it to
   * getDataBinderGroup0, whose switch ends with the case for this constant.
   */
  private static final int LAYOUT_LAYOUTACTIVITYPROFILECUSTOM = 50;

  /**
   * First id of the second group, since (51 - 1) / 50 = 1 routes it to getDataBinderGroup1. If the
   * numbering ever moves the boundary, the matching case has to move to the other method too.
   * Otherwise the group that receives the id finds no case and returns null.
   */
  private static final int LAYOUT_LAYOUTACTIVITYPROFILECUSTOMCUT = 51;

  private static final int LAYOUT_LAYOUTACTIVITYRECHARGE = 52;

  private static final int LAYOUT_LAYOUTACTIVITYRESTARTSHUTDOWN = 53;

  private static final int LAYOUT_LAYOUTACTIVITYSETTING = 54;

  private static final int LAYOUT_LAYOUTACTIVITYSPEECHRECHARGE = 55;

  private static final int LAYOUT_LAYOUTACTIVITYSTART = 56;

  private static final int LAYOUT_LAYOUTACTIVITYSTATISTICS = 57;

  private static final int LAYOUT_LAYOUTACTIVITYSYSTEMINFO = 58;

  private static final int LAYOUT_LAYOUTACTIVITYTESTSCREEN = 59;

  private static final int LAYOUT_LAYOUTACTIVITYUSERINFO = 60;

  private static final int LAYOUT_LAYOUTACTIVITYUVPRINT = 61;

  private static final int LAYOUT_LAYOUTACTIVITYWEB = 62;

  private static final int LAYOUT_LAYOUTBARTOP = 63;

  private static final int LAYOUT_LAYOUTDIALOGAD = 64;

  private static final int LAYOUT_LAYOUTDIALOGCUSTOM = 65;

  private static final int LAYOUT_LAYOUTDIALOGCUSTOMCUT = 66;

  private static final int LAYOUT_LAYOUTDIALOGCUSTOMCUTINPUT = 67;

  private static final int LAYOUT_LAYOUTDIALOGCUTANGLE = 68;

  private static final int LAYOUT_LAYOUTDIALOGDATATXTPROGRESS = 69;

  private static final int LAYOUT_LAYOUTDIALOGDATAUPDATEPROGRESS = 70;

  private static final int LAYOUT_LAYOUTDIALOGFORCEDUPDATE = 71;

  private static final int LAYOUT_LAYOUTDIALOGFRONTSELECTDOWNLOAD = 72;

  private static final int LAYOUT_LAYOUTDIALOGINPUT = 73;

  private static final int LAYOUT_LAYOUTDIALOGMATERIALSIZEADD = 74;

  private static final int LAYOUT_LAYOUTDIALOGNOTICE = 75;

  private static final int LAYOUT_LAYOUTDIALOGPROFILEADD = 76;

  private static final int LAYOUT_LAYOUTDIALOGPROFILECUSTOM = 77;

  private static final int LAYOUT_LAYOUTDIALOGQRCODE = 78;

  private static final int LAYOUT_LAYOUTDIALOGSETBL = 79;

  private static final int LAYOUT_LAYOUTDIALOGTHEMEDOWNLOAD = 80;

  private static final int LAYOUT_LAYOUTDIALOGUPDATE = 81;

  private static final int LAYOUT_LAYOUTDIALOGUPDATETIP = 82;

  private static final int LAYOUT_LAYOUTFRAGMENTCURVE = 83;

  private static final int LAYOUT_LAYOUTFRAGMENTPIE = 84;

  private static final int LAYOUT_POPSPEECHRECOGNIZERESULT = 85;

  private static final int LAYOUT_SPINNERDROPDOWNITEM = 86;

  /**
   * Highest local id, matching the capacity of 87 used for layoutIndexes and InnerLayoutIdLookup.
   * (87 - 1) / 50 = 1 puts it in the second group. Any id up to 100 would still land there, while
   * 101 would give group 2, which getDataBinder has no case for and so would answer with null.
   */
  private static final int LAYOUT_SPINNEREPSONDROPDOWNITEM = 87;

  static {
    // The static block runs once, when the class is initialised. By then layoutIndexes has already
    // been created by its initialiser above, so every put here lands in an existing array. Each
    // put pairs a layout resource id from the fully qualified R class with its local id. The same
    // layout must also appear in InnerLayoutIdLookup and in a case of one group method. Nothing in
    // the code checks that these three places agree.
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.dialog_buletooths, LAYOUT_DIALOGBULETOOTHS);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not affect lookups. A put on a key that is already present replaces its value, so
    // a resource id repeated here would keep only the later local id.
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.dialog_hprt_buletooths, LAYOUT_DIALOGHPRTBULETOOTHS);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.dialog_hprt_config_wifi, LAYOUT_DIALOGHPRTCONFIGWIFI);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.dialog_hprt_search, LAYOUT_DIALOGHPRTSEARCH);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.dialog_j_config_wifi, LAYOUT_DIALOGJCONFIGWIFI);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.dialog_j_search, LAYOUT_DIALOGJSEARCH);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.dialog_print_help, LAYOUT_DIALOGPRINTHELP);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.dialog_user_info, LAYOUT_DIALOGUSERINFO);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.fragment_edit_add_text, LAYOUT_FRAGMENTEDITADDTEXT);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.fragment_edit_main_menu, LAYOUT_FRAGMENTEDITMAINMENU);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.fragment_edit_sticker_type, LAYOUT_FRAGMENTEDITSTICKERTYPE);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.item_banner_history_film, LAYOUT_ITEMBANNERHISTORYFILM);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.item_bluetooths, LAYOUT_ITEMBLUETOOTHS);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.item_classify_brand, LAYOUT_ITEMCLASSIFYBRAND);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.item_classify_film, LAYOUT_ITEMCLASSIFYFILM);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.item_classify_model, LAYOUT_ITEMCLASSIFYMODEL);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.item_edit_material_size, LAYOUT_ITEMEDITMATERIALSIZE);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.item_front, LAYOUT_ITEMFRONT);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.item_hprt, LAYOUT_ITEMHPRT);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.item_hprt_bluetooths, LAYOUT_ITEMHPRTBLUETOOTHS);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.item_j_print, LAYOUT_ITEMJPRINT);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.item_main_type, LAYOUT_ITEMMAINTYPE);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.item_main_type_grid, LAYOUT_ITEMMAINTYPEGRID);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.item_recharge_cord, LAYOUT_ITEMRECHARGECORD);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.item_recognize_result, LAYOUT_ITEMRECOGNIZERESULT);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.item_set, LAYOUT_ITEMSET);
    // Last of the item_ layouts, local id 27. Through getDataBinder it is handled by group 0,
    // because (27 - 1) / 50 = 0.
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.item_side_bar, LAYOUT_ITEMSIDEBAR);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_canon_print, LAYOUT_LAYOUTACTIVITYCANONPRINT);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_classify_brand, LAYOUT_LAYOUTACTIVITYCLASSIFYBRAND);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_classify_film, LAYOUT_LAYOUTACTIVITYCLASSIFYFILM);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_classify_model, LAYOUT_LAYOUTACTIVITYCLASSIFYMODEL);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_custom_cut, LAYOUT_LAYOUTACTIVITYCUSTOMCUT);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_custom_film, LAYOUT_LAYOUTACTIVITYCUSTOMFILM);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_custom_upgrade, LAYOUT_LAYOUTACTIVITYCUSTOMUPGRADE);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_data_download_unzip, LAYOUT_LAYOUTACTIVITYDATADOWNLOADUNZIP);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_data_update, LAYOUT_LAYOUTACTIVITYDATAUPDATE);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_edit_material_size, LAYOUT_LAYOUTACTIVITYEDITMATERIALSIZE);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_epson_print, LAYOUT_LAYOUTACTIVITYEPSONPRINT);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_epson_setting, LAYOUT_LAYOUTACTIVITYEPSONSETTING);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_factory_test, LAYOUT_LAYOUTACTIVITYFACTORYTEST);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_feedback, LAYOUT_LAYOUTACTIVITYFEEDBACK);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_film_cut, LAYOUT_LAYOUTACTIVITYFILMCUT);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_hprt_print, LAYOUT_LAYOUTACTIVITYHPRTPRINT);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_image_edit, LAYOUT_LAYOUTACTIVITYIMAGEEDIT);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_init, LAYOUT_LAYOUTACTIVITYINIT);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_j_print, LAYOUT_LAYOUTACTIVITYJPRINT);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_machine_config, LAYOUT_LAYOUTACTIVITYMACHINECONFIG);
    // Worked trace: getDataBinder with R.layout.layout_activity_main finds 48 here. (48 - 1) / 50
    // = 0 selects getDataBinderGroup0. The case for 48 accepts only the tag
    // "layout/layout_activity_main_0" and then constructs LayoutActivityMainBindingImpl from the
    // component and view.
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_main, LAYOUT_LAYOUTACTIVITYMAIN);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_pc_print, LAYOUT_LAYOUTACTIVITYPCPRINT);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_profile_custom, LAYOUT_LAYOUTACTIVITYPROFILECUSTOM);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_profile_custom_cut, LAYOUT_LAYOUTACTIVITYPROFILECUSTOMCUT);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_recharge, LAYOUT_LAYOUTACTIVITYRECHARGE);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_restart_shutdown, LAYOUT_LAYOUTACTIVITYRESTARTSHUTDOWN);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_setting, LAYOUT_LAYOUTACTIVITYSETTING);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_speech_recharge, LAYOUT_LAYOUTACTIVITYSPEECHRECHARGE);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_start, LAYOUT_LAYOUTACTIVITYSTART);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_statistics, LAYOUT_LAYOUTACTIVITYSTATISTICS);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_system_info, LAYOUT_LAYOUTACTIVITYSYSTEMINFO);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_test_screen, LAYOUT_LAYOUTACTIVITYTESTSCREEN);
    // Worked trace into the second group: R.layout.layout_activity_user_info maps to 60. (60 - 1)
    // / 50 = 1 selects getDataBinderGroup1, whose case for 60 checks for
    // "layout/layout_activity_user_info_0".
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_user_info, LAYOUT_LAYOUTACTIVITYUSERINFO);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_uv_print, LAYOUT_LAYOUTACTIVITYUVPRINT);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_activity_web, LAYOUT_LAYOUTACTIVITYWEB);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_bar_top, LAYOUT_LAYOUTBARTOP);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_dialog_ad, LAYOUT_LAYOUTDIALOGAD);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_dialog_custom, LAYOUT_LAYOUTDIALOGCUSTOM);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_dialog_custom_cut, LAYOUT_LAYOUTDIALOGCUSTOMCUT);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_dialog_custom_cut_input, LAYOUT_LAYOUTDIALOGCUSTOMCUTINPUT);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_dialog_cut_angle, LAYOUT_LAYOUTDIALOGCUTANGLE);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_dialog_data_txt_progress, LAYOUT_LAYOUTDIALOGDATATXTPROGRESS);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_dialog_data_update_progress, LAYOUT_LAYOUTDIALOGDATAUPDATEPROGRESS);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_dialog_forced_update, LAYOUT_LAYOUTDIALOGFORCEDUPDATE);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_dialog_front_select_download, LAYOUT_LAYOUTDIALOGFRONTSELECTDOWNLOAD);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_dialog_input, LAYOUT_LAYOUTDIALOGINPUT);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_dialog_material_size_add, LAYOUT_LAYOUTDIALOGMATERIALSIZEADD);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_dialog_notice, LAYOUT_LAYOUTDIALOGNOTICE);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_dialog_profile_add, LAYOUT_LAYOUTDIALOGPROFILEADD);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_dialog_profile_custom, LAYOUT_LAYOUTDIALOGPROFILECUSTOM);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_dialog_qrcode, LAYOUT_LAYOUTDIALOGQRCODE);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_dialog_set_bl, LAYOUT_LAYOUTDIALOGSETBL);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_dialog_theme_download, LAYOUT_LAYOUTDIALOGTHEMEDOWNLOAD);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_dialog_update, LAYOUT_LAYOUTDIALOGUPDATE);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_dialog_update_tip, LAYOUT_LAYOUTDIALOGUPDATETIP);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_fragment_curve, LAYOUT_LAYOUTFRAGMENTCURVE);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.layout_fragment_pie, LAYOUT_LAYOUTFRAGMENTPIE);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.pop_speech_recognize_result, LAYOUT_POPSPEECHRECOGNIZERESULT);
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.spinner_dropdown_item, LAYOUT_SPINNERDROPDOWNITEM);
    // Final entry, bringing the table to 87 keys with values 1 through 87. Any resource id not
    // listed in this block reads back as 0.
    layoutIndexes.put(cn.obdavo.blecutter.test.R.layout.spinner_epson_dropdown_item, LAYOUT_SPINNEREPSONDROPDOWNITEM);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. The resource id is first
   * turned into a local id, and a result of 0 (a layout not in layoutIndexes) returns null at
   * once. A known layout whose root view has no tag is an error. Otherwise the tag is read once
   * and passed, with the local id, to the group method for that id's range. That method returns
   * the binding or throws on a wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutIndexes.get yields 0 for any id that is not among the 87 keys, including 0 and
    // negative values. That is the only "not found" signal this method looks at.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // Only positive values are real local ids. When the value is 0, every check below is skipped,
    // so an unknown layout returns null even if the view carries no tag at all.
    if(localizedLayoutId > 0) {
      // The tag is read before a group is chosen, so both group methods get the same Object. It is
      // only ever compared against String literals of the form "layout/<name>_0".
      final Object tag = view.getTag();
      // Rejecting a null tag here, before any case is reached, means the IllegalArgumentException
      // in the group methods only fires on this path for a tag that is present but does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per method
      switch((localizedLayoutId-1) / 50) {
        // Group 0 covers local ids 1 to 50. For example, (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0,
        // while 51 already gives 1. Integer division floors these positive quotients, so the
        // boundary falls exactly after 50.
        case 0: {
          return getDataBinderGroup0(component, view, localizedLayoutId, tag);
        }
        // Group 1 covers local ids 51 to 100 by the formula. The table stops at 87, so here it
        // means 51 to 87: (51 - 1) / 50 = 1 and (87 - 1) / 50 = 1.
        case 1: {
          return getDataBinderGroup1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout is unknown, or if a group number were 2 or higher, which no value in
    // layoutIndexes produces. The group methods have a case for every id from 1 to 87, so a known
    // layout never comes back null through this path: it yields a binding or an exception.
    return null;
  }

  /**
   * Handles local ids 1 to 50, one case per id. Each case accepts exactly one tag string,
   * "layout/" plus the layout name plus "_0". On a match it constructs that layout's BindingImpl
   * from the component and view. On a mismatch it throws IllegalArgumentException naming the
   * layout and quoting the tag. An id outside 1 to 50 matches no case and returns null. The method
   * is public, so a direct call bypasses the null-tag check in getDataBinder.
   */
  public final ViewDataBinding getDataBinderGroup0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // This case shows the pattern every case in both group methods follows. The literal is the
      // receiver of equals, so a null tag (possible only on a direct call) reaches the throw
      // instead of a NullPointerException. A tag that is not a String, or one differing in case or
      // suffix, also fails the comparison.
      case  LAYOUT_DIALOGBULETOOTHS: {
        // The literal is the same key that InnerLayoutIdLookup holds for this layout.
        // getLayoutId("layout/dialog_buletooths_0") gives R.layout.dialog_buletooths,
        // layoutIndexes turns that into 1, and getDataBinder then lands back on this case.
        if ("layout/dialog_buletooths_0".equals(tag)) {
          return new DialogBuletoothsBindingImpl(component, view);
        }
        // String concatenation renders the received tag through its toString(), or as "null". The
        // message therefore shows the value that failed, and the layout name in the text
        // identifies which case rejected it.
        throw new IllegalArgumentException("The tag for dialog_buletooths is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHPRTBULETOOTHS: {
        if ("layout/dialog_hprt_buletooths_0".equals(tag)) {
          return new DialogHprtBuletoothsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hprt_buletooths is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHPRTCONFIGWIFI: {
        if ("layout/dialog_hprt_config_wifi_0".equals(tag)) {
          return new DialogHprtConfigWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hprt_config_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHPRTSEARCH: {
        if ("layout/dialog_hprt_search_0".equals(tag)) {
          return new DialogHprtSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hprt_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGJCONFIGWIFI: {
        if ("layout/dialog_j_config_wifi_0".equals(tag)) {
          return new DialogJConfigWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_j_config_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGJSEARCH: {
        if ("layout/dialog_j_search_0".equals(tag)) {
          return new DialogJSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_j_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRINTHELP: {
        if ("layout/dialog_print_help_0".equals(tag)) {
          return new DialogPrintHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_print_help is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERINFO: {
        if ("layout/dialog_user_info_0".equals(tag)) {
          return new DialogUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_info is invalid. Received: " + tag);
      }
      // Local id 9, still in group 0 because (9 - 1) / 50 = 0. The fragment_ layouts use the same
      // tag format as the activity and dialog layouts; only the name part of the string differs.
      case  LAYOUT_FRAGMENTEDITADDTEXT: {
        if ("layout/fragment_edit_add_text_0".equals(tag)) {
          return new FragmentEditAddTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_add_text is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITMAINMENU: {
        if ("layout/fragment_edit_main_menu_0".equals(tag)) {
          return new FragmentEditMainMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_main_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITSTICKERTYPE: {
        if ("layout/fragment_edit_sticker_type_0".equals(tag)) {
          return new FragmentEditStickerTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_sticker_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNERHISTORYFILM: {
        if ("layout/item_banner_history_film_0".equals(tag)) {
          return new ItemBannerHistoryFilmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_history_film is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLUETOOTHS: {
        if ("layout/item_bluetooths_0".equals(tag)) {
          return new ItemBluetoothsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bluetooths is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSIFYBRAND: {
        if ("layout/item_classify_brand_0".equals(tag)) {
          return new ItemClassifyBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_classify_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSIFYFILM: {
        if ("layout/item_classify_film_0".equals(tag)) {
          return new ItemClassifyFilmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_classify_film is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSIFYMODEL: {
        if ("layout/item_classify_model_0".equals(tag)) {
          return new ItemClassifyModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_classify_model is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITMATERIALSIZE: {
        if ("layout/item_edit_material_size_0".equals(tag)) {
          return new ItemEditMaterialSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_material_size is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRONT: {
        if ("layout/item_front_0".equals(tag)) {
          return new ItemFrontBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_front is invalid. Received: " + tag);
      }
      // Case 19. Its name item_hprt is a prefix of item_hprt_bluetooths in the next case, but the
      // comparison is whole-string equality. "layout/item_hprt_bluetooths_0" therefore matches
      // only case 20, never this one.
      case  LAYOUT_ITEMHPRT: {
        if ("layout/item_hprt_0".equals(tag)) {
          return new ItemHprtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hprt is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHPRTBLUETOOTHS: {
        if ("layout/item_hprt_bluetooths_0".equals(tag)) {
          return new ItemHprtBluetoothsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hprt_bluetooths is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJPRINT: {
        if ("layout/item_j_print_0".equals(tag)) {
          return new ItemJPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_j_print is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINTYPE: {
        if ("layout/item_main_type_0".equals(tag)) {
          return new ItemMainTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINTYPEGRID: {
        if ("layout/item_main_type_grid_0".equals(tag)) {
          return new ItemMainTypeGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_type_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGECORD: {
        if ("layout/item_recharge_cord_0".equals(tag)) {
          return new ItemRechargeCordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_cord is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOGNIZERESULT: {
        if ("layout/item_recognize_result_0".equals(tag)) {
          return new ItemRecognizeResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recognize_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSET: {
        if ("layout/item_set_0".equals(tag)) {
          return new ItemSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIDEBAR: {
        if ("layout/item_side_bar_0".equals(tag)) {
          return new ItemSideBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_side_bar is invalid. Received: " + tag);
      }
      // From this case through 50, the layout names begin with "layout_", so their tags read
      // "layout/layout_...". The leading "layout/" is the fixed prefix and the rest is the layout
      // name, which is why the word appears twice.
      case  LAYOUT_LAYOUTACTIVITYCANONPRINT: {
        if ("layout/layout_activity_canon_print_0".equals(tag)) {
          return new LayoutActivityCanonPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_canon_print is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYCLASSIFYBRAND: {
        if ("layout/layout_activity_classify_brand_0".equals(tag)) {
          return new LayoutActivityClassifyBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_classify_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYCLASSIFYFILM: {
        if ("layout/layout_activity_classify_film_0".equals(tag)) {
          return new LayoutActivityClassifyFilmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_classify_film is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYCLASSIFYMODEL: {
        if ("layout/layout_activity_classify_model_0".equals(tag)) {
          return new LayoutActivityClassifyModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_classify_model is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYCUSTOMCUT: {
        if ("layout/layout_activity_custom_cut_0".equals(tag)) {
          return new LayoutActivityCustomCutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_custom_cut is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYCUSTOMFILM: {
        if ("layout/layout_activity_custom_film_0".equals(tag)) {
          return new LayoutActivityCustomFilmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_custom_film is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYCUSTOMUPGRADE: {
        if ("layout/layout_activity_custom_upgrade_0".equals(tag)) {
          return new LayoutActivityCustomUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_custom_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYDATADOWNLOADUNZIP: {
        if ("layout/layout_activity_data_download_unzip_0".equals(tag)) {
          return new LayoutActivityDataDownloadUnzipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_data_download_unzip is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYDATAUPDATE: {
        if ("layout/layout_activity_data_update_0".equals(tag)) {
          return new LayoutActivityDataUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_data_update is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYEDITMATERIALSIZE: {
        if ("layout/layout_activity_edit_material_size_0".equals(tag)) {
          return new LayoutActivityEditMaterialSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_edit_material_size is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYEPSONPRINT: {
        if ("layout/layout_activity_epson_print_0".equals(tag)) {
          return new LayoutActivityEpsonPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_epson_print is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYEPSONSETTING: {
        if ("layout/layout_activity_epson_setting_0".equals(tag)) {
          return new LayoutActivityEpsonSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_epson_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYFACTORYTEST: {
        if ("layout/layout_activity_factory_test_0".equals(tag)) {
          return new LayoutActivityFactoryTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_factory_test is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYFEEDBACK: {
        if ("layout/layout_activity_feedback_0".equals(tag)) {
          return new LayoutActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYFILMCUT: {
        if ("layout/layout_activity_film_cut_0".equals(tag)) {
          return new LayoutActivityFilmCutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_film_cut is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYHPRTPRINT: {
        if ("layout/layout_activity_hprt_print_0".equals(tag)) {
          return new LayoutActivityHprtPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_hprt_print is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYIMAGEEDIT: {
        if ("layout/layout_activity_image_edit_0".equals(tag)) {
          return new LayoutActivityImageEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_image_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYINIT: {
        if ("layout/layout_activity_init_0".equals(tag)) {
          return new LayoutActivityInitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_init is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYJPRINT: {
        if ("layout/layout_activity_j_print_0".equals(tag)) {
          return new LayoutActivityJPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_j_print is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYMACHINECONFIG: {
        if ("layout/layout_activity_machine_config_0".equals(tag)) {
          return new LayoutActivityMachineConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_machine_config is invalid. Received: " + tag);
      }
      // Case 48, reached from getDataBinder only when layoutIndexes returned 48 for
      // R.layout.layout_activity_main and the root view's tag was non-null. A tag for a different
      // layout, for example "layout/layout_activity_web_0", is rejected here even though that tag
      // is valid elsewhere.
      case  LAYOUT_LAYOUTACTIVITYMAIN: {
        if ("layout/layout_activity_main_0".equals(tag)) {
          return new LayoutActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYPCPRINT: {
        if ("layout/layout_activity_pc_print_0".equals(tag)) {
          return new LayoutActivityPcPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_pc_print is invalid. Received: " + tag);
      }
      // Last case of this method, local id 50. The next local id, 51, belongs to
      // getDataBinderGroup1, so a case added for it here would never be reached through
      // getDataBinder.
      case  LAYOUT_LAYOUTACTIVITYPROFILECUSTOM: {
        if ("layout/layout_activity_profile_custom_0".equals(tag)) {
          return new LayoutActivityProfileCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_profile_custom is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id outside 1 to 50, which getDataBinder never passes to this
    // method. A direct call with such an id gets null rather than an exception.
    return null;
  }

  /**
   * Handles local ids 51 to 87 with the same per-case tag check as getDataBinderGroup0. It returns
   * null for any id below 51 or above 87. Like the first group method, it is public and does not
   * check for a null tag itself; a null tag simply fails the string comparison and throws
   * IllegalArgumentException.
   */
  public final ViewDataBinding getDataBinderGroup1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the second group, local id 51. (51 - 1) / 50 = 1 is what sends it here and
      // not to the first method.
      case  LAYOUT_LAYOUTACTIVITYPROFILECUSTOMCUT: {
        if ("layout/layout_activity_profile_custom_cut_0".equals(tag)) {
          return new LayoutActivityProfileCustomCutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_profile_custom_cut is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYRECHARGE: {
        if ("layout/layout_activity_recharge_0".equals(tag)) {
          return new LayoutActivityRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYRESTARTSHUTDOWN: {
        if ("layout/layout_activity_restart_shutdown_0".equals(tag)) {
          return new LayoutActivityRestartShutdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_restart_shutdown is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYSETTING: {
        if ("layout/layout_activity_setting_0".equals(tag)) {
          return new LayoutActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYSPEECHRECHARGE: {
        if ("layout/layout_activity_speech_recharge_0".equals(tag)) {
          return new LayoutActivitySpeechRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_speech_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYSTART: {
        if ("layout/layout_activity_start_0".equals(tag)) {
          return new LayoutActivityStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_start is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYSTATISTICS: {
        if ("layout/layout_activity_statistics_0".equals(tag)) {
          return new LayoutActivityStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYSYSTEMINFO: {
        if ("layout/layout_activity_system_info_0".equals(tag)) {
          return new LayoutActivitySystemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_system_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYTESTSCREEN: {
        if ("layout/layout_activity_test_screen_0".equals(tag)) {
          return new LayoutActivityTestScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_test_screen is invalid. Received: " + tag);
      }
      // Case 60. Its tag "layout/layout_activity_user_info_0" differs from
      // "layout/dialog_user_info_0" of case 8 in its prefix, so the two layouts cannot accept each
      // other's tag.
      case  LAYOUT_LAYOUTACTIVITYUSERINFO: {
        if ("layout/layout_activity_user_info_0".equals(tag)) {
          return new LayoutActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYUVPRINT: {
        if ("layout/layout_activity_uv_print_0".equals(tag)) {
          return new LayoutActivityUvPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_uv_print is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYWEB: {
        if ("layout/layout_activity_web_0".equals(tag)) {
          return new LayoutActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_web is invalid. Received: " + tag);
      }
      // Case 63. It begins the layout_bar_ and layout_dialog_ names, which continue through 82.
      // They follow the same tag format and constructor call as the activity layouts before them.
      case  LAYOUT_LAYOUTBARTOP: {
        if ("layout/layout_bar_top_0".equals(tag)) {
          return new LayoutBarTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bar_top is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGAD: {
        if ("layout/layout_dialog_ad_0".equals(tag)) {
          return new LayoutDialogAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGCUSTOM: {
        if ("layout/layout_dialog_custom_0".equals(tag)) {
          return new LayoutDialogCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGCUSTOMCUT: {
        if ("layout/layout_dialog_custom_cut_0".equals(tag)) {
          return new LayoutDialogCustomCutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_custom_cut is invalid. Received: " + tag);
      }
      // Case 67, whose name extends that of case 66 with "_input". As with every case, only the
      // exact full string matches, so the shorter name's tag is rejected here.
      case  LAYOUT_LAYOUTDIALOGCUSTOMCUTINPUT: {
        if ("layout/layout_dialog_custom_cut_input_0".equals(tag)) {
          return new LayoutDialogCustomCutInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_custom_cut_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGCUTANGLE: {
        if ("layout/layout_dialog_cut_angle_0".equals(tag)) {
          return new LayoutDialogCutAngleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_cut_angle is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGDATATXTPROGRESS: {
        if ("layout/layout_dialog_data_txt_progress_0".equals(tag)) {
          return new LayoutDialogDataTxtProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_data_txt_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGDATAUPDATEPROGRESS: {
        if ("layout/layout_dialog_data_update_progress_0".equals(tag)) {
          return new LayoutDialogDataUpdateProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_data_update_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGFORCEDUPDATE: {
        if ("layout/layout_dialog_forced_update_0".equals(tag)) {
          return new LayoutDialogForcedUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_forced_update is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGFRONTSELECTDOWNLOAD: {
        if ("layout/layout_dialog_front_select_download_0".equals(tag)) {
          return new LayoutDialogFrontSelectDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_front_select_download is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGINPUT: {
        if ("layout/layout_dialog_input_0".equals(tag)) {
          return new LayoutDialogInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGMATERIALSIZEADD: {
        if ("layout/layout_dialog_material_size_add_0".equals(tag)) {
          return new LayoutDialogMaterialSizeAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_material_size_add is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGNOTICE: {
        if ("layout/layout_dialog_notice_0".equals(tag)) {
          return new LayoutDialogNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGPROFILEADD: {
        if ("layout/layout_dialog_profile_add_0".equals(tag)) {
          return new LayoutDialogProfileAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_profile_add is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGPROFILECUSTOM: {
        if ("layout/layout_dialog_profile_custom_0".equals(tag)) {
          return new LayoutDialogProfileCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_profile_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGQRCODE: {
        if ("layout/layout_dialog_qrcode_0".equals(tag)) {
          return new LayoutDialogQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGSETBL: {
        if ("layout/layout_dialog_set_bl_0".equals(tag)) {
          return new LayoutDialogSetBlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_set_bl is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGTHEMEDOWNLOAD: {
        if ("layout/layout_dialog_theme_download_0".equals(tag)) {
          return new LayoutDialogThemeDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_theme_download is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGUPDATE: {
        if ("layout/layout_dialog_update_0".equals(tag)) {
          return new LayoutDialogUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_update is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGUPDATETIP: {
        if ("layout/layout_dialog_update_tip_0".equals(tag)) {
          return new LayoutDialogUpdateTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_update_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRAGMENTCURVE: {
        if ("layout/layout_fragment_curve_0".equals(tag)) {
          return new LayoutFragmentCurveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_curve is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRAGMENTPIE: {
        if ("layout/layout_fragment_pie_0".equals(tag)) {
          return new LayoutFragmentPieBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_pie is invalid. Received: " + tag);
      }
      case  LAYOUT_POPSPEECHRECOGNIZERESULT: {
        if ("layout/pop_speech_recognize_result_0".equals(tag)) {
          return new PopSpeechRecognizeResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_speech_recognize_result is invalid. Received: " + tag);
      }
      // Case 86. spinner_dropdown_item and spinner_epson_dropdown_item in the next case have
      // separate tags and separate binding classes; neither accepts the other's tag.
      case  LAYOUT_SPINNERDROPDOWNITEM: {
        if ("layout/spinner_dropdown_item_0".equals(tag)) {
          return new SpinnerDropdownItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_dropdown_item is invalid. Received: " + tag);
      }
      // Last case, local id 87, the highest value in layoutIndexes. Any local id past this one,
      // however it reached this method, would fall through to the null below.
      case  LAYOUT_SPINNEREPSONDROPDOWNITEM: {
        if ("layout/spinner_epson_dropdown_item_0".equals(tag)) {
          return new SpinnerEpsonDropdownItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_epson_dropdown_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id outside 51 to 87, which getDataBinder never passes here.
    return null;
  }

  /**
   * Overload for a layout given as several root views. A null or empty array returns null. For a
   * layout found in layoutIndexes, the first view must carry a tag, or RuntimeException is thrown.
   * After that check nothing dispatches to a binding, so every call either throws or returns null.
   * None of the 87 layouts is ever bound through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null test comes first so that views.length is never read on a null array, and the length
    // test comes before views[0] so an empty array cannot raise ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for any resource id not put in the static block,
    // which skips the tag check entirely.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; the other views in the array are not inspected at
      // all. A null element at index 0 would fail on getTag() before the tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for an unknown layout and for a known layout whose first view has a tag. The
    // caller cannot tell these cases apart by the result.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the layout resource id. It returns 0 for a
   * null tag or any string not in InnerLayoutIdLookup. For example,
   * "layout/layout_activity_main_0" gives R.layout.layout_activity_main, while
   * "layout/layout_activity_main" without the "_0" suffix gives 0. Feeding a nonzero result into
   * getDataBinder maps it back to the same layout's local id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without consulting the map, matching the result for any unknown string.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null both for an absent key and for a key mapped to null. No value put
    // in the static block is null, so null here means the tag is not known.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before the Integer is unboxed: returning tmpVal directly for a
    // missing key would auto-unbox null and throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Ids 0 to 183 each have a name,
   * for example 0 gives "_all" and 170 gives "textColor". SparseArray.get returns null for any id
   * not put, so 184, or any negative id, yields null, which is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding fresh instances of two other mappers: the base
   * adapters one first, then the one under com.chad.library. The initial capacity of 2 matches the
   * two adds. The list is an ArrayList owned by the caller, so changes to it affect nothing stored
   * in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Fully qualified because that class has the same simple name as this one,
    // DataBinderMapperImpl, and could not be imported beside it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Also fully qualified for the same name clash. Its position after the base adapters mapper is
    // fixed by the order of these two adds.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding variable names indexed by id, read only by convertBrIdToString. It holds 184
   * entries with ids 0 to 183 and no gaps, matching the capacity given to the SparseArray, so
   * filling it needs no growth. The field is public and its contents can be changed from outside,
   * which would alter what convertBrIdToString returns.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(184);

    static {
      // Id 0 maps to "_all". The names then follow in ascending character-code order, which is why
      // "_all" comes first: '_' sorts before the lowercase letters that start every other name.
      // The order also puts "devNo" before "deviceItemLeftTextColor", since uppercase 'N' sorts
      // before lowercase 'i'.
      sKeys.put(0, "_all");
      sKeys.put(1, "balaqty");
      sKeys.put(2, "barImg");
      sKeys.put(3, "barImgLeft");
      sKeys.put(4, "barImgRight");
      sKeys.put(5, "bleDev");
      sKeys.put(6, "brandContentBgImgH");
      sKeys.put(7, "brandContentBgImgV");
      sKeys.put(8, "butRadius");
      sKeys.put(9, "butTextColor");
      sKeys.put(10, "buttonBgColor");
      sKeys.put(11, "buttonBgImg");
      sKeys.put(12, "buttonBgPressedColor");
      sKeys.put(13, "buttonTwoBgColor");
      sKeys.put(14, "buttonTwoBgImg");
      sKeys.put(15, "buttonTwoBgPressedColor");
      sKeys.put(16, "buttonTwoRadius");
      sKeys.put(17, "buttonTwoTextColor");
      sKeys.put(18, "checkBoxCheckedColor");
      sKeys.put(19, "checkBoxDisabledColor");
      sKeys.put(20, "checkBoxTextColor");
      sKeys.put(21, "checkBoxUnCheckedColor");
      sKeys.put(22, "classifyBgColor");
      sKeys.put(23, "classifyBgImg");
      sKeys.put(24, "classifyBgRadius");
      sKeys.put(25, "classifyFilmItemBgColor");
      sKeys.put(26, "classifyFilmItemBgImg");
      sKeys.put(27, "classifyFilmItemRadius");
      sKeys.put(28, "classifyFilmItemTxColor");
      sKeys.put(29, "classifyImgHeightH");
      sKeys.put(30, "classifyImgHeightV");
      sKeys.put(31, "classifySearchBgColor");
      sKeys.put(32, "classifySearchBgImg");
      sKeys.put(33, "classifySearchBgRadius");
      sKeys.put(34, "classifySearchClearImg");
      sKeys.put(35, "classifyThreeBgColor");
      sKeys.put(36, "classifyThreeRightImg");
      sKeys.put(37, "classifyThreeTextColor");
      sKeys.put(38, "classifyTwoBgImg");
      sKeys.put(39, "classifyTwoItemColor");
      sKeys.put(40, "classifyTwoItemRadius");
      sKeys.put(41, "classifyTwoTextColor");
      sKeys.put(42, "classifyTxColor");
      sKeys.put(43, "configAddImg");
      sKeys.put(44, "configItemBgColor");
      sKeys.put(45, "configItemButBgColor");
      sKeys.put(46, "configItemButTextColor");
      sKeys.put(47, "configItemTextColor");
      sKeys.put(48, "configSubtractImg");
      sKeys.put(49, "cordData");
      sKeys.put(50, "cp4Dev");
      sKeys.put(51, "customRadius");
      sKeys.put(52, "cutCountShow");
      sKeys.put(53, "cutType");
      sKeys.put(54, "dataDownProgressBgColor");
      sKeys.put(55, "dataDownProgressEndColor");
      sKeys.put(56, "dataDownProgressRadius");
      sKeys.put(57, "dataDownProgressStartColor");
      sKeys.put(58, "dataDownText1Color");
      sKeys.put(59, "dataDownText2Color");
      sKeys.put(60, "dataTextColor");
      sKeys.put(61, "devNo");
      sKeys.put(62, "deviceItemLeftTextColor");
      sKeys.put(63, "deviceItemRightTextColor");
      sKeys.put(64, "download");
      sKeys.put(65, "editBitmapImg");
      sKeys.put(66, "editClearImg");
      sKeys.put(67, "editPrintImg");
      sKeys.put(68, "editRotateImg");
      sKeys.put(69, "editSpinnerDropImg");
      sKeys.put(70, "editSpinnerFrameColor");
      sKeys.put(71, "editSpinnerTextColor");
      sKeys.put(72, "editSpinnerTwoDropImg");
      sKeys.put(73, "editSpinnerTwoFrameColor");
      sKeys.put(74, "editSpinnerTwoTextColor");
      sKeys.put(75, "editStickerImg");
      sKeys.put(76, "editTextImg");
      sKeys.put(77, "editToolBgColor");
      sKeys.put(78, "editToolImg");
      sKeys.put(79, "filmCutFeedbackImg");
      sKeys.put(80, "filmCutLockImg");
      sKeys.put(81, "filmCutNumberTextColor");
      sKeys.put(82, "filmCutWLTextColor");
      sKeys.put(83, "firstChar");
      sKeys.put(84, "firstCharData");
      sKeys.put(85, "historyBgColor");
      sKeys.put(86, "historyButImage");
      sKeys.put(87, "historyData");
      sKeys.put(88, "historyTxColor");
      sKeys.put(89, "imageButtonBgColor");
      sKeys.put(90, "imageButtonBgPressedColor");
      sKeys.put(91, "imageButtonRadius");
      sKeys.put(92, "initButBgColor");
      sKeys.put(93, "initButBgImg");
      sKeys.put(94, "initButBgPressedColor");
      sKeys.put(95, "initButBgRadius");
      sKeys.put(96, "initButTextColor");
      sKeys.put(97, "initTextColor");
      sKeys.put(98, "isNew");
      sKeys.put(99, "itemBean");
      sKeys.put(100, "jDev");
      // The trailing digits in labelTextColor2 and labelTextColor3 are part of the names
      // themselves. Each is a separate variable with its own id, 102 and 103, and not a numbered
      // copy of id 101.
      sKeys.put(101, "labelTextColor");
      sKeys.put(102, "labelTextColor2");
      sKeys.put(103, "labelTextColor3");
      sKeys.put(104, "launchColor");
      sKeys.put(105, "launchImg");
      sKeys.put(106, "lineColor");
      sKeys.put(107, "listData");
      sKeys.put(108, "mainBarImgLeftColor");
      sKeys.put(109, "mainBarImgRight");
      sKeys.put(110, "mainBgColor");
      sKeys.put(111, "mainBgImg");
      sKeys.put(112, "mainContentBgImgH");
      sKeys.put(113, "mainContentBgImgV");
      sKeys.put(114, "materialSize");
      sKeys.put(115, "materialSizeItemBgColor");
      sKeys.put(116, "materialSizeTipColor");
      sKeys.put(117, "modelContentBgImgH");
      sKeys.put(118, "modelContentBgImgV");
      sKeys.put(119, "monthlyShow");
      sKeys.put(120, "noticesColor");
      sKeys.put(121, "noticesImg");
      sKeys.put(122, "noticesRadius");
      sKeys.put(123, "printPrvBgColor");
      sKeys.put(124, "printPrvBgRadius");
      sKeys.put(125, "printUpdateImg");
      sKeys.put(126, "profileCustomButSelBgColor");
      sKeys.put(127, "profileCustomButSelItemImg");
      sKeys.put(128, "profileCustomButSelTextColor");
      sKeys.put(129, "profileCustomButUselBgColor");
      sKeys.put(130, "profileCustomButUselItemImg");
      sKeys.put(131, "profileCustomButUselTextColor");
      sKeys.put(132, "rechargesListHeadColor");
      sKeys.put(133, "rechargesListItem1Color");
      sKeys.put(134, "rechargesListItem2Color");
      sKeys.put(135, "rechargesListItem3Color");
      sKeys.put(136, "rechargesRCodeImg");
      sKeys.put(137, "restartImg");
      sKeys.put(138, "right");
      sKeys.put(139, "rightImg");
      sKeys.put(140, "select");
      sKeys.put(141, "setData");
      sKeys.put(142, "setDatas");
      sKeys.put(143, "settBootImg");
      sKeys.put(144, "settConfigImg");
      sKeys.put(145, "settDeviceImg");
      sKeys.put(146, "settFeedbackImg");
      sKeys.put(147, "settLangImg");
      sKeys.put(148, "settRechargeImg");
      sKeys.put(149, "settSpeechRechargeImg");
      sKeys.put(150, "settStatisticsImg");
      sKeys.put(151, "settTextColor");
      sKeys.put(152, "settUpdateImg");
      sKeys.put(153, "settUserImg");
      sKeys.put(154, "settWifiImg");
      sKeys.put(155, "sharedVM");
      sKeys.put(156, "shutdownImg");
      sKeys.put(157, "shutdownTextColor");
      sKeys.put(158, "sidebarBgColor");
      sKeys.put(159, "sidebarDefaultColor");
      sKeys.put(160, "sidebarSelectColor");
      sKeys.put(161, "staticsChartsBgColor");
      sKeys.put(162, "staticsHeadBgColor");
      sKeys.put(163, "staticsHeadTextColor");
      sKeys.put(164, "staticsItemTextColor");
      sKeys.put(165, "tabBgColor");
      sKeys.put(166, "tabIndicatorColor");
      sKeys.put(167, "tabSelectTextColor");
      sKeys.put(168, "tabTextColor");
      sKeys.put(169, "textBgColor");
      sKeys.put(170, "textColor");
      sKeys.put(171, "textRadius");
      sKeys.put(172, "themeColor");
      sKeys.put(173, "themeData");
      sKeys.put(174, "thumbCheckColor");
      sKeys.put(175, "thumbUncheckColor");
      sKeys.put(176, "title");
      sKeys.put(177, "titleColor");
      sKeys.put(178, "trackCheckColor");
      sKeys.put(179, "trackUncheckColor");
      sKeys.put(180, "updateDlgTopImg");
      sKeys.put(181, "useqty");
      sKeys.put(182, "viewBgColor");
      // Last entry, id 183. A request for 184 or above finds no key and returns null from
      // convertBrIdToString.
      sKeys.put(183, "viewBgColor2");
    }
  }

  /**
   * Lookup from a root view's tag string to a layout resource id, read only by getLayoutId. It
   * holds the same 87 layouts as layoutIndexes, keyed by the exact strings the group methods
   * compare against. A HashMap is used here because the keys are strings; the other two tables use
   * sparse arrays keyed by int.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(87);

    static {
      // Each key is "layout/" plus the layout name plus "_0". Round trip for this entry:
      // getLayoutId gives R.layout.dialog_buletooths, layoutIndexes maps that to 1, and case 1 of
      // getDataBinderGroup0 accepts this very string as the view's tag. A key missing here makes
      // getLayoutId return 0 for that tag, even though the binding can still be built from the
      // resource id.
      sKeys.put("layout/dialog_buletooths_0", cn.obdavo.blecutter.test.R.layout.dialog_buletooths);
      sKeys.put("layout/dialog_hprt_buletooths_0", cn.obdavo.blecutter.test.R.layout.dialog_hprt_buletooths);
      sKeys.put("layout/dialog_hprt_config_wifi_0", cn.obdavo.blecutter.test.R.layout.dialog_hprt_config_wifi);
      sKeys.put("layout/dialog_hprt_search_0", cn.obdavo.blecutter.test.R.layout.dialog_hprt_search);
      sKeys.put("layout/dialog_j_config_wifi_0", cn.obdavo.blecutter.test.R.layout.dialog_j_config_wifi);
      sKeys.put("layout/dialog_j_search_0", cn.obdavo.blecutter.test.R.layout.dialog_j_search);
      sKeys.put("layout/dialog_print_help_0", cn.obdavo.blecutter.test.R.layout.dialog_print_help);
      sKeys.put("layout/dialog_user_info_0", cn.obdavo.blecutter.test.R.layout.dialog_user_info);
      sKeys.put("layout/fragment_edit_add_text_0", cn.obdavo.blecutter.test.R.layout.fragment_edit_add_text);
      sKeys.put("layout/fragment_edit_main_menu_0", cn.obdavo.blecutter.test.R.layout.fragment_edit_main_menu);
      sKeys.put("layout/fragment_edit_sticker_type_0", cn.obdavo.blecutter.test.R.layout.fragment_edit_sticker_type);
      sKeys.put("layout/item_banner_history_film_0", cn.obdavo.blecutter.test.R.layout.item_banner_history_film);
      sKeys.put("layout/item_bluetooths_0", cn.obdavo.blecutter.test.R.layout.item_bluetooths);
      sKeys.put("layout/item_classify_brand_0", cn.obdavo.blecutter.test.R.layout.item_classify_brand);
      sKeys.put("layout/item_classify_film_0", cn.obdavo.blecutter.test.R.layout.item_classify_film);
      sKeys.put("layout/item_classify_model_0", cn.obdavo.blecutter.test.R.layout.item_classify_model);
      sKeys.put("layout/item_edit_material_size_0", cn.obdavo.blecutter.test.R.layout.item_edit_material_size);
      sKeys.put("layout/item_front_0", cn.obdavo.blecutter.test.R.layout.item_front);
      sKeys.put("layout/item_hprt_0", cn.obdavo.blecutter.test.R.layout.item_hprt);
      sKeys.put("layout/item_hprt_bluetooths_0", cn.obdavo.blecutter.test.R.layout.item_hprt_bluetooths);
      sKeys.put("layout/item_j_print_0", cn.obdavo.blecutter.test.R.layout.item_j_print);
      sKeys.put("layout/item_main_type_0", cn.obdavo.blecutter.test.R.layout.item_main_type);
      sKeys.put("layout/item_main_type_grid_0", cn.obdavo.blecutter.test.R.layout.item_main_type_grid);
      sKeys.put("layout/item_recharge_cord_0", cn.obdavo.blecutter.test.R.layout.item_recharge_cord);
      sKeys.put("layout/item_recognize_result_0", cn.obdavo.blecutter.test.R.layout.item_recognize_result);
      sKeys.put("layout/item_set_0", cn.obdavo.blecutter.test.R.layout.item_set);
      sKeys.put("layout/item_side_bar_0", cn.obdavo.blecutter.test.R.layout.item_side_bar);
      sKeys.put("layout/layout_activity_canon_print_0", cn.obdavo.blecutter.test.R.layout.layout_activity_canon_print);
      sKeys.put("layout/layout_activity_classify_brand_0", cn.obdavo.blecutter.test.R.layout.layout_activity_classify_brand);
      sKeys.put("layout/layout_activity_classify_film_0", cn.obdavo.blecutter.test.R.layout.layout_activity_classify_film);
      sKeys.put("layout/layout_activity_classify_model_0", cn.obdavo.blecutter.test.R.layout.layout_activity_classify_model);
      sKeys.put("layout/layout_activity_custom_cut_0", cn.obdavo.blecutter.test.R.layout.layout_activity_custom_cut);
      sKeys.put("layout/layout_activity_custom_film_0", cn.obdavo.blecutter.test.R.layout.layout_activity_custom_film);
      sKeys.put("layout/layout_activity_custom_upgrade_0", cn.obdavo.blecutter.test.R.layout.layout_activity_custom_upgrade);
      sKeys.put("layout/layout_activity_data_download_unzip_0", cn.obdavo.blecutter.test.R.layout.layout_activity_data_download_unzip);
      sKeys.put("layout/layout_activity_data_update_0", cn.obdavo.blecutter.test.R.layout.layout_activity_data_update);
      sKeys.put("layout/layout_activity_edit_material_size_0", cn.obdavo.blecutter.test.R.layout.layout_activity_edit_material_size);
      sKeys.put("layout/layout_activity_epson_print_0", cn.obdavo.blecutter.test.R.layout.layout_activity_epson_print);
      sKeys.put("layout/layout_activity_epson_setting_0", cn.obdavo.blecutter.test.R.layout.layout_activity_epson_setting);
      sKeys.put("layout/layout_activity_factory_test_0", cn.obdavo.blecutter.test.R.layout.layout_activity_factory_test);
      sKeys.put("layout/layout_activity_feedback_0", cn.obdavo.blecutter.test.R.layout.layout_activity_feedback);
      sKeys.put("layout/layout_activity_film_cut_0", cn.obdavo.blecutter.test.R.layout.layout_activity_film_cut);
      sKeys.put("layout/layout_activity_hprt_print_0", cn.obdavo.blecutter.test.R.layout.layout_activity_hprt_print);
      sKeys.put("layout/layout_activity_image_edit_0", cn.obdavo.blecutter.test.R.layout.layout_activity_image_edit);
      sKeys.put("layout/layout_activity_init_0", cn.obdavo.blecutter.test.R.layout.layout_activity_init);
      sKeys.put("layout/layout_activity_j_print_0", cn.obdavo.blecutter.test.R.layout.layout_activity_j_print);
      sKeys.put("layout/layout_activity_machine_config_0", cn.obdavo.blecutter.test.R.layout.layout_activity_machine_config);
      sKeys.put("layout/layout_activity_main_0", cn.obdavo.blecutter.test.R.layout.layout_activity_main);
      sKeys.put("layout/layout_activity_pc_print_0", cn.obdavo.blecutter.test.R.layout.layout_activity_pc_print);
      sKeys.put("layout/layout_activity_profile_custom_0", cn.obdavo.blecutter.test.R.layout.layout_activity_profile_custom);
      sKeys.put("layout/layout_activity_profile_custom_cut_0", cn.obdavo.blecutter.test.R.layout.layout_activity_profile_custom_cut);
      sKeys.put("layout/layout_activity_recharge_0", cn.obdavo.blecutter.test.R.layout.layout_activity_recharge);
      sKeys.put("layout/layout_activity_restart_shutdown_0", cn.obdavo.blecutter.test.R.layout.layout_activity_restart_shutdown);
      sKeys.put("layout/layout_activity_setting_0", cn.obdavo.blecutter.test.R.layout.layout_activity_setting);
      sKeys.put("layout/layout_activity_speech_recharge_0", cn.obdavo.blecutter.test.R.layout.layout_activity_speech_recharge);
      sKeys.put("layout/layout_activity_start_0", cn.obdavo.blecutter.test.R.layout.layout_activity_start);
      sKeys.put("layout/layout_activity_statistics_0", cn.obdavo.blecutter.test.R.layout.layout_activity_statistics);
      sKeys.put("layout/layout_activity_system_info_0", cn.obdavo.blecutter.test.R.layout.layout_activity_system_info);
      sKeys.put("layout/layout_activity_test_screen_0", cn.obdavo.blecutter.test.R.layout.layout_activity_test_screen);
      sKeys.put("layout/layout_activity_user_info_0", cn.obdavo.blecutter.test.R.layout.layout_activity_user_info);
      sKeys.put("layout/layout_activity_uv_print_0", cn.obdavo.blecutter.test.R.layout.layout_activity_uv_print);
      sKeys.put("layout/layout_activity_web_0", cn.obdavo.blecutter.test.R.layout.layout_activity_web);
      // The tag strings for bar, dialog and fragment layouts follow the same "layout/" prefix and
      // "_0" suffix as the others. getLayoutId therefore handles all 87 layouts in the same way,
      // without special cases.
      sKeys.put("layout/layout_bar_top_0", cn.obdavo.blecutter.test.R.layout.layout_bar_top);
      sKeys.put("layout/layout_dialog_ad_0", cn.obdavo.blecutter.test.R.layout.layout_dialog_ad);
      sKeys.put("layout/layout_dialog_custom_0", cn.obdavo.blecutter.test.R.layout.layout_dialog_custom);
      sKeys.put("layout/layout_dialog_custom_cut_0", cn.obdavo.blecutter.test.R.layout.layout_dialog_custom_cut);
      sKeys.put("layout/layout_dialog_custom_cut_input_0", cn.obdavo.blecutter.test.R.layout.layout_dialog_custom_cut_input);
      sKeys.put("layout/layout_dialog_cut_angle_0", cn.obdavo.blecutter.test.R.layout.layout_dialog_cut_angle);
      sKeys.put("layout/layout_dialog_data_txt_progress_0", cn.obdavo.blecutter.test.R.layout.layout_dialog_data_txt_progress);
      sKeys.put("layout/layout_dialog_data_update_progress_0", cn.obdavo.blecutter.test.R.layout.layout_dialog_data_update_progress);
      sKeys.put("layout/layout_dialog_forced_update_0", cn.obdavo.blecutter.test.R.layout.layout_dialog_forced_update);
      sKeys.put("layout/layout_dialog_front_select_download_0", cn.obdavo.blecutter.test.R.layout.layout_dialog_front_select_download);
      sKeys.put("layout/layout_dialog_input_0", cn.obdavo.blecutter.test.R.layout.layout_dialog_input);
      sKeys.put("layout/layout_dialog_material_size_add_0", cn.obdavo.blecutter.test.R.layout.layout_dialog_material_size_add);
      sKeys.put("layout/layout_dialog_notice_0", cn.obdavo.blecutter.test.R.layout.layout_dialog_notice);
      sKeys.put("layout/layout_dialog_profile_add_0", cn.obdavo.blecutter.test.R.layout.layout_dialog_profile_add);
      sKeys.put("layout/layout_dialog_profile_custom_0", cn.obdavo.blecutter.test.R.layout.layout_dialog_profile_custom);
      sKeys.put("layout/layout_dialog_qrcode_0", cn.obdavo.blecutter.test.R.layout.layout_dialog_qrcode);
      sKeys.put("layout/layout_dialog_set_bl_0", cn.obdavo.blecutter.test.R.layout.layout_dialog_set_bl);
      sKeys.put("layout/layout_dialog_theme_download_0", cn.obdavo.blecutter.test.R.layout.layout_dialog_theme_download);
      sKeys.put("layout/layout_dialog_update_0", cn.obdavo.blecutter.test.R.layout.layout_dialog_update);
      sKeys.put("layout/layout_dialog_update_tip_0", cn.obdavo.blecutter.test.R.layout.layout_dialog_update_tip);
      sKeys.put("layout/layout_fragment_curve_0", cn.obdavo.blecutter.test.R.layout.layout_fragment_curve);
      sKeys.put("layout/layout_fragment_pie_0", cn.obdavo.blecutter.test.R.layout.layout_fragment_pie);
      sKeys.put("layout/pop_speech_recognize_result_0", cn.obdavo.blecutter.test.R.layout.pop_speech_recognize_result);
      sKeys.put("layout/spinner_dropdown_item_0", cn.obdavo.blecutter.test.R.layout.spinner_dropdown_item);
      // Final entry, bringing the map to 87 keys, one per layout in layoutIndexes. Put on an
      // existing key would replace its value, so each tag string must stay unique to keep the
      // mapping one to one.
      sKeys.put("layout/spinner_epson_dropdown_item_0", cn.obdavo.blecutter.test.R.layout.spinner_epson_dropdown_item);
    }
  }
}
