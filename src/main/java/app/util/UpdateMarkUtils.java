/*
 * Records version numbers as keys of a JSON object saved under "update_mark" in SettingsStore.
 * markUpdated reads the object, adds the version with the value "0" and writes it back.
 * isUpdateMarked reports whether a version is a key.
 */
package app.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;

import java.util.HashMap;

public class UpdateMarkUtils {
    public static boolean isUpdateMarked(String versionNo) {
        String json = SettingsStore.getInstance().getString("update_mark", "");
        if (!TextUtils.isEmpty(json)) {
            // Only key presence is checked; the stored value is ignored. An empty store answers
            // false.
            HashMap map = jsonToMap(json);
            //标记要升级的版本号
            if (map.containsKey(versionNo)) {
                return true;
            }
        }
        return false;
    }

    public static HashMap jsonToMap(String json) {
        return GsonUtils.fromJson(json, HashMap.class);
    }

    public static void markUpdated(String versionNo) {
        String json = SettingsStore.getInstance().getString("update_mark", "");
        HashMap map;
        if (!TextUtils.isEmpty(json)) {
            map = jsonToMap(json);
        } else {
            map = new HashMap();
        }
        //标记要升级的版本号
        map.put(versionNo, "0");
        SettingsStore.getInstance().putString("update_mark", mapToJson(map));
    }

    public static String mapToJson(HashMap map) {
        return GsonUtils.toJson(map);
    }
}
