/*
 * Shows pie-chart statistics above a list of the same items, switching between three data types
 * through three tab labels. When the view is created, the main looper's first idle moment builds
 * the list, whose header row holds the chart. It then subscribes to the shared LiveData and
 * requests type "1". Each tab click recolors the tabs and requests another type into that same
 * LiveData. Every non-null emission replaces the contents of pieDataBeans, refreshes the adapter
 * and redraws the chart, so drawing depends on initRecyclerView having created pieChart and
 * pieDataAdapter first.
 */
package cn.obdavo.blecutter.ui.activity.setting.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingFragment;
import cn.obdavo.blecutter.data.bean.PieDataBean;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.databinding.LayoutFragmentPieBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.adapter.PieDataAdapter;
import cn.obdavo.blecutter.util.chart.PieChartMarkerView;

import com.blankj.utilcode.util.LogUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import app.util.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

public class PieChartFragment extends BaseDataBindingFragment<LayoutFragmentPieBinding> {

    public String language;
    public static final String TAG = PieChartFragment.class.getSimpleName();
    /**
     * Slice colors, filled with four resource colors in onViewCreated; the chart library cycles
     * through them, so a fifth slice reuses the first color.
     */
    public ArrayList<Integer> colors = new ArrayList<>();
    public boolean doneFlag = false;
    /**
     * Backing list shared with pieDataAdapter; the observer clears and refills it in place so the
     * adapter keeps the same reference.
     */
    public final List<PieDataBean> pieDataBeans = new ArrayList<>();
    public PieDataAdapter pieDataAdapter;
    public PieChart pieChart;
    /**
     * Single LiveData that every tab's request writes into; the observer registered in loadData
     * redraws from whatever arrives.
     */
    public MutableLiveData<List<PieDataBean>> pieDataLiveData = new MutableLiveData<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_pie;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first tab starts highlighted, matching the type "1" that is loaded once the queue
        // goes idle.
        applyThemeColor(getBinding().option1Text);
        getBinding().setTheme(MApp.appTheme);
        colors.add(getResources().getColor(R.color.edit_color_blue));
        colors.add(getResources().getColor(R.color.red));
        colors.add(getResources().getColor(R.color.greed));
        colors.add(getResources().getColor(R.color.black));

        // Chart and list setup is deferred until the main thread has no pending messages; pieChart
        // and pieDataAdapter stay null until this handler has run.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {

                runInitRecyclerView(PieChartFragment.this);
                runLoadData(PieChartFragment.this, "1");

                //返回false的话，当queue中无Message的时候执行一次IdleHandler后就不再理会它，返回true的话每次queue中无Message的时候都会执行(无事阻塞的时候执行)。

                return false;
            }

        });


        getBinding().option1Text.setOnClickListener(this::onTabOneClick);
        getBinding().option2Text.setOnClickListener(this::onTabThreeClick);
        getBinding().option3Text.setOnClickListener(this::onTabFourClick);
    }


    /**
     * Each tab clears all three highlights, colors its own label and requests its data type ("1",
     * "3" or "4") into pieDataLiveData, after which the observer redraws.
     */
    private void onTabOneClick(View v) {
        resetTabColors();
        applyThemeColor(getBinding().option1Text);
        FileDownloader.loadPieData("1", pieDataLiveData);
    }

    private void onTabThreeClick(View v) {
        resetTabColors();
        applyThemeColor(getBinding().option2Text);
        FileDownloader.loadPieData("3", pieDataLiveData);
    }

    private void onTabFourClick(View v) {
        resetTabColors();
        applyThemeColor(getBinding().option3Text);
        FileDownloader.loadPieData("4", pieDataLiveData);
    }


    /**
     * Builds the list with the chart as a header row, so chart and items scroll together. It must
     * run before drawPieChart, which uses pieChart, and before the observer refreshes
     * pieDataAdapter. The language is read here once and reused for every slice label.
     */
    public final void initRecyclerView() {

        language = LanguageUtils.getLanguage();
        getBinding().itemList.setItemViewCacheSize(20);
        getBinding().itemList.setDrawingCacheEnabled(true);
        getBinding().itemList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        getBinding().itemList.setLayoutManager(layoutManager);
        pieDataAdapter = new PieDataAdapter(R.layout.item_pie_data_list, pieDataBeans);
        View headerView = getLayoutInflater().inflate(R.layout.head_view_pie, getBinding().itemList, false);
        pieChart = headerView.findViewById(R.id.pic_chart);

        // Needs pieChart assigned above, because the theme sets its background.
        applyChartHeaderTheme(headerView);

        // An empty text keeps the chart blank until the first data arrives, instead of showing a
        // placeholder message.
        pieChart.setNoDataText("");
        pieDataAdapter.addHeaderView(headerView);
        getBinding().itemList.setAdapter(pieDataAdapter);
    }


    public final void drawPieChart(List<PieDataBean> pieDataBeans) {

        // Clears any slice highlighted from the previous data set before the entries are replaced.
        pieChart.highlightValues(null);
        List<PieEntry> pieEntries = new ArrayList<PieEntry>();

        for (int i = 0; i < pieDataBeans.size(); i++) {

            PieDataBean pieDataBean = pieDataBeans.get(i);
            String name;
            // Only the exact "zh_CN" tag gets Chinese labels; any other language falls back to the
            // English name.
            if (language.equals("zh_CN")) {
                name = pieDataBean.getNameCn();
            } else {
                name = pieDataBean.getNameEn();
            }

            // The slice value comes from parsing the sumcnt string, so a non-numeric value throws
            // NumberFormatException and aborts the redraw. The label is also attached as the
            // entry's data object.
            pieEntries.add(
                    new PieEntry(
                            Float.parseFloat(pieDataBean.getSumcnt()),
                            name,
                            name
                    )
            );


        }

        PieDataSet set = new PieDataSet(pieEntries, "");
        set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        set.setValueLineVariableLength(true);
        set.setValueTextColor(Color.WHITE);
        // Starts with a large shift; the delayed task at the end lowers it to 12.
        set.setSelectionShift(40F);

        set.setColors(colors);
        PieData pieData = new PieData(set);
        pieData.setDrawValues(true);
        pieData.setValueTextColor(Color.WHITE);
        pieData.setValueTextSize(6f);
        // Together with setUsePercentValues, slice values are shown as shares of the total. For
        // example, sumcnt values 30 and 10 display as about 75 and 25 percent.
        pieData.setValueFormatter(new PercentFormatter(pieChart));

        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);
        pieChart.getLegend().setEnabled(false);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTextSize(8f);
        pieChart.setUsePercentValues(true);

        try {
            // The marker is attached only while the fragment has a context. Any failure building
            // it is printed, and the chart is still drawn without it.
            if (getContext() != null) {
                PieChartMarkerView mv = new PieChartMarkerView(getContext());
                mv.setChartView(pieChart);
                pieChart.setMarker(mv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        pieChart.setData(pieData);
        pieChart.invalidate();

        // After 200 ms the selection shift drops from 40 to 12; because no invalidate follows, the
        // change takes effect on the next redraw.
        pieChart.postDelayed(new Runnable() {
            @Override
            public void run() {
                set.setSelectionShift(12F);
            }
        }, 200);
    }

    /**
     * Registers the observer against the fragment's lifecycle, then requests the given type; later
     * tab clicks reuse this observer. It is called from the idle handler.
     */
    public final void loadData(String type) {
        pieDataLiveData.observe(this, new Observer<List<PieDataBean>>() {
            @Override
            public void onChanged(List<PieDataBean> pieDataBeans) {

                // A null emission leaves the current list and chart unchanged.
                if (pieDataBeans == null) {
                    return;
                }

                // Clearing and then adding keeps the adapter's list reference. The rows are
                // refreshed first, then the header chart is rebuilt from the same list.
                getDataBeans(PieChartFragment.this).clear();
                getDataBeans(PieChartFragment.this).addAll(pieDataBeans);
                LogUtils.e("pieDataBeans  " + getDataBeans(PieChartFragment.this).size());
                getAdapter(PieChartFragment.this).notifyDataSetChanged();

                runDrawPieChart(PieChartFragment.this, getDataBeans(PieChartFragment.this));


            }
        });
        FileDownloader.loadPieData(type, pieDataLiveData);
    }

    /**
     * Starts from the theme resource color and overrides it when the app theme supplies a
     * non-empty color string; Color.parseColor throws IllegalArgumentException on a malformed
     * string.
     */
    public final void applyThemeColor(TextView tv) {
        tv.setTextColor(getResources().getColor(R.color.theme));
        if (MApp.appTheme != null && !TextUtils.isEmpty(MApp.appTheme.getThemeColor())) {
            tv.setTextColor(Color.parseColor(MApp.appTheme.getThemeColor()));
        }
    }

    public final void resetTabColors() {
        getBinding().option1Text.setTextColor(Color.BLACK);
        getBinding().option2Text.setTextColor(Color.BLACK);
        getBinding().option3Text.setTextColor(Color.BLACK);
    }

    /**
     * Each part is recolored only when its theme string is non-empty, otherwise the layout's
     * colors remain; nothing changes when appTheme is null.
     */
    public final void applyChartHeaderTheme(View headerView) {
        if (MApp.appTheme != null) {
            if (!TextUtils.isEmpty(MApp.appTheme.getStaticsChartsBgColor())) {
                pieChart.setBackgroundColor(Color.parseColor(MApp.appTheme.getStaticsChartsBgColor()));
            }
            if (!TextUtils.isEmpty(MApp.appTheme.getStaticsHeadBgColor())) {
                headerView.findViewById(R.id.ll_head).setBackgroundColor(Color.parseColor(MApp.appTheme.getStaticsHeadBgColor()));
            }
            if (!TextUtils.isEmpty(MApp.appTheme.getStaticsHeadTextColor())) {
                ((TextView) headerView.findViewById(R.id.tv1)).setTextColor(Color.parseColor(MApp.appTheme.getStaticsHeadTextColor()));
                ((TextView) headerView.findViewById(R.id.tv3)).setTextColor(Color.parseColor(MApp.appTheme.getStaticsHeadTextColor()));
            }
        }
    }

    /**
     * Static forwarders that the anonymous idle handler and observer use to reach instance
     * members.
     */
    public static List getDataBeans(PieChartFragment pieChartFragment) {
        return pieChartFragment.pieDataBeans;
    }

    public static PieDataAdapter getAdapter(PieChartFragment pieChartFragment) {
        return pieChartFragment.pieDataAdapter;
    }

    public static void runInitRecyclerView(PieChartFragment pieChartFragment) {
        pieChartFragment.initRecyclerView();
    }

    public static void runDrawPieChart(PieChartFragment pieChartFragment,List<PieDataBean> pieDataBeans) {
        pieChartFragment.drawPieChart(pieDataBeans);
    }

    public static void runLoadData(PieChartFragment pieChartFragment,String type) {
       pieChartFragment.loadData(type);
    }
}
