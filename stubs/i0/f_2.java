// Stand-in for the floating-window library (a fork of com.github.yhaolpz:FloatWindow, obfuscated as
// i0.*; not served by any registry). f_2 is the fork's tap listener, which upstream lacks.
package i0;

/** Tap on the float view: a(y) gets the tap's y offset inside the view, in pixels. */
public interface f_2 {
    void a(float y);
}
