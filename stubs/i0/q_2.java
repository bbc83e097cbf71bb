// Stand-in for the floating-window library (a fork of com.github.yhaolpz:FloatWindow, obfuscated as
// i0.*; not served by any registry). q_2 = ViewStateListener.
package i0;

/**
 * f(x, y) = onPositionUpdate, called while the view is dragged. a()..e() are the other state
 * callbacks (show, hide, dismiss, move animation); this stand-in does not call them.
 */
public interface q_2 {
    void a();

    void b();

    void c();

    void d();

    void e();

    void f(int x, int y);
}
