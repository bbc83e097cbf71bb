/*
 * Shows two statistics charts, a line chart and a pie chart, on a ViewPager with a linked
 * TabLayout. The fragment and title lists run in parallel by index. Index 0 is the daily chart
 * with LineChartFragment, and index 1 is the commodity chart with PieChartFragment. onCreate adds
 * the tabs and titles and applies MApp.appTheme to the binding. initData builds the pager adapter
 * over the fragments and links the tabs to the pager.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutActivityStatisticsBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.setting.fragment.LineChartFragment;
import cn.obdavo.blecutter.ui.activity.setting.fragment.PieChartFragment;

import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity extends BaseDataBindingActivity<LayoutActivityStatisticsBinding> {

    /**
     * Pre-built pages; the adapter returns these same instances from getItem rather than creating
     * new ones.
     */
    public final List<Fragment> fragments=new ArrayList<>();

    /**
     * Must hold a title for every fragment index, because getPageTitle reads it by position.
     */
    public final List<String> titles=new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, StatisticsActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_statistics;
    }

    /**
     * The tab labels and the titles list use the same two strings in the same order as the
     * fragments.
     */
    public final void initTabs(){
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setText(getResources()
                .getString(R.string.u_data_chart_daily)));
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setText(getResources()
                .getString(R.string.u_data_chart_commodity)));
        titles.add(getResources().getString(R.string.u_data_chart_daily));
        titles.add(getResources().getString(R.string.u_data_chart_commodity));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTabs();
        getBinding().setTheme(MApp.appTheme);
    }

    @Override
    public void initData() {
        fragments.add(new LineChartFragment());
        fragments.add(new PieChartFragment());

        // getCount and getItem both come from the fragments list, so adding a page means adding to
        // the fragments and titles lists together.
        getBinding().viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }


            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                return super.instantiateItem(container, position);
            }
        });
        // Links the tabs to the pager, so the titles served by getPageTitle label the tabs and
        // selecting a tab moves the pager.
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
    }
}
