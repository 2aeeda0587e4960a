// Stand-in for AndroidVideoCache (com.danikula:videocache 2.7, not on Maven Central): a small caching HTTP proxy on 127.0.0.1.
package com.danikula.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
