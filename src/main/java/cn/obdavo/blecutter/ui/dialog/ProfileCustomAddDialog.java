/*
 * Lets the user pick several custom profiles from a horizontal list of preview images and returns
 * the chosen ones. setData builds one selectable bean per index, updateBitmaps fills in previews
 * made by a DotsToBitmapTask, and each item tap toggles that bean's selection. On confirm the
 * dialog closes and the listener receives the raw string lists of the selected beans, found
 * through the index each bean stores.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.task.DotsToBitmapTask;

import app.util.SafeClickListener;

import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.ProfileCustomBean;
import cn.obdavo.blecutter.databinding.LayoutDialogProfileAddBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.adapter.ProfileCustomAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProfileCustomAddDialog extends BaseDataBindingDialogFragment<LayoutDialogProfileAddBinding> {

    public  ProfileCustomAdapter                 adapter;
    public  OnProfilesSelectedListener           listener;
    public  ArrayList<ArrayList<String>>         dataSource;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never replaced.
     */
    public  List<ProfileCustomBean>              beans    = new ArrayList<>();
    public  ArrayList<ArrayList<String>>         selected = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_profile_add;
    }

    @Override
    public void initView() {
        initRecyclerView();

        getBinding().tvCancel.setOnClickListener(this::onCancelClick);
        getBinding().tvConfirm.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // dismiss runs before the result is built; the fields stay usable afterwards, so
                // the selection is still collected and delivered.
                dismiss();

                // selected is reused between confirms, so it is emptied first. Its order follows
                // the bean list, not the order of the taps: beans 0 and 2 selected gives
                // dataSource entries 0 and 2.
                selected.clear();
                for (int i = 0; i < beans.size(); i++) {
                    ProfileCustomBean b = beans.get(i);
                    if (b.getbSel()) {
                        selected.add(dataSource.get(b.getIndex()));
                    }
                }
                if (listener != null) {
                    listener.onSelected(selected);
                }
            }
        });
    }

    public void updateBitmaps(DotsToBitmapTask task) {
        LogUtils.v("DotsToBitmapTask:" + 10);
        for (int i = 0; i < beans.size(); i++) {
            ProfileCustomBean bean = beans.get(i);
            // The task is asked for bitmap i for bean i, so its order must match the bean list; a
            // null result keeps the bean's previous preview.
            Bitmap            bm   = task.toBitmap(i);
            if (bm != null) {
                bean.setBitmap(bm);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void initRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        getBinding().rvCustom.setLayoutManager(lm);
        adapter = new ProfileCustomAdapter(R.layout.item_profile_custom_list, beans);
        getBinding().rvCustom.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions outside the bean list are ignored.
        if (position < 0 || position >= beans.size()) {
            return;
        }
        ProfileCustomBean bean = beans.get(position);
        bean.setbSel(!bean.getbSel());
        this.adapter.notifyDataSetChanged();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public interface OnProfilesSelectedListener {
        void onSelected(ArrayList<ArrayList<String>> profiles);
    }

    public void setListener(OnProfilesSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(ArrayList<ArrayList<String>> dataSource) {
        this.dataSource = dataSource;
        beans.clear();
        // Each bean stores its index into dataSource, and the confirm step uses that index to map
        // the bean back to its entry.
        for (int i = 0; i < dataSource.size() - 1; i++) {
            ProfileCustomBean bean = new ProfileCustomBean();
            bean.setIndex(i);
            beans.add(bean);
        }

        // The adapter exists only after initView; data set before that is shown because the
        // adapter is later created over the same bean list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
