// Stand-in for XPopup (com.lxj.xpopup:XPopup, not served by any registry): only the loading popup
// the app builds.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private boolean darkTheme;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            this.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder isDarkTheme(boolean dark) {
            this.darkTheme = dark;
            return this;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return new LoadingPopupView(context, title, darkTheme, dismissOnTouchOutside);
        }
    }
}
