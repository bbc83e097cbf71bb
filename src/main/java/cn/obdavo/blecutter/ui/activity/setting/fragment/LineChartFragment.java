/*
 * Shows counts by sale date as a list with a line chart as its header. After the view is created,
 * an idle handler runs initRecycler, which builds the adapter over dataList and the themed chart
 * header. It then runs loadData, which requests the rows and observes liveData. Each delivery
 * replaces dataList, refreshes the list and rebuilds the chart from the same rows through
 * drawChart, so the chart and the list show one data set.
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
import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.LineDataBean;
import cn.obdavo.blecutter.data.net.FileDownloader;
import cn.obdavo.blecutter.databinding.LayoutFragmentCurveBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.adapter.LineDataAdapter;
import cn.obdavo.blecutter.util.chart.LineChartMarkerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class LineChartFragment extends BaseDataBindingFragment<LayoutFragmentCurveBinding> {
    public static final String TAG = LineChartFragment.class.getSimpleName();
    public LineDataAdapter adapter;
    /**
     * Shared by the adapter and drawChart; it is cleared and refilled in place, so the adapter
     * keeps the same list object.
     */
    public final List<LineDataBean> dataList = new ArrayList<>();
    public LineChart chart;
    /**
     * Raw type; loadData observes it as a list of LineDataBean filled by
     * FileDownloader.fetchLineData.
     */
    public MutableLiveData liveData = new MutableLiveData();

    /**
     * 初始化列表功能
     */
    public final void initRecycler() {
        getBinding().recyclerView.setItemViewCacheSize(20);
        getBinding().recyclerView.setDrawingCacheEnabled(true);
        getBinding().recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        getBinding().recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new LineDataAdapter(R.layout.item_line_data_list, dataList);
        // 列表头折线视图布局
        View headView = getLayoutInflater().inflate(R.layout.head_view_line, getBinding().recyclerView, false);
        // chart must be set before applyThemeColors, which paints its background.
        chart = headView.findViewById(R.id.lineChart);
        // 应用主题色设置
        applyThemeColors(headView);
        // An empty no-data text keeps the header blank until the first data arrives.
        chart.setNoDataText("");
        // 添加列表头折线视图
        adapter.addHeaderView(headView);
        getBinding().recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化曲线图功能
     */
    public final void drawChart() {
        // xLabels has one slot per row. A row with an empty date or count is skipped and leaves an
        // empty label at its index, while the other points keep their list index as x.
        String[] xLabels = new String[dataList.size()];
        List<Entry> entries = new ArrayList<>();
        int maxValue = 0;
        for (int i = 0; i < dataList.size(); i++) {
            xLabels[i] = "";
            if (!TextUtils.isEmpty(dataList.get(i).getSaledate()) && !TextUtils.isEmpty(dataList.get(i).getSumcnt())) {
                xLabels[i] = dataList.get(i).getSaledate();
                // The count must be an integer string, because Integer.parseInt throws on anything
                // else; the date is also attached to the point as its data object.
                int data = Integer.parseInt(dataList.get(i).getSumcnt());
                entries.add(new Entry(i, data, xLabels[i])); //xLabels[i]为额外数据
                if (maxValue < data)
                    maxValue = data;
            }
        }
        // y轴最大值在最大数据之上留出余量
        int number = maxValue / 10;
        // Rounds the maximum down to a multiple of ten and adds two steps of ten: a maximum of 57
        // gives 5 and then 70, a maximum of 60 gives 80, and no data gives 20.
        int num = (number + 2) * 10;
        chart.setNoDataTextColor(Color.parseColor("#f2f2f2"));
        // 禁止缩放
        chart.setScaleEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        chart.getDescription().setEnabled(false);
        // 不显示边界
        chart.setDrawBorders(false);
        chart.getLegend().setEnabled(false);
        chart.setHighlightPerDragEnabled(false);
        // With more than four rows the chart starts zoomed so that about four rows fit the width:
        // 12 rows give a minimum x scale of 3.
        if (dataList.size() > 4) {
            chart.setScaleMinima(dataList.size() / 4f, 1);
        }
        // 设置下、右、左的额外偏移
        chart.setExtraBottomOffset(10F);
        chart.setExtraRightOffset(30F);
        chart.setExtraLeftOffset(30F);
        // x轴设置
        XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xLabels)); // x轴标签文字
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(Color.GRAY);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 将x轴的位置更改为底部
        xAxis.setTextSize(10F);
        // One label per row, with granularity 1, keeps labels on whole indexes, which match the x
        // values set in the loop.
        xAxis.setLabelCount(dataList.size(), false);
        xAxis.setGranularity(1f);
        YAxis yAxis = chart.getAxisLeft();
        // num from above caps the axis, and the minimum is pinned to zero below.
        yAxis.setAxisMaximum(num);
        yAxis.setAxisLineColor(Color.parseColor("#f2f2f2"));
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(Color.GRAY);
        yAxis.setDrawAxisLine(true);
        yAxis.setAxisMinimum(0F);
        yAxis.setEnabled(true);
        yAxis.setTextSize(10F);
        // 不显示右边的y轴坐标轴
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        LineDataSet set = new LineDataSet(entries, "");
        set.setColor(Color.parseColor("#FFA2A2"));
        set.setLineWidth(1f);
        set.setDrawCircles(true);
        set.setCircleColor(Color.parseColor("#008CFF"));
        set.setCircleHoleColor(Color.parseColor("#008CFF"));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawFilled(true);
        set.setFillColor(Color.parseColor("#F2F2F2"));
        set.setDrawValues(true);
        set.setHighLightColor(Color.YELLOW);
        set.setHighlightLineWidth(1F);
        LineData formatter = new LineData(set);
        formatter.setDrawValues(true);
        // Value labels drop the fraction, so 42.0 shows as 42.
        formatter.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        chart.setData(formatter);
        // 自定义弹出窗口
        try {
            // The marker needs a context, so a detached fragment draws the chart without one; any
            // error while building it is only printed.
            if (getContext() != null) {
                MarkerView mv = new LineChartMarkerView(getContext());
                mv.setChartView(chart); // For bounds control
                chart.setMarker(mv); // Set the marker to the chart
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取折线图数据
     */
    public final void loadData() {
        // 网络未连接时提示
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.g_network_not));
            return;
        }
        // 数据返回后刷新列表和曲线图
        liveData.observe(this, new Observer<List<LineDataBean>>() {
            @Override
            public void onChanged(List<LineDataBean> lineDataBeans) {
                // Safe to touch adapter and chart here because the idle handler runs initRecycler
                // before loadData.
                dataList.clear();
                dataList.addAll(lineDataBeans);
                adapter.notifyDataSetChanged();
                drawChart();
            }
        });
        FileDownloader.fetchLineData("liveData", liveData);
    }

    /**
     * 应用主题色设置
     */
    public final void applyThemeColors(View headView) {
        AppThemeBean appTheme = MApp.appTheme;
        // Without a theme the chart and header keep their layout colours; each colour is applied
        // only when its string is non-empty.
        if (appTheme == null)
            return;
        // chart背景色
        if (!TextUtils.isEmpty(appTheme.getStaticsChartsBgColor()))
            chart.setBackgroundColor(Color.parseColor(appTheme.getStaticsChartsBgColor()));
        // 标题Head背景色
        if (!TextUtils.isEmpty(appTheme.getStaticsHeadBgColor())) {
            headView.findViewById(R.id.ll_head).setBackgroundColor(Color.parseColor(appTheme.getStaticsHeadBgColor()));
        }
        // 标题Head文本色设置
        if (!TextUtils.isEmpty(appTheme.getStaticsHeadTextColor())) {
            ((TextView) headView.findViewById(R.id.tv1)).setTextColor(Color.parseColor(appTheme.getStaticsHeadTextColor()));
            ((TextView) headView.findViewById(R.id.tv3)).setTextColor(Color.parseColor(appTheme.getStaticsHeadTextColor()));
        }
    }

    // ------------------------------------
    // 基类的重载
    // ------------------------------------

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_curve;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 应用主题
        getBinding().setTheme(MApp.appTheme);
        // 主线程空闲时初始化列表并加载数据
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                initRecycler();
                loadData();
                // Returning false removes the handler, so setup and the first load run once, when
                // the main queue first goes idle after the view is created.
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
