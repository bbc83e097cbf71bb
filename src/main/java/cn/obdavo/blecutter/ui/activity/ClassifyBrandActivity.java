/*
 * Shows the brands under one top-level category as a three-column grid with a horizontal letter
 * side bar and a search box. The start intent supplies a title and a category id; initData creates
 * the view model, sets up the grid, subscribes to the category's items and wires the listeners.
 * Each time data arrives it becomes typeItems, the master list from which the side bar is built
 * and from which the letter and search filters derive the list bound to the grid. Tapping an item
 * opens ClassifyModelActivity for it.
 */
package cn.obdavo.blecutter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.SideBarBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.viewmodel.ClassifyDataViewModel;
import cn.obdavo.blecutter.databinding.LayoutActivityClassifyBrandBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.adapter.ClassifyBrandAdapter;
import cn.obdavo.blecutter.ui.adapter.SideBarAdapter;

import app.util.LanguageUtils;
import app.util.SettingsStore;
import app.util.SettingsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClassifyBrandActivity extends BaseDataBindingActivity<LayoutActivityClassifyBrandBinding> {
    public String keyword = "";
    public String title;
    /**
     * Static, so every instance shares it; each onCreate overwrites it with its own intent extra.
     */
    public static String oneId;
    public ClassifyDataViewModel viewModel;
    /**
     * Items from the last data load (private-only when categoryShow is "1"); the letter and search
     * filters read from it and never modify it.
     */
    public List<TypeItemBean> typeItems;
    /**
     * Language code read in onCreate; "zh_CN" selects the Chinese first-letter fields, any other
     * value selects the English ones.
     */
    public String language;

    public static void start(Context context, String title, String oneId) {
        Intent intent = new Intent(context, ClassifyBrandActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("oneId", oneId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        oneId = getIntent().getStringExtra("oneId");
        language = LanguageUtils.getLanguage();
        super.onCreate(savedInstanceState);
    }

    /**
     * Empties the search box and then rebinds the full list; setting the text also fires the
     * watcher, so filterBySearch runs first with empty text.
     */
    private void onClearClick(View v) {
        MApp.getInstance().refreshFloat();
        getBinding().searchInput.setText("");
        getBinding().setTypeItems(typeItems);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewModel is still null if initData never ran, so it is checked before clearing.
        if (viewModel != null) {
            viewModel.onCleared();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ClassifyDataViewModel.class);
        setupRecyclerView();
        loadData();
        bindListeners();
    }

    public final void loadData() {
        getBinding().setTitle(title);
        // The observer runs on every value delivered while this activity is active, rebuilding the
        // side bar and replacing the grid contents each time.
        viewModel.loadClassifyData(oneId, 2).observe(this, new Observer<List<TypeItemBean>>() {
            @Override
            public void onChanged(List<TypeItemBean> typeItemBeans) {
                // A categoryShow value of "1" keeps only private items; any other or missing value
                // keeps all of them.
                if ("1".equals(SettingsStore.getInstance().getString("categoryShow", "")))
                    typeItems = filterPrivateTypes(typeItemBeans);
                else
                    typeItems = typeItemBeans;
                setupSideBar();
                getBinding().setTypeItems(typeItems);
            }
        });
        // Both loads are started only after the observer is attached; keyword is still empty at
        // this point.
        viewModel.postClassifyDbList(oneId);
        viewModel.fetchClassifyDetail(className, keyword, oneId);
    }

    public final List<TypeItemBean> filterPrivateTypes(List<TypeItemBean> typeItemBeans) {
        // Builds a new list and leaves the input unchanged; when no item is private the grid ends
        // up empty.
        List<TypeItemBean> privateTypeItems = new ArrayList<>();
        for (int i = 0; i < typeItemBeans.size(); i++) {
            TypeItemBean typeItemBean = typeItemBeans.get(i);
            if (typeItemBean.isPrivate()) {
                privateTypeItems.add(typeItemBean);
            }
        }
        return privateTypeItems;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_classify_brand;
    }

    public final void setupRecyclerView() {
        getBinding().typeList.setItemViewCacheSize(20); // 指定缓存的View数量
        getBinding().typeList.setDrawingCacheEnabled(true);
        getBinding().typeList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Three columns per row; the adapter receives this activity as its constructor argument.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        getBinding().typeList.setLayoutManager(layoutManager);
        getBinding().typeList.setAdapter(new ClassifyBrandAdapter(this));
    }

    public final void setupSideBar() {
        getBinding().sideBarList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        getBinding().sideBarList.setAdapter(new SideBarAdapter() {
            @Override
            public void onItemSelected(SideBarBean sideBarBean) {
                super.onItemSelected(sideBarBean);
                // Picking a side bar entry filters the grid by that entry's first character.
                filterByLetter(sideBarBean.getFirstChar());
            }
        });
        // A set keeps each first character once, however many items share it; empty
        // first-character fields are skipped.
        Set<String> firstCharSet = new HashSet<>();
        for (int i = 0; i < typeItems.size(); i++) {
            TypeItemBean typeItem = typeItems.get(i);
            if (language.equals("zh_CN")) {
                //中文
                if (!TextUtils.isEmpty(typeItem.getFirstCn())) {
                    firstCharSet.add(typeItem.getFirstCn());
                }
            } else {
                //英文
                if (!TextUtils.isEmpty(typeItem.getFirstEn())) {
                    firstCharSet.add(typeItem.getFirstEn());
                }
            }
        }
        // With no first characters at all the method returns before binding, so the side bar keeps
        // whatever it showed before.
        if (firstCharSet.size() == 0) return;
        // "#" is the show-all entry: filterByLetter rebinds the full list when it is picked.
        firstCharSet.add("#");
        List<String> firstChars = new ArrayList<>(firstCharSet);
        if (firstChars.size() > 1) {
            // 自定义排序逻辑，将#置于最前面，其余按字母顺序排
            Collections.sort(firstChars, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    if (o1.equals("#")) return -1;
                    if (o2.equals("#")) return 1;
                    if (SettingsUtils.isNumeric(o1)) {
                        if (SettingsUtils.isNumeric(o2)) {
                            return Integer.parseInt(o1) > Integer.parseInt(o2) ? 1 : -1;
                        }
                        return -1;
                    }
                    if (SettingsUtils.isNumeric(o2)) {
                        return 1;
                    }
                    if (o1.charAt(0) == o2.charAt(0))
                        return o1.length() > o2.length() ? 1 : -1;
                    return o1.charAt(0) > o2.charAt(0) ? 1 : -1;
                }
            });
        }

        // Each side bar entry is created with its boolean flag false.
        List<SideBarBean> sideBarBeans = new ArrayList<>();
        for (int i = 0; i < firstChars.size(); i++) {
            SideBarBean sideBarItem = new SideBarBean(firstChars.get(i), false);
            sideBarBeans.add(sideBarItem);
        }
        getBinding().setSideBars(sideBarBeans);
    }

    public final void filterByLetter(String letter) {
        // An empty letter or no loaded data leaves the grid as it is.
        if (TextUtils.isEmpty(letter)) return;
        if (typeItems == null) return;
        if (letter.equals("#")) {
            getBinding().setTypeItems(typeItems);
            return;
        }
        // Matches the whole first-character field exactly, with the same language choice as
        // setupSideBar, and always starts from typeItems, so any search result shown is replaced.
        List<TypeItemBean> filteredTypeItems = new ArrayList<>();
        for (int i = 0; i < typeItems.size(); i++) {
            TypeItemBean typeItem = typeItems.get(i);
            if (language.equals("zh_CN")) {
                //中文
                if (letter.equals(typeItem.getFirstCn())) {
                    filteredTypeItems.add(typeItem);
                }
            } else {
                //英文
                if (letter.equals(typeItem.getFirstEn())) {
                    filteredTypeItems.add(typeItem);
                }
            }
        }
        getBinding().setTypeItems(filteredTypeItems);
    }

    public final void bindListeners() {
        getBinding().clearButton.setOnClickListener(this::onClearClick);
        getBinding().searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterBySearch();
            }
        });
    }

    public void onItemClick(int pos) {
        // pos is one past the list index; pos 0 or less is ignored, as is an index beyond the
        // bound list.
        int position = pos - 1;
        // Reads the list currently bound to the grid rather than typeItems, so the index lines up
        // with what is shown after filtering.
        List<TypeItemBean> mData = getBinding().getTypeItems();
        if (position < 0 || mData == null || position >= mData.size()) {
            return;
        }
        // The language is read again here instead of from the field, so the name passed on follows
        // the current setting.
        String language = LanguageUtils.getLanguage();
        TypeItemBean model = mData.get(position);
        String modelName = LanguageUtils.getTypeItemName(language, model);
        String modelId = model.getId();
        ClassifyModelActivity.start(this, modelName, modelId);
    }

    public final void filterBySearch() {
        // Normalizes the query by trimming, removing every space and lower-casing; for example "
        // Au di " becomes "audi".
        String searchText = getBinding().searchInput.getText().toString().trim().replaceAll(" ", "").toLowerCase();
        // An empty query or no data rebinds typeItems unchanged, which is how the full list comes
        // back after the box is cleared.
        if (TextUtils.isEmpty(searchText) || typeItems == null) {
            getBinding().setTypeItems(typeItems);
            return;
        }
        List<TypeItemBean> filteredTypeItems = new ArrayList<>();
        for (int i = 0; i < typeItems.size(); i++) {
            TypeItemBean typeItem = typeItems.get(i);
            String cnText = typeItem.getNameCn();
            String enText = typeItem.getNameEn();
            if (!TextUtils.isEmpty(cnText)) {
                // Names get the same space removal and lower-casing, so "Audi A4" matches the
                // query "audia4".
                cnText = cnText.toLowerCase().replaceAll(" ", "");
            }
            if (!TextUtils.isEmpty(enText)) {
                enText = enText.toLowerCase().replaceAll(" ", "");
            }
            // An item is kept when either its Chinese or its English name contains the query; a
            // null or empty name never matches.
            if (!TextUtils.isEmpty(cnText) && cnText.contains(searchText) ||
                    !TextUtils.isEmpty(enText) && enText.contains(searchText)) {
                filteredTypeItems.add(typeItem);
            }
        }
        getBinding().setTypeItems(filteredTypeItems);
    }

    public void setSearchText(String text) {
        // Setting the text fires the watcher, so the grid is filtered by the new text straight
        // away.
        getBinding().searchInput.setText(text);
    }
}
