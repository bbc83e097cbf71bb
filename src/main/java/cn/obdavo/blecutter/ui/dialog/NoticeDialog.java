/*
 * Shows one notice's title and body in either Chinese or English and closes when the close button
 * is tapped. The notice must be set through setNotice before the view is built, because initView
 * reads it only once.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.view.View;

import app.util.LanguageUtils;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.NoticesBean;
import cn.obdavo.blecutter.databinding.LayoutDialogNoticeBinding;
import cn.obdavo.blecutter.test.R;

public class NoticeDialog extends BaseDataBindingDialogFragment<LayoutDialogNoticeBinding> {

    public NoticesBean notice;
    /**
     * The language code is read once, when the dialog object is created, and not when it is shown.
     */
    public String      language = LanguageUtils.getLanguage();


    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_notice;
    }

    @Override
    public void initView() {

        getBinding().setTheme(MApp.appTheme);

        if (notice != null) {
            // Only the exact code zh_CN selects the Chinese fields; every other code, including
            // other Chinese variants, gets the English fields.
            if (language.equals("zh_CN")) {
                getBinding().tvTitle.setText(notice.getNameCn());
                getBinding().tvContent.setText(notice.getContentCn());
            } else {
                getBinding().tvTitle.setText(notice.getNameEn());
                getBinding().tvContent.setText(notice.getContentEn());
            }
        }

        getBinding().btnClose.setOnClickListener(this::onCloseClick);
    }


    private void onCloseClick(View view) {
        dismiss();
    }

    public void setNotice(NoticesBean notice) {
        this.notice = notice;
    }
}
