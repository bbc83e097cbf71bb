/*
 * Drives StartActivity and InitActivity under Robolectric to check two start-up behaviours. The
 * first is that the splash asks for permissions and, once every requested one is granted, starts
 * InitActivity and finishes itself. The second is that the app's locale follows a stored LANGUAGE
 * setting and falls back to English when nothing is stored and the default locale is Korean. The
 * main looper is idled after setup and after the permission result, so posted work runs before the
 * queue of started activities is read.
 */
package cn.obdavo.blecutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Locale;

import app.util.SettingsStore;
import cn.obdavo.blecutter.ui.StartActivity;
import cn.obdavo.blecutter.ui.activity.InitActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** S1: the splash asks for its permissions; once they are granted it opens InitActivity. */
    @Test
    public void grantedPermissionsOpenInitActivity() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the only screen started so far is Android's permission request
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        // Taking the permission request off the queue first lets this check that nothing else,
        // such as InitActivity, started before the permissions were answered.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        String[] asked = request.requestedPermissions;
        // Granting on the shadow application before calling onRequestPermissionsResult makes any
        // later permission check by the activity agree with the results passed in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] results = new int[asked.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, asked, results);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InitActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself, so pressing back in InitActivity cannot return to it.
        assertEquals(true, activity.isFinishing());

        // InitActivity comes up with its layout and shows the app version
        InitActivity init = Robolectric.buildActivity(InitActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.0", init.getBinding().tv2.getText().toString());
    }

    /** S2: a stored LANGUAGE code sets the app's locale; with none (and a system language the app
     * lacks) it is English. */
    @Test
    public void storedLanguageSetsLocaleElseEnglish() {
        Locale systemLocale = Locale.getDefault();
        try {
            SettingsStore.getInstance().putString("LANGUAGE", "de_DE");
            StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
            assertEquals(Locale.GERMANY, activity.getResources().getConfiguration().getLocales().get(0));
            assertEquals(Locale.GERMANY, RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0));

            SettingsStore.getInstance().remove("LANGUAGE");
            // Korean stands for a system language the app lacks, so applyLocale has to fall back
            // to English and store en_US.
            Locale.setDefault(new Locale("ko", "KR"));
            MApp.applyLocale(RuntimeEnvironment.getApplication());
            assertEquals(Locale.ENGLISH, RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0));
            assertEquals("en_US", SettingsStore.getInstance().getString("LANGUAGE", ""));
        } finally {
            // Restoring the JVM default keeps the Korean locale from carrying into later tests in
            // the same process.
            Locale.setDefault(systemLocale);
        }
    }
}
