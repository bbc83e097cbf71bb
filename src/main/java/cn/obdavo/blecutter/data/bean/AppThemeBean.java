/*
 * Holds one set of appearance values for the app: colours, image references, corner radii and a
 * few integer settings, most kept as raw strings exactly as they were handed in. It extends the
 * data-binding BaseObservable, so a layout or other observer can listen to it and read values back
 * through the getters. Most setters store the new value and then call notifyPropertyChanged with a
 * fixed integer id, which tells every registered listener that this property moved. A smaller
 * group of properties has no @Bindable getter and a setter that only stores, so changing them
 * alerts no one. The object is Serializable, so a whole theme can be copied out and rebuilt as a
 * separate instance.
 */
package cn.obdavo.blecutter.data.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

/**
 * BaseObservable keeps the listener list that notifyPropertyChanged walks; callers subscribe
 * through its addOnPropertyChangedCallback and get the sender plus the integer id. Nothing here
 * validates or normalises input, so null, empty or malformed strings are stored and handed back
 * unchanged, and any parsing of a colour, radius or image string is left to whoever reads it. A
 * worked case: after setTextColor("x") a subscribed callback sees (this, 170), and a later
 * getTextColor() returns "x".
 */
public class AppThemeBean extends BaseObservable implements Serializable {
    /**
     * A fixed serialVersionUID means Java serialization keeps matching streams written earlier
     * against this class even after fields are added. Changing the number makes those older
     * streams fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 12121;
    /**
     * The three bar image values are independent strings. Setting barImg leaves barImgLeft and
     * barImgRight as they were, and each one notifies under its own id.
     */
    private String barImg;
    private String barImgLeft;
    private String barImgRight;
    /**
     * Several values come in H and V pairs, for example brandContentBgImgH and brandContentBgImgV.
     * Both halves are stored side by side and this class never picks between them, so a reader has
     * to choose one and has to cope with either being null.
     */
    private String brandContentBgImgH;
    private String brandContentBgImgV;
    /**
     * Radii are held as String, not as a number. A value such as "8" reaches the reader as text,
     * and any unit conversion or number parsing, with its failure on bad text, happens outside
     * this class.
     */
    private String butRadius;
    private String butTextColor;
    /**
     * Normal, image and pressed variants of the first button are separate fields. Updating
     * buttonBgColor does not change buttonBgPressedColor, so a caller who wants both states to
     * move must set both.
     */
    private String buttonBgColor;
    private String buttonBgImg;
    private String buttonBgPressedColor;
    private String buttonTwoBgColor;
    private String buttonTwoBgImg;
    private String buttonTwoBgPressedColor;
    private String buttonTwoRadius;
    private String buttonTwoSelTextColor;
    private String buttonTwoTextColor;
    /**
     * The checkbox colours cover checked, unchecked, disabled and text separately. Each is plain
     * text, and each notifies on change through its own setter.
     */
    private String checkBoxCheckedColor;
    private String checkBoxDisabledColor;
    private String checkBoxTextColor;
    private String checkBoxUnCheckedColor;
    /**
     * The classify group holds background, search-box, film-item and second and third level
     * values. Each string is stored and returned untouched.
     */
    private String classifyBgColor;
    private String classifyBgImg;
    private String classifyBgRadius;
    private String classifyFilmItemBgColor;
    private String classifyFilmItemBgImg;
    private String classifyFilmItemRadius;
    private String classifyFilmItemTxColor;
    /**
     * These two heights are the only numeric fields in the classify group. As primitive ints they
     * read 0 until a setter runs, never null, so a reader cannot tell an explicit 0 from a value
     * that was never set.
     */
    private int classifyImgHeightH;
    private int classifyImgHeightV;
    private String classifySearchBgColor;
    private String classifySearchBgImg;
    private String classifySearchBgRadius;
    private String classifySearchClearImg;
    private String classifyThreeBgColor;
    private String classifyThreeRightImg;
    private String classifyThreeTextColor;
    private String classifyTwoBgImg;
    private String classifyTwoItemColor;
    private String classifyTwoItemRadius;
    private String classifyTwoTextColor;
    private String classifyTxColor;
    /**
     * In the config group, the add, subtract and item values notify on change. The two gear
     * images, configGearSelImg and configGearUselImg, do not.
     */
    private String configAddImg;
    private String configGearSelImg;
    private String configGearUselImg;
    private String configItemBgColor;
    private String configItemButBgColor;
    private String configItemButTextColor;
    private String configItemTextColor;
    private String configSubtractImg;
    /**
     * The download progress look is split into background, start, end and radius fields. Each is
     * set on its own, so a gradient built from the start and end colours can briefly see one new
     * and one old value between two setter calls.
     */
    private String dataDownProgressBgColor;
    private String dataDownProgressEndColor;
    private String dataDownProgressRadius;
    private String dataDownProgressStartColor;
    private String dataDownText1Color;
    private String dataDownText2Color;
    private String dataTextColor;
    /**
     * The left and right device item text colours are independent strings with separate
     * notification ids.
     */
    private String deviceItemLeftTextColor;
    private String deviceItemRightTextColor;
    /**
     * Edit-screen icons, spinner styling for two spinner variants and the tool background are all
     * plain strings. Every setter in this group notifies.
     */
    private String editBitmapImg;
    private String editClearImg;
    private String editPrintImg;
    private String editRotateImg;
    private String editSpinnerDropImg;
    private String editSpinnerFrameColor;
    private String editSpinnerTextColor;
    private String editSpinnerTwoDropImg;
    private String editSpinnerTwoFrameColor;
    private String editSpinnerTwoTextColor;
    private String editStickerImg;
    private String editTextImg;
    private String editToolBgColor;
    private String editToolImg;
    /**
     * The film-cut images and text colours follow the same store-then-notify pattern as the groups
     * above.
     */
    private String filmCutFeedbackImg;
    private String filmCutLockImg;
    private String filmCutNumberTextColor;
    private String filmCutWLTextColor;
    /**
     * historyButImage is spelled with Image, not Img, and that spelling carries through to its
     * getter and setter.
     */
    private String historyBgColor;
    private String historyButImage;
    private String historyTxColor;
    /**
     * The image-button background, pressed background and radius are kept apart from the two
     * regular button sets, so changing one set leaves the others untouched.
     */
    private String imageButtonBgColor;
    private String imageButtonBgPressedColor;
    private String imageButtonRadius;
    /**
     * The init button and init text values each have a notifying setter.
     */
    private String initButBgColor;
    private String initButBgImg;
    private String initButBgPressedColor;
    private String initButBgRadius;
    private String initButTextColor;
    private String initTextColor;
    private int isAdBanner;
    private int isHistory;
    private int isNoticesBanner;
    private int isShowSidebar;
    /**
     * The three label colours are numbered variants with separate ids. Setting one never copies it
     * into the others.
     */
    private String labelTextColor;
    private String labelTextColor2;
    private String labelTextColor3;
    /**
     * The launch colour and launch image are stored separately, so a reader may find one set and
     * the other still null.
     */
    private String launchColor;
    private String launchImg;
    /**
     * lineColor is a single shared value with its own notifying setter.
     */
    private String lineColor;
    /**
     * The left-side main bar field is named ...LeftColor, while its right-side partner is named
     * ...Right. Both are plain strings used exactly as those names stand.
     */
    private String mainBarImgLeftColor;
    private String mainBarImgRight;
    private String mainBgColor;
    private String mainBgImg;
    private String mainContentBgImgH;
    private String mainContentBgImgV;
    /**
     * The material size item background and tip colours notify on change like the groups above.
     */
    private String materialSizeItemBgColor;
    private String materialSizeTipColor;
    /**
     * The model content background is another H/V pair, stored side by side with nothing chosen
     * between the two halves.
     */
    private String modelContentBgImgH;
    private String modelContentBgImgV;
    /**
     * The notices colour, image and radius each notify under their own id.
     */
    private String noticesColor;
    private String noticesImg;
    private String noticesRadius;
    private String printExtendDownImg;
    private String printExtendUpImg;
    private String printFailedImg;
    private String printFinishImg;
    private String printPrvBgColor;
    private String printPrvBgRadius;
    private String printUpdateImg;
    private String printWaitImg;
    /**
     * The profile buttons keep parallel Sel and Usel copies of background, item image and text
     * colour. The class does not track which state is active, so a reader picks a copy itself.
     */
    private String profileCustomButSelBgColor;
    private String profileCustomButSelItemImg;
    private String profileCustomButSelTextColor;
    private String profileCustomButUselBgColor;
    private String profileCustomButUselItemImg;
    private String profileCustomButUselTextColor;
    /**
     * The recharge list header, the three numbered item colours and rechargesRCodeImg all have
     * notifying setters.
     */
    private String rechargesListHeadColor;
    private String rechargesListItem1Color;
    private String rechargesListItem2Color;
    private String rechargesListItem3Color;
    private String rechargesRCodeImg;
    private String restartImg;
    private String rightImg;
    /**
     * rvType is a bare int with no range check and no notification. It reads 0 until setRvType
     * runs.
     */
    private int rvType;
    /**
     * The sett-prefixed icons and settTextColor each notify on change. Every image is kept only as
     * the string it was given.
     */
    private String settBootImg;
    private String settConfigImg;
    private String settDeviceImg;
    private String settFeedbackImg;
    private String settLangImg;
    private String settRechargeImg;
    private String settSpeechRechargeImg;
    private String settStatisticsImg;
    private String settTextColor;
    private String settUpdateImg;
    private String settUserImg;
    private String settWifiImg;
    /**
     * The shutdown image and text colour are separate notifying properties.
     */
    private String shutdownImg;
    private String shutdownTextColor;
    /**
     * The sidebar background, default and selected colours are stored here whatever isShowSidebar
     * holds. No field depends on another.
     */
    private String sidebarBgColor;
    private String sidebarDefaultColor;
    private String sidebarSelectColor;
    /**
     * The statics-prefixed chart, header and item colours are spelled as written and each notifies
     * on change.
     */
    private String staticsChartsBgColor;
    private String staticsHeadBgColor;
    private String staticsHeadTextColor;
    private String staticsItemTextColor;
    /**
     * The tab background, indicator, selected text and normal text colours are four independent
     * strings.
     */
    private String tabBgColor;
    private String tabIndicatorColor;
    private String tabSelectTextColor;
    private String tabTextColor;
    /**
     * textBgColor, textColor and textRadius are independent strings. A change to one announces
     * only that property's id.
     */
    private String textBgColor;
    private String textColor;
    private String textRadius;
    /**
     * themeColor is one property among the rest, so setting it does not cascade into any other
     * colour field.
     */
    private String themeColor;
    /**
     * The switch thumb and track colours each have a checked and an unchecked value, four
     * independent notifying properties in all.
     */
    private String thumbCheckColor;
    private String thumbUncheckColor;
    private String titleColor;
    private String trackCheckColor;
    private String trackUncheckColor;
    /**
     * updateDlgTopImg is a single image string with a notifying setter.
     */
    private String updateDlgTopImg;
    /**
     * viewBgColor and viewBgColor2 are separate values; the second is not derived from the first.
     */
    private String viewBgColor;
    private String viewBgColor2;

    @Bindable
    public String getBarImg() {
        return this.barImg;
    }

    @Bindable
    public String getBarImgLeft() {
        return this.barImgLeft;
    }

    @Bindable
    public String getBarImgRight() {
        return this.barImgRight;
    }

    @Bindable
    public String getBrandContentBgImgH() {
        return this.brandContentBgImgH;
    }

    @Bindable
    public String getBrandContentBgImgV() {
        return this.brandContentBgImgV;
    }

    @Bindable
    public String getButRadius() {
        return this.butRadius;
    }

    @Bindable
    public String getButTextColor() {
        return this.butTextColor;
    }

    @Bindable
    public String getButtonBgColor() {
        return this.buttonBgColor;
    }

    @Bindable
    public String getButtonBgImg() {
        return this.buttonBgImg;
    }

    @Bindable
    public String getButtonBgPressedColor() {
        return this.buttonBgPressedColor;
    }

    @Bindable
    public String getButtonTwoBgColor() {
        return this.buttonTwoBgColor;
    }

    @Bindable
    public String getButtonTwoBgImg() {
        return this.buttonTwoBgImg;
    }

    @Bindable
    public String getButtonTwoBgPressedColor() {
        return this.buttonTwoBgPressedColor;
    }

    @Bindable
    public String getButtonTwoRadius() {
        return this.buttonTwoRadius;
    }

    public String getButtonTwoSelTextColor() {
        return this.buttonTwoSelTextColor;
    }

    @Bindable
    public String getButtonTwoTextColor() {
        return this.buttonTwoTextColor;
    }

    @Bindable
    public String getCheckBoxCheckedColor() {
        return this.checkBoxCheckedColor;
    }

    @Bindable
    public String getCheckBoxDisabledColor() {
        return this.checkBoxDisabledColor;
    }

    @Bindable
    public String getCheckBoxTextColor() {
        return this.checkBoxTextColor;
    }

    @Bindable
    public String getCheckBoxUnCheckedColor() {
        return this.checkBoxUnCheckedColor;
    }

    @Bindable
    public String getClassifyBgColor() {
        return this.classifyBgColor;
    }

    @Bindable
    public String getClassifyBgImg() {
        return this.classifyBgImg;
    }

    @Bindable
    public String getClassifyBgRadius() {
        return this.classifyBgRadius;
    }

    @Bindable
    public String getClassifyFilmItemBgColor() {
        return this.classifyFilmItemBgColor;
    }

    @Bindable
    public String getClassifyFilmItemBgImg() {
        return this.classifyFilmItemBgImg;
    }

    @Bindable
    public String getClassifyFilmItemRadius() {
        return this.classifyFilmItemRadius;
    }

    @Bindable
    public String getClassifyFilmItemTxColor() {
        return this.classifyFilmItemTxColor;
    }

    @Bindable
    public int getClassifyImgHeightH() {
        return this.classifyImgHeightH;
    }

    @Bindable
    public int getClassifyImgHeightV() {
        return this.classifyImgHeightV;
    }

    @Bindable
    public String getClassifySearchBgColor() {
        return this.classifySearchBgColor;
    }

    @Bindable
    public String getClassifySearchBgImg() {
        return this.classifySearchBgImg;
    }

    @Bindable
    public String getClassifySearchBgRadius() {
        return this.classifySearchBgRadius;
    }

    @Bindable
    public String getClassifySearchClearImg() {
        return this.classifySearchClearImg;
    }

    @Bindable
    public String getClassifyThreeBgColor() {
        return this.classifyThreeBgColor;
    }

    @Bindable
    public String getClassifyThreeRightImg() {
        return this.classifyThreeRightImg;
    }

    @Bindable
    public String getClassifyThreeTextColor() {
        return this.classifyThreeTextColor;
    }

    @Bindable
    public String getClassifyTwoBgImg() {
        return this.classifyTwoBgImg;
    }

    @Bindable
    public String getClassifyTwoItemColor() {
        return this.classifyTwoItemColor;
    }

    @Bindable
    public String getClassifyTwoItemRadius() {
        return this.classifyTwoItemRadius;
    }

    @Bindable
    public String getClassifyTwoTextColor() {
        return this.classifyTwoTextColor;
    }

    @Bindable
    public String getClassifyTxColor() {
        return this.classifyTxColor;
    }

    @Bindable
    public String getConfigAddImg() {
        return this.configAddImg;
    }

    public String getConfigGearSelImg() {
        return this.configGearSelImg;
    }

    public String getConfigGearUselImg() {
        return this.configGearUselImg;
    }

    @Bindable
    public String getConfigItemBgColor() {
        return this.configItemBgColor;
    }

    @Bindable
    public String getConfigItemButBgColor() {
        return this.configItemButBgColor;
    }

    @Bindable
    public String getConfigItemButTextColor() {
        return this.configItemButTextColor;
    }

    @Bindable
    public String getConfigItemTextColor() {
        return this.configItemTextColor;
    }

    @Bindable
    public String getConfigSubtractImg() {
        return this.configSubtractImg;
    }

    @Bindable
    public String getDataDownProgressBgColor() {
        return this.dataDownProgressBgColor;
    }

    @Bindable
    public String getDataDownProgressEndColor() {
        return this.dataDownProgressEndColor;
    }

    @Bindable
    public String getDataDownProgressRadius() {
        return this.dataDownProgressRadius;
    }

    @Bindable
    public String getDataDownProgressStartColor() {
        return this.dataDownProgressStartColor;
    }

    @Bindable
    public String getDataDownText1Color() {
        return this.dataDownText1Color;
    }

    @Bindable
    public String getDataDownText2Color() {
        return this.dataDownText2Color;
    }

    @Bindable
    public String getDataTextColor() {
        return this.dataTextColor;
    }

    @Bindable
    public String getDeviceItemLeftTextColor() {
        return this.deviceItemLeftTextColor;
    }

    @Bindable
    public String getDeviceItemRightTextColor() {
        return this.deviceItemRightTextColor;
    }

    @Bindable
    public String getEditBitmapImg() {
        return this.editBitmapImg;
    }

    @Bindable
    public String getEditClearImg() {
        return this.editClearImg;
    }

    @Bindable
    public String getEditPrintImg() {
        return this.editPrintImg;
    }

    @Bindable
    public String getEditRotateImg() {
        return this.editRotateImg;
    }

    @Bindable
    public String getEditSpinnerDropImg() {
        return this.editSpinnerDropImg;
    }

    @Bindable
    public String getEditSpinnerFrameColor() {
        return this.editSpinnerFrameColor;
    }

    @Bindable
    public String getEditSpinnerTextColor() {
        return this.editSpinnerTextColor;
    }

    @Bindable
    public String getEditSpinnerTwoDropImg() {
        return this.editSpinnerTwoDropImg;
    }

    @Bindable
    public String getEditSpinnerTwoFrameColor() {
        return this.editSpinnerTwoFrameColor;
    }

    @Bindable
    public String getEditSpinnerTwoTextColor() {
        return this.editSpinnerTwoTextColor;
    }

    @Bindable
    public String getEditStickerImg() {
        return this.editStickerImg;
    }

    @Bindable
    public String getEditTextImg() {
        return this.editTextImg;
    }

    @Bindable
    public String getEditToolBgColor() {
        return this.editToolBgColor;
    }

    @Bindable
    public String getEditToolImg() {
        return this.editToolImg;
    }

    @Bindable
    public String getFilmCutFeedbackImg() {
        return this.filmCutFeedbackImg;
    }

    @Bindable
    public String getFilmCutLockImg() {
        return this.filmCutLockImg;
    }

    @Bindable
    public String getFilmCutNumberTextColor() {
        return this.filmCutNumberTextColor;
    }

    @Bindable
    public String getFilmCutWLTextColor() {
        return this.filmCutWLTextColor;
    }

    @Bindable
    public String getHistoryBgColor() {
        return this.historyBgColor;
    }

    @Bindable
    public String getHistoryButImage() {
        return this.historyButImage;
    }

    @Bindable
    public String getHistoryTxColor() {
        return this.historyTxColor;
    }

    @Bindable
    public String getImageButtonBgColor() {
        return this.imageButtonBgColor;
    }

    @Bindable
    public String getImageButtonBgPressedColor() {
        return this.imageButtonBgPressedColor;
    }

    @Bindable
    public String getImageButtonRadius() {
        return this.imageButtonRadius;
    }

    @Bindable
    public String getInitButBgColor() {
        return this.initButBgColor;
    }

    @Bindable
    public String getInitButBgImg() {
        return this.initButBgImg;
    }

    @Bindable
    public String getInitButBgPressedColor() {
        return this.initButBgPressedColor;
    }

    @Bindable
    public String getInitButBgRadius() {
        return this.initButBgRadius;
    }

    @Bindable
    public String getInitButTextColor() {
        return this.initButTextColor;
    }

    @Bindable
    public String getInitTextColor() {
        return this.initTextColor;
    }

    public int getIsAdBanner() {
        return this.isAdBanner;
    }

    public int getIsHistory() {
        return this.isHistory;
    }

    public int getIsNoticesBanner() {
        return this.isNoticesBanner;
    }

    public int getIsShowSidebar() {
        return this.isShowSidebar;
    }

    @Bindable
    public String getLabelTextColor() {
        return this.labelTextColor;
    }

    @Bindable
    public String getLabelTextColor2() {
        return this.labelTextColor2;
    }

    @Bindable
    public String getLabelTextColor3() {
        return this.labelTextColor3;
    }

    @Bindable
    public String getLaunchColor() {
        return this.launchColor;
    }

    @Bindable
    public String getLaunchImg() {
        return this.launchImg;
    }

    @Bindable
    public String getLineColor() {
        return this.lineColor;
    }

    @Bindable
    public String getMainBarImgLeftColor() {
        return this.mainBarImgLeftColor;
    }

    @Bindable
    public String getMainBarImgRight() {
        return this.mainBarImgRight;
    }

    @Bindable
    public String getMainBgColor() {
        return this.mainBgColor;
    }

    @Bindable
    public String getMainBgImg() {
        return this.mainBgImg;
    }

    @Bindable
    public String getMainContentBgImgH() {
        return this.mainContentBgImgH;
    }

    @Bindable
    public String getMainContentBgImgV() {
        return this.mainContentBgImgV;
    }

    @Bindable
    public String getMaterialSizeItemBgColor() {
        return this.materialSizeItemBgColor;
    }

    @Bindable
    public String getMaterialSizeTipColor() {
        return this.materialSizeTipColor;
    }

    @Bindable
    public String getModelContentBgImgH() {
        return this.modelContentBgImgH;
    }

    @Bindable
    public String getModelContentBgImgV() {
        return this.modelContentBgImgV;
    }

    @Bindable
    public String getNoticesColor() {
        return this.noticesColor;
    }

    @Bindable
    public String getNoticesImg() {
        return this.noticesImg;
    }

    @Bindable
    public String getNoticesRadius() {
        return this.noticesRadius;
    }

    public String getPrintExtendDownImg() {
        return this.printExtendDownImg;
    }

    public String getPrintExtendUpImg() {
        return this.printExtendUpImg;
    }

    public String getPrintFailedImg() {
        return this.printFailedImg;
    }

    public String getPrintFinishImg() {
        return this.printFinishImg;
    }

    @Bindable
    public String getPrintPrvBgColor() {
        return this.printPrvBgColor;
    }

    @Bindable
    public String getPrintPrvBgRadius() {
        return this.printPrvBgRadius;
    }

    @Bindable
    public String getPrintUpdateImg() {
        return this.printUpdateImg;
    }

    public String getPrintWaitImg() {
        return this.printWaitImg;
    }

    @Bindable
    public String getProfileCustomButSelBgColor() {
        return this.profileCustomButSelBgColor;
    }

    @Bindable
    public String getProfileCustomButSelItemImg() {
        return this.profileCustomButSelItemImg;
    }

    @Bindable
    public String getProfileCustomButSelTextColor() {
        return this.profileCustomButSelTextColor;
    }

    @Bindable
    public String getProfileCustomButUselBgColor() {
        return this.profileCustomButUselBgColor;
    }

    @Bindable
    public String getProfileCustomButUselItemImg() {
        return this.profileCustomButUselItemImg;
    }

    @Bindable
    public String getProfileCustomButUselTextColor() {
        return this.profileCustomButUselTextColor;
    }

    @Bindable
    public String getRechargesListHeadColor() {
        return this.rechargesListHeadColor;
    }

    @Bindable
    public String getRechargesListItem1Color() {
        return this.rechargesListItem1Color;
    }

    @Bindable
    public String getRechargesListItem2Color() {
        return this.rechargesListItem2Color;
    }

    @Bindable
    public String getRechargesListItem3Color() {
        return this.rechargesListItem3Color;
    }

    @Bindable
    public String getRechargesRCodeImg() {
        return this.rechargesRCodeImg;
    }

    @Bindable
    public String getRestartImg() {
        return this.restartImg;
    }

    @Bindable
    public String getRightImg() {
        return this.rightImg;
    }

    /**
     * getRvType returns whatever int setRvType last stored, and 0 if it was never called.
     */
    public int getRvType() {
        return this.rvType;
    }

    @Bindable
    public String getSettBootImg() {
        return this.settBootImg;
    }

    @Bindable
    public String getSettConfigImg() {
        return this.settConfigImg;
    }

    @Bindable
    public String getSettDeviceImg() {
        return this.settDeviceImg;
    }

    @Bindable
    public String getSettFeedbackImg() {
        return this.settFeedbackImg;
    }

    @Bindable
    public String getSettLangImg() {
        return this.settLangImg;
    }

    @Bindable
    public String getSettRechargeImg() {
        return this.settRechargeImg;
    }

    @Bindable
    public String getSettSpeechRechargeImg() {
        return this.settSpeechRechargeImg;
    }

    @Bindable
    public String getSettStatisticsImg() {
        return this.settStatisticsImg;
    }

    @Bindable
    public String getSettTextColor() {
        return this.settTextColor;
    }

    @Bindable
    public String getSettUpdateImg() {
        return this.settUpdateImg;
    }

    @Bindable
    public String getSettUserImg() {
        return this.settUserImg;
    }

    @Bindable
    public String getSettWifiImg() {
        return this.settWifiImg;
    }

    @Bindable
    public String getShutdownImg() {
        return this.shutdownImg;
    }

    @Bindable
    public String getShutdownTextColor() {
        return this.shutdownTextColor;
    }

    @Bindable
    public String getSidebarBgColor() {
        return this.sidebarBgColor;
    }

    @Bindable
    public String getSidebarDefaultColor() {
        return this.sidebarDefaultColor;
    }

    @Bindable
    public String getSidebarSelectColor() {
        return this.sidebarSelectColor;
    }

    @Bindable
    public String getStaticsChartsBgColor() {
        return this.staticsChartsBgColor;
    }

    @Bindable
    public String getStaticsHeadBgColor() {
        return this.staticsHeadBgColor;
    }

    @Bindable
    public String getStaticsHeadTextColor() {
        return this.staticsHeadTextColor;
    }

    @Bindable
    public String getStaticsItemTextColor() {
        return this.staticsItemTextColor;
    }

    @Bindable
    public String getTabBgColor() {
        return this.tabBgColor;
    }

    @Bindable
    public String getTabIndicatorColor() {
        return this.tabIndicatorColor;
    }

    @Bindable
    public String getTabSelectTextColor() {
        return this.tabSelectTextColor;
    }

    @Bindable
    public String getTabTextColor() {
        return this.tabTextColor;
    }

    @Bindable
    public String getTextBgColor() {
        return this.textBgColor;
    }

    @Bindable
    public String getTextColor() {
        return this.textColor;
    }

    @Bindable
    public String getTextRadius() {
        return this.textRadius;
    }

    @Bindable
    public String getThemeColor() {
        return this.themeColor;
    }

    @Bindable
    public String getThumbCheckColor() {
        return this.thumbCheckColor;
    }

    @Bindable
    public String getThumbUncheckColor() {
        return this.thumbUncheckColor;
    }

    @Bindable
    public String getTitleColor() {
        return this.titleColor;
    }

    @Bindable
    public String getTrackCheckColor() {
        return this.trackCheckColor;
    }

    @Bindable
    public String getTrackUncheckColor() {
        return this.trackUncheckColor;
    }

    @Bindable
    public String getUpdateDlgTopImg() {
        return this.updateDlgTopImg;
    }

    @Bindable
    public String getViewBgColor() {
        return this.viewBgColor;
    }

    @Bindable
    public String getViewBgColor2() {
        return this.viewBgColor2;
    }

    /**
     * Every notifying setter assigns the field before calling notifyPropertyChanged. A callback
     * that reads the getter during the notification therefore already sees the new value;
     * reversing the two lines would hand it the old one.
     */
    public void setBarImg(String barImg) {
        this.barImg = barImg;
        notifyPropertyChanged(2);
    }

    public void setBarImgLeft(String barImgLeft) {
        this.barImgLeft = barImgLeft;
        // No setter compares old and new values. Calling setBarImgLeft twice with the same string
        // fires the callback twice, so each call costs a full listener pass.
        notifyPropertyChanged(3);
    }

    public void setBarImgRight(String barImgRight) {
        this.barImgRight = barImgRight;
        notifyPropertyChanged(4);
    }

    public void setBrandContentBgImgH(String brandContentBgImgH) {
        this.brandContentBgImgH = brandContentBgImgH;
        // The notification ids are not one dense series across the setters: here the run goes 4
        // then 6. Each setter's id has to be the one matching its property, and a neighbour's id
        // cannot be used to infer it.
        notifyPropertyChanged(6);
    }

    public void setBrandContentBgImgV(String brandContentBgImgV) {
        this.brandContentBgImgV = brandContentBgImgV;
        notifyPropertyChanged(7);
    }

    public void setButRadius(String butRadius) {
        this.butRadius = butRadius;
        notifyPropertyChanged(8);
    }

    public void setButTextColor(String butTextColor) {
        this.butTextColor = butTextColor;
        notifyPropertyChanged(9);
    }

    public void setButtonBgColor(String buttonBgColor) {
        this.buttonBgColor = buttonBgColor;
        notifyPropertyChanged(10);
    }

    public void setButtonBgImg(String buttonBgImg) {
        this.buttonBgImg = buttonBgImg;
        notifyPropertyChanged(11);
    }

    public void setButtonBgPressedColor(String buttonBgPressedColor) {
        this.buttonBgPressedColor = buttonBgPressedColor;
        notifyPropertyChanged(12);
    }

    public void setButtonTwoBgColor(String buttonTwoBgColor) {
        this.buttonTwoBgColor = buttonTwoBgColor;
        notifyPropertyChanged(13);
    }

    public void setButtonTwoBgImg(String buttonTwoBgImg) {
        this.buttonTwoBgImg = buttonTwoBgImg;
        notifyPropertyChanged(14);
    }

    public void setButtonTwoBgPressedColor(String buttonTwoBgPressedColor) {
        this.buttonTwoBgPressedColor = buttonTwoBgPressedColor;
        notifyPropertyChanged(15);
    }

    public void setButtonTwoRadius(String buttonTwoRadius) {
        this.buttonTwoRadius = buttonTwoRadius;
        notifyPropertyChanged(16);
    }

    /**
     * This setter only stores. Views observing the object get no callback, and
     * getButtonTwoSelTextColor returns the new value only when it is read again.
     */
    public void setButtonTwoSelTextColor(String buttonTwoSelTextColor) {
        this.buttonTwoSelTextColor = buttonTwoSelTextColor;
    }

    public void setButtonTwoTextColor(String buttonTwoTextColor) {
        this.buttonTwoTextColor = buttonTwoTextColor;
        notifyPropertyChanged(17);
    }

    public void setCheckBoxCheckedColor(String checkBoxCheckedColor) {
        this.checkBoxCheckedColor = checkBoxCheckedColor;
        notifyPropertyChanged(18);
    }

    public void setCheckBoxDisabledColor(String checkBoxDisabledColor) {
        this.checkBoxDisabledColor = checkBoxDisabledColor;
        notifyPropertyChanged(19);
    }

    public void setCheckBoxTextColor(String checkBoxTextColor) {
        this.checkBoxTextColor = checkBoxTextColor;
        notifyPropertyChanged(20);
    }

    public void setCheckBoxUnCheckedColor(String checkBoxUnCheckedColor) {
        this.checkBoxUnCheckedColor = checkBoxUnCheckedColor;
        notifyPropertyChanged(21);
    }

    public void setClassifyBgColor(String classifyBgColor) {
        this.classifyBgColor = classifyBgColor;
        notifyPropertyChanged(22);
    }

    public void setClassifyBgImg(String classifyBgImg) {
        this.classifyBgImg = classifyBgImg;
        notifyPropertyChanged(23);
    }

    public void setClassifyBgRadius(String classifyBgRadius) {
        this.classifyBgRadius = classifyBgRadius;
        notifyPropertyChanged(24);
    }

    public void setClassifyFilmItemBgColor(String classifyFilmItemBgColor) {
        this.classifyFilmItemBgColor = classifyFilmItemBgColor;
        notifyPropertyChanged(25);
    }

    public void setClassifyFilmItemBgImg(String classifyFilmItemBgImg) {
        this.classifyFilmItemBgImg = classifyFilmItemBgImg;
        notifyPropertyChanged(26);
    }

    public void setClassifyFilmItemRadius(String classifyFilmItemRadius) {
        this.classifyFilmItemRadius = classifyFilmItemRadius;
        notifyPropertyChanged(27);
    }

    public void setClassifyFilmItemTxColor(String classifyFilmItemTxColor) {
        this.classifyFilmItemTxColor = classifyFilmItemTxColor;
        notifyPropertyChanged(28);
    }

    /**
     * The int setters notify just like the String ones. For example, setClassifyImgHeightH(120)
     * stores 120 and then signals id 29, after which getClassifyImgHeightH() returns 120.
     */
    public void setClassifyImgHeightH(int classifyImgHeightH) {
        this.classifyImgHeightH = classifyImgHeightH;
        notifyPropertyChanged(29);
    }

    public void setClassifyImgHeightV(int classifyImgHeightV) {
        this.classifyImgHeightV = classifyImgHeightV;
        notifyPropertyChanged(30);
    }

    public void setClassifySearchBgColor(String classifySearchBgColor) {
        this.classifySearchBgColor = classifySearchBgColor;
        notifyPropertyChanged(31);
    }

    public void setClassifySearchBgImg(String classifySearchBgImg) {
        this.classifySearchBgImg = classifySearchBgImg;
        notifyPropertyChanged(32);
    }

    public void setClassifySearchBgRadius(String classifySearchBgRadius) {
        this.classifySearchBgRadius = classifySearchBgRadius;
        notifyPropertyChanged(33);
    }

    public void setClassifySearchClearImg(String classifySearchClearImg) {
        this.classifySearchClearImg = classifySearchClearImg;
        notifyPropertyChanged(34);
    }

    public void setClassifyThreeBgColor(String classifyThreeBgColor) {
        this.classifyThreeBgColor = classifyThreeBgColor;
        notifyPropertyChanged(35);
    }

    public void setClassifyThreeRightImg(String classifyThreeRightImg) {
        this.classifyThreeRightImg = classifyThreeRightImg;
        notifyPropertyChanged(36);
    }

    public void setClassifyThreeTextColor(String classifyThreeTextColor) {
        this.classifyThreeTextColor = classifyThreeTextColor;
        notifyPropertyChanged(37);
    }

    public void setClassifyTwoBgImg(String classifyTwoBgImg) {
        this.classifyTwoBgImg = classifyTwoBgImg;
        notifyPropertyChanged(38);
    }

    public void setClassifyTwoItemColor(String classifyTwoItemColor) {
        this.classifyTwoItemColor = classifyTwoItemColor;
        notifyPropertyChanged(39);
    }

    public void setClassifyTwoItemRadius(String classifyTwoItemRadius) {
        this.classifyTwoItemRadius = classifyTwoItemRadius;
        notifyPropertyChanged(40);
    }

    public void setClassifyTwoTextColor(String classifyTwoTextColor) {
        this.classifyTwoTextColor = classifyTwoTextColor;
        notifyPropertyChanged(41);
    }

    public void setClassifyTxColor(String classifyTxColor) {
        this.classifyTxColor = classifyTxColor;
        notifyPropertyChanged(42);
    }

    public void setConfigAddImg(String configAddImg) {
        this.configAddImg = configAddImg;
        notifyPropertyChanged(43);
    }

    public void setConfigGearSelImg(String configGearSelImg) {
        this.configGearSelImg = configGearSelImg;
    }

    public void setConfigGearUselImg(String configGearUselImg) {
        this.configGearUselImg = configGearUselImg;
    }

    public void setConfigItemBgColor(String configItemBgColor) {
        this.configItemBgColor = configItemBgColor;
        notifyPropertyChanged(44);
    }

    public void setConfigItemButBgColor(String configItemButBgColor) {
        this.configItemButBgColor = configItemButBgColor;
        notifyPropertyChanged(45);
    }

    public void setConfigItemButTextColor(String configItemButTextColor) {
        this.configItemButTextColor = configItemButTextColor;
        notifyPropertyChanged(46);
    }

    public void setConfigItemTextColor(String configItemTextColor) {
        this.configItemTextColor = configItemTextColor;
        notifyPropertyChanged(47);
    }

    public void setConfigSubtractImg(String configSubtractImg) {
        this.configSubtractImg = configSubtractImg;
        notifyPropertyChanged(48);
    }

    /**
     * Another jump in the ids, 48 on setConfigSubtractImg and then 54 here. Anyone adding a
     * property has to take its id from the binding setup, not from the gap.
     */
    public void setDataDownProgressBgColor(String dataDownProgressBgColor) {
        this.dataDownProgressBgColor = dataDownProgressBgColor;
        notifyPropertyChanged(54);
    }

    public void setDataDownProgressEndColor(String dataDownProgressEndColor) {
        this.dataDownProgressEndColor = dataDownProgressEndColor;
        notifyPropertyChanged(55);
    }

    public void setDataDownProgressRadius(String dataDownProgressRadius) {
        this.dataDownProgressRadius = dataDownProgressRadius;
        notifyPropertyChanged(56);
    }

    public void setDataDownProgressStartColor(String dataDownProgressStartColor) {
        this.dataDownProgressStartColor = dataDownProgressStartColor;
        notifyPropertyChanged(57);
    }

    public void setDataDownText1Color(String dataDownText1Color) {
        this.dataDownText1Color = dataDownText1Color;
        notifyPropertyChanged(58);
    }

    public void setDataDownText2Color(String dataDownText2Color) {
        this.dataDownText2Color = dataDownText2Color;
        notifyPropertyChanged(59);
    }

    public void setDataTextColor(String dataTextColor) {
        this.dataTextColor = dataTextColor;
        notifyPropertyChanged(60);
    }

    /**
     * Ids skip again between setDataTextColor and this setter (60 to 62), which is one more reason
     * to check each id rather than count.
     */
    public void setDeviceItemLeftTextColor(String deviceItemLeftTextColor) {
        this.deviceItemLeftTextColor = deviceItemLeftTextColor;
        notifyPropertyChanged(62);
    }

    public void setDeviceItemRightTextColor(String deviceItemRightTextColor) {
        this.deviceItemRightTextColor = deviceItemRightTextColor;
        notifyPropertyChanged(63);
    }

    public void setEditBitmapImg(String editBitmapImg) {
        this.editBitmapImg = editBitmapImg;
        notifyPropertyChanged(65);
    }

    public void setEditClearImg(String editClearImg) {
        this.editClearImg = editClearImg;
        notifyPropertyChanged(66);
    }

    public void setEditPrintImg(String editPrintImg) {
        this.editPrintImg = editPrintImg;
        notifyPropertyChanged(67);
    }

    public void setEditRotateImg(String editRotateImg) {
        this.editRotateImg = editRotateImg;
        notifyPropertyChanged(68);
    }

    public void setEditSpinnerDropImg(String editSpinnerDropImg) {
        this.editSpinnerDropImg = editSpinnerDropImg;
        notifyPropertyChanged(69);
    }

    public void setEditSpinnerFrameColor(String editSpinnerFrameColor) {
        this.editSpinnerFrameColor = editSpinnerFrameColor;
        notifyPropertyChanged(70);
    }

    public void setEditSpinnerTextColor(String editSpinnerTextColor) {
        this.editSpinnerTextColor = editSpinnerTextColor;
        notifyPropertyChanged(71);
    }

    public void setEditSpinnerTwoDropImg(String editSpinnerTwoDropImg) {
        this.editSpinnerTwoDropImg = editSpinnerTwoDropImg;
        notifyPropertyChanged(72);
    }

    public void setEditSpinnerTwoFrameColor(String editSpinnerTwoFrameColor) {
        this.editSpinnerTwoFrameColor = editSpinnerTwoFrameColor;
        notifyPropertyChanged(73);
    }

    public void setEditSpinnerTwoTextColor(String editSpinnerTwoTextColor) {
        this.editSpinnerTwoTextColor = editSpinnerTwoTextColor;
        notifyPropertyChanged(74);
    }

    public void setEditStickerImg(String editStickerImg) {
        this.editStickerImg = editStickerImg;
        notifyPropertyChanged(75);
    }

    public void setEditTextImg(String editTextImg) {
        this.editTextImg = editTextImg;
        notifyPropertyChanged(76);
    }

    public void setEditToolBgColor(String editToolBgColor) {
        this.editToolBgColor = editToolBgColor;
        notifyPropertyChanged(77);
    }

    public void setEditToolImg(String editToolImg) {
        this.editToolImg = editToolImg;
        notifyPropertyChanged(78);
    }

    public void setFilmCutFeedbackImg(String filmCutFeedbackImg) {
        this.filmCutFeedbackImg = filmCutFeedbackImg;
        notifyPropertyChanged(79);
    }

    public void setFilmCutLockImg(String filmCutLockImg) {
        this.filmCutLockImg = filmCutLockImg;
        notifyPropertyChanged(80);
    }

    public void setFilmCutNumberTextColor(String filmCutNumberTextColor) {
        this.filmCutNumberTextColor = filmCutNumberTextColor;
        notifyPropertyChanged(81);
    }

    public void setFilmCutWLTextColor(String filmCutWLTextColor) {
        this.filmCutWLTextColor = filmCutWLTextColor;
        notifyPropertyChanged(82);
    }

    public void setHistoryBgColor(String historyBgColor) {
        this.historyBgColor = historyBgColor;
        notifyPropertyChanged(85);
    }

    public void setHistoryButImage(String historyButImage) {
        this.historyButImage = historyButImage;
        notifyPropertyChanged(86);
    }

    /**
     * setHistoryTxColor uses 88 after setHistoryButImage's 86. Swapping two ids between setters
     * would make listeners refresh the wrong property while the changed one stays stale.
     */
    public void setHistoryTxColor(String historyTxColor) {
        this.historyTxColor = historyTxColor;
        notifyPropertyChanged(88);
    }

    public void setImageButtonBgColor(String imageButtonBgColor) {
        this.imageButtonBgColor = imageButtonBgColor;
        notifyPropertyChanged(89);
    }

    public void setImageButtonBgPressedColor(String imageButtonBgPressedColor) {
        this.imageButtonBgPressedColor = imageButtonBgPressedColor;
        notifyPropertyChanged(90);
    }

    public void setImageButtonRadius(String imageButtonRadius) {
        this.imageButtonRadius = imageButtonRadius;
        notifyPropertyChanged(91);
    }

    public void setInitButBgColor(String initButBgColor) {
        this.initButBgColor = initButBgColor;
        notifyPropertyChanged(92);
    }

    public void setInitButBgImg(String initButBgImg) {
        this.initButBgImg = initButBgImg;
        notifyPropertyChanged(93);
    }

    public void setInitButBgPressedColor(String initButBgPressedColor) {
        this.initButBgPressedColor = initButBgPressedColor;
        notifyPropertyChanged(94);
    }

    public void setInitButBgRadius(String initButBgRadius) {
        this.initButBgRadius = initButBgRadius;
        notifyPropertyChanged(95);
    }

    public void setInitButTextColor(String initButTextColor) {
        this.initButTextColor = initButTextColor;
        notifyPropertyChanged(96);
    }

    public void setInitTextColor(String initTextColor) {
        this.initTextColor = initTextColor;
        notifyPropertyChanged(97);
    }

    /**
     * These flag setters only assign, with no range check and no notification. For example,
     * setIsAdBanner(1) makes getIsAdBanner() return 1, but no registered callback runs.
     */
    public void setIsAdBanner(int isAdBanner) {
        this.isAdBanner = isAdBanner;
    }

    public void setIsHistory(int isHistory) {
        this.isHistory = isHistory;
    }

    public void setIsNoticesBanner(int isNoticesBanner) {
        this.isNoticesBanner = isNoticesBanner;
    }

    public void setIsShowSidebar(int isShowSidebar) {
        this.isShowSidebar = isShowSidebar;
    }

    /**
     * Each numbered label colour setter signals its own id, 101, 102 or 103. Updating all three
     * sends three separate notifications.
     */
    public void setLabelTextColor(String labelTextColor) {
        this.labelTextColor = labelTextColor;
        notifyPropertyChanged(101);
    }

    public void setLabelTextColor2(String labelTextColor2) {
        this.labelTextColor2 = labelTextColor2;
        notifyPropertyChanged(102);
    }

    public void setLabelTextColor3(String labelTextColor3) {
        this.labelTextColor3 = labelTextColor3;
        notifyPropertyChanged(103);
    }

    public void setLaunchColor(String launchColor) {
        this.launchColor = launchColor;
        notifyPropertyChanged(104);
    }

    public void setLaunchImg(String launchImg) {
        this.launchImg = launchImg;
        notifyPropertyChanged(105);
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
        notifyPropertyChanged(106);
    }

    /**
     * The setters for the left and right main bar values send ids 108 and 109.
     */
    public void setMainBarImgLeftColor(String mainBarImgLeftColor) {
        this.mainBarImgLeftColor = mainBarImgLeftColor;
        notifyPropertyChanged(108);
    }

    public void setMainBarImgRight(String mainBarImgRight) {
        this.mainBarImgRight = mainBarImgRight;
        notifyPropertyChanged(109);
    }

    public void setMainBgColor(String mainBgColor) {
        this.mainBgColor = mainBgColor;
        notifyPropertyChanged(110);
    }

    public void setMainBgImg(String mainBgImg) {
        this.mainBgImg = mainBgImg;
        notifyPropertyChanged(111);
    }

    public void setMainContentBgImgH(String mainContentBgImgH) {
        this.mainContentBgImgH = mainContentBgImgH;
        notifyPropertyChanged(112);
    }

    public void setMainContentBgImgV(String mainContentBgImgV) {
        this.mainContentBgImgV = mainContentBgImgV;
        notifyPropertyChanged(113);
    }

    public void setMaterialSizeItemBgColor(String materialSizeItemBgColor) {
        this.materialSizeItemBgColor = materialSizeItemBgColor;
        notifyPropertyChanged(115);
    }

    public void setMaterialSizeTipColor(String materialSizeTipColor) {
        this.materialSizeTipColor = materialSizeTipColor;
        notifyPropertyChanged(116);
    }

    public void setModelContentBgImgH(String modelContentBgImgH) {
        this.modelContentBgImgH = modelContentBgImgH;
        notifyPropertyChanged(117);
    }

    public void setModelContentBgImgV(String modelContentBgImgV) {
        this.modelContentBgImgV = modelContentBgImgV;
        notifyPropertyChanged(118);
    }

    public void setNoticesColor(String noticesColor) {
        this.noticesColor = noticesColor;
        notifyPropertyChanged(120);
    }

    public void setNoticesImg(String noticesImg) {
        this.noticesImg = noticesImg;
        notifyPropertyChanged(121);
    }

    public void setNoticesRadius(String noticesRadius) {
        this.noticesRadius = noticesRadius;
        notifyPropertyChanged(122);
    }

    /**
     * These four print image setters, like setPrintWaitImg below, store silently. To make a bound
     * view show the new image, the caller has to trigger a rebind another way.
     */
    public void setPrintExtendDownImg(String printExtendDownImg) {
        this.printExtendDownImg = printExtendDownImg;
    }

    public void setPrintExtendUpImg(String printExtendUpImg) {
        this.printExtendUpImg = printExtendUpImg;
    }

    public void setPrintFailedImg(String printFailedImg) {
        this.printFailedImg = printFailedImg;
    }

    public void setPrintFinishImg(String printFinishImg) {
        this.printFinishImg = printFinishImg;
    }

    /**
     * The print preview background and radius, and printUpdateImg after them, do notify, with ids
     * 123 to 125. So within one print group some changes reach listeners and some do not.
     */
    public void setPrintPrvBgColor(String printPrvBgColor) {
        this.printPrvBgColor = printPrvBgColor;
        notifyPropertyChanged(123);
    }

    public void setPrintPrvBgRadius(String printPrvBgRadius) {
        this.printPrvBgRadius = printPrvBgRadius;
        notifyPropertyChanged(124);
    }

    public void setPrintUpdateImg(String printUpdateImg) {
        this.printUpdateImg = printUpdateImg;
        notifyPropertyChanged(125);
    }

    /**
     * setPrintWaitImg, like the other silent print setters, only stores the value.
     */
    public void setPrintWaitImg(String printWaitImg) {
        this.printWaitImg = printWaitImg;
    }

    /**
     * The profile Sel and Usel setters send consecutive ids, 126 to 131. Refreshing one state
     * means calling its three setters, which produces three callbacks.
     */
    public void setProfileCustomButSelBgColor(String profileCustomButSelBgColor) {
        this.profileCustomButSelBgColor = profileCustomButSelBgColor;
        notifyPropertyChanged(126);
    }

    public void setProfileCustomButSelItemImg(String profileCustomButSelItemImg) {
        this.profileCustomButSelItemImg = profileCustomButSelItemImg;
        notifyPropertyChanged(127);
    }

    public void setProfileCustomButSelTextColor(String profileCustomButSelTextColor) {
        this.profileCustomButSelTextColor = profileCustomButSelTextColor;
        notifyPropertyChanged(128);
    }

    public void setProfileCustomButUselBgColor(String profileCustomButUselBgColor) {
        this.profileCustomButUselBgColor = profileCustomButUselBgColor;
        notifyPropertyChanged(129);
    }

    public void setProfileCustomButUselItemImg(String profileCustomButUselItemImg) {
        this.profileCustomButUselItemImg = profileCustomButUselItemImg;
        notifyPropertyChanged(130);
    }

    public void setProfileCustomButUselTextColor(String profileCustomButUselTextColor) {
        this.profileCustomButUselTextColor = profileCustomButUselTextColor;
        notifyPropertyChanged(131);
    }

    public void setRechargesListHeadColor(String rechargesListHeadColor) {
        this.rechargesListHeadColor = rechargesListHeadColor;
        notifyPropertyChanged(132);
    }

    public void setRechargesListItem1Color(String rechargesListItem1Color) {
        this.rechargesListItem1Color = rechargesListItem1Color;
        notifyPropertyChanged(133);
    }

    public void setRechargesListItem2Color(String rechargesListItem2Color) {
        this.rechargesListItem2Color = rechargesListItem2Color;
        notifyPropertyChanged(134);
    }

    public void setRechargesListItem3Color(String rechargesListItem3Color) {
        this.rechargesListItem3Color = rechargesListItem3Color;
        notifyPropertyChanged(135);
    }

    public void setRechargesRCodeImg(String rechargesRCodeImg) {
        this.rechargesRCodeImg = rechargesRCodeImg;
        notifyPropertyChanged(136);
    }

    public void setRestartImg(String restartImg) {
        this.restartImg = restartImg;
        notifyPropertyChanged(137);
    }

    /**
     * setRightImg signals 139 after setRestartImg's 137, another gap in the sequence.
     */
    public void setRightImg(String rightImg) {
        this.rightImg = rightImg;
        notifyPropertyChanged(139);
    }

    /**
     * setRvType stores the int with no notification. A caller that changes it after views are
     * bound has to refresh those views itself.
     */
    public void setRvType(int rvType) {
        this.rvType = rvType;
    }

    /**
     * The sett icon setters run from 143 to 154 in declaration order. Each stores first and then
     * notifies.
     */
    public void setSettBootImg(String settBootImg) {
        this.settBootImg = settBootImg;
        notifyPropertyChanged(143);
    }

    public void setSettConfigImg(String settConfigImg) {
        this.settConfigImg = settConfigImg;
        notifyPropertyChanged(144);
    }

    public void setSettDeviceImg(String settDeviceImg) {
        this.settDeviceImg = settDeviceImg;
        notifyPropertyChanged(145);
    }

    public void setSettFeedbackImg(String settFeedbackImg) {
        this.settFeedbackImg = settFeedbackImg;
        notifyPropertyChanged(146);
    }

    public void setSettLangImg(String settLangImg) {
        this.settLangImg = settLangImg;
        notifyPropertyChanged(147);
    }

    public void setSettRechargeImg(String settRechargeImg) {
        this.settRechargeImg = settRechargeImg;
        notifyPropertyChanged(148);
    }

    public void setSettSpeechRechargeImg(String settSpeechRechargeImg) {
        this.settSpeechRechargeImg = settSpeechRechargeImg;
        notifyPropertyChanged(149);
    }

    public void setSettStatisticsImg(String settStatisticsImg) {
        this.settStatisticsImg = settStatisticsImg;
        notifyPropertyChanged(150);
    }

    public void setSettTextColor(String settTextColor) {
        this.settTextColor = settTextColor;
        notifyPropertyChanged(151);
    }

    public void setSettUpdateImg(String settUpdateImg) {
        this.settUpdateImg = settUpdateImg;
        notifyPropertyChanged(152);
    }

    public void setSettUserImg(String settUserImg) {
        this.settUserImg = settUserImg;
        notifyPropertyChanged(153);
    }

    public void setSettWifiImg(String settWifiImg) {
        this.settWifiImg = settWifiImg;
        notifyPropertyChanged(154);
    }

    /**
     * The shutdown setters send 156 and 157, then the sidebar setters continue from 158.
     */
    public void setShutdownImg(String shutdownImg) {
        this.shutdownImg = shutdownImg;
        notifyPropertyChanged(156);
    }

    public void setShutdownTextColor(String shutdownTextColor) {
        this.shutdownTextColor = shutdownTextColor;
        notifyPropertyChanged(157);
    }

    public void setSidebarBgColor(String sidebarBgColor) {
        this.sidebarBgColor = sidebarBgColor;
        notifyPropertyChanged(158);
    }

    public void setSidebarDefaultColor(String sidebarDefaultColor) {
        this.sidebarDefaultColor = sidebarDefaultColor;
        notifyPropertyChanged(159);
    }

    public void setSidebarSelectColor(String sidebarSelectColor) {
        this.sidebarSelectColor = sidebarSelectColor;
        notifyPropertyChanged(160);
    }

    public void setStaticsChartsBgColor(String staticsChartsBgColor) {
        this.staticsChartsBgColor = staticsChartsBgColor;
        notifyPropertyChanged(161);
    }

    public void setStaticsHeadBgColor(String staticsHeadBgColor) {
        this.staticsHeadBgColor = staticsHeadBgColor;
        notifyPropertyChanged(162);
    }

    public void setStaticsHeadTextColor(String staticsHeadTextColor) {
        this.staticsHeadTextColor = staticsHeadTextColor;
        notifyPropertyChanged(163);
    }

    public void setStaticsItemTextColor(String staticsItemTextColor) {
        this.staticsItemTextColor = staticsItemTextColor;
        notifyPropertyChanged(164);
    }

    /**
     * The tab setters use 165 to 168. A change to the indicator colour does not notify the text
     * colour ids.
     */
    public void setTabBgColor(String tabBgColor) {
        this.tabBgColor = tabBgColor;
        notifyPropertyChanged(165);
    }

    public void setTabIndicatorColor(String tabIndicatorColor) {
        this.tabIndicatorColor = tabIndicatorColor;
        notifyPropertyChanged(166);
    }

    public void setTabSelectTextColor(String tabSelectTextColor) {
        this.tabSelectTextColor = tabSelectTextColor;
        notifyPropertyChanged(167);
    }

    public void setTabTextColor(String tabTextColor) {
        this.tabTextColor = tabTextColor;
        notifyPropertyChanged(168);
    }

    public void setTextBgColor(String textBgColor) {
        this.textBgColor = textBgColor;
        notifyPropertyChanged(169);
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
        notifyPropertyChanged(170);
    }

    public void setTextRadius(String textRadius) {
        this.textRadius = textRadius;
        notifyPropertyChanged(171);
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
        notifyPropertyChanged(172);
    }

    /**
     * The thumb setters send 174 and 175, the title colour 177, and the track colours 178 and 179.
     * Check and uncheck values are never derived from one another.
     */
    public void setThumbCheckColor(String thumbCheckColor) {
        this.thumbCheckColor = thumbCheckColor;
        notifyPropertyChanged(174);
    }

    public void setThumbUncheckColor(String thumbUncheckColor) {
        this.thumbUncheckColor = thumbUncheckColor;
        notifyPropertyChanged(175);
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
        notifyPropertyChanged(177);
    }

    public void setTrackCheckColor(String trackCheckColor) {
        this.trackCheckColor = trackCheckColor;
        notifyPropertyChanged(178);
    }

    public void setTrackUncheckColor(String trackUncheckColor) {
        this.trackUncheckColor = trackUncheckColor;
        notifyPropertyChanged(179);
    }

    public void setUpdateDlgTopImg(String updateDlgTopImg) {
        this.updateDlgTopImg = updateDlgTopImg;
        notifyPropertyChanged(180);
    }

    /**
     * The two view background setters send 182 and 183. Setting viewBgColor does not reach
     * listeners watching viewBgColor2.
     */
    public void setViewBgColor(String viewBgColor) {
        this.viewBgColor = viewBgColor;
        notifyPropertyChanged(182);
    }

    /**
     * As with every notifying setter, setViewBgColor2(null) is accepted: it stores null and still
     * notifies, so observers must handle a missing value.
     */
    public void setViewBgColor2(String viewBgColor2) {
        this.viewBgColor2 = viewBgColor2;
        notifyPropertyChanged(183);
    }
}
