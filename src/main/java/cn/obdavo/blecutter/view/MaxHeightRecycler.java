/*
 * A RecyclerView whose height is capped at a styled maximum that is read once in the constructor.
 */
package cn.obdavo.blecutter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.R;

public class MaxHeightRecycler extends RecyclerView {

    public float maxHeight;

    public MaxHeightRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecycler);
        // Index 0 is the first attribute of the MaxHeightRecycler styleable. If it is absent the
        // cap is 200, in pixels, because getDimension returns pixels.
        maxHeight = typedArray.getDimension(0, 200f);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is replaced. AT_MOST lets shorter content shrink, while taller
        // content is cut to maxHeight.
        int maxHeightMeasureSpec = MeasureSpec.makeMeasureSpec((int) maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, maxHeightMeasureSpec);

    }
}
