// Stand-in for the bertsir zbarLibary scanner (JitPack only, no registry serves it): zbar's native
// image scanner. It reads the image's crop through zxing, limited to the code types switched on
// with setConfig (config 0 = enable; symbol 0 = every type); other settings are ignored.
package cn.bertsir.zbar.Qr;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class ImageScanner {
    private static final int ENABLE = 0;
    private static final Map<BarcodeFormat, Integer> TYPES = new EnumMap<>(BarcodeFormat.class);

    static {
        TYPES.put(BarcodeFormat.QR_CODE, Symbol.QRCODE);
        TYPES.put(BarcodeFormat.CODE_128, Symbol.CODE128);
        TYPES.put(BarcodeFormat.CODE_39, Symbol.CODE39);
        TYPES.put(BarcodeFormat.CODE_93, Symbol.CODE93);
        TYPES.put(BarcodeFormat.EAN_13, Symbol.EAN13);
        TYPES.put(BarcodeFormat.EAN_8, Symbol.EAN8);
        TYPES.put(BarcodeFormat.UPC_A, Symbol.UPCA);
        TYPES.put(BarcodeFormat.UPC_E, Symbol.UPCE);
        TYPES.put(BarcodeFormat.ITF, Symbol.I25);
        TYPES.put(BarcodeFormat.CODABAR, Symbol.CODABAR);
        TYPES.put(BarcodeFormat.PDF_417, Symbol.PDF417);
        TYPES.put(BarcodeFormat.RSS_14, Symbol.DATABAR);
        TYPES.put(BarcodeFormat.RSS_EXPANDED, Symbol.DATABAR_EXP);
    }

    private final EnumSet<BarcodeFormat> enabled = EnumSet.copyOf(TYPES.keySet());
    private final List<Symbol> results = new ArrayList<>();

    public void setConfig(int symbol, int config, int value) {
        // Every setting other than enable is ignored here, including zbar's density settings,
        // which real zbar applies while scanning.
        if (config != ENABLE) return;
        for (Map.Entry<BarcodeFormat, Integer> e : TYPES.entrySet()) {
            if (symbol != Symbol.NONE && e.getValue() != symbol) continue;
            if (value != 0) enabled.add(e.getKey());
            else enabled.remove(e.getKey());
        }
    }

    /** The number of codes found (0 or 1). */
    public int scanImage(Image image) {
        results.clear();
        if (enabled.isEmpty() || image.data == null) return 0;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, enabled);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        try {
            // One decode gives at most one code per image, whereas zbar reports every code it
            // finds in the image.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(image.data, image.width, image.height, image.cropX,
                            image.cropY, image.cropWidth, image.cropHeight, false))), hints);
            results.add(new Symbol(result.getText(), TYPES.get(result.getBarcodeFormat())));
        } catch (ReaderException | IllegalArgumentException e) {
            return 0;
        }
        return results.size();
    }

    public List<Symbol> getResults() {
        return results;
    }
}
