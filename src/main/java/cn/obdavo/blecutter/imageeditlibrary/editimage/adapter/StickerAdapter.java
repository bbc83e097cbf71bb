/*
 * Lists every asset in one folder as an image item and reports taps back to the owning fragment.
 * loadStickers fills stickerPaths with folder-relative asset paths and refreshes the list.
 * onBindViewHolder decodes the asset at each path into the item's ImageView and stores the path as
 * the view's tag. The shared ItemClickListener reads that tag and hands it to
 * StickerFragment.selectSticker. Both loading and binding go through the fragment's activity for
 * the AssetManager, so the fragment must be attached when they run.
 */
package cn.obdavo.blecutter.imageeditlibrary.editimage.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.imageeditlibrary.editimage.fragment.StickerFragment;
import cn.obdavo.blecutter.test.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 贴图adapter
 */
public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A single listener serves all items; the tag written during binding is what tells it which
     * path was tapped.
     */
    public final ItemClickListener clickListener = new ItemClickListener();
    public final List<String> stickerPaths = new ArrayList<>();
    public final Fragment fragment;

    public StickerAdapter(Fragment fragment) {
        this.fragment = fragment;
    }


    public void loadStickers(String folderPath) {
        // Clearing comes first, so if listing the folder throws, the list stays empty and that
        // empty state is still announced.
        stickerPaths.clear();
        try {
            for (String fileName : fragment.getActivity().getAssets().list(folderPath)) {
                // Example: folder "stickers" and file "a.png" give the path "stickers/a.png",
                // which onBindViewHolder later opens.
                stickerPaths.add(folderPath + File.separator + fileName);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return stickerPaths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageHolder imageHolder = (ImageHolder) holder;
        String stickerPath = stickerPaths.get(position);
        try {
            InputStream inputStream = fragment.getActivity().getResources().getAssets().open("" + stickerPath);
            if (inputStream != null) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                imageHolder.imageView.setImageBitmap(bitmap);
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The tag is set even when decoding failed, so a tap still forwards the path.
        imageHolder.imageView.setTag(stickerPath);
        imageHolder.imageView.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sticker_item,
                parent, false);
        return new ImageHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so each holder is an ImageHolder and the cast in
        // onBindViewHolder holds.
        return 1;
    }

    public class ImageHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img);
        }
    }

    public final class ItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String imgPath = (String) v.getTag();
            // Taps are dropped without effect when the adapter belongs to any other kind of
            // fragment.
            if (fragment instanceof StickerFragment) {
                ((StickerFragment) fragment).selectSticker(imgPath);
            }
        }
    }

}
