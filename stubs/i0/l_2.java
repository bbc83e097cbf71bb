// Stand-in for the floating-window library (a fork of com.github.yhaolpz:FloatWindow, obfuscated as
// i0.*; not served by any registry). l_2 = PermissionListener.
package i0;

/** a() = onSuccess, b() = onFail of the overlay permission. */
public interface l_2 {
    void a();

    void b();
}
