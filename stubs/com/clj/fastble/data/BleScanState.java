// Replaces FastBle's com.clj.fastble.data.BleScanState (com.clj.fastble:FastBleLib, not served by
// any registry).
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
