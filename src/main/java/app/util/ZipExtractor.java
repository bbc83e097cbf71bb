/*
 * Extracts the entries of a zip archive into a target directory on the calling thread, reporting
 * progress through an ExtractListener. Once the archive opens, the listener gets onTotal, then
 * onEntry for each entry reached, then complete or onError. The static extracting flag is set true
 * at the start and can be cleared from elsewhere to stop before the next entry.
 */
package app.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.CloseUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 解压指定文件到指定路径
 * <p>
 */
public class ZipExtractor {


    public interface ExtractListener {
        void onError();

        void onTotal(int total);

        void onEntry(String name, int sum, int total);

        //解压完成
        void complete();
    }

    // 置为 false 可中止正在进行的解压
    public static boolean extracting = false;

    /**
     * 将压缩文件解压到指定目录
     *
     * @param extractDirPath 解压目标目录
     * @param extractPath    压缩文件路径
     * @param listener
     */
    public static void unzip(String extractDirPath, String extractPath, ExtractListener listener) {
        extracting = true;
        if (TextUtils.isEmpty(extractDirPath)) {
            listener.onError();
            return;
        }
        try {
            /**
             * 压缩文件不存在则直接回调失败
             */
            ZipFile zipFile;
            File file = new File(extractPath);
            if (!file.exists()) {
                listener.onError();
                return;
            } else {
                zipFile = new ZipFile(file);
            }
            Enumeration<?> enumeration = zipFile.entries();
            ZipEntry zipEntry;
            String zipEntryName;
            InputStream is;
            BufferedOutputStream bos;
            byte[] buffer = new byte[20 * 1024];
            int sum = 0;
            int total = zipFile.size();
            // total counts every entry, including directories and skipped ones. sum is raised
            // before any skip, so onEntry ends with sum equal to total unless extraction is
            // stopped.
            listener.onTotal(total);
            // The trailing separator makes the prefix check reject sibling paths, such as a
            // directory named out2 when the target is out.
            String canonicalDirPath = new File(extractDirPath).getCanonicalPath() + File.separator;
            while (enumeration.hasMoreElements()) {
                if (!extracting) {
                    break;
                }
                zipEntry = (ZipEntry) enumeration.nextElement();
                zipEntryName = zipEntry.getName();
                sum++;
                listener.onEntry(zipEntryName, sum, total);

                if (zipEntryName != null && zipEntryName.contains("__MACOSX/")) {
                    continue;
                }

                // Entry names such as ../x resolve outside the target and are skipped by the
                // canonical check below.
                file = new File(extractDirPath + File.separator + zipEntryName);

                // 跳过会写到目标目录之外的条目
                if (!file.getCanonicalPath().startsWith(canonicalDirPath)) {
                    continue;
                }

                if (zipEntry.isDirectory()) {
                    file.mkdirs();
                } else {
                    if (file.getParentFile() != null && !file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }

                    bos = null;
                    is = null;
                    // On a read or write failure, both streams and the archive are closed. The
                    // exception is then rethrown to the outer catch, which reports onError.
                    try {
                        bos = new BufferedOutputStream(new FileOutputStream(file));
                        is = zipFile.getInputStream(zipEntry);
                        int readLen;
                        while ((readLen = is.read(buffer)) != -1) {
                            bos.write(buffer, 0, readLen);
                        }
                        bos.flush();
                        bos.close();
                        is.close();
                    } catch (Exception e) {
                        CloseUtils.closeIOQuietly(bos, is);
                        zipFile.close();
                        throw e;
                    }
                }
            }
            zipFile.close();
            // A cleared flag means the loop was stopped early, so the partial result is reported
            // as an error.
            if (extracting) {
                listener.complete();
            } else {
                listener.onError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }
}
