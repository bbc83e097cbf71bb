package callback;

import android.view.View;

/**
 * Click listener that a binding makes for each clickable view: it tells the binding's Listener
 * which view (by the binding's own id) was clicked.
 */
public final class ClickCallback implements View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onBarButtonClick(mSourceId, view);
    }

    public interface Listener {
        void onBarButtonClick(int sourceId, View view);
    }
}
