package app.util;

import android.text.TextUtils;

/**
 * The server's data sets name icons and design files relative to their storage: a relative path
 * becomes ossPath + the folder (svgPath for icons, pltPath for design files) + the path. Full
 * URLs are kept as they are.
 */
public class IconPathResolver {

    public static String resolve(String path, String ossPath, String folder) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return (ossPath == null ? "" : ossPath) + (folder == null ? "" : folder) + path;
    }
}
