// Stand-in for the bertsir zbarLibary scanner (JitPack only, no registry serves it): the scan
// screen's settings. The stand-in screen shows the title, the description and the album button
// text; the camera settings (colours, zoom, light, sound, line) are kept and not used.
package cn.bertsir.zbar;

import java.io.Serializable;

public class QrConfig implements Serializable {
    public String desText = "";
    public boolean showDes = true;
    public boolean showLight = true;
    public boolean showTitle = true;
    public boolean showAlbum = true;
    public boolean showVibrator;
    public boolean autoLight;
    public boolean fingerZoom;
    public boolean doubleEngine;
    public boolean onlyCenter;
    public boolean needCrop;
    public boolean playSound;
    public boolean loopScan;
    public int loopWaitTime;
    public int cornerColor;
    public int lineColor;
    public int lineSpeed;
    public int lineStyle;
    public int scanType;
    public int scanViewType;
    public int barcodeFormat;
    public String titleText = "";
    public int titleBackgroundColor = 0xFF000000;
    public int titleTextColor = 0xFFFFFFFF;
    public String openAlbumText = "";

    public static class Builder {
        private final QrConfig watcher = new QrConfig();

        public Builder setDesText(String text) {
            watcher.desText = text;
            return this;
        }

        public Builder setShowDes(boolean show) {
            watcher.showDes = show;
            return this;
        }

        public Builder setShowLight(boolean show) {
            watcher.showLight = show;
            return this;
        }

        public Builder setShowTitle(boolean show) {
            watcher.showTitle = show;
            return this;
        }

        public Builder setShowAlbum(boolean show) {
            watcher.showAlbum = show;
            return this;
        }

        public Builder setShowVibrator(boolean show) {
            watcher.showVibrator = show;
            return this;
        }

        public Builder setAutoLight(boolean auto) {
            watcher.autoLight = auto;
            return this;
        }

        public Builder setFingerZoom(boolean zoom) {
            watcher.fingerZoom = zoom;
            return this;
        }

        public Builder setDoubleEngine(boolean open) {
            watcher.doubleEngine = open;
            return this;
        }

        public Builder setIsOnlyCenter(boolean onlyCenter) {
            watcher.onlyCenter = onlyCenter;
            return this;
        }

        public Builder setNeedCrop(boolean crop) {
            watcher.needCrop = crop;
            return this;
        }

        public Builder setPlaySound(boolean sound) {
            watcher.playSound = sound;
            return this;
        }

        public Builder setLooperScan(boolean looper) {
            watcher.loopScan = looper;
            return this;
        }

        public Builder setLooperWaitTime(int time) {
            watcher.loopWaitTime = time;
            return this;
        }

        public Builder setCornerColor(int color) {
            watcher.cornerColor = color;
            return this;
        }

        public Builder setLineColor(int color) {
            watcher.lineColor = color;
            return this;
        }

        public Builder setLineSpeed(int speed) {
            watcher.lineSpeed = speed;
            return this;
        }

        public Builder setScanLineStyle(int style) {
            watcher.lineStyle = style;
            return this;
        }

        public Builder setScanType(int type) {
            watcher.scanType = type;
            return this;
        }

        public Builder setScanViewType(int type) {
            watcher.scanViewType = type;
            return this;
        }

        public Builder setCustombarcodeformat(int format) {
            watcher.barcodeFormat = format;
            return this;
        }

        public Builder setTitleText(String text) {
            watcher.titleText = text;
            return this;
        }

        public Builder setTitleBackgroudColor(int color) {
            watcher.titleBackgroundColor = color;
            return this;
        }

        public Builder setTitleTextColor(int color) {
            watcher.titleTextColor = color;
            return this;
        }

        public Builder setOpenAlbumText(String text) {
            watcher.openAlbumText = text;
            return this;
        }

        public QrConfig create() {
            return watcher;
        }
    }
}
