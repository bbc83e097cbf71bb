/*
 * Binds a grid of custom-profile slots, each with an attachment picture and a selection mark. The
 * picture is the item's bitmap, or a default album drawable when there is none. The mark comes
 * from two theme image files when the theme names both. Otherwise it uses built-in selected and
 * unselected drawables.
 */
package cn.obdavo.blecutter.ui.adapter;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.ProfileCustomBean;
import cn.obdavo.blecutter.test.R;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import config.AppPaths;

import java.util.List;

/**
 * DESCRIPTION :自定义布局
 */
public class ProfileCustomAdapter extends BaseQuickAdapter<ProfileCustomBean, BaseViewHolder> {

    public ProfileCustomAdapter(int layoutResId, @Nullable List<ProfileCustomBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ProfileCustomBean item) {
        // A null item binds nothing, so a recycled row keeps whatever images it showed before.
        if (item != null) {

            ImageView ivAttach = holder.getView(R.id.iv_attfile);
            ImageView ivSelect = holder.getView(R.id.iv_select);

            if (item.getBitmap() != null) {
                ivAttach.setImageBitmap(item.getBitmap());
            } else {
                // Decoded again on every bind of an item that has no bitmap.
                ivAttach.setImageBitmap(BitmapFactory.decodeResource(ivAttach.getResources(), R.drawable.u_edit_album));// 默认图片
            }

            boolean isEnableProfileCustom = false;
            if (MApp.appTheme != null) {
                String profileCustomButSelItemImg = MApp.appTheme.getProfileCustomButSelItemImg();
                String profileCustomButUselItemImg = MApp.appTheme.getProfileCustomButUselItemImg();
                // Both names must be set; if only one is, the built-in pair is used for both
                // states.
                if (!TextUtils.isEmpty(profileCustomButSelItemImg) && !TextUtils.isEmpty(profileCustomButUselItemImg)) {
                    isEnableProfileCustom = true;
                }
            }
            if (isEnableProfileCustom) {
                // Theme image names are relative to the img folder under the resource directory,
                // e.g. a name "s.png" loads resDir + "img/s.png".
                String base64ImgPrefix = AppPaths.resDir + "img/";
                if (item.getbSel()) {
                    ivSelect.setImageBitmap(ImageUtils.getBitmap(base64ImgPrefix+MApp.appTheme.getProfileCustomButSelItemImg()));
                } else {
                    ivSelect.setImageBitmap(ImageUtils.getBitmap(base64ImgPrefix+MApp.appTheme.getProfileCustomButUselItemImg()));
                }
            }else{
                int res;
                if (item.getbSel()) {
                    res=R.drawable.u_custom_sel;
                }else {
                    res=R.drawable.u_custom_usel;
                }
                ivSelect.setImageBitmap(BitmapFactory.decodeResource(ivAttach.getResources(),res ));// 默认图片
            }
        }
    }


}
