/*
 * Shows a rotating banner of notices, one text row per notice, choosing the Chinese or English
 * name on each bind.
 */
package cn.obdavo.blecutter.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.NoticesBean;
import cn.obdavo.blecutter.test.R;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import app.util.LanguageUtils;

import java.util.List;

public class NoticesBannerAdapter extends BannerAdapter<NoticesBean, NoticesBannerAdapter.NoticeViewHolder> {
    public NoticesBannerAdapter(List<NoticesBean> mDatas) {
        super(mDatas);
    }

    @Override
    public NoticeViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new NoticeViewHolder(BannerUtils.getView(parent, R.layout.item_banner_notice));
    }

    @Override
    public void onBindView(NoticeViewHolder holder, NoticesBean data, int position, int size) {
        // The language is read on every bind rather than cached, so a change shows on the next
        // page; any value other than "zh_CN" gets the English name.
        if (LanguageUtils.getLanguage().equals("zh_CN")) {
            holder.messageText.setText(data.getNameCn());
        } else {
            holder.messageText.setText(data.getNameEn());
        }
    }


    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView messageText;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so each bind only sets text.
            messageText = itemView.findViewById(R.id.message);
        }
    }


}
