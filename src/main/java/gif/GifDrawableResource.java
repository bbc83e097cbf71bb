/*
 * Wraps a GifDrawable as a Glide resource: it reports the drawable's size, prepares the first
 * frame for drawing, and stops the animation before recycling.
 */
package gif;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.resource.drawable.DrawableResource;

public class GifDrawableResource extends DrawableResource<GifDrawable> {
  public GifDrawableResource(GifDrawable drawable) {
    super(drawable);
  }

  @NonNull
  @Override
  public Class<GifDrawable> getResourceClass() {
    return GifDrawable.class;
  }

  @Override
  public int getSize() {
    return drawable.getSize();
  }

  @Override
  public void initialize() {
    // prepareToDraw lets the first frame build its drawing caches before it is shown.
    drawable.getFirstFrame().prepareToDraw();
  }

  @Override
  public void recycle() {
    drawable.stop();
    drawable.recycle();
  }
}
