/*
 * Receives each decoded scan result that QrScanner posts on the main thread.
 */
package app.scan;

import cn.bertsir.zbar.Qr.ScanResult;

/**
 * 扫码结果回调接口
 */
public interface ScanCallback {
    void onScanResult(ScanResult result);
}
