package cn.obdavo.blecutter.data.bean;

import android.graphics.Bitmap;

/**
 * One path of a design in the node editor: its index, thumbnail and whether it is selected.
 */
public class ProfileCustomBean {
    private int index;
    private Bitmap bitmap;
    private boolean bSel;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean getbSel() {
        return bSel;
    }

    public void setbSel(boolean bSel) {
        this.bSel = bSel;
    }
}
