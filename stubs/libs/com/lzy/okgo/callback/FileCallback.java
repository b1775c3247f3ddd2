// Stand-in for OkGo 3's FileCallback (com.lzy.okgo.callback), written for this project.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Saves the answer's body as destFileDir/destFileName (folders made as needed) and reports that File. */
public abstract class FileCallback implements Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // A null or empty folder or file name is used as given here, unlike OkGo 3, whose
        // FileCallback falls back to a download folder and a name taken from the answer.
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create folder " + dir);
        }
        File file = new File(dir, destFileName);
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
        return file;
    }

    @Override
    public void onError(Response<File> response) {
        Log.w("OkGo", "download failed: " + response.getException());
    }
}
