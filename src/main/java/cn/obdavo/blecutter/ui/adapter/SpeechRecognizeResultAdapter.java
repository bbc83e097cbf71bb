/*
 * Lists speech recognition results as rows in Chinese or English. Each row has a first-level
 * category title and a subtitle made of the second-level category plus the name. Tapping a row
 * closes the activities MApp tracks, then opens the film list for that result on whichever
 * activity is then on top.
 */
package cn.obdavo.blecutter.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import cn.obdavo.blecutter.MApp;

import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.TypeThreeBean;
import cn.obdavo.blecutter.databinding.ItemRecognizeResultBinding;
import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.ClassifyFilmActivity;

import com.blankj.utilcode.util.ActivityUtils;

import app.util.LanguageUtils;
import app.util.SafeClickListener;

public class SpeechRecognizeResultAdapter extends BaseDataBindingAdapter<TypeThreeBean, ItemRecognizeResultBinding> {

    /**
     * Read once in the constructor; exactly "zh_CN" selects the Chinese fields, and any other
     * value selects the English ones.
     */
    public String language;

    public SpeechRecognizeResultAdapter() {
        language = LanguageUtils.getLanguage();
    }

    @NonNull
    @Override
    public int getItemLayoutId() {
        return R.layout.item_recognize_result;
    }

    // data binding variable id
    @Override
    public int getVariableId() {
        return 99;
    }

    @Override
    public void bindItem(BindingViewHolder<ItemRecognizeResultBinding> holder, final TypeThreeBean item) {
        super.bindItem(holder, item);
        //单个结果选择事件
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The top activity is looked up only after this call, so the new screen starts
                // from what remains.
                MApp.getInstance().finishActivities();
                String title = item.nameEn;
                if (language.equals("zh_CN")) { // 中文
                    title = item.nameCn;
                }
                ClassifyFilmActivity.start(ActivityUtils.getTopActivity(), title, "" + item.id);
            }
        });

        // 根据语言选择显示文本
        if (language.equals("zh_CN")) { // 中文
            holder.getBinding().titleText.setText(item.categoryOneNameCn);
            // The subtitle is the second category and the name joined by one space, e.g. "B" and
            // "C" give "B C".
            holder.getBinding().subtitleText.setText(item.categoryTwoNameCn + " " + item.nameCn);
        } else {
            holder.getBinding().titleText.setText(item.categoryOneNameEn);
            holder.getBinding().subtitleText.setText(item.categoryTwoNameEn + " " + item.nameEn);
        }
    }
}
