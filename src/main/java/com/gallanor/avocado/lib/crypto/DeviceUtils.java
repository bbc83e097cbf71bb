package com.gallanor.avocado.lib.crypto;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** This phone's identity for the licence check: a UUID made from its Android ID. */
public class DeviceUtils {
    public static String getDeviceUUID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) androidId = android.os.Build.SERIAL + android.os.Build.MODEL;
        return UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
