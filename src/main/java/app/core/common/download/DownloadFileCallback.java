/*
 * Writes a finished OkHttp download into the file fileName inside dir, creating the folder when
 * needed. Each outcome reaches the DownloadCallback through the downloader's main-thread handler.
 * A network failure, a non-success status, a missing body or an I/O error while writing gives
 * onError, and onFinish follows once the whole body is copied.
 */
package app.core.common.download;

import base.util.download.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadFileCallback implements Callback {
    public final FileDownloader downloader;
    public final DownloadCallback listener;
    public final String dir;
    public final String fileName;

    public DownloadFileCallback(FileDownloader downloader, DownloadCallback listener, String dir, String fileName) {
        this.downloader = downloader;
        this.listener = listener;
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        downloader.handler.post(listener::onError);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                downloader.handler.post(listener::onError);
                return;
            }
            File folder = new File(dir);
            // The mkdirs result is ignored; if the folder cannot be made, opening the file throws
            // and the catch reports onError.
            folder.mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(folder, fileName))) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // Both inner streams are already closed here, so the file is complete when onFinish
            // runs.
            downloader.handler.post(listener::onFinish);
        } catch (IOException e) {
            downloader.handler.post(listener::onError);
        }
    }
}
