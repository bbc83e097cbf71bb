package epson;

/**
 * An Epson printer's margins as stored per model: "left,top,right,alignMode". left, top and right
 * are in units of the image width / 120 (1 mm on a 120 mm page); alignMode places the image on
 * the page: 0 top (plus top), 1 centred (plus top), 2 bottom. Missing or bad values count as 0.
 */
public class EpsonMargins {
    public float left;
    public float top;
    public float right;
    public int alignMode;

    public EpsonMargins(String margins) {
        String[] parts = margins == null ? new String[0] : margins.split(",");
        left = number(parts, 0);
        top = number(parts, 1);
        right = number(parts, 2);
        alignMode = (int) number(parts, 3);
    }

    public EpsonMargins(float left, float top, float right, int alignMode) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.alignMode = alignMode;
    }

    private static float number(String[] parts, int i) {
        try {
            return i < parts.length ? Float.parseFloat(parts[i].trim()) : 0f;
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    @Override
    public String toString() {
        return plain(left) + "," + plain(top) + "," + plain(right) + "," + alignMode;
    }

    private static String plain(float v) {
        return v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
    }
}
