/*
 * Lists the models under one parent id passed in the intent, narrowed by a first-letter bar or a
 * search box. The observer in initData rebuilds the full list and the letter bar each time the
 * view model posts items, and filter() then shows a subset of that list without changing it.
 * Letter and search never combine: picking a letter sets the search text to empty, and typing sets
 * the letter to "#".
 */
package cn.obdavo.blecutter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.SideBarBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.viewmodel.ClassifyDataViewModel;
import cn.obdavo.blecutter.databinding.LayoutActivityClassifyModelBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.adapter.ClassifyModelAdapter;
import cn.obdavo.blecutter.ui.adapter.SideBarAdapter;

import app.util.LanguageUtils;
import app.util.SettingsStore;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The models (third level) of one brand, from the database and the server, narrowed by a search
 * text or a first-letter side bar like ClassifyBrandActivity. A model opens ClassifyFilmActivity
 * (ClassifyModelAdapter).
 */
public class ClassifyModelActivity extends BaseDataBindingActivity<LayoutActivityClassifyModelBinding> {
    public String title;
    public String twoId;
    public List<TypeItemBean> typeItems;
    public ClassifyDataViewModel viewModel;

    /**
     * The extras "title" and "twoId" set here are the only inputs that onCreate reads back.
     */
    public static void start(Context context, String title, String id) {
        Intent intent = new Intent(context, ClassifyModelActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("twoId", id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // These are read before super.onCreate is called, so title and twoId are already set while
        // it runs.
        title = getIntent().getStringExtra("title");
        twoId = getIntent().getStringExtra("twoId");
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_classify_model;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onCleared();
        }
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ClassifyDataViewModel.class);
        getBinding().setTitle(title);
        // This layout's binding puts the models into the view it names sideBarList and the letters
        // into the one it names typeList (LayoutActivityClassifyModelBindingImpl).
        getBinding().sideBarList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().sideBarList.setAdapter(new ClassifyModelAdapter());
        getBinding().typeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        getBinding().typeList.setAdapter(new SideBarAdapter() {
            @Override
            public void onItemSelected(SideBarBean item) {
                // An empty search matches every name, since contains("") is true, so only the
                // letter narrows the list here and any typed text is ignored until the next edit.
                filter(item.getFirstChar(), "");
            }
        });
        getBinding().clearButton.setOnClickListener(v -> getBinding().searchEditText.setText(""));
        getBinding().searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are dropped and the case is lowered the same way as in filter(), so typed
                // "Galaxy S" becomes "galaxys".
                filter("#", s.toString().replace(" ", "").toLowerCase());
            }
        });
        // With categoryShow "1" only private models are listed, as for brands and parts.
        viewModel.loadClassifyData(twoId, 3).observe(this, items -> {
            // A fresh list is built for each emission, so a later list replaces an earlier one
            // instead of adding to it.
            typeItems = new ArrayList<>();
            // A missing setting reads as "", which is not "1", so every item is kept.
            boolean privateOnly = "1".equals(SettingsStore.getInstance().getString("categoryShow", ""));
            for (TypeItemBean item : items) {
                if (!privateOnly || item.isPrivate()) typeItems.add(item);
            }
            // The TreeSet sorts the letters and drops duplicates: items with letters B, A, B give
            // the bar #, A, B. Null or empty letters are skipped.
            TreeSet<String> letters = new TreeSet<>();
            for (TypeItemBean item : typeItems) {
                String letter = firstLetter(item);
                if (!TextUtils.isEmpty(letter)) letters.add(letter);
            }
            List<SideBarBean> sideBars = new ArrayList<>();
            // The "#" entry, which shows all models, is added only when at least one letter
            // exists.
            if (!letters.isEmpty()) sideBars.add(new SideBarBean("#", false));
            for (String letter : letters) sideBars.add(new SideBarBean(letter, false));
            getBinding().setSideBars(sideBars);
            getBinding().setTypeItems(typeItems);
        });
        viewModel.postClassifyDbList(twoId);
        viewModel.fetchClassifyFiltered(className, "", twoId);
    }

    public final String firstLetter(TypeItemBean item) {
        // The same rule builds the bar and drives filtering, so a bar letter always matches the
        // items it came from.
        return "zh_CN".equals(LanguageUtils.getLanguage()) ? item.getFirstCn() : item.getFirstEn();
    }

    /**
     * Letter "#" keeps every model; the search text must occur in the Chinese or English name
     * (spaces removed, lower case).
     */
    public final void filter(String letter, String search) {
        // There is nothing to filter before the first list arrives.
        if (typeItems == null) return;
        List<TypeItemBean> shown = new ArrayList<>();
        for (TypeItemBean item : typeItems) {
            // Both names are joined with "|" and normalised like the search text; nameEn "Galaxy
            // S21" ends in "|galaxys21", which the search "s21" matches.
            String names = (item.getNameCn() + "|" + item.getNameEn()).replace(" ", "").toLowerCase();
            if (("#".equals(letter) || letter.equals(firstLetter(item))) && names.contains(search)) {
                shown.add(item);
            }
        }
        // Only the list shown by the binding changes; typeItems keeps the full set for the next
        // filter.
        getBinding().setTypeItems(shown);
    }
}
