// Stand-in for AndroidVideoCache (com.danikula:videocache 2.7, not on Maven Central): a small caching HTTP proxy on 127.0.0.1.
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
