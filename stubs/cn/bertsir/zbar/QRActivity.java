// Stand-in for the bertsir zbarLibary scanner (JitPack only, no registry serves it): its camera
// scan screen. With no camera decoding here, the screen asks for a picture (the library's album
// button, opened at once) and decodes the code in it with zxing; the text goes to QrManager's
// callback and the screen closes. A picture without a code leaves the screen open to pick again;
// backing out closes it without a result.
package cn.bertsir.zbar;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

import cn.bertsir.zbar.Qr.ScanResult;

public class QRActivity extends Activity {
    static final int PICK_PICTURE = 0x5152;
    private QrConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (QrConfig) getIntent().getSerializableExtra(QrConfig.class.getName());
        if (config == null) config = new QrConfig.Builder().create();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        if (config.showTitle) {
            TextView title = new TextView(this);
            title.setText(config.titleText);
            title.setTextColor(config.titleTextColor);
            title.setBackgroundColor(config.titleBackgroundColor);
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 32, 0, 32);
            root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // The description and the album button are always shown here, because showDes and
        // showAlbum are never read; the library's scan screen hides each of them when its flag is
        // false.
        TextView description = new TextView(this);
        description.setText(config.desText);
        description.setPadding(32, 64, 32, 32);
        root.addView(description);
        Button album = new Button(this);
        album.setText(config.openAlbumText);
        album.setOnClickListener(v -> pickPicture());
        root.addView(album);
        setContentView(root);

        if (savedInstanceState == null) pickPicture();
    }

    private void pickPicture() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, PICK_PICTURE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No picture chooser", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_PICTURE) return;
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        String text = decode(data.getData());
        if (text == null) {
            Toast.makeText(this, "No code found in the picture", Toast.LENGTH_SHORT).show();
            return;
        }
        ScanResult result = new ScanResult();
        result.setContent(text);
        result.setType(ScanResult.CODE_QR);
        QrManager.OnScanResultCallback callback = QrManager.getInstance().getResultCallback();
        if (callback != null) callback.onScanSuccess(result);
        finish();
    }

    /** The code's text in the picture, or null when it can't be read or holds no code. */
    private String decode(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) return null;
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
