package cn.obdavo.blecutter.imageeditlibrary.editimage.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;

import cn.obdavo.blecutter.imageeditlibrary.editimage.adapter.StickerAdapter;
import cn.obdavo.blecutter.test.R;

/**
 * Page 1 of the editor's bottom panel: the image stickers of the asset folder STICKER_FOLDER in a
 * row. A tap adds the sticker to the editor's sticker layer; the back button returns to the main
 * menu (page 0).
 */
public class StickerFragment extends BaseEditFragment {
    public static final String STICKER_FOLDER = "stickers";

    public View rootView;
    public RecyclerView stickerList;
    public StickerAdapter stickerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_edit_sticker_type, container, false);
        rootView.findViewById(R.id.back_to_main).setOnClickListener(v -> close());
        stickerList = rootView.findViewById(R.id.stickers_list);
        stickerList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        stickerAdapter = new StickerAdapter(this);
        stickerList.setAdapter(stickerAdapter);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refresh();
    }

    /** Lists the folder's stickers again; does nothing while the fragment has no view. */
    public void refresh() {
        if (stickerAdapter != null && getActivity() != null) {
            stickerAdapter.loadStickers(STICKER_FOLDER);
        }
    }

    /** Adds the sticker at the asset path (as StickerAdapter lists it) to the editor. */
    public void selectSticker(String path) {
        try (InputStream in = getActivity().getAssets().open(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            getEditActivity().stickerPanel.addSticker(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Back to the main menu. */
    public void close() {
        getEditActivity().currentPage = 0;
        getEditActivity().bottomGallery.setCurrentItem(0);
    }
}
