/*
 * Sends an already prepared image file to an HPRT CP4 printer at a saved network address, then
 * follows the job until it ends. initData checks both files named in the intent and shows the
 * original as a preview. It then either reconnects to the printer saved in SettingsStore or opens
 * the search dialog. Every printer choice goes through updatePrinter, which saves the printer and
 * calls connectPrinter; on success, connectPrinter installs the SDK listeners, and the
 * print-status callback sets the volatile job flags. startPrint runs runPrintJob on its own
 * thread, which sends the file bytes and polls once a second until those flags report an end
 * state, and onDestroy stops that thread and detaches every listener from the shared CP4Helper
 * singleton.
 */
package cn.obdavo.blecutter.ui.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutActivityHprtPrintBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.dialog.HprtBluetoothDialog;
import cn.obdavo.blecutter.ui.dialog.HprtSearchDialog;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hprt.cp4lib.CP4Helper;
import com.hprt.cp4lib.CP4Printer;
import com.hprt.cp4lib.data.ErrStatus;
import com.hprt.cp4lib.data.ResultData;
import com.hprt.cp4lib.exception.CustomerCodeException;
import com.hprt.cp4lib.listener.AuthorizationListener;
import com.hprt.cp4lib.listener.ConnectListener;
import com.hprt.cp4lib.listener.PrintListener;
import com.hprt.cp4lib.listener.ResultListener;
import com.hprt.cp4lib.utils.MyUtil;

import app.util.DialogHelper;
import app.util.LoadingDialogManager;
import app.util.SettingsStore;
import app.util.ThemeUtils;

import bluetooth.BluetoothController;

import config.AppPaths;
import io.reactivex.schedulers.Schedulers;
import com.clj.fastble.BleManager;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.disposables.Disposable;

public class HPRTPrintActivity extends BaseDataBindingActivity<LayoutActivityHprtPrintBinding> implements View.OnClickListener {

    /**
     * These flags describe the current job. runPrintJob sets printing, and the print-status
     * callback sets the others; volatile makes each write visible to the polling thread without
     * locking.
     */
    public volatile boolean printing;
    public volatile boolean started;
    public volatile boolean inProgress;
    public volatile boolean finished;
    public volatile boolean finishAfterPrint;
    /**
     * Starts true and is cleared only in onDestroy. runPrintJob checks it at the top of every
     * poll, so the thread returns once the screen is gone.
     */
    public volatile boolean running;
    public CP4Printer printer;
    public Disposable connectDisposable;
    public Thread printThread;
    /**
     * filePath is the file whose bytes are sent to the printer, while origFilePath is only decoded
     * for the preview image. Both must exist, or initData closes the screen.
     */
    public String filePath;
    public String origFilePath;
    public Bitmap previewBitmap;
    public Drawable finishDrawable;
    public Drawable waitDrawable;
    public Drawable failedDrawable;
    public int textColor;
    public int selTextColor;
    /**
     * Held weakly, so a dismissed search dialog is not kept alive by the activity.
     * showSearchDialog reuses it while it is still reachable.
     */
    public WeakReference<HprtSearchDialog> searchDialogRef;
    public HprtBluetoothDialog bluetoothDialog2;


    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_hprt_print;
    }

    public HPRTPrintActivity() {
        super();
        this.printing = false;
        this.started = false;
        this.inProgress = false;
        this.finished = false;
        this.finishAfterPrint = false;
        this.running = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindClickListeners();
        // A missing extra gives null here, which fails the checks in initData and closes the
        // screen.
        this.filePath = getIntent().getStringExtra("filePath");
        this.origFilePath = getIntent().getStringExtra("origFilePath");
    }

    @Override
    public void onDestroy() {
        ThemeUtils.recycleBitmap(this.previewBitmap);
        if (this.printThread != null) {
            // running is cleared before the interrupt. The interrupted sleep in runPrintJob then
            // returns early, and the next loop check sees false, so the thread ends instead of
            // polling again.
            this.running = false;
            this.printThread.interrupt();
            this.printThread = null;
        }
        if (this.bluetoothDialog2 != null) {
            this.bluetoothDialog2.dismiss();
            this.bluetoothDialog2 = null;
        }
        if (this.searchDialogRef != null && this.searchDialogRef.get() != null) {
            this.searchDialogRef.get().dismiss();
            this.searchDialogRef = null;
        }
        disposeConnection();
        // The listeners are set to null before disconnect, so nothing the SDK reports afterwards
        // calls back into this destroyed activity.
        CP4Helper.INSTANCE.setResultListener(null);
        CP4Helper.INSTANCE.setConnectListener(null);
        CP4Helper.INSTANCE.setAuthorizationListener(null);
        CP4Helper.INSTANCE.setPrintListener(null);
        CP4Helper.INSTANCE.disconnect();
        LoadingDialogManager.getInstance().dismiss();
        super.onDestroy();
    }

    @Override
    public void initData() {
        loadResources();
        if (TextUtils.isEmpty(this.filePath) || !FileUtils.isFileExists(this.filePath)) {
            ToastUtils.showLong(this.getString(R.string.u_print_image_error));
            this.finish();
            return;
        }
        if (TextUtils.isEmpty(this.origFilePath) || !FileUtils.isFileExists(this.origFilePath)) {
            ToastUtils.showLong(this.getString(R.string.u_print_image_error));
            this.finish();
            return;
        } else {
            // The decoded bitmap is kept in a field so that onDestroy can recycle it.
            previewBitmap = BitmapFactory.decodeFile(this.origFilePath);
            getBinding().logoImage.setImageBitmap(previewBitmap);
        }
        // This disables connectButton (print_button). It is enabled again only by a successful
        // connection.
        setPrintEnabled(false);
        // A saved address means a printer was chosen on an earlier run. That printer becomes the
        // only entry of MApp.printerList, which showPrinterChooser lists, and updatePrinter starts
        // connecting to it. An empty address means none has been saved yet, so the search dialog
        // opens instead.
        String ip = SettingsStore.getInstance().getString("h_print_ip", "");
        String name = SettingsStore.getInstance().getString("h_print_name", "");
        if (!TextUtils.isEmpty(ip)) {
            printer = new CP4Printer(name, ip);
            MApp.printerList.clear();
            MApp.printerList.add(printer);
            updatePrinter(printer);
        } else {
            showSearchDialog();
        }
    }

    /**
     * Runs on the main thread as the completion action of the connect stream, so listeners are
     * installed only after the SDK reports a successful connect.
     */
    private void registerListeners() {
        this.setPrintListeners();
    }

    /**
     * Receives the empty string that connectPrinter emits when the SDK returns false. The stream
     * does not complete in that case, so the print listeners are not installed.
     */
    public static void onPrintNext(final String userParm) {
    }

    public static void onPrintError(final Throwable throwable) {
    }

    public final void cancelPrint() {

    }

    /**
     * Undoes what startPrint did: it hides the loading dialog and enables connectButton again.
     * runPrintJob posts it to the UI thread.
     */
    private void enablePrintButton() {
        LoadingDialogManager.getInstance().dismiss();
        getBinding().connectButton.setEnabled(true);
    }

    public static void dismissLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    /**
     * Runs on printThread and blocks in Thread.sleep, so it must stay off the UI thread. When
     * print returns true, the job was accepted, and the method stays in the loop until the
     * listener flags report an end state or the screen is destroyed.
     */
    private void runPrintJob() {

        final boolean printResult = CP4Helper.INSTANCE.print(MyUtil.fileToByteArray(this.filePath));
        if (printResult) {
            this.printing = true;
            // Poll the device status once a second until the print listener reports the job's end
            while (this.printing) {
                if (!this.running) {
                    return;
                }
                LogUtils.e("DevStatus");
                // The status request is repeated once per second while the job is open. The loop
                // itself only reads the flags that the print listener sets.
                CP4Helper.INSTANCE.getDevStatus();

                // An interrupt from onDestroy ends the sleep early. The exception is only logged,
                // and the running check at the top of the next pass stops the thread.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                LogUtils.e("DevStatus1");


                // An end state (7, 8 or 15) leaves the loop, whether or not a pass (status 3 to 6)
                // was reported.
                if (this.finished) {
                    // Clearing printing ends the loop after this pass, and resetting the other
                    // flags readies them for the next job. For example, status 7 sets finished and
                    // finishAfterPrint, so the button comes back and both this screen and the
                    // editor close; status 8 or 15 only brings the button back.
                    this.printing = false;
                    this.started = false;
                    this.inProgress = false;
                    this.finished = false;
                    this.runOnUiThread(this::enablePrintButton);
                    if (this.finishAfterPrint) {
                        this.finishAfterPrint = false;
                        this.finishPrinting();
                    }
                }
            }
        } else {
            // The printer refused the job. The loading dialog is dismissed, the connect button
            // is enabled again and no polling starts.
            this.runOnUiThread(this::enablePrintButton);
        }
    }

    public void showSearchDialog() {
        // A live dialog from an earlier call is dismissed and shown again with a fresh listener,
        // so only one instance is tracked. A collected or never-created dialog is replaced by a
        // new one.
        HprtSearchDialog dialog = this.searchDialogRef != null ? this.searchDialogRef.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new HprtSearchDialog(this);
            this.searchDialogRef = new WeakReference<>(dialog);
        }
        // A selection goes through updatePrinter, which saves the printer and starts connecting to
        // it.
        dialog.setOnPrinterSelectedListener(new HprtSearchDialog.OnPrinterSelectedListener() {
            @Override
            public void onPrinterSelected(CP4Printer printer) {
                HPRTPrintActivity.this.updatePrinter(printer);
            }
        });
        dialog.show(getSupportFragmentManager(), "mHprtSearchDialog");
    }

    /**
     * The dialog is created once and reused. Before each show, the app session helper is stopped,
     * the current Bluetooth link is dropped and BleManager is initialised with the application
     * instance.
     */
    public final void showBluetoothDialog2() {
        if (this.bluetoothDialog2 == null) {
            this.bluetoothDialog2 = new HprtBluetoothDialog(this);
        }
        MApp.sessionHelper.stop();
        BluetoothController.getInstance().disconnect();
        BleManager.getInstance().init(MApp.getInstance());
        this.bluetoothDialog2.show();
    }

    public final void setPrintEnabled(final boolean enabled) {
        getBinding().connectButton.setEnabled(enabled);
    }

    /**
     * The bundled drawables, black and green are the defaults. When an app theme is set, each
     * non-empty theme entry replaces its default. An image name such as done.png is read from
     * AppPaths.resourcePath followed by img/done.png. Colour strings go through Color.parseColor,
     * which throws IllegalArgumentException for text it cannot parse.
     */
    public final void loadResources() {
        this.finishDrawable = getResources().getDrawable(R.drawable.u_prepare_finish);
        this.waitDrawable = getResources().getDrawable(R.drawable.u_prepare_wait);
        this.failedDrawable = getResources().getDrawable(R.drawable.u_prepare_failed);
        this.textColor = Color.BLACK;
        this.selTextColor = Color.GREEN;
        if (MApp.appTheme != null) {
            String path = AppPaths.resourcePath + "img/";
            String finishImg = MApp.appTheme.getPrintFinishImg();
            if (!TextUtils.isEmpty(finishImg)) {
                this.finishDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(path + finishImg));
            }
            String waitImg = MApp.appTheme.getPrintWaitImg();
            if (!TextUtils.isEmpty(waitImg)) {
                this.waitDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(path + waitImg));
            }
            String failedImg = MApp.appTheme.getPrintFailedImg();
            if (!TextUtils.isEmpty(failedImg)) {
                this.failedDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(path + failedImg));
            }
            String textColor = MApp.appTheme.getButtonTwoTextColor();
            if (!TextUtils.isEmpty(textColor)) {
                this.textColor = Color.parseColor(textColor);
            }
            String textColorSel = MApp.appTheme.getButtonTwoSelTextColor();
            if (!TextUtils.isEmpty(textColorSel)) {
                this.selTextColor = Color.parseColor(textColorSel);
            }
        }
    }

    /**
     * A non-null printer is shown by name on settingsButton and saved as the address and name that
     * initData reads on the next launch, then connected. null clears the choice: the default
     * label, no status image and the unselected text colour.
     */
    public final void updatePrinter(final CP4Printer item) {
        this.printer = item;
        if (item != null) {
            final String buttonText = item.getName();
            getBinding().settingsButton.setText(buttonText);
            SettingsStore.getInstance().put("h_print_ip", item.getAddr());
            SettingsStore.getInstance().put("h_print_name", item.getName());
            this.connectPrinter();
        } else {
            getBinding().settingsButton.setText(this.getString(R.string.u_select_print));
            getBinding().previewImage.setImageBitmap(null);
            getBinding().settingsButton.setTextColor(this.textColor);

        }
    }

    public final void connectPrinter() {
        if (this.printer == null) {
            ToastUtils.showLong(this.getString(R.string.u_print_please_sel_print));
            return;
        }
        // Any existing connection and pending connect stream are torn down first, so a new attempt
        // replaces an earlier one.
        if (CP4Helper.INSTANCE.isConnect()) {
            CP4Helper.INSTANCE.disconnect();
        }
        this.disposeConnection();
        // connectPrinter blocks, so it runs on an io thread, and results are observed on the main
        // thread. A true result completes the stream, which installs the print listeners. A false
        // result emits an item that onPrintNext ignores. A CustomerCodeException is only logged
        // and leaves the stream open. In neither of those two cases are new listeners installed.
        this.connectDisposable = Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(final ObservableEmitter<String> emitter) {
                        try {
                            // These callbacks may arrive off the UI thread, so each view change is
                            // posted with runOnUiThread. Success shows finishDrawable and enables
                            // printing. Failure shows failedDrawable, and a lost link clears the
                            // status image and restores the normal text colour; both of these
                            // disable printing.
                            final boolean success = CP4Helper.INSTANCE.connectPrinter(HPRTPrintActivity.this.printer.getAddr(), new ConnectListener() {
                                @Override
                                public void onConnectFail(final Exception e) {
                                    HPRTPrintActivity.this.runOnUiThread(() -> showConnectFailed());
                                }

                                @Override
                                public void onConnectSuccess() {
                                    HPRTPrintActivity.this.runOnUiThread(() -> showConnected());
                                }

                                @Override
                                public void onLost() {
                                    HPRTPrintActivity.this.runOnUiThread(() -> showConnectionLost());
                                }

                                private void showConnectFailed() {
                                    HPRTPrintActivity.this.getBinding().settingsButton.setTextColor(HPRTPrintActivity.this.selTextColor);
                                    HPRTPrintActivity.this.getBinding().previewImage.setImageDrawable(HPRTPrintActivity.this.failedDrawable);
                                    HPRTPrintActivity.this.setPrintEnabled(false);
                                }

                                private void showConnected() {
                                    HPRTPrintActivity.this.getBinding().settingsButton.setTextColor(HPRTPrintActivity.this.selTextColor);
                                    HPRTPrintActivity.this.getBinding().previewImage.setImageDrawable(HPRTPrintActivity.this.finishDrawable);
                                    HPRTPrintActivity.this.setPrintEnabled(true);
                                }

                                private void showConnectionLost() {
                                    HPRTPrintActivity.this.getBinding().previewImage.setImageBitmap(null);
                                    HPRTPrintActivity.this.getBinding().settingsButton.setTextColor(HPRTPrintActivity.this.textColor);
                                    HPRTPrintActivity.this.setPrintEnabled(false);
                                }
                            }, new ResultListener() {
                                @Override
                                public void onResult(final ResultData resultData) {
                                    LogUtils.e(new Object[]{resultData.getCode()});
                                    // Code -61 is the one logged as CMD_PRINTER_ERROR. Its data is
                                    // cast to a list of ErrStatus, and each message is shown as a
                                    // long toast.
                                    if (resultData.getCode() == -61) {
                                        LogUtils.e(new Object[]{"CMD_PRINTER_ERROR"});
                                        final ArrayList<ErrStatus> s = (ArrayList<ErrStatus>) resultData.getData();
                                        for (int i = 0; i < s.size(); ++i) {
                                            ToastUtils.showLong(s.get(i).getMsg());
                                        }
                                    }
                                }
                            });
                            if (success) {
                                emitter.onComplete();
                            } else {
                                emitter.onNext("");
                            }
                        } catch (CustomerCodeException e) {
                            e.printStackTrace();
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(HPRTPrintActivity::onPrintNext, HPRTPrintActivity::onPrintError, () -> this.registerListeners());
    }

    /**
     * The field is cleared only when a live subscription is disposed. An already disposed one
     * stays in the field, and the next call sees isDisposed and skips it.
     */
    public final void disposeConnection() {
        if (this.connectDisposable != null && !this.connectDisposable.isDisposed()) {
            this.connectDisposable.dispose();
            this.connectDisposable = null;
        }
    }

    /**
     * Replaces three listeners on the CP4Helper singleton; they stay in place until onDestroy sets
     * them to null. Printer errors become short toasts here, and print status codes become a toast
     * plus the flags that runPrintJob polls.
     */
    public final void setPrintListeners() {
        if (this.printer == null) {
            ToastUtils.showLong(this.getString(R.string.u_print_please_sel_print));
            return;
        }
        LogUtils.e("PrintStatus");
        CP4Helper.INSTANCE.setAuthorizationListener(new AuthorizationListener() {
            @Override
            public void onAuthorize(final int n) {
            }
        });
        CP4Helper.INSTANCE.setResultListener(new ResultListener() {
            @Override
            public void onResult(ResultData resultData) {
                LogUtils.e(new Object[]{"ResultData:" + resultData.getCode()});
                if (resultData.getCode() == -61) {
                    LogUtils.e(new Object[]{"CMD_PRINTER_ERROR"});
                    ArrayList<ErrStatus> s = (ArrayList<ErrStatus>) resultData.getData();
                    for (int i = 0; i < s.size(); ++i) {
                        ToastUtils.showShort(s.get(i).getMsg());
                    }
                }
            }
        });
        CP4Helper.INSTANCE.setPrintListener(new PrintListener() {
            @Override
            public void onPrintStatus(final int printStatus) {
                String msg = "";
                // Status 2 opens a new job and clears the end flags left from the previous one.
                // Only status 7 asks runPrintJob to close the screen. Any code not listed leaves
                // msg empty, so no toast is shown and no flag changes.
                switch (printStatus) {
                    case 0:
                        msg = HPRTPrintActivity.this.getString(R.string.log_hprt_msg_print_idle);
                        break;
                    case 1:
                        msg = HPRTPrintActivity.this.getString(R.string.log_hprt_msg_print_ready);
                        break;
                    case 2:
                        msg = HPRTPrintActivity.this.getString(R.string.log_hprt_msg_print_start);
                        HPRTPrintActivity.this.started = true;
                        HPRTPrintActivity.this.inProgress = false;
                        HPRTPrintActivity.this.finished = false;
                        HPRTPrintActivity.this.finishAfterPrint = false;
                        break;
                    case 3:
                        msg = HPRTPrintActivity.this.getString(R.string.log_hprt_msg_print_y);
                        HPRTPrintActivity.this.inProgress = true;
                        HPRTPrintActivity.this.finished = false;
                        break;
                    case 4:
                        msg = HPRTPrintActivity.this.getString(R.string.log_hprt_msg_print_m);
                        HPRTPrintActivity.this.inProgress = true;
                        HPRTPrintActivity.this.finished = false;
                        break;
                    case 5:
                        msg = HPRTPrintActivity.this.getString(R.string.log_hprt_msg_print_c);
                        HPRTPrintActivity.this.inProgress = true;
                        HPRTPrintActivity.this.finished = false;
                        break;
                    case 6:
                        msg = HPRTPrintActivity.this.getString(R.string.log_hprt_msg_print_p);
                        HPRTPrintActivity.this.inProgress = true;
                        HPRTPrintActivity.this.finished = false;
                        break;
                    case 7:
                        msg = HPRTPrintActivity.this.getString(R.string.log_hprt_msg_print_finish);
                        HPRTPrintActivity.this.finished = true;
                        HPRTPrintActivity.this.finishAfterPrint = true;
                        break;
                    case 8:
                        msg = HPRTPrintActivity.this.getString(R.string.log_hprt_msg_print_failed);
                        HPRTPrintActivity.this.finished = true;
                        HPRTPrintActivity.this.finishAfterPrint = false;
                        break;
                    case 15:
                        msg = HPRTPrintActivity.this.getString(R.string.log_hprt_msg_print_cancel);
                        HPRTPrintActivity.this.finished = true;
                        HPRTPrintActivity.this.finishAfterPrint = false;
                        break;
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * Closes this screen and, if EditImageActivity still holds a static instance, that activity as
     * well.
     */
    public final void finishPrinting() {
        this.finish();
        if (EditImageActivity.instance != null) {
            EditImageActivity.instance.finish();
        }
    }

    /**
     * All five buttons share onClick, which dispatches on the view id.
     */
    public void bindClickListeners() {
        getBinding().printButton.setOnClickListener(this);
        getBinding().settingsButton.setOnClickListener(this);
        getBinding().backButton.setOnClickListener(this);
        getBinding().saveButton.setOnClickListener(this);
        getBinding().connectButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Click feedback plays for every click before dispatch. Ids not listed below fall through
        // with no action.
        MApp.getInstance().performClickFeedback();
        if (id == R.id.cancel_button) {
            cancelPrint();
        } else if (id == R.id.print_button) {
            startPrint();
        } else if (id == R.id.printer_button) {
            showPrinterChooser();
        } else if (id == R.id.cfg_wifi_button) {
            showBluetoothDialog2();
        } else if (id == R.id.but_search) {
            showSearchDialog();
        }
    }

    /**
     * The index the dialog reports is used directly on MApp.printerList, so the names are built
     * from that same list in the same order. An empty list gives a dialog with no items.
     */
    public final void showPrinterChooser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.getString(R.string.u_select_print));
        List<String> printerNames = new ArrayList<>();
        for (CP4Printer printer : MApp.printerList) {
            printerNames.add(printer.getName());
        }
        builder.setItems(printerNames.toArray(new String[printerNames.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int index) {
                HPRTPrintActivity.this.updatePrinter(MApp.printerList.get(index));
            }
        });
        DialogHelper.applyTheme(builder.show());
    }

    /**
     * The same checks as in initData apply: with no printer or a missing file, only a toast is
     * shown. Otherwise the button is disabled and a loading dialog is shown until runPrintJob
     * calls enablePrintButton.
     */
    public void startPrint() {
        if (this.printer == null) {
            ToastUtils.showLong(this.getString(R.string.u_print_please_sel_print));
            return;
        }
        if (TextUtils.isEmpty(this.filePath) || !FileUtils.isFileExists(this.filePath)) {
            ToastUtils.showLong(this.getString(R.string.u_print_not_select_file));
            return;
        }
        getBinding().connectButton.setEnabled(false);
        LoadingDialogManager.getInstance().show(this, this.getString(R.string.g_msg_wait));
        LogUtils.v("-----------1");

        // The thread is kept in a field so that onDestroy can interrupt it.
        this.printThread = new Thread(HPRTPrintActivity.this::runPrintJob);
        this.printThread.start();
    }
}
