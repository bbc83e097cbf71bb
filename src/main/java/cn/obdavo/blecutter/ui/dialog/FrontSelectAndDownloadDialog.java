/*
 * Shows a list of front entries near the bottom of the screen, lets the user pick one and reports
 * the pick to a listener. Before showing the dialog, the caller calls markDownloaded with the
 * list, which flags entries whose file already exists in the app files directory, and setListener.
 * initView binds the theme and the list and wires the confirm button. Tapping an entry clears
 * every selection and selects that one, and confirm passes selectedFront, which is null if nothing
 * was tapped, then dismisses.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.FrontsBean;
import cn.obdavo.blecutter.databinding.LayoutDialogFrontSelectDownloadBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.adapter.FrontsAdapter;
import cn.obdavo.blecutter.util.LinearDividerItemDecoration;

import com.blankj.utilcode.constant.MemoryConstants;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;

import app.util.DialogHelper;

import java.io.File;
import java.util.List;

/**
 * 下载正面并选择
 */
public class FrontSelectAndDownloadDialog extends BaseDataBindingDialogFragment<LayoutDialogFrontSelectDownloadBinding> {
    /**
     * Optional; confirm still dismisses when no listener is set.
     */
    public FrontSelectListener listener;
    public List<FrontsBean> fronts;
    /**
     * The last entry tapped, or null until the user taps one.
     */
    public FrontsBean selectedFront;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // -1 and -2 are the platform match-parent and wrap-content values, so the dialog spans the
        // width and wraps its content in height.
        DialogHelper.setWindowSize(getDialog(), -1, -2, 0.4f);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void initView() {
        getDialog().setCanceledOnTouchOutside(false);
        getBinding().setBean(MApp.appTheme);
        initRecyclerView();
        getBinding().confirmButton.setOnClickListener(this::confirmSelection);
    }

    public final void initRecyclerView() {
        getBinding().frontList.setItemViewCacheSize(20);
        getBinding().frontList.setDrawingCacheEnabled(true);
        getBinding().frontList.setDrawingCacheQuality(MemoryConstants.MB);
        //设置线性布局样式
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        getBinding().frontList.setLayoutManager(layoutManager);
        //设置分割线
        LinearDividerItemDecoration decoration = new LinearDividerItemDecoration(getContext(), 1);
        decoration.setDivider(ColorUtils.string2Int("#000000"), 1);
        getBinding().frontList.addItemDecoration(decoration);

        FrontsAdapter adapter = new FrontsAdapter() {
            @Override
            public void open(FrontsBean bean) {
                super.open(bean);
                // Keeps a single selection by clearing every entry before marking the tapped one.
                for (int i = 0; i < fronts.size(); i++) {
                    fronts.get(i).setSelect(false);
                }
                bean.setSelect(true);
                selectedFront = bean;
            }
        };
        getBinding().frontList.setAdapter(adapter);
        // The list reaches the adapter through the data binding, not directly; fronts must already
        // be set by markDownloaded.
        getBinding().setFronts(fronts);
    }

    private void confirmSelection(View v) {
        if (listener != null) {
            listener.onFrontSelected(selectedFront);
        }
        dismiss();
    }

    public void setListener(FrontSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the list by reference and only ever sets the downloaded flag to true, never false. For
     * example, an entry whose download URL ends in "f1.zip" is flagged when filesDir/f1.zip
     * exists.
     */
    public void markDownloaded(List<FrontsBean> frontsBeans) {
        this.fronts = frontsBeans;
        for (int i = 0; i < frontsBeans.size(); i++) {
            FrontsBean frontsBean = frontsBeans.get(i);
            String dlFile = FileUtils.getFileName(frontsBean.getDl());
            File file = new File(MApp.getInstance().getFilesDir().getPath(), dlFile);
            if (file.exists()) {
                frontsBean.setDownload(true);
            }
        }
    }

    /**
     * Receives the confirmed entry, which can be null.
     */
    public interface FrontSelectListener {
        void onFrontSelected(FrontsBean selectedFront);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_front_select_download;
    }
}
