// Stand-in for RxPermissions' requestEach (com.github.tbruyelle:rxpermissions, not served by any
// registry; the code names it permission.PermissionRequest).
package permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Asks Android for permissions and reports one result per permission, in the order given: those
 * already granted at once, the others when the system's permission request answers. The request
 * goes through a headless fragment added to the activity.
 */
public class PermissionRequest {

    public interface Callback {
        void onResult(PermissionResult result);
    }

    private static final String TAG = "permission.PermissionRequest";
    private final FragmentActivity activity;
    private String[] permissions = new String[0];

    public PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequest permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void subscribe(Callback callback) {
        List<String> pending = new ArrayList<>();
        // Permissions revoked by device policy are not checked here, so they join pending and are
        // asked for; RxPermissions reports such a permission denied at once, without asking.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED) {
                callback.onResult(new PermissionResult(p, true, false));
            } else {
                pending.add(p);
            }
        }
        // On a finishing activity, this stub asks for nothing and the permissions not yet granted
        // get no result at all, while RxPermissions has no such check and still asks.
        if (pending.isEmpty() || activity.isFinishing()) return;
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.pending = pending.toArray(new String[0]);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        Callback callback;
        String[] pending;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResults);

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (pending == null) {
                // recreated by the system without a request: nothing to ask
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(pending);
        }

        private void onResults(Map<String, Boolean> results) {
            FragmentActivity host = getActivity();
            if (callback != null && host != null) {
                for (String p : Arrays.asList(pending)) {
                    boolean granted = Boolean.TRUE.equals(results.get(p))
                            || ContextCompat.checkSelfPermission(host, p) == PackageManager.PERMISSION_GRANTED;
                    boolean rationale = !granted && shouldShowRequestPermissionRationale(p);
                    callback.onResult(new PermissionResult(p, granted, rationale));
                }
            }
            if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
