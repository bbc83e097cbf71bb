/*
 * Feeds saved parts into a banner, each page showing the part's icon and name in the same layout
 * the history rows use. The adapter starts with no data, and language must be set before any page
 * binds.
 */
package cn.obdavo.blecutter.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.FileUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import config.AppPaths;

import imageloader.ImageLoader;

public class HistoryBannerAdapter extends BannerAdapter<PartListBean, HistoryBannerAdapter.ItemHolder> {
    /**
     * Must be non-null when pages bind: "zh" selects the Chinese name, and any other value selects
     * the English one.
     */
    public String language;

    protected HistoryBannerAdapter() {
        super(null);
    }

    @Override
    public void onBindView(ItemHolder holder, PartListBean data, int position, int size) {
        String iconPath = data.getIconPath();
        if (!TextUtils.isEmpty(iconPath)) {
            String pathName = iconPath;
            // A value without '/' is a bare file name and is resolved under AppPaths.baseDir in a
            // folder named after its extension, so "a.svg" becomes baseDir + "svg/a.svg".
            if (pathName.indexOf('/') == -1) {
                String zipFileName = FileUtils.getFileName(iconPath);
                String zipFileExtension = FileUtils.getFileExtension(iconPath);
                pathName = AppPaths.baseDir + zipFileExtension + "/" + zipFileName;
            }

            ImageLoader.loadSvgSafe(holder.itemView.getContext(), pathName, holder.iconImage);
        } else {
            // With no stored icon path the detail icon is used, loaded through loadSvg rather than
            // loadSvgSafe.
            ImageLoader.loadSvg(holder.itemView.getContext(), data.getDetailIcon(), holder.iconImage);
        }

        String name = language.equals("zh") ? data.getNameCn() : data.getNameEn();

        holder.titleText.setText(name);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView iconImage;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.tv_partna);
            this.iconImage = itemView.findViewById(R.id.iv_attfile);
        }
    }

    @Override
    public ItemHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(BannerUtils.getView(parent, R.layout.item_banner_history_film));
    }
}
