/*
 * Feeds the ad carousel: ImageLoader loads each string in the list into one banner page, and every
 * page shares the single AdBean and activity passed in.
 */
package cn.obdavo.blecutter.ui.activity;

import cn.obdavo.blecutter.data.bean.AdBean;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import imageloader.ImageLoader;

import java.util.List;

public class AdBannerAdapter extends BannerImageAdapter<String> {

    public final MainActivity activity;
    public final AdBean bean;

    public AdBannerAdapter(MainActivity activity, List<String> data, AdBean bean) {
        super(data);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        // A new listener is made on each bind and carries the whole ad, so every page opens the
        // same ad whichever image was tapped.
        ImageLoader.loadImage(holder.imageView.getContext(), data, holder.imageView);
        holder.imageView.setOnClickListener(new AdBannerClickListener(this));
    }
}
