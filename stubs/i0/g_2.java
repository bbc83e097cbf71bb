// Stand-in for the floating-window library (a fork of com.github.yhaolpz:FloatWindow, obfuscated as
// i0.*; not served by any registry). g_2 = IFloatWindow.
package i0;

/** A built float window: a() hide, b() show, c(x) updateX, d(y) updateY. */
public abstract class g_2 {
    public abstract void a();

    public abstract void b();

    public abstract void c(int x);

    public abstract void d(int y);
}
