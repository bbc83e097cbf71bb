/*
 * Decodes barcodes from Android camera preview frames and delivers each result to a ScanCallback
 * on the main thread. onPreviewFrame takes a frame only while ready is true, clears the flag,
 * optionally computes a centred crop, and queues scanTask on a single background thread. scanTask
 * may first zoom the camera in when a small QR code is seen, then runs ZBar and, when that finds
 * nothing and doubleEngine is on, falls back to decodeWithZxing. The ready flag is shared across
 * threads: a miss sets it back to true, but a hit does so only in looperScan mode, so otherwise
 * scanning stays paused until resumeScanning is called.
 */
package app.scan;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.bertsir.zbar.Qr.Image;
import cn.bertsir.zbar.Qr.ImageScanner;
import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.Qr.Symbol;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.zoom.ZoomPolicy;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.HybridBinarizer;

public class QrScanner implements Camera.PreviewCallback {

    public ImageScanner imageScanner;
    public Context context;

    public byte[] previewData;
    public Camera.Size previewSize;
    public Camera camera;
    /**
     * Gate for frame intake; it is cleared when a frame is taken and set again by a miss, by loop
     * mode after a hit, or by resumeScanning.
     */
    public boolean ready = true;
    /**
     * A single worker means scanTask runs, and calls decodeWithZxing, one at a time.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Time of the last delivered result, compared with Symbol.looperWaitTime to throttle loop
     * mode.
     */
    public long lastScanTime = 0;
    public Handler handler;
    public Image image;

    /**
     * Crop size in preview pixels; cropWidthPx is scaled against the preview height and
     * cropHeightPx against the preview width, so screen axes map to swapped preview axes.
     */
    public int cropWidthPx, cropHeightPx;
    public MultiFormatReader reader = new MultiFormatReader();

    public ScanCallback callback;

    public QrScanner(Context context) {
        this.context = context;
        imageScanner = new ImageScanner();

        // scanType chooses which ZBar symbologies are enabled; types 1, 2 and 4 first call
        // setConfig(0, 0, 0) before enabling their chosen ones.
        if (Symbol.scanType == 1) {
            imageScanner.setConfig(0, 0, 0);
            imageScanner.setConfig(64, 0, 1); // 仅启用QR码识别
        } else if (Symbol.scanType == 2) {
            imageScanner.setConfig(0, 0, 0);

            // 启用条形码格式
            imageScanner.setConfig(128, 0, 1);
            imageScanner.setConfig(39, 0, 1);
            imageScanner.setConfig(13, 0, 1);
            imageScanner.setConfig(8, 0, 1);
            imageScanner.setConfig(12, 0, 1);
            imageScanner.setConfig(9, 0, 1);
            imageScanner.setConfig(9, 0, 1);

        }else if (Symbol.scanType == 3) {
            imageScanner.setConfig(0, 256, 3);
            imageScanner.setConfig(0, 257, 3);
        } else if (Symbol.scanType == 4) {
            imageScanner.setConfig(0, 0, 0);
            imageScanner.setConfig(Symbol.scanFormat, 0, 1); // 仅启用指定格式
        }else {
            imageScanner.setConfig(0, 256, 3);
            imageScanner.setConfig(0, 257, 3);
        }

        // Handler将结果回调到主线程
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (callback != null) {
                    callback.onScanResult((ScanResult) msg.obj);
                }
            }
        };
    }

    /**
     * Steps zoom up by 10; if that would pass the maximum the zoom is left unchanged rather than
     * clamped, e.g. current 25 with max 30 gives 35 and returns.
     */
    public void zoomCamera(Camera camera) {
        if (camera != null) {
            Camera.Parameters params = camera.getParameters(); // 获取相机参数
            // 确保相机支持缩放功能
            if (!params.isZoomSupported()) return;

            // 获取最大缩放值
            int maxZoom = params.getMaxZoom();
            if (maxZoom == 0) return;

            // 获取当前缩放值
            int currentZoom = params.getZoom();

            // 每次放大10级
            int newZoom = currentZoom + 10;
            if (newZoom > maxZoom) {
                return;
            }
            // 设置新的缩放值
            params.setZoom(newZoom);

            // 应用到相机参数
            camera.setParameters(params);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames arriving while a decode is in flight or scanning is paused are ignored; ready is
        // cleared at once so later frames wait.
        if (ready) {
            ready = false;
            previewData = data;
            this.camera = camera;
            previewSize = camera.getParameters().getPreviewSize();
            // Y800 marks the buffer as 8-bit greyscale, so the leading luminance bytes of the
            // preview frame serve as the image.
            image = new Image(previewSize.width, previewSize.height, "Y800");
            image.setData(data);

            if (Symbol.is_only_scan_center) {
                // 根据扫码区域的大小，设置识别取景的大小，其它区域不去做识别，这样速度也更快更精准
                cropWidthPx = (int)(Symbol.cropWidth*((float) previewSize.height/Symbol.screenWidth));
                cropHeightPx = (int)(Symbol.cropHeight*((float) previewSize.width/Symbol.screenHeight));
                // The crop is centred; with a 1920x1080 preview and both sizes 600, cropX =
                // 960-300 = 660 and cropY = 540-300 = 240, and cropHeightPx is passed as the width
                // along the preview x axis.
                Symbol.cropX = previewSize.width/2 - cropHeightPx/2;
                Symbol.cropY = previewSize.height/2 - cropWidthPx/2;
                image.setCrop(Symbol.cropX, Symbol.cropY, cropHeightPx, cropWidthPx);
            }

            if (Symbol.looperScan) {
                // In loop mode, frames within looperWaitTime ms of the last result are dropped and
                // ready is restored so a later frame is tried.
                if (System.currentTimeMillis() - lastScanTime < Symbol.looperWaitTime) {
                    // 连扫，连扫时间间隔
                    ready = true;
                    return;
                }
            }
            executor.execute(scanTask);
        }
    }

    // 识别任务
    public Runnable scanTask = new Runnable() {
        @Override
        public void run() {

            // Auto zoom runs only for scanType 1, when ZoomPolicy allows it and every crop value
            // is nonzero.
            if (Symbol.is_auto_zoom && Symbol.scanType == 1) {
                if (ZoomPolicy.getInstance().canAutoZoom(context)
                        && Symbol.cropX != 0 && Symbol.cropY != 0
                        && cropWidthPx != 0 && cropHeightPx != 0) {

                    // When any crop value is 0, auto zoom is skipped and the decode below still
                    // runs.

                    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(previewData, previewSize.width, previewSize.height, Symbol.cropX, Symbol.cropY, cropHeightPx, cropWidthPx, true);
                    HybridBinarizer binarizer = new HybridBinarizer(source);
                    BinaryBitmap bitmap = new BinaryBitmap(binarizer);
                    try {
                        // 检测二维码定位点
                        ResultPoint[] resultPoints = new com.google.zxing.qrcode.detector.Detector(bitmap.getBlackMatrix()).detect().getPoints();
                        float moveLenTouchX = resultPoints[0].getX();
                        float moveLenTouchY = resultPoints[0].getY();
                        float moveLenLeftX = resultPoints[1].getX();
                        float moveLenLeftY = resultPoints[1].getY();

                        // Distance between the first two detected points, in crop pixels.
                        int size = (int) Math.sqrt(Math.abs((moveLenTouchX - moveLenLeftX) * Math.abs(moveLenTouchX - moveLenLeftX)) +
                                (Math.abs(moveLenTouchY - moveLenLeftY) * Math.abs(moveLenTouchY - moveLenLeftY)));
                        // Zoom in only when the code looks small: with cropWidthPx 600 the
                        // distance must be between 11 and 149.
                        if (size < cropWidthPx/4 && size>10) {
                            zoomCamera(camera); // 识别到的码较小，放大相机
                        }
                    } catch (ReaderException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A nonzero return means ZBar found symbols.
            if (imageScanner.scanImage(image) != 0) {
                String result = "";
                int type = -1;
                // When several symbols are found, only the last one's data and type are kept.
                for (Symbol sym : imageScanner.getResults()) {
                    result = sym.getData();
                    type = sym.getType();
                }
                if (!TextUtils.isEmpty(result)) {
                    ScanResult re = new ScanResult();
                    re.setContent(result);
                    // Symbol type 64 is reported as 1 and any other type as 2, the same 1/2 split
                    // decodeWithZxing uses.
                    re.setType(type==64?1:2);
                    Message msg = handler.obtainMessage();
                    msg.obj = re;
                    msg.sendToTarget();
                    // Outside loop mode ready stays false after a hit, so no further frames are
                    // decoded until resumeScanning.
                    lastScanTime = System.currentTimeMillis();
                    if (Symbol.looperScan) {
                        // 连扫
                        ready = true;
                    }
                } else {
                    // An empty result counts as a miss, handled like ZBar finding nothing.
                    if (Symbol.doubleEngine) {
                        // zbar未识别到，切换到zxing引擎再扫一遍
                        decodeWithZxing(previewData, previewSize.width, previewSize.height);
                    } else {
                        ready = true;
                    }
                }
            } else {
                if (Symbol.doubleEngine) {
                    // zbar未识别到，切换到zxing引擎再扫一遍
                    decodeWithZxing(previewData, previewSize.width, previewSize.height);
                } else {
                    ready = true;
                }
            }
        }
    };

    /**
     * Rotates the luminance plane 90 degrees and decodes the whole frame with ZXing; every path
     * restores ready except a hit outside loop mode.
     */
    public final void decodeWithZxing(byte[] data, int width, int height) {
        // 将预览数据旋转90度
        byte[] rotatedData = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Source pixel (x, y) goes to row x, column height-1-y of a height-wide image;
                // with width 4 and height 2, pixel (0, 0) lands at index 1, and bytes past
                // width*height stay zero.
                rotatedData[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // The rotated frame is height pixels wide and width tall, and the crop is not applied
        // here.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotatedData, height, width, 0, 0, height, width, true);
        Hashtable<DecodeHintType, Object> decodeHintTypeObjectMap = new Hashtable<>();
        decodeHintTypeObjectMap.put(DecodeHintType.CHARACTER_SET, "utf-8");

        Collection decodeFormats = new ArrayList<>();
        decodeFormats.add(new com.google.zxing.qrcode.QRCodeReader());

        decodeHintTypeObjectMap.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        reader.setHints(decodeHintTypeObjectMap);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            // NotFoundException and other ReaderExceptions fall to the catch and count as a miss.
            Result result = reader.decodeWithState(binaryBitmap);
            // Result.toString gives the decoded text.
            String resulString = result.toString();
            BarcodeFormat format = result.getBarcodeFormat();

            if (!TextUtils.isEmpty(resulString)) {
                ScanResult re = new ScanResult();
                re.setContent(resulString);
                re.setType(format==BarcodeFormat.QR_CODE?1:2);
                Message msg = handler.obtainMessage();
                msg.obj = re;
                msg.sendToTarget();
                lastScanTime = System.currentTimeMillis();
                if (Symbol.looperScan) {
                    // 连扫
                    ready = true;
                }
            } else {
                ready = true;
            }
        } catch (ReaderException e) {
            ready = true;
        } finally {
            // Clears the reader's state after every attempt, hit or miss.
            reader.reset();
        }
    }

    public void setCallback(ScanCallback callback) {
        this.callback = callback;
    }

    /**
     * Lets frames through again, e.g. after a hit outside loop mode.
     */
    public void resumeScanning() {
        ready = true;
    }

    /**
     * Stops frame intake; a decode already queued still finishes and can post a result.
     */
    public void pauseScanning() {
        ready = false;
    }

}
