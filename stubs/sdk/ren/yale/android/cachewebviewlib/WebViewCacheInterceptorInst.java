/*
 * Small working replacement for the web-view cache library: the cache is a folder under the
 * app's cache dir, handed over at start with init(Context), and clearCache() empties it.
 */
package ren.yale.android.cachewebviewlib;

import android.content.Context;

import java.io.File;

public class WebViewCacheInterceptorInst {
    private static WebViewCacheInterceptorInst instance;
    private File cacheDir;

    public static WebViewCacheInterceptorInst getInstance() {
        if (instance == null) instance = new WebViewCacheInterceptorInst();
        return instance;
    }

    public void init(Context context) {
        cacheDir = new File(context.getCacheDir(), "web_cache");
        cacheDir.mkdirs();
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public void clearCache() {
        delete(cacheDir, false);
    }

    private static void delete(File file, boolean self) {
        File[] children = file == null ? null : file.listFiles();
        if (children != null) {
            for (File child : children) delete(child, true);
        }
        if (self) file.delete();
    }
}
