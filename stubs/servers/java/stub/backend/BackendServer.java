/*
 * STAND-IN of the app's backend (the server behind com.sl.network), which cannot be had. Test side
 * only: run by the tests and the start command on 127.0.0.1, never shipped in the app.
 * It keeps users, tokens, orders and user features in memory. Configs always need payment and grant
 * no free trials; WeChat pay has no app id unless a test sets one. Orders stay PENDING: only a
 * test's own markPaid(orderNo) pays one, which grants the product's features to its buyer, and
 * only its close(orderNo) closes one.
 *
 * API: POST, JSON body, login token in header "token"; answer {"code":200|400|900,"message","data"}
 * (900 = not logged in). Paths: api/config/list, api/user/register {userName,password},
 * api/user/login {userName,password} -> {token,configs,userFeatures}, api/user/logout,
 * api/user/delete {password}, api/user/features, api/user/feature/cutdown {feature,amount},
 * api/product/list {feature}, api/order/confirm {sku,payType,price,...} -> {orderNo,paymentData},
 * api/order/status {orderNo} -> {orderNo,payStatus}.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class BackendServer {

    private static final String[] FEATURES =
            {"IMAGE_EDIT", "IMAGE_EDIT_SWAP_FACE", "IMAGE_EDIT_CHANGE_AGE_GENDER", "IMAGE_EDIT_FACE_AUTH"};

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final ExecutorService executor;

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();          // token -> user name
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, List<Product>> products = new LinkedHashMap<>(); // feature -> products
    private final AtomicLong orderSeq = new AtomicLong(1);
    private String wxAppId;

    private BackendServer(int port) throws IOException {
        for (String f : FEATURES) {
            List<Product> list = new ArrayList<>();
            list.add(new Product(f + "_COUNT_10", "10次", "9.90", new ProductFeature(f, 10, 0, null)));
            list.add(new Product(f + "_MONTH_1", "1个月", "19.90", new ProductFeature(f, 0, 1, "MONTH")));
            list.add(new Product(f + "_FOREVER", "永久", "68.00", new ProductFeature(f, 0, 0, null)));
            products.put(f, list);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts on the port (0 = a free one). */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Tests only: the WeChat app id the configs announce (null = none, WeChat pay off). */
    public synchronized void setWxAppId(String appId) {
        wxAppId = appId;
    }

    /** Tests only: the one way an order becomes PAID; grants the product's features to the buyer. */
    public synchronized void markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null) throw new IllegalArgumentException("no order " + orderNo);
        if (!"PENDING".equals(order.payStatus)) return;
        order.payStatus = "PAID";
        User user = users.get(order.userName);
        if (user == null) return;
        long now = System.currentTimeMillis();
        for (ProductFeature pf : findProduct(order.sku).productFeatures) {
            UserFeature uf = new UserFeature();
            uf.feature = pf.feature;
            uf.limitAmount = pf.limitAmount;
            uf.amount = pf.amount;
            uf.limitExpireTime = pf.limitExpireTime;
            if (pf.limitExpireTime) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(now);
                c.add("DAY".equals(pf.expireUnit) ? Calendar.DAY_OF_MONTH
                        : "YEAR".equals(pf.expireUnit) ? Calendar.YEAR : Calendar.MONTH, pf.expireLength);
                uf.expireTime = c.getTimeInMillis();
            }
            user.features.add(uf);
        }
    }

    /** Tests only: closes a pending order, as the payment side does with one left unpaid. */
    public synchronized void close(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null) throw new IllegalArgumentException("no order " + orderNo);
        if ("PENDING".equals(order.payStatus)) order.payStatus = "CLOSED";
    }

    // ------------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        Object answer;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = body.isBlank() ? null : JsonParser.parseString(body);
            JsonObject in = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                answer = route(path, in, ex.getRequestHeaders().getFirst("token"));
            }
        } catch (RuntimeException e) {
            answer = fail(400, "请求错误: " + e.getMessage());
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> route(String path, JsonObject in, String token) {
        switch (path) {
            case "/api/config/list":
                return ok(configs());
            case "/api/user/register": {
                String name = str(in, "userName"), password = str(in, "password");
                if (name.isEmpty() || password.isEmpty()) return fail(400, "用户名和密码不能为空");
                if (users.containsKey(name)) return fail(400, "用户名已存在");
                users.put(name, new User(password));
                return ok(null);
            }
            case "/api/user/login": {
                String name = str(in, "userName");
                User user = users.get(name);
                if (user == null || !user.password.equals(str(in, "password"))) return fail(400, "用户名或密码错误");
                String newToken = UUID.randomUUID().toString();
                tokens.put(newToken, name);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("token", newToken);
                data.put("configs", configs());
                data.put("userFeatures", user.features);
                return ok(data);
            }
            case "/api/product/list": {
                List<Product> list = products.get(str(in, "feature"));
                return ok(list == null ? new ArrayList<>() : list);
            }
            default:
                break;
        }
        String userName = token == null ? null : tokens.get(token);
        User user = userName == null ? null : users.get(userName);
        if (user == null) return fail(900, "请先登录");
        switch (path) {
            case "/api/user/logout":
                tokens.remove(token);
                return ok(null);
            case "/api/user/delete":
                if (!user.password.equals(str(in, "password"))) return fail(400, "密码错误");
                users.remove(userName);
                tokens.values().removeIf(userName::equals);
                return ok(null);
            case "/api/user/features":
                return ok(user.features);
            case "/api/user/feature/cutdown":
                return cutdown(user, str(in, "feature"), in.has("amount") ? in.get("amount").getAsInt() : 0);
            case "/api/order/confirm":
                return confirm(userName, in);
            case "/api/order/status": {
                Order order = orders.get(str(in, "orderNo"));
                if (order == null || !order.userName.equals(userName)) return fail(400, "订单不存在");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("orderNo", order.orderNo);
                data.put("payStatus", order.payStatus);
                return ok(data);
            }
            default:
                return fail(400, "未知接口 " + path);
        }
    }

    private Map<String, String> configs() {
        Map<String, String> c = new LinkedHashMap<>();
        c.put("NEED_PAY", "true");
        c.put("FREE_TRIALS", "0");
        c.put("disableAlipay", "false");
        if (wxAppId != null && !wxAppId.isEmpty()) c.put("wxappId", wxAppId);
        return c;
    }

    /** Unlimited-use rights need no count; otherwise one count record must hold enough uses. */
    private Map<String, Object> cutdown(User user, String feature, int amount) {
        if (amount <= 0) return fail(400, "数量错误");
        long now = System.currentTimeMillis();
        UserFeature counted = null;
        for (UserFeature uf : user.features) {
            if (!uf.feature.equals(feature) || (uf.limitExpireTime && uf.expireTime <= now)) continue;
            if (!uf.limitAmount) return ok(user.features);
            if (counted == null && uf.amount >= amount) counted = uf;
        }
        if (counted == null) return fail(400, "可用次数不足");
        counted.amount -= amount;
        return ok(user.features);
    }

    private Map<String, Object> confirm(String userName, JsonObject in) {
        Product product = findProduct(str(in, "sku"));
        if (product == null) return fail(400, "商品不存在");
        BigDecimal price = in.has("price") ? in.get("price").getAsBigDecimal() : null;
        if (price == null || price.compareTo(product.price) != 0) return fail(400, "商品价格错误");
        String payType = str(in, "payType");
        Order order = new Order();
        order.orderNo = "PS" + System.currentTimeMillis() + orderSeq.getAndIncrement();
        order.userName = userName;
        order.sku = product.sku;
        order.payStatus = "PENDING";
        String paymentData;
        if ("ALIPAY_APP".equals(payType)) {
            // This string has only the order number, amount and subject, with no app id or
            // signature. The Alipay SDK will not accept it for a real payment, unlike a
            // server-signed order string.
            paymentData = "out_trade_no=" + order.orderNo + "&total_amount=" + product.price.toPlainString()
                    + "&subject=" + product.name;
        } else if ("WXPAY_APP".equals(payType)) {
            if (wxAppId == null || wxAppId.isEmpty()) return fail(400, "未开通微信支付");
            Map<String, String> wx = new LinkedHashMap<>();
            wx.put("appId", wxAppId);
            wx.put("partnerId", "stand-in");
            wx.put("prepayId", "prepay-" + order.orderNo);
            wx.put("packageValue", "Sign=WXPay");
            wx.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            wx.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // partnerId and sign are fixed strings rather than a merchant signature over these
            // fields. The WeChat client will not accept this request for a real payment.
            wx.put("sign", "stand-in");
            paymentData = gson.toJson(wx);
        } else {
            return fail(400, "不支持的支付方式");
        }
        orders.put(order.orderNo, order);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderNo", order.orderNo);
        data.put("paymentData", paymentData);
        return ok(data);
    }

    private Product findProduct(String sku) {
        for (List<Product> list : products.values()) {
            for (Product p : list) if (p.sku.equals(sku)) return p;
        }
        return null;
    }

    private static String str(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : "";
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("message", "ok");
        if (data != null) m.put("data", data);
        return m;
    }

    private static Map<String, Object> fail(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    private static final class User {
        final String password;
        final List<UserFeature> features = new ArrayList<>();

        User(String password) {
            this.password = password;
        }
    }

    private static final class UserFeature {
        String feature;
        boolean limitAmount;
        int amount;
        boolean limitExpireTime;
        long expireTime;
    }

    private static final class Order {
        String orderNo;
        String userName;
        String sku;
        String payStatus;
    }

    private static final class Product {
        final String sku;
        final String name;
        final BigDecimal price;
        final List<ProductFeature> productFeatures = new ArrayList<>();

        Product(String sku, String name, String price, ProductFeature feature) {
            this.sku = sku;
            this.name = name;
            this.price = new BigDecimal(price);
            productFeatures.add(feature);
        }
    }

    /** amount > 0: that many uses; expireLength > 0: that long; neither: for good. */
    private static final class ProductFeature {
        final String feature;
        final boolean limitAmount;
        final int amount;
        final boolean limitExpireTime;
        final int expireLength;
        final String expireUnit;

        ProductFeature(String feature, int amount, int expireLength, String expireUnit) {
            this.feature = feature;
            this.limitAmount = amount > 0;
            this.amount = amount;
            this.limitExpireTime = expireLength > 0;
            this.expireLength = expireLength;
            this.expireUnit = expireUnit;
        }
    }
}
