/*
 * Stand-in for the app's catalogue server (a remote server, not rebuilt here): a small HTTP server
 * on loopback that reads a folder of font packages, one subfolder per language with <Name>.ttf and
 * the <Name>.apk made from it by make-fonts.sh. It answers /fonts/<language>.json with that
 * language's font list, with names, sizes and URLs computed from the files, and serves the files
 * under /files/: the package, the preview (<Name>.zip, the font file alone) and the thumbnail
 * (<Name>.jpg, the font's name drawn in the font). Any other path is the file of that name in the
 * folder, such as the app's update notice /update.json or a list of recommended apps. Every answer carries a Content-Length and is not
 * compressed.
 *
 * Run: java -cp <classes> catalogue.CatalogueServer <folder> <port>
 */
package catalogue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class CatalogueServer {
    private final File folder;
    private final HttpServer server;

    public CatalogueServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        CatalogueServer server = new CatalogueServer(new File(args[0]), Integer.parseInt(args[1]));
        server.start();
        System.out.println("catalogue at " + server.getUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The address the app's catalogue_server setting takes. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        try {
            if (path.startsWith("/fonts/") && path.endsWith(".json")) {
                body = fontList(path.substring("/fonts/".length(), path.length() - ".json".length()));
            } else if (path.startsWith("/files/") && !path.contains("..")) {
                body = file(path.substring("/files/".length()));
            } else if (!path.contains("..") && new File(folder, path).isFile()) {
                body = Files.readAllBytes(new File(folder, path).toPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private byte[] fontList(String language) throws IOException {
        File dir = new File(folder, language);
        File[] packages = dir.listFiles((d, name) -> name.endsWith(".apk"));
        if (packages == null) {
            return null;
        }
        Arrays.sort(packages);
        String base = getUrl() + "/files/" + language + "/";
        StringBuilder json = new StringBuilder("{\"version\":1,\"upContent\":\"\",\"infos\":[");
        for (int i = 0; i < packages.length; i++) {
            String name = packages[i].getName().substring(0, packages[i].getName().length() - 4);
            if (i > 0) {
                json.append(',');
            }
            json.append("{\"id\":").append(i + 1)
                    .append(",\"version\":1")
                    .append(",\"name\":\"").append(name).append('"')
                    .append(",\"sortName\":\"").append(name.toLowerCase()).append('"')
                    .append(",\"label\":\"").append(i < 3 ? "HOT" : "NEW").append('"')
                    .append(",\"user\":\"admin\"")
                    .append(",\"lang\":\"").append(language).append('"')
                    .append(",\"locale\":\"").append(language).append('"')
                    .append(",\"type\":\"apk\"")
                    .append(",\"size\":").append(packages[i].length())
                    .append(",\"url\":\"").append(base).append(name).append(".apk\"")
                    .append(",\"purl\":\"").append(base).append(name).append(".zip\"")
                    .append(",\"thumburl\":\"").append(base).append(name).append(".jpg\"}");
        }
        return json.append("]}").toString().getBytes("UTF-8");
    }

    private byte[] file(String relative) throws Exception {
        File file = new File(folder, relative);
        if (file.isFile()) {
            return Files.readAllBytes(file.toPath());
        }
        String stem = relative.substring(0, relative.lastIndexOf('.'));
        File font = new File(folder, stem + ".ttf");
        if (!font.isFile()) {
            return null;
        }
        if (relative.endsWith(".zip")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry(font.getName()));
                zip.write(Files.readAllBytes(font.toPath()));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        }
        if (relative.endsWith(".jpg")) {
            BufferedImage image = new BufferedImage(480, 160, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.setColor(Color.BLACK);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(Font.createFont(Font.TRUETYPE_FONT, font).deriveFont(40f));
            g.drawString(font.getName().replace(".ttf", ""), 16, 96);
            g.dispose();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", bytes);
            return bytes.toByteArray();
        }
        return null;
    }
}
