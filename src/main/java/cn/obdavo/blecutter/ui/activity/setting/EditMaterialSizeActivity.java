/*
 * Shows the material sizes kept in `MApp.stringList` and lets the user add, delete or reset them
 * by sending commands to the connected device. A confirmed dialog calls `saveSize`, which sends an
 * RGB command, then schedules a scan command 50 ms later. The device reply comes back as a
 * `SerialPortDataEvent`; "RCMD=33" replies are parsed into `MApp.stringList`, and the list is
 * rebound. Adding is refused at 8 entries and deleting below 2.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.event.SerialPortDataEvent;
import cn.obdavo.blecutter.databinding.LayoutActivityEditMaterialSizeBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.adapter.EditMaterialSizeAdapter;
import cn.obdavo.blecutter.ui.dialog.AddMaterialSizeDialog;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;
import cn.obdavo.blecutter.util.LinearDividerItemDecoration;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.bluetooth.CommandBytes;
import app.bluetooth.SerialCommandHandler;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 板材尺寸修改页面管理
 */
public class EditMaterialSizeActivity extends BaseDataBindingActivity<LayoutActivityEditMaterialSizeBinding> {
    public WeakReference<AddMaterialSizeDialog> addDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, EditMaterialSizeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_edit_material_size;
    }

    @Override
    public void initData() {
        initRecyclerView();
        bindClickListeners();
    }

    /**
     * Adding uses command type 1.
     */
    private void saveEditedSize(int w, int h) {
        saveSize(1, w, h);
    }

    /**
     * The scan asks the device to report its current size list; the reply is handled in
     * `onSerialPortEvent`.
     */
    private void refreshSizes() {
        sendBytesWithDelay(CommandBytes.buildScanCommand(),500);
    }

    private void onAddClick(View view) {
        MApp.getInstance().refreshFloat();
        showAddDialog();
    }

    private void onResetClick(View view) {
        MApp.getInstance().refreshFloat();
        showConfirmDialog(2, "");
    }

    public void showAddDialog() {
        // With 8 entries already present, a toast is shown and no dialog opens.
        if (MApp.stringList.size() >= 8) {
            ToastUtils.showLong(getString(R.string.log_edit_msg_max_count));
            return;
        }
        AddMaterialSizeDialog dialog = addDialog != null ? addDialog.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new AddMaterialSizeDialog();
            addDialog = new WeakReference<>(dialog);
            // The listener is attached only when the dialog is created; a reused instance keeps
            // that same callback.
            dialog.setListener((width, height) -> saveEditedSize(width, height));
        }
        dialog.show(getSupportFragmentManager(), "addMaterialSize");
    }

    /**
     * Type 1 deletes `size`, given as "a*b". Any other type resets to defaults and ignores `size`.
     */
    public void showConfirmDialog(int type, String size) {
        String confirmTip;
        if (type == 1) {
            // With one entry left, deletion is refused, so this path never empties the list.
            if (MApp.stringList.size() < 2) {
                ToastUtils.showLong(getString(R.string.log_edit_msg_min_count));
                return;
            }
            confirmTip = getString(R.string.log_edit_msg_size_delete);
        } else {
            confirmTip = getString(R.string.log_edit_msg_size_default);
        }
        CustomDialog customDialog = customDialogRef != null ? customDialogRef.get() : null;
        if (customDialog != null) {
            customDialog.dismiss();
        } else {
            customDialog = new CustomDialog();
            customDialogRef = new WeakReference<>(customDialog);
        }
        customDialog.setListener(new CustomDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (type == 1) {
                    // The regex-escaped split cuts on a literal '*'. For example, "120*80" gives
                    // ["120","80"], which leads to `saveSize(0, 80, 120)`. Any other part count
                    // sends nothing.
                    String[] results = size.split("\\*");
                    if (2 == results.length) {
                        int binded = Integer.parseInt(results[0]);
                        int height = Integer.parseInt(results[1]);
                        saveSize(0, height, binded);
                    }
                } else {
                    // Reset is sent as type 0 with both dimensions 0.
                    saveSize(0, 0, 0);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        customDialog.setContent(confirmTip);
        customDialog.show(getSupportFragmentManager(), "custom");
    }

    public final void refreshListDelayed() {
        // `postDelayed` on the view runs the scan on the main thread 50 ms after the command is
        // sent.
        getBinding().sizeRecycler.postDelayed(() -> refreshSizes(), 50);
    }

    public final void initRecyclerView() {
        getBinding().sizeRecycler.setItemViewCacheSize(20);
        getBinding().sizeRecycler.setDrawingCacheEnabled(true);
        getBinding().sizeRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        getBinding().sizeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        LinearDividerItemDecoration itemDecoration = new LinearDividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecoration.setDivider(ColorUtils.string2Int("#cecece"), 1);
        getBinding().sizeRecycler.addItemDecoration(itemDecoration);
        // Selecting a row closes its swipe menu, then asks to confirm deletion of that size.
        getBinding().sizeRecycler.setAdapter(new EditMaterialSizeAdapter() {
            @Override
            public void onSizeSelected(String materialSize) {
                EditMaterialSizeActivity.this.getBinding().sizeRecycler.closeMenu();
                EditMaterialSizeActivity.this.showConfirmDialog(1, materialSize);
            }
        });
        getBinding().setSizeList(MApp.stringList);
    }

    public final void bindClickListeners() {
        getBinding().buttonOne.setOnClickListener(this::onAddClick);
        getBinding().buttonTwo.setOnClickListener(this::onResetClick);
    }

    public final void saveSize(int type, int b, int h) {
        // Types other than 0 or 1 return without sending or refreshing.
        if( 0 != type && 1 != type )return;
        // A dimension outside 0–999 (for example b = 1000) skips the command, but the list is
        // still refreshed.
        if (b >= 1000 || b < 0 || h < 0 || h >= 1000) {
        } else {
            sendBytesNoDelay(CommandBytes.buildRgbCommand(type, b, h));
        }
        refreshListDelayed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (addDialog != null && addDialog.get() != null) {
            addDialog.get().dismiss();
        }
    }

    /**
     * POSTING mode runs this handler on whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSerialPortEvent(SerialPortDataEvent event) {
        String data = event.getData();
        LogUtils.d("serialData:" + data);
        // Only replies starting with "RCMD=33" update the list; all others are just logged.
        if (data.startsWith("RCMD=33")) {
            SerialCommandHandler.handleCommand33Response(data);
            getBinding().setSizeList(MApp.stringList);
        }
    }
}
