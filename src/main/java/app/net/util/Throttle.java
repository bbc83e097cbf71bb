/*
 * Rate-limits an action: isElapsed returns true at most once per interval, measured from
 * construction or from the last true result.
 */
package app.net.util;

public class Throttle {
	public long lastTime = 0;
	public long intervalMillis = 4000;
	public Throttle() {
		this.lastTime = System.currentTimeMillis();
		this.intervalMillis = 4000;
	}

	public Throttle(int millis) {
		this.lastTime = System.currentTimeMillis();
		this.intervalMillis = millis;
	}

	public boolean isElapsed() {
		boolean elapsed = false;

		long timeNow = System.currentTimeMillis();
		// The comparison is strict, so with 4000 ms a call exactly 4000 ms after lastTime still
		// returns false.
		if (this.lastTime + this.intervalMillis < timeNow) {
			elapsed = true;
			this.lastTime = timeNow;
		}

		return elapsed;
	}
}
