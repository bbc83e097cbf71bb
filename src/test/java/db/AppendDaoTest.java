package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.db.DbManager;

import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * An offline cut record goes through the queue the way the cut screens and MainActivity's timer
 * use it: queued, read back for upload, removed once uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AppendDaoTest {

    @Before
    public void openDb() {
        DbManager.instance = null; // each test has a fresh app and database directory
        DbManager.getInstance();   // as InitActivity opens it
    }

    @Test
    public void queuedCutRecordIsReadBackAndRemoved() throws Exception {
        // built as FilmCutActivity.buildAppendBean does
        JSONObject record = new JSONObject();
        record.put("partno", "P-100");
        record.put("remark", "20240101120000AppVersion:1.0BinVersion:2");
        record.put("uuid", "0123456789abcdef0123456789abcdef");
        AppendBean bean = new AppendBean();
        bean.setIsUpdate(false);
        bean.setJson(record.toString());
        AppendDao.insert(bean);

        List<AppendBean> queued = AppendDao.loadAll();
        assertEquals(1, queued.size());
        JSONObject read = new JSONObject(queued.get(0).getJson());
        assertEquals("P-100", read.getString("partno"));
        assertEquals("0123456789abcdef0123456789abcdef", read.getString("uuid"));

        AppendDao.delete(queued.get(0));
        assertTrue(AppendDao.queryAll().isEmpty());
    }
}
