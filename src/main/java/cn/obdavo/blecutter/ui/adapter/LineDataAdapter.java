/*
 * Fills two-column rows of a data list with each item's sale date and count, then recolours both
 * texts from the app theme.
 */
package cn.obdavo.blecutter.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.LineDataBean;
import cn.obdavo.blecutter.test.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LineDataAdapter extends BaseQuickAdapter<LineDataBean, BaseViewHolder> {

    public LineDataAdapter(int layoutResId, @Nullable List<LineDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LineDataBean item) {
        TextView v1 = helper.getView(R.id.tv1);
        TextView v2 = helper.getView(R.id.tv2);

        v1.setText(item.getSaledate());
        v2.setText(item.getSumcnt());

        applyThemeColor(v1, v2);
    }

    public final void applyThemeColor(TextView v1, TextView v2) {
        // Colours change only when a theme exists and its chart colour string is non-empty;
        // otherwise the layout's colours stay. The string goes through Color.parseColor, which
        // throws IllegalArgumentException for an unparsable value.
        AppThemeBean appTheme = MApp.appTheme;
        if (null != appTheme) {
            if (!TextUtils.isEmpty(appTheme.getStaticsChartsBgColor())) {
                v1.setTextColor(Color.parseColor(MApp.appTheme.getStaticsChartsBgColor()));
                v2.setTextColor(Color.parseColor(MApp.appTheme.getStaticsChartsBgColor()));
            }
        }
    }
}
