package cn.obdavo.blecutter.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.viewmodel.ClassifyDataViewModel;
import cn.obdavo.blecutter.databinding.LayoutActivityCustomFilmBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.adapter.CustomFilmAdapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.LoadingDialogManager;

import config.AppPaths;

import db.DbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom parts (api find_product_skystar, all pages) to take shapes from. A tap hands the
 * part's design file back to ProfileCustomCutActivity: request 100, RESULT_CANCELED, extra
 * "filePath"; the part's prCustom edit when there is one.
 */
public class CustomFilmActivity extends BaseDataBindingActivity<LayoutActivityCustomFilmBinding> {
    public ClassifyDataViewModel viewModel;
    public CustomFilmAdapter adapter;
    public final List<PartListBean> parts = new ArrayList<>();
    public int page = 1;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CustomFilmActivity.class), 100);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_custom_film;
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ClassifyDataViewModel.class);
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new CustomFilmAdapter() {
            @Override
            public void onPartClick(PartListBean partListBean) {
                pick(partListBean);
            }
        };
        getBinding().recyclerView.setAdapter(adapter);
        viewModel.partCustom.observe(this, pageData -> {
            if (pageData == null || pageData.getContent() == null) return;
            parts.addAll(pageData.getContent());
            adapter.setData(parts);
            // the next page while the server has more
            if (page < pageData.getPageCount()) viewModel.requestPartPage(++page);
        });
        viewModel.requestPartPage(page);
    }

    /** The design is looked up (or downloaded) off the main thread, then handed back. */
    public void pick(PartListBean part) {
        LoadingDialogManager.getInstance().show(this, getString(R.string.g_msg_wait));
        new Thread(() -> {
            String path = localDesign(part);
            runOnUiThread(() -> {
                LoadingDialogManager.getInstance().dismiss();
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.showLong(getString(R.string.g_not_file));
                    return;
                }
                setResult(RESULT_CANCELED, new Intent().putExtra("filePath", path));
                finish();
            });
        }).start();
    }

    /** The part's design on this device: its prCustom edit, else its stored file, else downloaded now. */
    public String localDesign(PartListBean part) {
        PartListBean stored = DbHelper.findByPartno(part.getPartno());
        String file = stored == null ? null : stored.getFilePath();
        String name = FileUtils.getFileName(TextUtils.isEmpty(file) ? part.getFile() : file).split("\\?")[0];
        String custom = AppPaths.ROOT + "prCustom/" + name;
        if (FileUtils.isFileExists(custom)) return custom;
        if (!TextUtils.isEmpty(file) && FileUtils.isFileExists(file)) return file;
        return TextUtils.isEmpty(part.getFile()) ? "" : viewModel.downloadToLocal(part.getFile());
    }
}
