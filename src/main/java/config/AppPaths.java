package config;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import cn.obdavo.blecutter.MApp;

/**
 * The app's storage paths and fixed constants. Every path is a directory ending in "/". Callers
 * build their files under one root, the app's external files dir (files dir when there is no
 * external storage): downloaded cut files under "<ext>/", custom designs under "prCustom/" and
 * "tempCustom/", edited images under "editImage/", the offline data text files and downloads at
 * the root, the theme under "img/" (theme.txt and its images; a theme zip holds that "img/" folder
 * and is unpacked into themeDir, the root).
 */
public class AppPaths {
    public static String ROOT;
    public static String ROOT_DIR;
    public static String BASE_PATH;
    public static String rootPath;
    public static String rootDir;
    public static String basePath;
    public static String baseDir;
    public static String resourcePath;
    public static String resDir;
    public static String iconDir;
    public static String destDir;
    public static String downloadDir;
    public static String imagePathTemp;
    public static String themeDir;

    /** Epson print margins "left,top,right,bottom" by printer name; none preset. */
    public static final Map<String, String> defaultMargins = new HashMap<>();

    /** The cutter's BLE serial service and its write/notify characteristic. */
    public static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");

    static {
        init();
    }

    /** Sets every path from the application's storage dir. */
    public static void init() {
        MApp app = MApp.getInstance();
        File dir = app == null ? null : app.getExternalFilesDir(null);
        if (dir == null && app != null) dir = app.getFilesDir();
        String root = dir == null ? "" : dir.getAbsolutePath() + "/";
        ROOT = ROOT_DIR = BASE_PATH = root;
        rootPath = rootDir = basePath = baseDir = root;
        resourcePath = resDir = iconDir = root;
        destDir = downloadDir = imagePathTemp = root;
        themeDir = root;
    }
}
