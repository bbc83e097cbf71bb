/*
 * Fills legend rows for pie chart data with a localized name and a count. Both texts are then
 * tinted with the theme's chart color when one is set.
 */
package cn.obdavo.blecutter.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.PieDataBean;
import cn.obdavo.blecutter.test.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util.LanguageUtils;

import java.util.List;

public class PieDataAdapter extends BaseQuickAdapter<PieDataBean, BaseViewHolder> {

    // 语言信息
    public String language;
    
    /**
     * The language is captured once here; rows bound later keep this choice even if the app
     * language changes.
     */
    public PieDataAdapter(int layoutResId, @Nullable List<PieDataBean> data) {
        super(layoutResId, data);
        // 保存当前语言设置
        language = LanguageUtils.getLanguage();
    }

    @Override
    public void convert(BaseViewHolder holder, PieDataBean item) {
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv3 = holder.getView(R.id.tv3);
        
        // 根据语言设置显示不同的语言
        if (language.equals("zh_CN")) {
            // Only exactly "zh_CN" selects the Chinese name; every other language gets the English
            // one.
            tv1.setText(item.getNameCn());  // 中文
        } else {
            tv1.setText(item.getNameEn());  // 英文
        }
        tv3.setText(item.getSumcnt());
        
        // 应用主题颜色
        applyThemeColor(tv1, tv3);
    }
    
    // 应用主题颜色
    public final void applyThemeColor(TextView tv1, TextView tv3) {
        AppThemeBean appTheme = MApp.appTheme;
        // Without a theme, or with an empty color, the texts keep the layout's colors; a non-empty
        // string that parseColor cannot read throws IllegalArgumentException.
        if (appTheme != null && !TextUtils.isEmpty(appTheme.getStaticsChartsBgColor())) {
            tv1.setTextColor(Color.parseColor(MApp.appTheme.getStaticsChartsBgColor()));
            tv3.setTextColor(Color.parseColor(MApp.appTheme.getStaticsChartsBgColor()));
        }
    }
}
