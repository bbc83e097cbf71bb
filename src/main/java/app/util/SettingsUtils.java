/*
 * Reads and writes three named settings as strings in SettingsStore: rechargeOrScan, appSetting
 * and cutBeforeCheck. saveSettingsFromJson copies whichever of the three a JSON object carries,
 * and getSetting reads them back with a default of "0".
 */
package app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用设置项的读取与保存
 */
public class SettingsUtils {
    // 正则判断字符串是否全是数字
    public static boolean isNumeric(String str) {
        // The pattern allows zero digits, so an empty string counts as numeric. "123" matches,
        // while "12a" and "-1" do not.
        String regex = "[0-9]*";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    public static String getSetting(String key) {
        // Keys other than the three known ones return "0" without reading the store.
        String value = "0";
        if ("rechargeOrScan".equals(key)) {
            value = SettingsStore.getInstance().getString("rechargeOrScan", "0");
        } else if ("appSetting".equals(key)) {
            value = SettingsStore.getInstance().getString("appSetting", "0");
        } else if ("cutBeforeCheck".equals(key)) {
            value = SettingsStore.getInstance().getString("cutBeforeCheck", "0");
        }
        return value;
    }

    public static void saveSettingsFromJson(String settingsJson) {
        try {
            // Each key is stored only if present, so absent keys keep their earlier value. Text
            // that is not a JSON object is logged, and nothing is saved.
            JSONObject jsonObject = new JSONObject(settingsJson);

            // 检查是否包含 rechargeOrScan 字段
            if (jsonObject.has("rechargeOrScan")) {
                String rechargeOrScan = jsonObject.optString("rechargeOrScan");
                SettingsStore.getInstance().putString("rechargeOrScan", rechargeOrScan);
            }

            // 检查是否包含 appSetting 字段
            if (jsonObject.has("appSetting")) {
                String appSetting = jsonObject.optString("appSetting");
                SettingsStore.getInstance().putString("appSetting", appSetting);
            }
            // 检查是否包含 cutBeforeCheck 字段
            if (jsonObject.has("cutBeforeCheck")) {
                String cutBeforeCheck = jsonObject.optString("cutBeforeCheck");
                SettingsStore.getInstance().putString("cutBeforeCheck", cutBeforeCheck);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
