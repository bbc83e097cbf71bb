/*
 * Contract for a device search that reports found devices and errors through a callback.
 */
package app;

public interface Searcher {
    int startSearch(Callback callback);

    int stopSearch();

    public interface Callback {
        void onDeviceFound(BaseDevice device);

        void onError(int error);
    }
}
