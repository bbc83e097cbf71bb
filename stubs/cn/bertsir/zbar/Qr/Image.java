// Stand-in for the bertsir zbarLibary scanner (JitPack only, no registry serves it): zbar's image,
// a grey (Y800) frame with an optional crop rectangle that ImageScanner reads.
package cn.bertsir.zbar.Qr;

public class Image {
    public final int width, height;
    public final String format;
    public byte[] data;
    public int cropX, cropY, cropWidth, cropHeight;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
        cropWidth = width;
        cropHeight = height;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setCrop(int x, int y, int width, int height) {
        cropX = x;
        cropY = y;
        cropWidth = width;
        cropHeight = height;
    }
}
