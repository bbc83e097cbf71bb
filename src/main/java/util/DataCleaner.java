package util;

import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.net.FileDownloader;

import com.blankj.utilcode.util.LogUtils;

import org.json.JSONObject;

import java.util.List;

import db.AppendDao;

/**
 * Pushes the offline cut records queued in AppendDao to the server; each record the server takes
 * is removed from the queue (FileDownloader.uploadCut with type "off").
 */
public class DataCleaner {
    public static void clean() {
        List<AppendBean> appendBeans = AppendDao.queryAll();
        if (appendBeans == null) return;
        for (AppendBean bean : appendBeans) {
            try {
                JSONObject json = new JSONObject(bean.getJson());
                FileDownloader.uploadCut("off", json.optString("productId"), json.optString("partno"), json.optString("remark"),
                        json.optString("uuid"), json.optString("packageType"), json.optString("feedBack"), null, bean);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }
}
