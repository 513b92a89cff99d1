/*
 * Stand-in for the app's web API, the server behind the links of the online_api table, which can't
 * be had. It listens on this machine only and answers from the files in stubs/webapi/data:
 *   /api/<API NAME>[/<rest>]      data/api/<API NAME>[/<rest>], with or without its extension
 *   /api/OLD_HUKAMNAAMA/y/M/d     data/hukamnama/y/M/d.json
 *   /api/DAILY_HUKAMNAAMA, /api/IMAGE_HUKAMNAAMA, /api/PDF_HUKAMNAAMA
 *                                 the .json, .gif or .pdf of the newest hukamnama dated today or before
 *   /files/<path>                 data/files/<path> (episodes, banners, lyrics), byte ranges too
 *   /live/<name>                  a live radio stream: data/live/<name>.txt names the audio file it
 *                                 loops, its icy-* headers and the StreamTitles it sends in turn
 * "{base}" in a .json/.html file becomes http://<the Host the request was sent to>.
 * Run from the project folder: java stubs/webapi/ApiServer.java [port]
 * (the port is the argument, else $IGRANTH_API_PORT, else 8765; the data folder $IGRANTH_API_DATA).
 */
package webapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

public class ApiServer {

    private static final long STARTED = System.currentTimeMillis();

    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getenv().getOrDefault("IGRANTH_API_PORT", "8765");
        Path data = Paths.get(System.getenv().getOrDefault("IGRANTH_API_DATA", "stubs/webapi/data"));
        start(Integer.parseInt(port), data);
        System.out.println("API stand-in on http://localhost:" + port + "/ serving " + data.toAbsolutePath());
    }

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            try {
                serve(exchange, data);
            } catch (IOException e) {
                // the client went away
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void serve(HttpExchange ex, Path data) throws IOException {
        String path = ex.getRequestURI().getPath();
        System.out.println(ex.getRequestMethod() + " " + path);
        if (path.startsWith("/live/")) {
            live(ex, data.resolve("live"), path.substring(6));
            return;
        }
        Path file = null;
        if (path.startsWith("/api/OLD_HUKAMNAAMA/")) {
            file = data.resolve("hukamnama/" + path.substring(20) + ".json");
        } else if (path.equals("/api/DAILY_HUKAMNAAMA")) {
            file = daily(data.resolve("hukamnama"), ".json");
        } else if (path.equals("/api/IMAGE_HUKAMNAAMA")) {
            file = daily(data.resolve("hukamnama"), ".gif");
        } else if (path.equals("/api/PDF_HUKAMNAAMA")) {
            file = daily(data.resolve("hukamnama"), ".pdf");
        } else if (path.startsWith("/api/")) {
            file = withOrWithoutExtension(data.resolve("api/" + path.substring(5)));
        } else if (path.startsWith("/files/")) {
            file = data.resolve("files/" + path.substring(7));
        }
        if (file == null || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "Not found\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getFileName().toString();
        String type = contentType(name);
        byte[] body = Files.readAllBytes(file);
        if (name.endsWith(".json") || name.endsWith(".html")) {
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "localhost:" + ex.getLocalAddress().getPort());
            send(ex, 200, type, new String(body, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] fromTo = range.substring(6).split("-", -1);
            int from = Integer.parseInt(fromTo[0]);
            int to = fromTo[1].isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(fromTo[1]), body.length - 1);
            if (from >= body.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                send(ex, 416, type, new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            byte[] part = new byte[to - from + 1];
            System.arraycopy(body, from, part, 0, part.length);
            send(ex, 206, type, part);
            return;
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(ex, 200, type, body);
    }

    /** The file of the given extension of the newest hukamnama dated today or before (else the oldest). */
    private static Path daily(Path dir, String extension) throws IOException {
        LocalDate today = LocalDate.now(), best = null, oldest = null;
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".json"))::iterator) {
                Path rel = dir.relativize(p);
                LocalDate date = LocalDate.of(Integer.parseInt(rel.getName(0).toString()),
                        Integer.parseInt(rel.getName(1).toString()),
                        Integer.parseInt(rel.getName(2).toString().replace(".json", "")));
                if (!date.isAfter(today) && (best == null || date.isAfter(best))) best = date;
                if (oldest == null || date.isBefore(oldest)) oldest = date;
            }
        }
        LocalDate date = best != null ? best : oldest;
        return date == null ? null : dir.resolve(date.getYear() + "/" + date.getMonthValue() + "/" + date.getDayOfMonth() + extension);
    }

    private static Path withOrWithoutExtension(Path file) throws IOException {
        if (Files.isRegularFile(file) || !Files.isDirectory(file.getParent())) return file;
        try (Stream<Path> siblings = Files.list(file.getParent())) {
            String prefix = file.getFileName() + ".";
            return siblings.filter(p -> p.getFileName().toString().startsWith(prefix)).findFirst().orElse(file);
        }
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "json": return "application/json; charset=utf-8";
            case "html": return "text/html; charset=utf-8";
            case "mp3": return "audio/mpeg";
            case "pdf": return "application/pdf";
            default: return "image/" + ext;
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /**
     * Sends the station's audio file over and over at its bit rate (icy-br, kbit/s), as a live
     * station does: every listener hears the same point of the broadcast, the first 4 seconds come
     * at once to fill the player's buffer. When the request asks for metadata (Icy-MetaData: 1), a
     * metadata block follows every icy-metaint bytes of audio; it holds "StreamTitle='...';" when
     * the title changed since the last block (the titles take turns every title-seconds), else it
     * is empty.
     */
    private static void live(HttpExchange ex, Path dir, String station) throws IOException {
        Path config = dir.resolve(station + ".txt");
        if (!Files.isRegularFile(config)) {
            send(ex, 404, "text/plain", "No such station\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> settings = new LinkedHashMap<>();
        List<String> titles = new ArrayList<>();
        for (String line : Files.readAllLines(config, StandardCharsets.UTF_8)) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String key = line.substring(0, colon).trim(), value = line.substring(colon + 1).trim();
            if (key.equals("title")) titles.add(value); else settings.put(key, value);
        }
        byte[] audio = Files.readAllBytes(dir.resolve(settings.get("audio")));
        int bytesPerSecond = Integer.parseInt(settings.get("icy-br")) * 1000 / 8;
        int metaint = Integer.parseInt(settings.get("icy-metaint"));
        long titleMillis = Long.parseLong(settings.get("title-seconds")) * 1000;
        boolean withMeta = "1".equals(ex.getRequestHeaders().getFirst("Icy-MetaData"));

        ex.getResponseHeaders().set("Content-Type", "audio/mpeg");
        for (Map.Entry<String, String> e : settings.entrySet()) {
            if (e.getKey().startsWith("icy-") && (withMeta || !e.getKey().equals("icy-metaint"))) {
                ex.getResponseHeaders().set(e.getKey(), e.getValue());
            }
        }
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        long connected = System.currentTimeMillis();
        long sent = 0;
        int pos = (int) ((connected - STARTED) * bytesPerSecond / 1000 % audio.length);
        String lastTitle = null;
        while (true) {
            int n = withMeta ? metaint : 4096;
            for (int done = 0; done < n; ) {
                int len = Math.min(n - done, audio.length - pos);
                out.write(audio, pos, len);
                pos = (pos + len) % audio.length;
                done += len;
            }
            sent += n;
            if (withMeta) {
                String title = titles.get((int) ((System.currentTimeMillis() - STARTED) / titleMillis % titles.size()));
                byte[] text = title.equals(lastTitle) ? new byte[0]
                        : ("StreamTitle='" + title + "';").getBytes(StandardCharsets.UTF_8);
                int blocks = (text.length + 15) / 16;
                byte[] meta = new byte[1 + blocks * 16];
                meta[0] = (byte) blocks;
                System.arraycopy(text, 0, meta, 1, text.length);
                out.write(meta);
                lastTitle = title;
            }
            out.flush();
            long due = connected + (sent - 4L * bytesPerSecond) * 1000 / bytesPerSecond;
            long wait = due - System.currentTimeMillis();
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
