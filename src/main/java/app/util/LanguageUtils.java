package app.util;

import java.util.Locale;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.TagBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;

/**
 * The app's language (the stored LANGUAGE code, e.g. "zh_CN" or "en_US", which MApp.applyLocale
 * applies) and the names of categories, parts and tags in it: Chinese for "zh_CN", else English.
 */
public class LanguageUtils {

    public static String getLanguage() {
        return SettingsStore.getInstance().getString("LANGUAGE", "en_US");
    }

    /** The locale applied to the app's resources. */
    public static Locale getCurrentLocale() {
        return MApp.getInstance().getResources().getConfiguration().getLocales().get(0);
    }

    public static String getTypeItemName(String language, TypeItemBean bean) {
        return "zh_CN".equals(language) ? bean.getNameCn() : bean.getNameEn();
    }

    public static String getPartName(String language, PartListBean bean) {
        return "zh_CN".equals(language) ? bean.getNameCn() : bean.getNameEn();
    }

    public static String getTagName(String language, TagBean bean) {
        return "zh_CN".equals(language) ? bean.nameCn : bean.nameEn;
    }
}
