/*
 * Runs each download on its own thread. It fetches the pack archive over HTTP into the cache,
 * unpacks it into files/packs/PACKAGE, and then broadcasts the result, which depends on whether
 * theme.properties appeared there. Progress broadcasts go out for each buffer read and carry the
 * URL, so listeners can match them to a download. The temporary archive is deleted on every
 * outcome.
 */
package com.bralerix.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import tracker.ThemeDownloadTracker;

/**
 * Downloads a theme pack, tells its progress and status as local broadcasts, and saves it where
 * the theme store finds downloaded packs (files/packs/PACKAGE). Status 1 is done, 3 failed.
 */
public final class PackThemeDownloadService extends Service {

    public static final String ACTION_PROGRESS = "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED";

    public static final String ACTION_STATUS = "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED";

    public static void startDownload(Context context, String name, String url, String packageName) {
        context.startService(new Intent(context, PackThemeDownloadService.class)
                .putExtra("name", name).putExtra("url", url).putExtra("package_name", packageName));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("url");
        String pkg = intent.getStringExtra("package_name");
        new Thread(() -> {
            boolean saved = download(url, pkg);
            // The tracker entry for the package is removed before the status broadcast goes out.
            ThemeDownloadTracker.getInstance().remove(pkg);
            send(new Intent(ACTION_STATUS).putExtra("url", url).putExtra("status", saved ? 1 : 3).putExtra("show_tip", !saved));
            // stopSelf(startId) lets the service keep running while a later start's download is
            // still in progress.
            stopSelf(startId);
        }).start();
        // If the process is killed, the service is not restarted, so an interrupted download is
        // not resumed.
        return START_NOT_STICKY;
    }

    private boolean download(String url, String pkg) {
        File dir = new File(getFilesDir(), "packs/" + pkg);
        File zip = new File(getCacheDir(), pkg + ".zip");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return false;
            }
            long total = response.body().contentLength();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(zip)) {
                byte[] buffer = new byte[8192];
                long read = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    read += n;
                    // Percent of bytes read: for example, 4096 of 16384 gives 25. When the length
                    // is unknown (-1) it stays 0. A broadcast is sent for every chunk.
                    send(new Intent(ACTION_PROGRESS).putExtra("url", url).putExtra("progress", total > 0 ? (int) (read * 100 / total) : 0));
                }
            }
            dir.mkdirs();
            try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
                for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                    // Only the last part of the entry's name is kept, so folders in the archive
                    // are flattened into dir and files with the same name overwrite each other.
                    try (OutputStream out = new FileOutputStream(new File(dir, new File(entry.getName()).getName()))) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            }
            // Success means the unpacked pack has a theme.properties file at its top level.
            return new File(dir, "theme.properties").isFile();
        } catch (IOException | IllegalArgumentException e) {
            return false;
        } finally {
            // Runs on every path, including the early returns, so a partial archive does not stay
            // in the cache.
            zip.delete();
        }
    }

    private void send(Intent intent) {
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
