/*
 * Shows an advertisement as an auto-scrolling image banner in a 300 by 300 dp dialog that a touch
 * outside does not close. The caller sets ad and listener before the dialog is shown. initView
 * then configures the banner and, if an ad is present, binds its image URLs through an adapter
 * whose image clicks report the ad to the listener. dismiss tears the banner down after the
 * fragment is dismissed.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.view.View;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.AdBean;
import cn.obdavo.blecutter.databinding.LayoutDialogAdBinding;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.SizeUtils;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import app.util.DialogHelper;

import imageloader.ImageLoader;

import java.util.List;

public class AdDialog extends BaseDataBindingDialogFragment<LayoutDialogAdBinding> {
    public AdBean ad;
    public OnAdClickListener listener;

    @Override
    public void dismiss() {
        // Destroys the banner after the dismissal so its timed scrolling stops. The null checks
        // cover a dismiss that happens before the binding or banner exists.
        super.dismiss();
        if (getBinding() != null) {
            if (getBinding().banner != null) {
                getBinding().banner.destroy();
            }
        }
    }

    @Override
    public void initView() {
        getDialog().setCanceledOnTouchOutside(false);

        getBinding().setTheme(MApp.appTheme);
        getBinding().closeButton.setOnClickListener(v -> onCloseClick(v));
        setupBanner();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Runs from initView, so ad must be assigned before the view is created or no images are
     * loaded. The banner advances every 3000 ms.
     */
    public final void setupBanner() {
        getBinding().banner.setLoopTime(3000);
        getBinding().banner.setIndicator(new CircleIndicator(getContext()));

        if (ad != null) {
            loadBannerImages(ad.getImages());
        }
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    public void loadBannerImages(List<String> imageUrls) {
        getBinding().banner.setAdapter(new BannerImageAdapter<String>(imageUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                ImageLoader.loadImage(holder.imageView.getContext(), data, holder.imageView);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ad != null) {
                            if (listener != null) {
                                listener.onAdClick(ad);
                            }
                        }
                    }
                });
            }
        });
    }

    public void setListener(OnAdClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置dialog大小
     */
    @Override
    public void onStart() {
        // The window size is applied after super.onStart has shown the dialog.
        super.onStart();
        DialogHelper.setWindowSize(getDialog(), SizeUtils.dp2px(300), SizeUtils.dp2px(300), 0);
    }

    public interface OnAdClickListener {
        void onAdClick(AdBean ad);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_ad;
    }
}
