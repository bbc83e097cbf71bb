/*
 * Lists the parts of one category in a two-column grid, with optional tag tabs to narrow them.
 * Tags come from a JSON list in settings, sorted by their sort field; parts come from the view
 * model's merged film data. Without tags the parts are bound directly; with tags the tabs are
 * rebuilt, and the list is bound only when a select_tag event sets selectedTag and runs
 * filterPartsByTag. A keyword can move the tab selection, and tapping a part opens
 * FilmCutActivity.
 */
package cn.obdavo.blecutter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import org.greenrobot.eventbus.Subscribe;

import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.TagBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.viewmodel.ClassifyDataViewModel;
import cn.obdavo.blecutter.databinding.LayoutActivityClassifyFilmBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.adapter.ClassifyFilmAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util.SettingsStore;
import app.util.TagTabHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

public class ClassifyFilmActivity extends BaseDataBindingActivity<LayoutActivityClassifyFilmBinding> {
    public String keyword = "";
    public String title;
    public String categoryId;
    public ClassifyDataViewModel viewModel;
    // 当前选中的标签
    public String selectedTag = "";
    // 标签数据
    public List<TagBean> tags;
    // 所有的配件
    public List<PartListBean> partList;
    /**
     * Created only when the stored tags parse to a non-null list; while it is null, tag filtering
     * is off.
     */
    public TagTabHelper tagHelper;
    // 最终过滤后的配件
    public final List<PartListBean> filteredParts = new ArrayList<>();


    /**
     * The id travels under the extra key "threeId" and is read back into categoryId.
     */
    public static void start(Context context, String title, String threeId) {
        Intent intent = new Intent(context, ClassifyFilmActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("threeId", threeId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        categoryId = getIntent().getStringExtra("threeId");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onCleared();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row each time the screen returns to the foreground.
        if (getBinding().recyclerView != null && getBinding().recyclerView.getAdapter() != null)
            getBinding().recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ClassifyDataViewModel.class);
        setupRecyclerView();
        observeParts();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_classify_film;
    }

    public final void observeParts() {
        getBinding().setTitle(title);

        // An empty or absent "tags" setting parses to null with Gson, which hides the tab layout
        // and leaves tagHelper null.
        String tagsString = SettingsStore.getInstance().getString("tags", "");
        tags = new Gson().fromJson(tagsString, new TypeToken<List<TagBean>>() {
        }.getType());
        if (tags != null) {
            tagHelper = new TagTabHelper();
            Collections.sort(tags, new Comparator<TagBean>() {
                @Override
                public int compare(TagBean o1, TagBean o2) {
                    // Ascending by sort; equal values compare as 0, and Collections.sort is
                    // stable, so their stored order is kept.
                    return o1.sort > o2.sort ? 1 : (o1.sort < o2.sort ? -1 : 0);
                }
            });
        } else {
            //隐藏标签
            getBinding().tabLayout.setVisibility(View.GONE);
        }
        viewModel.loadMergedFilmData(categoryId).observe(this, pageData -> {
            if ("1".equals(SettingsStore.getInstance().getString("categoryShow", "")))
                partList = filterPrivateParts(pageData);
            else
                partList = pageData;
            // Without tags the list is bound as is; with tags, binding waits for filterPartsByTag.
            if (tagHelper == null || tags == null || pageData == null) {
                getBinding().setParts(partList);
                return;
            }
            // Unused tags are pruned against the unfiltered pageData, not against partList.
            tagHelper.removeUnusedTags(tags, pageData);
            tagHelper.setupTabs(getBinding().tabLayout, tags, selectedTag);
        });
        viewModel.postFilmDbList(categoryId);
        viewModel.fetchFilmList(className, keyword, categoryId);
    }

    /**
     * Returns a new list holding only private parts; the input is not changed.
     */
    public final List<PartListBean> filterPrivateParts(List<PartListBean> partListBeans) {
        List<PartListBean> privateParts = new ArrayList<>();
        for (int i = 0; i < partListBeans.size(); i++) {
            PartListBean partListBean = partListBeans.get(i);
            if (partListBean.isPrivate()) {
                privateParts.add(partListBean);
            }
        }
        return privateParts;
    }

    public final void setupRecyclerView() {
        getBinding().recyclerView.setItemViewCacheSize(20); // 指定缓存的View数量
        getBinding().recyclerView.setDrawingCacheEnabled(true);
        getBinding().recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        getBinding().recyclerView.setAdapter(new ClassifyFilmAdapter());
    }

    public void onItemClick(int pos) {
        // pos is one past the list index; out-of-range values are ignored, and the index is
        // applied to the list currently bound, which may be tag-filtered.
        int position = pos - 1;
        List<PartListBean> mData = getBinding().getParts();
        if (position < 0 || mData == null || position >= mData.size()) {
            return;
        }
        PartListBean part = mData.get(position);
        String partNo = part.getPartno();
        String pltCode = part.getPltCode();
        String version = part.getPltVersion();
        FilmCutActivity.start(ClassifyFilmActivity.this, partNo, pltCode, version);
    }

    public final void filterPartsByTag() {
        if (partList == null) {
            return;
        }
        // The same list instance is cleared, refilled and rebound on every call.
        filteredParts.clear();
        for (int i = 0; i < partList.size(); i++) {
            PartListBean part = partList.get(i);
            // A part is kept if it has no tags, if its tags contain selectedTag, or if no tag is
            // selected. Example: with selectedTag "T2", parts tagged T1 and T2 and untagged parts
            // stay, while a part tagged only T1 is dropped.
            if (part.getTags() == null || part.getTags().contains(selectedTag) || selectedTag.equals("")) {
                filteredParts.add(part);
            }
        }
        getBinding().setParts(filteredParts);
    }

    public void onKeywordChanged(String keyword) {
        //自动跳转对应tab
        if (tagHelper == null || tags == null) {
            return;
        }
        // The first tag whose Chinese name, or lower-cased English name, appears in the keyword
        // wins; the keyword itself is not lower-cased. With no match selectedTag is unchanged, and
        // the tabs are rebuilt either way.
        for (int i = 0; i < tags.size(); i++) {
            TagBean tagBean = tags.get(i);
            if (keyword.contains(tagBean.nameCn) || keyword.contains(tagBean.nameEn.toLowerCase(Locale.ROOT))) {
                selectedTag = tagBean.tagNo;
                break;
            }
        }
        tagHelper.setupTabs(getBinding().tabLayout, tags, selectedTag);
    }

    /**
     * Runs on the main thread; only the "select_tag" event is acted on, and its data is cast to
     * the tag string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenBus(MessageEvent event) {
        switch (event.getEvent()) {
            case "select_tag":
                selectedTag = (String) event.getData();
                filterPartsByTag();
                break;
        }
    }

}
