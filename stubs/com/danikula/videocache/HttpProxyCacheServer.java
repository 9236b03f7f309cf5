package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;

/**
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache is not served here), with
 * the member names the code calls: Builder f (file names), i (cache size), b (build); h() the cache
 * directory, g(url) a URL's complete cache file, m(url) the file still being downloaded. A local HTTP proxy
 * on 127.0.0.1: a client gets what is cached first and the rest from the network, written on into the
 * download file, which becomes the complete file when the whole video has passed; the oldest files go when
 * the cache grows past its size.
 */
public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final long maxCacheSize;
    private final ServerSocket serverSocket;

    private HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        fileNameGenerator = builder.fileNameGenerator;
        maxCacheSize = builder.maxCacheSize;
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Thread acceptor = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    new Thread(() -> serve(socket)).start();
                } catch (Exception ignored) {
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public String getProxyUrl(String url) {
        File file = g(url);
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            return url;
        }
    }

    public File h() {
        return cacheRoot;
    }

    public File g(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    public File m(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url) + ".download");
    }

    private void serve(Socket socket) {
        try (Socket client = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream()));
            String request = reader.readLine();
            if (request == null) return;
            String path = request.split(" ")[1].substring(1);
            String url = URLDecoder.decode(path, "UTF-8");
            OutputStream out = client.getOutputStream();
            File complete = g(url);
            if (complete.exists()) {
                writeHeader(out, complete.length());
                copy(new FileInputStream(complete), out, null);
                return;
            }
            cacheRoot.mkdirs();
            File download = m(url);
            long cached = download.length();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (cached > 0) {
                connection.setRequestProperty("Range", "bytes=" + cached + "-");
            }
            boolean resumed = connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
            if (!resumed) cached = 0;
            long rest = connection.getContentLengthLong();
            writeHeader(out, rest < 0 ? -1 : cached + rest);
            if (cached > 0) {
                copy(new FileInputStream(download), out, null);
            }
            try (FileOutputStream fileOut = new FileOutputStream(download, resumed)) {
                copy(connection.getInputStream(), out, fileOut);
            }
            if (rest < 0 || download.length() == cached + rest) {
                download.renameTo(complete);
                trim();
            }
        } catch (Exception ignored) {
        }
    }

    private static void writeHeader(OutputStream out, long length) throws Exception {
        String header = "HTTP/1.1 200 OK\r\nContent-Type: video/mp4\r\n"
                + (length >= 0 ? "Content-Length: " + length + "\r\n" : "") + "Connection: close\r\n\r\n";
        out.write(header.getBytes("UTF-8"));
    }

    private static void copy(InputStream in, OutputStream out, OutputStream file) throws Exception {
        try (InputStream input = in) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                if (file != null) file.write(buffer, 0, read);
                out.write(buffer, 0, read);
            }
        }
    }

    private void trim() {
        File[] files = cacheRoot.listFiles();
        if (files == null) return;
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long total = 0;
        for (File file : files) total += file.length();
        for (File file : files) {
            if (total <= maxCacheSize) break;
            total -= file.length();
            file.delete();
        }
    }

    public static final class Builder {
        private final File cacheRoot;
        private FileNameGenerator fileNameGenerator;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder f(FileNameGenerator generator) {
            fileNameGenerator = generator;
            return this;
        }

        public Builder i(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer b() {
            return new HttpProxyCacheServer(this);
        }
    }
}
