package gif;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import drawable.DrawableResource;

/**
 * Wraps a GifDrawable so the engine can size, prepare and recycle it.
 */
public class GifDrawableResource extends DrawableResource<GifDrawable> {
  public GifDrawableResource(GifDrawable drawable) {
    super(drawable);
  }

  @NonNull
  @Override
  public Class<GifDrawable> a() {
    return GifDrawable.class;
  }

  @Override
  public int getSize() {
    return a.i();
  }

  @Override
  public void initialize() {
    a.e().prepareToDraw();
  }

  @Override
  public void recycle() {
    // Animation is stopped before the drawable's resources are released.
    a.stop();
    a.k();
  }
}
