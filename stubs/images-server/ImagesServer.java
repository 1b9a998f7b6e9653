// Stand-in for the app's images server (https://downloads.example:3000, which cannot be reached here).
// It builds thumbnails.db in the app's own schema (ThumbnailsDatabases_Impl's create statements and
// version) from the seed (src/main/assets/seed/thumbnails.sql), gives every seeded word plain
// generated images, and serves <dir> over HTTP, so GET /thumb/thumbnails.db returns the database.
// Needs the sqlite3 command line tool. Run from the project root:
//   java stubs/images-server/ImagesServer.java <port> <dir>
// then point the app's images_server_url setting at http://localhost:<port>.

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ImagesServer {
    private static final String IMPL = "src/main/java/com/selrilix/english/translator/db/ThumbnailsDatabases_Impl.java";
    private static final String SEED = "src/main/assets/seed/thumbnails.sql";
    // column order as WordImage.getImageAt counts it, with the size of each image
    private static final String[] COLUMNS = {"thumbnail", "image", "full_image", "bitmap"};
    private static final int[][] SIZES = {{96, 96}, {320, 240}, {640, 480}, {320, 240}};

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("listening on http://localhost:" + server.getAddress().getPort());
    }

    public static HttpServer start(int port, File dir) throws Exception {
        buildDatabase(new File(dir, "thumb/thumbnails.db"));
        Path root = dir.toPath().toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(200, Files.size(file));
                try (OutputStream body = exchange.getResponseBody()) {
                    Files.copy(file, body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    static void buildDatabase(File target) throws Exception {
        String impl = new String(Files.readAllBytes(Path.of(IMPL)), StandardCharsets.UTF_8);
        StringBuilder script = new StringBuilder();
        String create = impl.substring(impl.indexOf("createAllTables"), impl.indexOf("dropAllTables"));
        Matcher sql = Pattern.compile("execSQL\\(\"((?:[^\"\\\\]|\\\\.)*)\"\\)").matcher(create);
        while (sql.find()) {
            script.append(sql.group(1).replace("\\\"", "\"")).append(";\n");
        }
        Matcher version = Pattern.compile("RoomOpenHelper\\.Delegate\\((\\d+)\\)").matcher(impl);
        version.find();
        script.append("PRAGMA user_version = ").append(version.group(1)).append(";\n");
        // the seed as SeedCallback reads it: one statement per line, "--" lines skipped
        for (String line : Files.readAllLines(Path.of(SEED), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("--")) {
                script.append(line).append(";\n");
            }
        }

        Path work = Files.createTempDirectory("images-server");
        File db = work.resolve("thumbnails.db").toFile();
        sqlite(db, script.toString());

        // plain images for every seeded word, one file per column, named <_id>-<column index>.png
        System.setProperty("java.awt.headless", "true");
        for (String row : sqlite(db, "SELECT _id, word FROM word_image;").split("\n")) {
            if (row.isEmpty()) continue;
            String[] parts = row.split("\\|", 2);
            for (int i = 0; i < COLUMNS.length; i++) {
                ImageIO.write(plainImage(parts[1], i, SIZES[i][0], SIZES[i][1]), "png", work.resolve(parts[0] + "-" + i + ".png").toFile());
            }
        }
        // each column's file suffix goes in as a parameter, :suffix0 to :suffix3
        StringBuilder update = new StringBuilder(".cd " + work + "\n");
        for (int i = 0; i < COLUMNS.length; i++) {
            update.append(".parameter set :suffix").append(i).append(" '-").append(i).append(".png'\n");
        }
        update.append("UPDATE word_image SET ");
        for (int i = 0; i < COLUMNS.length; i++) {
            update.append(i > 0 ? ", " : "").append(COLUMNS[i]).append(" = readfile(_id || :suffix").append(i).append(")");
        }
        sqlite(db, update.append(";\nVACUUM;\n").toString());

        target.getParentFile().mkdirs();
        Files.move(db.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        for (File png : work.toFile().listFiles()) {
            Files.delete(png.toPath());
        }
        Files.delete(work);
    }

    /** A plain picture: the word's own colour (a shade per column) with a lighter frame and a diagonal. */
    static BufferedImage plainImage(String word, int shade, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((word.hashCode() & 0xffff) / 65536f, 0.6f, 0.9f - shade * 0.15f));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.drawRect(width / 8, height / 8, width * 3 / 4, height * 3 / 4);
        g.drawLine(0, 0, width, height);
        g.dispose();
        return image;
    }

    static String sqlite(File db, String script) throws IOException, InterruptedException {
        Process process = new ProcessBuilder("sqlite3", "-batch", "-bail", db.getPath()).redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(script.getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("sqlite3 failed: " + out);
        }
        return out;
    }
}
