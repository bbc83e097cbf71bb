/*
 * Shows the image named by the "filePath" launch extra and lets the user pick a discovered Epson
 * printer. It places that image onto a larger white canvas using the printer's stored margins,
 * saves the result as a JPEG and registers it as the print job through EPrintManager. The activity
 * is also the driver's print listener: it hands the saved path to each page and reports pause,
 * resume and finish states through dialogs and toasts. State shared across methods:
 * selectedPrinter, sourceBitmap, editedImagePath and printStatusDialog. initData reads filePath,
 * so the extras must be read before it runs.
 */
package cn.obdavo.blecutter.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import org.greenrobot.eventbus.Subscribe;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutActivityEpsonPrintBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.test.R;

import app.util.DialogHelper;
import app.util.LoadingDialogManager;
import app.util.SettingsStore;

import config.AppPaths;
import imaging.ImageUtils2;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.epson.isv.eprinterdriver.Common.EpsPrinter;
import com.epson.isv.eprinterdriver.Common.EpsStatus;
import com.epson.isv.eprinterdriver.Ctrl.EPSetting;
import com.epson.isv.eprinterdriver.Ctrl.EPrintManager;
import com.epson.isv.eprinterdriver.Ctrl.IPrintListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import epson.EpsonMargins;
import epson.EpsonPrinters;

/**
 * EPSON print
 */
public class EpsonPrintActivity extends BaseDataBindingActivity<LayoutActivityEpsonPrintBinding> implements View.OnClickListener, IPrintListener {

    /**
     * Shared print manager singleton, obtained in initData, where this activity registers itself
     * as its listener. onDestroy detaches the listener by passing null.
     */
    public EPrintManager printManager;
    /**
     * Selected printer
     */
    public EpsPrinter selectedPrinter;
    /**
     * Extras on startup
     */
    public String filePath;
    /**
     * Edited image
     */
    public String editedImagePath;
    /**
     * Read from the "deviceId" and "iTempId" launch extras in onCreate.
     */
    public String deviceId;
    public String tempId;
    /**
     * Image to process
     */
    public Bitmap sourceBitmap;
    /**
     * Print status UI icon
     */
    public Drawable finishDrawable, waitDrawable, failedDrawable;
    /**
     * Printer-button text colours: black when no printer is chosen, green once one is. Each can be
     * overridden by a non-empty theme colour string.
     */
    public int normalTextColor, selectedTextColor;
    /**
     * Loaded from the "EpsonOrientation" setting with a default of 1, which is the index of the
     * centre entry in orientationNames.
     */
    public int orientation;
    /**
     * Print parameters
     */
    public ArrayList<String> orientationNames = new ArrayList<String>();
    /**
     * Print status dialog
     */
    public Dialog printStatusDialog = null;

    /**
     * Select printer
     *
     * @param activity Activity to update
     * @param p        Printer
     */
    public static void selectPrinterFor(EpsonPrintActivity activity, EpsPrinter p) {
        // Static entry point used by the chooser dialog's anonymous listener; it just forwards to
        // setSelectedPrinter.
        activity.setSelectedPrinter(p);
    }

    /**
     * Show wait dialog
     */
    private void showWaitDialog() {
        String msg = getString(R.string.g_msg_wait);
        LoadingDialogManager.getInstance().show(this, msg);
    }

    /**
     * Restore last selected printer
     */
    public final void restoreLastPrinter() {
        // Acts only when nothing is selected yet, so a printer the user already picked is not
        // replaced after a later search.
        if (selectedPrinter == null) {
            String epsonSerialNumber = SettingsStore.getInstance().getString("EpsonPintSerialNumber", "");
            if (TextUtils.isEmpty(epsonSerialNumber)) {
                return;
            }
            // Takes the first discovered printer whose serial number equals the stored one. If
            // none matches, the selection stays null.
            for (int i = 0; i < EpsonPrinters.getInstance().printers.size(); ++i) {

                EpsPrinter printer = EpsonPrinters.getInstance().printers.get(i);
                if (printer.getSerialNo().equals(epsonSerialNumber)) {
                    setSelectedPrinter(printer);
                    break;
                }
            }
        }
    }

    /**
     * Print edited image
     *
     * @param copies number of copies
     */
    public final void printEditedImage(int copies) {
        // Without a decoded source image there is nothing to compose. initData leaves sourceBitmap
        // null when the file is missing.
        if (sourceBitmap == null) {
            ToastUtils.showLong(getString(R.string.u_print_image_error));
            return;
        }
        // Assumes selectedPrinter is non-null; printWithSelectedPrinter checks this before calling
        // startPrintJob.
        String printName = selectedPrinter.getModelName();
        // The output name uses the current time plus "_2", so repeated prints write separate
        // files. onPageBegin later hands this path to the driver.
        editedImagePath = AppPaths.rootDir + "editImage/" + TimeUtils.getNowString(MApp.dateFormat) + "_2" + ".jpeg";
        // Print margins
        String margins = SettingsStore.getInstance().getString(printName, "");
        // Margin lookup order: the setting stored under the model name, then the built-in default
        // for that model, then all zeros.
        if (TextUtils.isEmpty(margins)) {
            margins = AppPaths.defaultMargins.get(printName);
            if (TextUtils.isEmpty(margins)) {
                margins = "0,0,0,0";
            }
        }

        // Only alignMode, left, top and right are used from the parsed margins.
        EpsonMargins epsonMargins = new EpsonMargins(margins);
        int mo = epsonMargins.alignMode;
        float leftMargin = epsonMargins.left;
        float topMargin = epsonMargins.top;
        float rightMargin = epsonMargins.right;

        // Canvas size
        float canvasW = sourceBitmap.getWidth() * 127.0F / 120.0F;
        float canvasH = 203.0F * canvasW / 127.0F;
        // Starts white so any area the image does not cover prints blank.
        Bitmap canvasBitmap = Bitmap.createBitmap((int) canvasW, (int) canvasH, Bitmap.Config.ARGB_8888);
        canvasBitmap.eraseColor(Color.WHITE);

        Rect r = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        // margin
        float iW = sourceBitmap.getWidth() * 1.05F + rightMargin * sourceBitmap.getWidth() / 120.0F;
        float iH = sourceBitmap.getHeight() * iW / sourceBitmap.getWidth();

        // left margin
        float lw = (canvasW - iW) / 2.0f + leftMargin * sourceBitmap.getWidth() / 120.0F;
        int x = (int) (lw);
        // top margin
        float tw = 0;
        int y = 0;
        // Align mode 2 puts the image flush with the canvas bottom. Mode 1 centres it vertically,
        // then adds the top margin. Any other mode places it at the top margin alone, since tw is
        // always 0.
        if (2 == mo) {
            y = (int) (canvasH - iH);
        } else if (1 == mo) {
            y = (int) ((canvasH - iH) / 2.0 + topMargin * sourceBitmap.getWidth() / 120.0F);
        } else {
            y = (int) (topMargin * sourceBitmap.getWidth() / 120.0F + tw);
        }
        Rect destRect = new Rect(x, y, (int) (x + iW), (int) (y + iH));

        Canvas canvas = new Canvas(canvasBitmap);
        canvas.save();
        // Scales the whole source rectangle into destRect. The save/restore pair leaves no canvas
        // state behind.
        canvas.drawBitmap(sourceBitmap, r, destRect, null);
        canvas.restore();

        if (ImageUtils2.saveBitmap(canvasBitmap, editedImagePath)) {
            // The job (copy count and file path) is registered before the status checks, so it
            // stays set even when printing does not start here.
            EpsonPrinters.getInstance().setPrintJob(copies, editedImagePath);

            if (printManager.isPrintBusy()) {
                ToastUtils.showLong("Printing in");
            } else {
                EpsStatus printerStatus = printManager.getStatus();
                if (printerStatus != null) {
                    // Only status 0 starts printing. buttonTwo is disabled until onPrintFinished
                    // re-enables it. Statuses 1 to 4 only show a toast; any other value, or a null
                    // status, does nothing.
                    switch (printerStatus.getPrinterStatus()) {
                        case 0:
                            getBinding().buttonTwo.setEnabled(false);
                            printManager.startPrint();
                            break;
                        case 1:
                            ToastUtils.showLong("Printing in");
                            break;
                        case 3:
                            ToastUtils.showLong("Cancel in progress");
                            break;
                        case 2:
                            ToastUtils.showLong("Running (interface not selected)");
                            break;
                        case 4:
                            ToastUtils.showLong("Printer error");
                            break;
                    }
                }
            }
        } else {
            ToastUtils.showLong(R.string.g_not_file);
        }
    }

    /**
     * Start printing
     */
    public void startPrintJob() {
        // While the shared manager is busy, the user gets an alert with an OK button that takes no
        // action, and no new job is built.
        if (EPrintManager.instance().isPrintBusy()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.g_tips)
                    .setMessage(R.string.dlg_epson_print_status_busy)
                    .setPositiveButton(R.string.g_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    })
                    .create()
                    .show();
            return;
        }

        // The copy count is trimmed, so " 3 " is accepted as 3. Empty, non-numeric, zero and
        // values above 10 are rejected with a toast; only 1 to 10 reach printEditedImage.
        String copyStr = getBinding().editText.getText().toString().trim();
        if (TextUtils.isEmpty(copyStr)) {
            ToastUtils.showLong(getString(R.string.u_print_please_num));
            return;
        }

        int copies;
        try {
            copies = Integer.parseInt(copyStr);
        } catch (NumberFormatException e) {
            ToastUtils.showLong(getString(R.string.u_print_print_num));
            return;
        }
        if (copies < 1 || copies > 10) {
            ToastUtils.showLong(getString(R.string.u_print_print_num));
            return;
        }
        printEditedImage(copies);
    }

    /**
     * Close all image editing pages
     */
    public final void closeAllEditors() {
        // Finishes this screen and the editor activity held in EditImageActivity.instance, if any.
        // onPrintFinished calls this only on success.
        finish();
        Activity editActivity = EditImageActivity.instance;
        if (editActivity != null) {
            editActivity.finish();
        }
    }

    /**
     * Disable clicks on dialog buttons
     */
    public void disableDialogButtons() {
        // Works on the dialog that onPrintPause stored. The negative Cancel button is always
        // added, but the positive button exists only when the job could continue, hence the null
        // check on that one alone.
        final Button btnYes = ((AlertDialog) printStatusDialog)
                .getButton(DialogInterface.BUTTON_NEGATIVE);
        btnYes.setEnabled(false);
        final Button prevButton = ((AlertDialog) printStatusDialog)
                .getButton(DialogInterface.BUTTON_POSITIVE);
        if (prevButton != null) {
            prevButton.setEnabled(false);
        }
    }

    /**
     * Initialize orientation options
     */
    public final void initOrientationOptions() {
        // The three names are added in left, centre, right order, so a stored orientation acts as
        // an index into this list.
        orientation = SettingsStore.getInstance().getInt("EpsonOrientation", 1);
        orientationNames = new ArrayList<String>();
        orientationNames.add(getString(R.string.u_epson_left));
        orientationNames.add(getString(R.string.u_epson_centre));
        orientationNames.add(getString(R.string.u_epson_right));
    }

    /**
     * Load print images
     */
    public final void loadStatusImages() {
        // Built-in icons load first. Each is replaced only when the theme supplies a non-empty
        // file name, which is resolved under the theme's img folder.
        finishDrawable = getResources().getDrawable(R.drawable.u_prepare_finish);
        waitDrawable = getResources().getDrawable(R.drawable.u_prepare_wait);
        failedDrawable = getResources().getDrawable(R.drawable.u_prepare_failed);

        normalTextColor = Color.BLACK;
        selectedTextColor = Color.GREEN;

        if (MApp.appTheme != null) {
            String imgPath = AppPaths.themeDir + "img/";
            String printFinishImage = MApp.appTheme.getPrintFinishImg();
            if (!TextUtils.isEmpty(printFinishImage)) {
                finishDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(imgPath + printFinishImage));
            }
            String printWaitImage = MApp.appTheme.getPrintWaitImg();
            if (!TextUtils.isEmpty(printWaitImage)) {
                waitDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(imgPath + printWaitImage));
            }
            String printFailedImage = MApp.appTheme.getPrintFailedImg();
            if (!TextUtils.isEmpty(printFailedImage)) {
                failedDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(imgPath + printFailedImage));
            }
            String textPrintColor = MApp.appTheme.getButtonTwoTextColor();
            if (!TextUtils.isEmpty(textPrintColor)) {
                normalTextColor = Color.parseColor(textPrintColor);
            }
            String textPrintSelColor = MApp.appTheme.getButtonTwoSelTextColor();
            if (!TextUtils.isEmpty(textPrintSelColor)) {
                selectedTextColor = Color.parseColor(textPrintSelColor);
            }
        }
    }

    /**
     * Bind click listeners
     */
    public void bindClickListeners() {
        // A single onClick handles every button, switching on the view id.
        getBinding().buttonOne.setOnClickListener(this);
        getBinding().button.setOnClickListener(this);
        getBinding().buttonTwo.setOnClickListener(this);
        getBinding().imageButton.setOnClickListener(this);
    }

    /**
     * Show printer selection dialog
     */
    public final void showPrinterChooser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Set dialog title
        builder.setTitle(getString(R.string.u_select_print));

        // Names are added in the same order as the printer list, so the dialog's `which` index
        // maps straight back to printers.get(which).
        String[] pinterStr = null;
        ArrayList<String> array = new ArrayList<String>();
        for (int i = 0; i < EpsonPrinters.getInstance().printers.size(); ++i) {
            array.add(EpsonPrinters.getInstance().printers.get(i).getModelName());
        }
        pinterStr = new String[array.size()];
        pinterStr = array.toArray(pinterStr);
        builder.setItems(pinterStr, new DialogInterface.OnClickListener()  // Listener
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EpsPrinter printerTemp = EpsonPrinters.getInstance().printers.get(which);
                        EpsonPrintActivity.selectPrinterFor(EpsonPrintActivity.this, printerTemp);
                    }
                });
        // The dialog returned by show() is passed on for theming.
        DialogHelper.applyTheme(builder.show());
    }

    /**
     * Start printing
     */
    public void printWithSelectedPrinter() {
        // A printer must be chosen before startPrintJob validates the copy count and busy state.
        if (selectedPrinter != null) {
            startPrintJob();
        } else {
            ToastUtils.showLong(getString(R.string.u_print_please_sel_print));
        }
    }

    /**
     * Search printers
     */
    public void searchPrinters() {
        // Progress is reported through EventBus topics handled in onEventBus.
        EpsonPrinters.getInstance().search();
    }

    /**
     * Open print settings
     */
    public void openPrintSettings() {
        // Passes the source path and model name on. printEditedImage later looks margins up under
        // that same model name.
        if (selectedPrinter != null) {
            Intent intent = new Intent(this, EpsonSettingActivity.class);
            intent.putExtra("filePath", filePath);

            String printName = selectedPrinter.getModelName();
            intent.putExtra("printName", printName);
            intent.putExtra("title", selectedPrinter.getModelName() + " " + getString(R.string.u_epson_setting));

            startActivity(intent);
        } else {
            ToastUtils.showLong(getString(R.string.u_print_please_sel_print));
        }
    }

    /**
     * Update printer state
     */
    public final void setSelectedPrinter(EpsPrinter p) {
        // The choice is also pushed into the driver's EPSetting, and any previous job is cleared
        // to 0 copies with an empty path.
        selectedPrinter = p;
        EPSetting.instance().setSelEpsPrinter(selectedPrinter);
        EpsonPrinters.getInstance().setPrintJob(0, "");
        if (selectedPrinter != null) {
            // Set title
            getBinding().button.setText(selectedPrinter.getModelName());
            getBinding().imageTwo.setImageDrawable(finishDrawable);
            getBinding().button.setTextColor(selectedTextColor);
            getBinding().editText.setText("1");
            // Remember the selected printer
            SettingsStore.getInstance().putString("EpsonPintSerialNumber", selectedPrinter.getSerialNo());
            SettingsStore.getInstance().putString("EpsonPintIp", selectedPrinter.getLocation());
        } else {
            // Set title
            getBinding().button.setText(getString(R.string.u_select_print));
            getBinding().imageTwo.setImageBitmap(null);
            getBinding().button.setTextColor(normalTextColor);
        }
    }

    /**
     * Show dialog after print paused
     */
    public Dialog showPausePrintDialog(final EpsStatus statusInfo) {
        // When a pause dialog is already open, its buttons are disabled before a new one is built.
        if (printStatusDialog != null) {
            disableDialogButtons();
        }
        // Shows the raw printer status and error code numbers reported by the driver.
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.dlg_epson_print_status) + "\n");
        sb.append(getString(R.string.dlg_epson_status) + " : " + statusInfo.getPrinterStatus() + "\n");
        sb.append(getString(R.string.dlg_epson_error) + "  : " + statusInfo.getErrorCode() + "\n");
        final boolean isJobContinue = statusInfo.isJobContinue();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(sb.toString());
        // Not cancelable, so the user has to answer. Cancel calls cancelPrint, and Confirm
        // (offered only when the job can continue) calls continuePrint.
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.g_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                printManager.cancelPrint();
            }
        });
        if (isJobContinue) {
            builder.setPositiveButton(getString(R.string.g_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    printManager.continuePrint();
                }
            });
        }
        // Returns the shown dialog; onPrintPause keeps it in printStatusDialog.
        AlertDialog alert = builder.show();
        return alert;
    }

    @Override
    public void onCleaningTime(int arg0) {
        ToastUtils.showLong("onCleaningTimeInformation = " + arg0 + " seconds");
    }

    @Override
    public void onClick(View view) {
        // Runs before the switch on every click, including ids it does not handle.
        MApp.getInstance().refreshFloat();

        switch (view.getId()) {
            case R.id.print_button:
                printWithSelectedPrinter();
                break;
            case R.id.but_search:
                searchPrinters();
                break;
            case R.id.printer_button:
                showPrinterChooser();
                break;
            case R.id.tv_set:
                openPrintSettings();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindClickListeners();

        Intent intent = getIntent();
        // These extras are stored only in fields. filePath is decoded in initData and also
        // forwarded to the settings screen.
        filePath = intent.getStringExtra("filePath");
        deviceId = intent.getStringExtra("deviceId");
        tempId = intent.getStringExtra("iTempId");
    }

    @Override
    public void onDestroy() {
        // Detaches from the shared manager, stops any running search and print, then recycles the
        // decoded source image.
        printManager.addPrintListener(null);
        printManager.cancelFindPrinter();
        printManager.cancelPrint();
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. A search shows the wait dialog when it starts; when it ends,
     * the dialog closes, the printer count is shown and the last-used printer is re-selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(String topic) {
        if (topic.equals("EPSON_SEARCH_BEGIN")) {
            showWaitDialog();
        } else if (topic.equals("EPSON_SEARCH_END")) {
            int size = EpsonPrinters.getInstance().printers.size();
            LoadingDialogManager.getInstance().dismiss();
            ToastUtils.showLong(getString(R.string.u_print_info) + size);
            restoreLastPrinter();
        }
    }

    @Override
    public String onPageBegin(int page) {
        return editedImagePath;
    }

    @Override
    public boolean onPageFinished(int page) {
        final String TAG = "IPrintListener";
        LogUtils.v(TAG, "onPageFinished : " + page);
        // True while the page number does not exceed the driver's total. With one page in total,
        // page 1 gives true and page 2 gives false.
        return page <= EPSetting.instance().getTotalPages();
    }

    @Override
    public void onPrintAutoContinue() {
        LogUtils.d("IPrintListener", "onPrintResume");
        disableDialogButtons();
    }

    @Override
    public void onPrintBegin() {
        // Posted to the UI thread because showWaitDialog opens a dialog.
        runOnUiThread(this::showWaitDialog);
    }

    @Override
    public void onPrintFinished(int errCode) {
        final String TAG = "IPrintListener";
        LogUtils.v(TAG, "onPrintFinished : " + errCode);
        System.gc();

        // Codes other than the three listed fall back to the printer-error message.
        int msgId = R.string.log_epson_msg_print_printer_error;
        switch (errCode) {
            case 131073:
                msgId = R.string.log_epson_msg_print_success;
                break;
            case 131075:
                msgId = R.string.log_epson_msg_print_user_cancel;
                break;
            case 131076:
                msgId = R.string.log_epson_msg_print_stop_button;
                break;
        }

        // Re-enables the button disabled when printing started and closes the wait dialog opened
        // by onPrintBegin.
        getBinding().buttonTwo.setEnabled(true);

        LoadingDialogManager.getInstance().dismiss();
        ToastUtils.showLong(msgId);
        // Only the success code 131073 closes this screen and the editor.
        if (errCode == 131073) {
            closeAllEditors();
        }
    }

    @Override
    public void onPrintPause(int errCode, int pauseFactor, final EpsStatus statusInfo) {
        final String TAG = "IPrintListener";
        LogUtils.v(TAG, "onPrintPause : " + errCode + " pauseFactor : " +
                pauseFactor + " isJobContinue : " + statusInfo.isJobContinue());
        // The new dialog replaces the tracked one, so later resume or auto-continue callbacks act
        // on it.
        Dialog dialog = showPausePrintDialog(statusInfo);
        printStatusDialog = dialog;
        DialogHelper.applyTheme((AlertDialog) dialog);
    }

    @Override
    public void onPrintResume() {
        LogUtils.d("IPrintListener", "onPrintResume");
        // Disables the buttons first, then dismisses the dialog and clears the reference so the
        // next pause starts fresh.
        disableDialogButtons();
        printStatusDialog.dismiss();
        printStatusDialog = null;
    }

    @Override
    public void initData() {
        initOrientationOptions();

        loadStatusImages();

        // The listener is registered before any print can start, so the print callbacks reach this
        // activity.
        printManager = EPrintManager.instance();
        printManager.addPrintListener(this);

        // With no readable file, sourceBitmap stays null and printEditedImage refuses to print.
        if (!TextUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
            sourceBitmap = BitmapFactory.decodeFile(filePath);
            getBinding().imageOne.setImageBitmap(sourceBitmap);
        } else {
            ToastUtils.showLong(getString(R.string.u_print_image_error));
        }

        // Reuse printers already found, otherwise search
        if (EpsonPrinters.getInstance().printers.size() > 0) {
            // Printers found on an earlier visit are reused. Otherwise a search starts, and
            // onEventBus restores the last printer when it ends.
            restoreLastPrinter();
        } else {
            searchPrinters();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_epson_print;
    }
}
