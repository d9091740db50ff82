/*
 * STAND-IN for the face services that com.pribevel.psapp.ui.face.FaceService calls (face merge,
 * face attribute edit, identity verification), which this project can't reach. It is a plain
 * HTTP server on 127.0.0.1, run by the tests and the start command, never shipped in the app.
 * It does the work from the request: merge blends the face into the centre of the template,
 * attribute edit shifts the photo's colours by mode and age, verify looks the person up in a
 * register of citizens (filled only by a test's own register call) and compares the sent photo
 * with the registered reference photo. Answers:
 * {"error_code":0,"error_msg":"SUCCESS","result":{...}} or {"error_code":N,"error_msg":"..."}.
 */
package stub.face;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each POST is read up to a 30 MiB cap, parsed as a JSON object and sent by path to merge,
 * editAttribute or verify; the result is wrapped with error_code 0. A FaceError, or any other
 * runtime exception (code 222201), becomes an error answer that still has HTTP status 200. Images
 * go through image, then decode, then scaled, so every handler works on an opaque RGB copy. The
 * register map is shared across the pool's four threads. ID numbers are upper-cased both in
 * register and in verify. A citizen must be registered before verify can give status 0.
 */
public final class FaceServer {
    private static final int MAX_BODY = 30 * 1024 * 1024;
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    private final HttpServer server;
    private final ExecutorService executor;
    /** The citizens' register, by ID number. */
    private final Map<String, Citizen> citizens = new ConcurrentHashMap<>();

    /** A registered person: photo is the encoded reference image, or null for none on file. */
    private record Citizen(String name, byte[] photo) {
    }

    private FaceServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static FaceServer start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "face-stand-in");
                t.setDaemon(true);
                return t;
            });
            FaceServer face = new FaceServer(server, executor);
            server.createContext("/", face::handle);
            server.setExecutor(executor);
            server.start();
            return face;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Puts a citizen in the register; photo is an encoded image, or null for none on file. */
    public void register(String idNumber, String name, byte[] photo) {
        citizens.put(idNumber.toUpperCase(), new Citizen(name, photo));
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** A request the service rejects: error_code and error_msg. */
    private static final class FaceError extends Exception {
        final int code;

        FaceError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) throw new FaceError(3, "Unsupported openapi method");
            byte[] body = exchange.getRequestBody().readNBytes(MAX_BODY + 1);
            if (body.length > MAX_BODY) throw new FaceError(222204, "image size is too large");
            JsonObject request;
            try {
                JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (!parsed.isJsonObject()) throw new IllegalStateException();
                request = parsed.getAsJsonObject();
            } catch (RuntimeException e) {
                throw new FaceError(222200, "request body should be json format");
            }
            JsonObject result;
            switch (exchange.getRequestURI().getPath()) {
                case "/face/merge":
                    result = merge(request);
                    break;
                case "/face/editattr":
                    result = editAttribute(request);
                    break;
                case "/face/verify":
                    result = verify(request);
                    break;
                default:
                    throw new FaceError(3, "Unsupported openapi method");
            }
            answer = new JsonObject();
            answer.addProperty("error_code", 0);
            answer.addProperty("error_msg", "SUCCESS");
            answer.add("result", result);
        } catch (FaceError e) {
            answer = new JsonObject();
            answer.addProperty("error_code", e.code);
            answer.addProperty("error_msg", e.getMessage());
        } catch (RuntimeException e) {
            answer = new JsonObject();
            answer.addProperty("error_code", 222201);
            answer.addProperty("error_msg", "server internal error");
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- merge: the face scaled into the template's centre, blended through a soft oval ----

    private static JsonObject merge(JsonObject request) throws FaceError {
        BufferedImage template = image(request, "template_image");
        BufferedImage face = image(request, "target_image");
        int tw = template.getWidth();
        int th = template.getHeight();
        double scale = Math.min(tw * 0.45 / face.getWidth(), th * 0.45 / face.getHeight());
        int fw = Math.max(1, (int) Math.round(face.getWidth() * scale));
        int fh = Math.max(1, (int) Math.round(face.getHeight() * scale));
        BufferedImage scaled = scaled(face, fw, fh);
        int x0 = (tw - fw) / 2;
        int y0 = (th - fh) / 2;
        for (int y = 0; y < fh; y++) {
            for (int x = 0; x < fw; x++) {
                double dx = (x + 0.5) / fw * 2 - 1;
                double dy = (y + 0.5) / fh * 2 - 1;
                double r = Math.sqrt(dx * dx + dy * dy);
                if (r >= 1) continue;
                double a = r < 0.7 ? 1 : (1 - r) / 0.3;
                int p = scaled.getRGB(x, y);
                int q = template.getRGB(x0 + x, y0 + y);
                template.setRGB(x0 + x, y0 + y, mix(p, q, a));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("merge_image", jpegBase64(template));
        return result;
    }

    private static int mix(int p, int q, double a) {
        int r = (int) Math.round(((p >> 16) & 255) * a + ((q >> 16) & 255) * (1 - a));
        int g = (int) Math.round(((p >> 8) & 255) * a + ((q >> 8) & 255) * (1 - a));
        int b = (int) Math.round((p & 255) * a + (q & 255) * (1 - a));
        return (r << 16) | (g << 8) | b;
    }

    // ---- attribute edit: modes 0 man, 1 woman, 2 kid, 3 old man, 4 age (1..100) ----

    private static JsonObject editAttribute(JsonObject request) throws FaceError {
        BufferedImage image = image(request, "image");
        int mode = integer(request, "mode");
        int age = request.has("age") ? integer(request, "age") : 0;
        // per mode: gains of red, green, blue, saturation, brightness
        double[] k;
        switch (mode) {
            case 0: k = new double[]{0.92, 0.97, 1.08, 0.9, 0.97}; break;
            case 1: k = new double[]{1.08, 0.98, 1.03, 1.1, 1.06}; break;
            case 2: k = new double[]{1.03, 1.02, 1.0, 1.25, 1.12}; break;
            case 3: k = new double[]{1.06, 1.0, 0.9, 0.35, 0.88}; break;
            case 4:
                if (age < 1 || age > 100) throw new FaceError(222002, "param[age] format error");
                double t = age / 100.0;
                k = new double[]{1 + 0.06 * t, 1.0, 1 - 0.1 * t, 1.3 - 0.9 * t, 1.15 - 0.3 * t};
                break;
            default:
                throw new FaceError(222002, "param[mode] format error");
        }
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int p = image.getRGB(x, y);
                double r = (p >> 16) & 255, g = (p >> 8) & 255, b = p & 255;
                double grey = 0.299 * r + 0.587 * g + 0.114 * b;
                r = (grey + (r - grey) * k[3]) * k[0] * k[4];
                g = (grey + (g - grey) * k[3]) * k[1] * k[4];
                b = (grey + (b - grey) * k[3]) * k[2] * k[4];
                image.setRGB(x, y, (clamp(r) << 16) | (clamp(g) << 8) | clamp(b));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("image", jpegBase64(image));
        return result;
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }

    // ---- verify: 1 ID number fails GB 11643, isn't registered or has another name; 2 no reference
    // photo; else 0 and score = 100 - the mean channel difference (0-255) of the two photos on a
    // 32x32 grid, at least 0 ----

    private JsonObject verify(JsonObject request) throws FaceError {
        BufferedImage image = image(request, "image");
        String name = text(request, "name");
        String id = text(request, "id_card_number").toUpperCase();
        Citizen citizen = validIdNumber(id) ? citizens.get(id) : null;
        int status = citizen == null || !citizen.name().equals(name) ? 1 : citizen.photo() == null ? 2 : 0;
        JsonObject result = new JsonObject();
        result.addProperty("verify_status", status);
        result.addProperty("score", status == 0 ? similarity(image, decode(citizen.photo())) : 0);
        return result;
    }

    private static double similarity(BufferedImage a, BufferedImage b) {
        BufferedImage sa = scaled(a, 32, 32);
        BufferedImage sb = scaled(b, 32, 32);
        long diff = 0;
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                int p = sa.getRGB(x, y);
                int q = sb.getRGB(x, y);
                for (int shift = 0; shift <= 16; shift += 8) diff += Math.abs(((p >> shift) & 255) - ((q >> shift) & 255));
            }
        }
        return Math.max(0, 100 - diff / (32.0 * 32 * 3));
    }

    static boolean validIdNumber(String id) {
        if (id.length() != 18) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = id.charAt(i);
            if (c < '0' || c > '9') return false;
            sum += (c - '0') * ID_WEIGHTS[i];
        }
        return id.charAt(17) == ID_CHECK.charAt(sum % 11);
    }

    // ---- request fields ----

    private static BufferedImage image(JsonObject request, String key) throws FaceError {
        String base64 = text(request, key);
        try {
            return decode(Base64.getMimeDecoder().decode(base64));
        } catch (IllegalArgumentException e) {
            throw new FaceError(222203, "image check fail");
        }
    }

    private static BufferedImage decode(byte[] encoded) throws FaceError {
        BufferedImage read;
        try {
            read = ImageIO.read(new ByteArrayInputStream(encoded));
        } catch (IOException e) {
            read = null;
        }
        if (read == null || read.getWidth() < 1 || read.getHeight() < 1) {
            throw new FaceError(222203, "image check fail");
        }
        return scaled(read, read.getWidth(), read.getHeight());
    }

    /** An RGB copy of image at w x h (bilinear), transparency on white. */
    private static BufferedImage scaled(BufferedImage image, int w, int h) {
        BufferedImage rgb = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = rgb.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, w, h, java.awt.Color.WHITE, null);
        g.dispose();
        return rgb;
    }

    private static String text(JsonObject request, String key) throws FaceError {
        JsonElement e = request.get(key);
        if (e == null || e.isJsonNull()) throw new FaceError(222001, "param[" + key + "] is null");
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) {
            throw new FaceError(222002, "param[" + key + "] format error");
        }
        String s = e.getAsString().trim();
        if (s.isEmpty()) throw new FaceError(222001, "param[" + key + "] is null");
        return s;
    }

    private static int integer(JsonObject request, String key) throws FaceError {
        JsonElement e = request.get(key);
        if (e == null || e.isJsonNull()) throw new FaceError(222001, "param[" + key + "] is null");
        try {
            JsonPrimitive p = e.getAsJsonPrimitive();
            double d = p.getAsDouble();
            if (d != Math.rint(d)) throw new NumberFormatException();
            return (int) d;
        } catch (RuntimeException ex) {
            throw new FaceError(222002, "param[" + key + "] format error");
        }
    }

    private static String jpegBase64(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
