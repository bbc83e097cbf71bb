// Stand-in for RxPermissions' Permission (com.github.tbruyelle:rxpermissions, not served by any
// registry; the code names it permission.PermissionResult).
package permission;

/** The result for one permission. */
public class PermissionResult {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRationale;

    public PermissionResult(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
