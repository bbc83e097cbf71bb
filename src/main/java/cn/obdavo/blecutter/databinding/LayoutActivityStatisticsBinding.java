/*
 * Base for the statistics screen's binding: it holds the tab layout and view pager taken from the
 * inflated tree, plus the view model and theme fields the subclass reads when binding. Setting the
 * theme is left to the subclass, which also observes it.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class LayoutActivityStatisticsBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    public SharedDataViewModel mSharedData;
    @Bindable
    public AppThemeBean mTheme;
    public LayoutActivityStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root,_localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setTheme(@Nullable AppThemeBean Theme);
}
