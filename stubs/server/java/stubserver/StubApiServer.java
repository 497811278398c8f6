// Stand-in for the app's API server (not the real one), written for this project: serves every path of ApiService on 127.0.0.1.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * A small working replacement for the app's API server. Every POST path of ApiService answers the
 * envelope {"code","msg","data":[...]} computed from the state loaded from data.json (System
 * property "wms.stub.data", else ./stubs/server/data.json); changes live in memory. GET /files/NAME
 * serves stored files and GET /privacy the privacy page.
 */
public class StubApiServer {

    /** An account that can sign in. */
    public static class User {
        public String username, pwd, merge_id, company_name, profile_photos;
    }

    /** One tile of index/menu or data/menu. */
    public static class Menu {
        public String title, image_path, mark;
    }

    /** A customer; create_day counts back from the start day, create_time is "yyyy-MM-dd HH:mm:ss". */
    public static class Customer {
        public String customer_id, customer_name, contact_realname, contact_phone, customer_type,
                business_license_number, address, id_number, create_time;
        public int create_day;
    }

    /** A goods (type 1), storage bin (type 2) or title (type 3) entry. */
    public static class Param {
        public String id, type, title, sort, edit_status, create_time_text;
        public int create_day;
    }

    /** A contract: type 1 in / 2 out, contracted weight in tonnes, signed "day" days back. */
    public static class Contract {
        public String contract_no, type, customer_id, goods_id;
        public double weight;
        public int day;
        public transient LocalDate date;
    }

    /** One stock movement: type 1 in / 2 out, weight in tonnes, on the day "day" days back. */
    public static class Record {
        public String id, type, contract_no, customer_id, goods_id, storage_bin_id, print_status;
        public double weight;
        public int day;
        public transient LocalDate date;
    }

    /** What data.json holds. */
    public static class Data {
        public List<User> users = new ArrayList<>();
        public Map<String, String> settings = new LinkedHashMap<>();
        public List<Menu> index_menu = new ArrayList<>();
        public List<Menu> data_menu = new ArrayList<>();
        public List<Customer> customers = new ArrayList<>();
        public List<Param> params = new ArrayList<>();
        public List<Contract> contracts = new ArrayList<>();
        public List<Record> records = new ArrayList<>();
    }

    /** One user/feedback submission: who sent it, the text, and the image paths (split at "@"). */
    public static class Feedback {
        public final String username;
        public final String content;
        public final List<String> images;

        Feedback(String username, String content, List<String> images) {
            this.username = username;
            this.content = content;
            this.images = images;
        }
    }

    /** An error answer: code 400 / 401 / 404 with its message. */
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The whole state: users, settings, menus, customers, params, contracts, stock records. */
    public final Data data;
    /** The day the server started; every day offset of data.json counts back from it. */
    public final LocalDate today;
    /** user/feedback submissions, oldest first. */
    public final List<Feedback> feedbacks = new ArrayList<>();
    /** Stored files by name (uploads and the generated icons), served at /files/NAME. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Issued tokens and their users. */
    public final Map<String, User> tokens = new HashMap<>();
    /** Names by id, kept after a delete so records of a deleted customer or param still show a name. */
    private final Map<String, String> customerNames = new HashMap<>();
    private final Map<String, String> paramNames = new HashMap<>();
    private int uploadSeq;
    private HttpServer server;

    public StubApiServer() {
        today = LocalDate.now();
        String file = System.getProperty("wms.stub.data", "stubs/server/data.json");
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, Data.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Customer c : data.customers) {
            c.create_time = today.minusDays(c.create_day).atTime(9, 0).format(TIME);
            customerNames.put(c.customer_id, c.customer_name);
        }
        for (Param p : data.params) {
            p.create_time_text = today.minusDays(p.create_day).format(DAY);
            paramNames.put(p.id, p.title);
        }
        for (Contract c : data.contracts) {
            c.date = today.minusDays(c.day);
        }
        for (Record r : data.records) {
            r.date = today.minusDays(r.day);
        }
        List<String> icons = new ArrayList<>();
        for (Menu m : data.index_menu) icons.add(m.image_path);
        for (Menu m : data.data_menu) icons.add(m.image_path);
        for (User u : data.users) icons.add(u.profile_photos);
        for (String icon : icons) {
            if (icon != null && icon.startsWith("files/")) {
                files.put(icon.substring(6), png(0x1577fd ^ (icon.hashCode() & 0x3f3f3f)));
            }
        }
    }

    public static void main(String[] args) {
        StubApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
    }

    /** Loads the data and serves it on 127.0.0.1:port (0 = a free port). */
    public static StubApiServer start(int port) {
        StubApiServer s = new StubApiServer();
        try {
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    /** "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The JSON envelope that the HTTP path answers for this path (e.g. "data/goods") and form,
     * with url() as the base of the URLs in it.
     */
    public String call(String path, Map<String, String> form) {
        return GSON.toJson(dispatch(path.replaceFirst("^/", ""), form == null ? new HashMap<>() : new HashMap<>(form), url(),
                null, null));
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? url() : "http://" + host + "/";
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] stored;
                synchronized (this) {
                    stored = path.startsWith("files/") ? files.get(path.substring(6)) : null;
                }
                if (stored != null) {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") || path.endsWith(".jpeg")
                            ? "image/jpeg" : "application/octet-stream", stored);
                } else if (path.equals("privacy")) {
                    String title = data.settings.get("privacy_title");
                    String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                            + "</title></head><body><h2>" + title + "</h2><p>" + data.settings.get("privacy_text")
                            + "</p></body></html>";
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> form = new HashMap<>();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) parseForm(query, form);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String[] file = null;
            byte[][] fileBytes = new byte[1][];
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
                if (m.find()) file = parseMultipart(body, m.group(1), form, fileBytes);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            }
            Map<String, Object> result = dispatch(path, form, base, file == null ? null : file[0], fileBytes[0]);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String body, Map<String, String> form) {
        try {
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the text parts in form; returns {file name} of the file part (its bytes in fileBytes[0]), or null. */
    private static String[] parseMultipart(byte[] body, String boundary, Map<String, String> form, byte[][] fileBytes) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String[] file = null;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headerEnd);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] part = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            Matcher name = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            String partName = name.find() ? name.group(1) : "";
            String partFile = filename.find() ? filename.group(1) : null;
            if (partFile != null || partName.equals("file")) {
                file = new String[]{partFile == null ? partName : partFile};
                fileBytes[0] = part;
            } else {
                form.put(partName, new String(part, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return file;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- dispatch

    private synchronized Map<String, Object> dispatch(String path, Map<String, String> f, String base,
                                                      String fileName, byte[] fileBytes) {
        try {
            User user = tokens.get(f.get("token"));
            if (user == null && !path.equals("user/login") && !path.equals("common/config")
                    && !path.equals("common/version_info")) {
                throw new ApiError(401, "请先登录");
            }
            switch (path) {
                case "user/login": return login(f, base);
                case "common/config": return config(base);
                case "common/version_info": return versionInfo(base);
                case "index/menu": return ok("获取成功", menus(data.index_menu, base));
                case "data/menu": return ok("获取成功", menus(data.data_menu, base));
                case "index/data": return ok("获取成功", one(homeData()));
                case "data/customer": return ok("获取成功", one(customerAnalyse(dataType(f))));
                case "data/contract": return ok("获取成功", one(contractAnalyse(dataType(f))));
                case "data/goods": return ok("获取成功", one(goodsAnalyse(dataType(f))));
                case "data/out_put": return ok("获取成功", one(stockAnalyse(dataType(f))));
                case "customer/index": return customerIndex(f);
                case "customer/detail": return ok("获取成功", one(customerDetail(findCustomer(f.get("customer_id")))));
                case "customer/edit": return customerEdit(f);
                case "customer/del": return customerDel(f);
                case "common/param_list": return paramList(f);
                case "common/param_edit": return paramEdit(f);
                case "common/param_del": return paramDel(f);
                case "common/upload": return upload(f, base, fileName, fileBytes);
                case "user/feedback": return feedback(f, user);
                default: throw new ApiError(404, "接口不存在");
            }
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), new ArrayList<>());
        }
    }

    private static Map<String, Object> envelope(int code, String msg, List<?> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", list);
        return m;
    }

    private static Map<String, Object> ok(String msg, List<?> list) {
        return envelope(200, msg, list);
    }

    private static List<Object> one(Object o) {
        return new ArrayList<>(Collections.singletonList(o));
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String abs(String base, String p) {
        return empty(p) || p.startsWith("http") ? (p == null ? "" : p) : base + p;
    }

    // ---------------------------------------------------------------- user, config, files

    private Map<String, Object> login(Map<String, String> f, String base) {
        if (empty(f.get("username"))) throw new ApiError(400, "请输入账号");
        if (empty(f.get("pwd"))) throw new ApiError(400, "请输入密码");
        for (User u : data.users) {
            if (u.username.equals(f.get("username")) && u.pwd.equals(f.get("pwd"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("token", token);
                m.put("merge_id", u.merge_id);
                m.put("company_name", u.company_name);
                m.put("profile_photos", abs(base, u.profile_photos));
                return ok("登录成功", one(m));
            }
        }
        throw new ApiError(400, "账号或密码错误");
    }

    private Map<String, Object> config(String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("privacy_url", base + "privacy");
        m.put("server_mobile", data.settings.get("server_mobile"));
        return ok("获取成功", one(m));
    }

    private Map<String, Object> versionInfo(String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"version_code", "version_name", "is_force", "download_url", "content"}) {
            m.put(k, k.equals("download_url") ? abs(base, data.settings.get(k)) : data.settings.get(k));
        }
        return ok("获取成功", one(m));
    }

    private static List<Object> menus(List<Menu> menus, String base) {
        List<Object> list = new ArrayList<>();
        for (Menu menu : menus) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("image_path", abs(base, menu.image_path));
            m.put("title", menu.title);
            m.put("mark", menu.mark);
            list.add(m);
        }
        return list;
    }

    private Map<String, Object> upload(Map<String, String> f, String base, String fileName, byte[] bytes) {
        if (bytes == null) throw new ApiError(400, "请选择文件");
        String ext = fileName != null && fileName.lastIndexOf('.') >= 0
                ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : ".jpg";
        String name = (empty(f.get("module")) ? "file" : f.get("module")) + "_" + (++uploadSeq) + ext;
        files.put(name, bytes);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url", base + "files/" + name);
        m.put("path", "upload/" + name);
        return ok("上传成功", one(m));
    }

    private Map<String, Object> feedback(Map<String, String> f, User user) {
        if (empty(f.get("content"))) throw new ApiError(400, "请输入内容");
        List<String> images = new ArrayList<>();
        for (String p : (f.get("image_path") == null ? "" : f.get("image_path")).split("@")) {
            if (!p.isEmpty()) images.add(p);
        }
        feedbacks.add(new Feedback(user.username, f.get("content").trim(), images));
        return ok("提交成功", new ArrayList<>());
    }

    // ---------------------------------------------------------------- customers

    private static String typeText(String type) {
        return "1".equals(type) ? "上游" : "2".equals(type) ? "下游" : "";
    }

    private Customer findCustomer(String id) {
        for (Customer c : data.customers) {
            if (c.customer_id.equals(id)) return c;
        }
        throw new ApiError(400, "客户不存在");
    }

    private Map<String, Object> customerIndex(Map<String, String> f) {
        String keyword = f.get("keyword");
        List<Customer> list = data.customers.stream()
                .filter(c -> empty(keyword) || c.customer_name.contains(keyword.trim()))
                .sorted((a, b) -> a.create_time.equals(b.create_time)
                        ? Integer.parseInt(b.customer_id) - Integer.parseInt(a.customer_id)
                        : b.create_time.compareTo(a.create_time))
                .collect(Collectors.toList());
        int page = intOr(f.get("page_index"), 1);
        int size = intOr(f.get("page_size"), 10);
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i >= 0 && i < list.size() && i < page * size; i++) {
            Customer c = list.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("customer_id", c.customer_id);
            m.put("customer_name", c.customer_name);
            m.put("contact_realname", c.contact_realname);
            m.put("contact_phone", c.contact_phone);
            m.put("customer_type_text", typeText(c.customer_type));
            m.put("create_time_text", c.create_time.substring(0, 10));
            rows.add(m);
        }
        return ok("获取成功", rows);
    }

    private static int intOr(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static Map<String, Object> customerDetail(Customer c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("customer_id", c.customer_id);
        m.put("customer_name", c.customer_name);
        m.put("contact_realname", c.contact_realname);
        m.put("contact_phone", c.contact_phone);
        m.put("customer_type", c.customer_type);
        m.put("customer_type_text", typeText(c.customer_type));
        m.put("business_license_number", c.business_license_number == null ? "" : c.business_license_number);
        m.put("address", c.address == null ? "" : c.address);
        m.put("id_number", c.id_number == null ? "" : c.id_number);
        return m;
    }

    private Map<String, Object> customerEdit(Map<String, String> f) {
        Customer c = empty(f.get("customer_id")) ? null : findCustomer(f.get("customer_id"));
        if (empty(f.get("customer_name"))) throw new ApiError(400, "请输入客户名称");
        if (!"1".equals(f.get("customer_type")) && !"2".equals(f.get("customer_type"))) {
            throw new ApiError(400, "请选择客户类型");
        }
        if (empty(f.get("contact_realname"))) throw new ApiError(400, "请输入联系人");
        if (empty(f.get("contact_phone"))) throw new ApiError(400, "请输入联系电话");
        boolean create = c == null;
        if (create) {
            c = new Customer();
            int max = 0;
            for (Customer o : data.customers) max = Math.max(max, Integer.parseInt(o.customer_id));
            for (String id : customerNames.keySet()) max = Math.max(max, Integer.parseInt(id));
            c.customer_id = String.valueOf(max + 1);
            c.create_time = today.atTime(LocalTime.now()).format(TIME);
            data.customers.add(c);
        }
        c.customer_name = f.get("customer_name").trim();
        c.contact_realname = f.get("contact_realname").trim();
        c.contact_phone = f.get("contact_phone").trim();
        c.customer_type = f.get("customer_type");
        c.id_number = f.getOrDefault("id_number", "");
        c.business_license_number = f.getOrDefault("business_license_number", "");
        c.address = f.getOrDefault("address", "");
        customerNames.put(c.customer_id, c.customer_name);
        return ok(create ? "添加成功" : "修改成功", new ArrayList<>());
    }

    private Map<String, Object> customerDel(Map<String, String> f) {
        data.customers.remove(findCustomer(f.get("customer_id")));
        return ok("删除成功", new ArrayList<>());
    }

    // ---------------------------------------------------------------- params (goods, storage bins, titles)

    private static String paramType(Map<String, String> f) {
        String type = f.get("type");
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) throw new ApiError(400, "类型错误");
        return type;
    }

    private Param findParam(Map<String, String> f, String type) {
        for (Param p : data.params) {
            if (p.id.equals(f.get("id")) && p.type.equals(type)) return p;
        }
        throw new ApiError(400, "数据不存在");
    }

    private Map<String, Object> paramList(Map<String, String> f) {
        String type = paramType(f);
        String keyword = f.get("keyword");
        List<Object> rows = new ArrayList<>();
        data.params.stream()
                .filter(p -> p.type.equals(type) && (empty(keyword) || p.title.contains(keyword.trim())))
                .sorted((a, b) -> Integer.parseInt(a.sort) != Integer.parseInt(b.sort)
                        ? Integer.parseInt(a.sort) - Integer.parseInt(b.sort)
                        : Integer.parseInt(a.id) - Integer.parseInt(b.id))
                .forEach(p -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("create_time_text", p.create_time_text);
                    m.put("id", p.id);
                    m.put("title", p.title);
                    m.put("sort", p.sort);
                    m.put("edit_status", p.edit_status);
                    rows.add(m);
                });
        return ok("获取成功", rows);
    }

    private Map<String, Object> paramEdit(Map<String, String> f) {
        String type = paramType(f);
        Param p = empty(f.get("id")) ? null : findParam(f, type);
        if (empty(f.get("title"))) throw new ApiError(400, "请输入名称");
        if (p != null && !"1".equals(p.edit_status)) throw new ApiError(400, "该项不可编辑");
        boolean create = p == null;
        if (create) {
            int maxId = 0;
            int maxSort = 0;
            for (Param o : data.params) {
                maxId = Math.max(maxId, Integer.parseInt(o.id));
                if (o.type.equals(type)) maxSort = Math.max(maxSort, Integer.parseInt(o.sort));
            }
            for (String id : paramNames.keySet()) maxId = Math.max(maxId, Integer.parseInt(id));
            p = new Param();
            p.id = String.valueOf(maxId + 1);
            p.type = type;
            p.sort = String.valueOf(maxSort + 1);
            p.edit_status = "1";
            p.create_time_text = today.format(DAY);
            data.params.add(p);
        }
        p.title = f.get("title").trim();
        paramNames.put(p.id, p.title);
        return ok(create ? "添加成功" : "修改成功", new ArrayList<>());
    }

    private Map<String, Object> paramDel(Map<String, String> f) {
        Param p = findParam(f, paramType(f));
        if (!"1".equals(p.edit_status)) throw new ApiError(400, "该项不可删除");
        data.params.remove(p);
        return ok("删除成功", new ArrayList<>());
    }

    // ---------------------------------------------------------------- figures

    /** data_type "1" (this month by day, the default) or "2" (this year by month). */
    private static String dataType(Map<String, String> f) {
        String t = empty(f.get("data_type")) ? "1" : f.get("data_type");
        if (!t.equals("1") && !t.equals("2")) throw new ApiError(400, "data_type 参数错误");
        return t;
    }

    private LocalDate periodStart(String dataType) {
        return dataType.equals("1") ? today.withDayOfMonth(1) : today.withDayOfYear(1);
    }

    private boolean inPeriod(LocalDate d, String dataType) {
        return !d.isBefore(periodStart(dataType)) && !d.isAfter(today);
    }

    private List<Record> records(String dataType) {
        return data.records.stream().filter(r -> inPeriod(r.date, dataType)).collect(Collectors.toList());
    }

    private static List<Record> of(List<Record> rs, String type) {
        return rs.stream().filter(r -> r.type.equals(type)).collect(Collectors.toList());
    }

    private static double sum(List<Record> rs) {
        double s = 0;
        for (Record r : rs) s += r.weight;
        return s;
    }

    /** x labels: every day of this month ("MM-dd") or every month of this year ("M月"). */
    private List<String> labels(String dataType) {
        List<String> list = new ArrayList<>();
        if (dataType.equals("1")) {
            for (int d = 1; d <= today.lengthOfMonth(); d++) list.add(today.withDayOfMonth(d).format(DateTimeFormatter.ofPattern("MM-dd")));
        } else {
            for (int m = 1; m <= 12; m++) list.add(m + "月");
        }
        return list;
    }

    /** Weight per label of labels(dataType), from records of that period. */
    private List<Double> series(List<Record> rs, String dataType) {
        double[] sums = new double[labels(dataType).size()];
        for (Record r : rs) {
            if (inPeriod(r.date, dataType)) sums[(dataType.equals("1") ? r.date.getDayOfMonth() : r.date.getMonthValue()) - 1] += r.weight;
        }
        List<Double> list = new ArrayList<>();
        for (double s : sums) list.add(round2(s));
        return list;
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A weight as text with at most two decimals: 120, 35.5, 0. */
    static String fmt(double v) {
        return BigDecimal.valueOf(round2(v)).stripTrailingZeros().toPlainString();
    }

    /** part / total in percent with two decimals (0 when total is 0). */
    private static float pct(double part, double total) {
        return total == 0 ? 0f : (float) round2(part * 100 / total);
    }

    /** Weight per key, largest first (equal weights by key). */
    private static List<Map.Entry<String, Double>> ranked(List<Record> rs, Function<Record, String> key) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (Record r : rs) sums.merge(key.apply(r), r.weight, Double::sum);
        List<Map.Entry<String, Double>> list = new ArrayList<>(sums.entrySet());
        list.sort((a, b) -> a.getValue().equals(b.getValue()) ? a.getKey().compareTo(b.getKey())
                : Double.compare(b.getValue(), a.getValue()));
        return list;
    }

    private static Set<String> distinct(List<Record> rs, Function<Record, String> key) {
        return rs.stream().map(key).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    private String customerName(String id) {
        return customerNames.getOrDefault(id, "");
    }

    private String paramName(String id) {
        return paramNames.getOrDefault(id, "");
    }

    private Contract contract(String no) {
        for (Contract c : data.contracts) {
            if (c.contract_no.equals(no)) return c;
        }
        return null;
    }

    /** index/data: today's figures (day offset 0) and chart. */
    private Map<String, Object> homeData() {
        List<Record> todays = data.records.stream().filter(r -> r.date.equals(today)).collect(Collectors.toList());
        Map<String, Object> m = new LinkedHashMap<>();
        for (String side : new String[]{"put", "out"}) {
            // Contracts that moved goods today: contracted weight, weight moved on them so far, remainder.
            List<Record> moved = of(todays, side.equals("put") ? "1" : "2");
            double number = 0, use = 0, surplus = 0;
            for (String no : distinct(moved, r -> r.contract_no)) {
                Contract c = contract(no);
                double done = sum(data.records.stream().filter(r -> r.contract_no.equals(no)).collect(Collectors.toList()));
                number += c == null ? 0 : c.weight;
                use += done;
                surplus += Math.max(0, (c == null ? 0 : c.weight) - done);
            }
            m.put(side + "_number_sum", fmt(number));
            m.put(side + "_use_number_sum", fmt(use));
            m.put(side + "_surplus_sum", fmt(surplus));
            m.put(side + "_done_ratio", fmt(pct(use, number)));
        }
        m.put("today_put_number", fmt(sum(of(todays, "1"))));
        m.put("today_out_number", fmt(sum(of(todays, "2"))));
        m.put("today_pl_count", String.valueOf(todays.size()));
        m.put("today_print_count", String.valueOf(todays.stream().filter(r -> "1".equals(r.print_status)).count()));
        List<String> category = new ArrayList<>();
        List<String> put = new ArrayList<>();
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Double> e : ranked(todays, r -> r.goods_id)) {
            if (category.size() == 5) break;
            category.add(paramName(e.getKey()));
            put.add(fmt(sum(of(todays, "1").stream().filter(r -> r.goods_id.equals(e.getKey())).collect(Collectors.toList()))));
            out.add(fmt(sum(of(todays, "2").stream().filter(r -> r.goods_id.equals(e.getKey())).collect(Collectors.toList()))));
        }
        m.put("rank_category_list", category);
        m.put("rank_put_goods", put);
        m.put("rank_out_goods", out);
        m.put("month_list", labels("1"));
        m.put("month_put_sum", series(of(data.records, "1"), "1").stream().map(StubApiServer::fmt).collect(Collectors.toList()));
        m.put("month_out_sum", series(of(data.records, "2"), "1").stream().map(StubApiServer::fmt).collect(Collectors.toList()));
        return m;
    }

    /** Ranking rows (RankChartModel) of weight per customer or contract. */
    private List<Object> rankRows(List<Record> rs, Function<Record, String> key, boolean byContract) {
        double total = sum(rs);
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, Double> e : ranked(rs, key)) {
            Contract c = byContract ? contract(e.getKey()) : null;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("customer_id", byContract ? (c == null ? "" : c.customer_id) : e.getKey());
            m.put("customer_name", byContract ? e.getKey() : customerName(e.getKey()));
            m.put("net_weight_sum", fmt(e.getValue()));
            m.put("number_sum", round2(e.getValue()));
            m.put("ratio", pct(e.getValue(), total));
            rows.add(m);
        }
        return rows;
    }

    /** data/customer. */
    private Map<String, Object> customerAnalyse(String dataType) {
        List<Record> rs = records(dataType);
        List<Record> in = of(rs, "1");
        List<Record> out = of(rs, "2");
        int buyerUse = distinct(in, r -> r.customer_id).size();
        int saleUse = distinct(out, r -> r.customer_id).size();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("customer_count", String.valueOf(data.customers.size()));
        m.put("buyer_customer_count", String.valueOf(data.customers.stream().filter(c -> "1".equals(c.customer_type)).count()));
        m.put("sale_customer_count", String.valueOf(data.customers.stream().filter(c -> "2".equals(c.customer_type)).count()));
        m.put("use_customer_count", String.valueOf(distinct(rs, r -> r.customer_id).size()));
        m.put("buyer_use_customer_count", String.valueOf(buyerUse));
        m.put("sale_use_customer_count", String.valueOf(saleUse));
        List<Object> pie = new ArrayList<>();
        pie.add(pieRow("采购客户", String.valueOf(buyerUse), fmt(sum(in)), pct(buyerUse, buyerUse + saleUse)));
        pie.add(pieRow("销售客户", String.valueOf(saleUse), fmt(sum(out)), pct(saleUse, buyerUse + saleUse)));
        m.put("buyer_sale_ratio", pie);
        m.put("rank_buyer", rankRows(in, r -> r.customer_id, false));
        m.put("rank_sale", rankRows(out, r -> r.customer_id, false));
        m.put("month_list", labels(dataType));
        m.put("month_put_sum", series(in, dataType));
        m.put("month_out_sum", series(out, dataType));
        return m;
    }

    private static Map<String, Object> pieRow(String title, String count, String number, float ratio) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        if (count != null) m.put("count", count);
        m.put("number", number);
        m.put("ratio", ratio);
        return m;
    }

    /** data/contract. */
    private Map<String, Object> contractAnalyse(String dataType) {
        List<Record> rs = records(dataType);
        List<Record> in = of(rs, "1");
        List<Record> out = of(rs, "2");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("contract_count", String.valueOf(data.contracts.stream().filter(c -> inPeriod(c.date, dataType)).count()));
        m.put("put_contract_number", fmt(sum(in)));
        m.put("put_contract_count", String.valueOf(in.size()));
        m.put("out_contract_number", fmt(sum(out)));
        m.put("out_contract_count", String.valueOf(out.size()));
        m.put("rank_put", rankRows(in, r -> r.contract_no, true));
        m.put("rank_out", rankRows(out, r -> r.contract_no, true));
        m.put("month_list", labels(dataType));
        m.put("month_put_sum", series(in, dataType));
        m.put("month_out_sum", series(out, dataType));
        return m;
    }

    /** data/goods. */
    private Map<String, Object> goodsAnalyse(String dataType) {
        List<Record> rs = records(dataType);
        List<Record> in = of(rs, "1");
        double inTotal = sum(in);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("category_count", String.valueOf(distinct(rs, r -> r.goods_id).size()));
        m.put("put_number_sum", fmt(inTotal));
        m.put("out_number_sum", fmt(sum(of(rs, "2"))));
        m.put("number_sum", fmt(sum(of(data.records, "1")) - sum(of(data.records, "2"))));
        List<Object> rank = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<List<Double>> lines = new ArrayList<>();
        for (Map.Entry<String, Double> e : ranked(in, r -> r.goods_id)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("goods_id", e.getKey());
            row.put("goods_name", paramName(e.getKey()));
            row.put("net_weight_sum", fmt(e.getValue()));
            row.put("ratio", pct(e.getValue(), inTotal));
            rank.add(row);
            if (titles.size() < 3) {
                titles.add(paramName(e.getKey()));
                lines.add(series(in.stream().filter(r -> r.goods_id.equals(e.getKey())).collect(Collectors.toList()), dataType));
            }
        }
        while (lines.size() < 3) lines.add(series(new ArrayList<>(), dataType));
        m.put("rank_put", rank);
        m.put("month_list", labels(dataType));
        m.put("month_left_sum", lines.get(0));
        m.put("month_middle_sum", lines.get(1));
        m.put("month_right_sum", lines.get(2));
        m.put("month_goods_title", titles);
        return m;
    }

    /** data/out_put. */
    private Map<String, Object> stockAnalyse(String dataType) {
        List<Record> rs = records(dataType);
        List<Record> in = of(rs, "1");
        List<Record> out = of(rs, "2");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("put_number", fmt(sum(in)));
        m.put("put_number_value", String.valueOf(in.size()));
        m.put("out_number", fmt(sum(out)));
        m.put("out_number_value", String.valueOf(out.size()));
        for (String side : new String[]{"put", "out"}) {
            // Contracts signed in the period: contracted weight, and what is still to move on them.
            double number = 0, surplus = 0;
            for (Contract c : data.contracts) {
                if (c.type.equals(side.equals("put") ? "1" : "2") && inPeriod(c.date, dataType)) {
                    number += c.weight;
                    surplus += Math.max(0, c.weight - sum(data.records.stream()
                            .filter(r -> r.contract_no.equals(c.contract_no)).collect(Collectors.toList())));
                }
            }
            m.put(side + "_number_sum", fmt(number));
            m.put(side + "_surplus_sum", fmt(surplus));
        }
        m.put("rank_put_storage_bin", binRows(ranked(in, r -> r.storage_bin_id)));
        m.put("rank_out_storage_bin", binRows(ranked(out, r -> r.storage_bin_id)));
        Map<String, Double> stock = new LinkedHashMap<>();
        for (Record r : data.records) stock.merge(r.storage_bin_id, r.type.equals("1") ? r.weight : -r.weight, Double::sum);
        List<Map.Entry<String, Double>> onHand = stock.entrySet().stream().filter(e -> round2(e.getValue()) > 0)
                .sorted((a, b) -> Double.compare(b.getValue(), a.getValue())).collect(Collectors.toList());
        m.put("rank_surplus_storage_bin", binRows(onHand));
        m.put("month_list", labels(dataType));
        m.put("month_put_sum", series(in, dataType));
        m.put("month_out_sum", series(out, dataType));
        return m;
    }

    /** PieChartModel rows per storage bin: title = bin, number = weight, ratio = share in percent. */
    private List<Object> binRows(List<Map.Entry<String, Double>> ranked) {
        double total = 0;
        for (Map.Entry<String, Double> e : ranked) total += e.getValue();
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, Double> e : ranked) {
            rows.add(pieRow(paramName(e.getKey()), null, fmt(e.getValue()), pct(e.getValue(), total)));
        }
        return rows;
    }

    // ---------------------------------------------------------------- icons

    /** A 48x48 PNG of one colour. */
    private static byte[] png(int rgb) {
        int size = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        try {
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                d.write(raw.toByteArray());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(t);
        out.write(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
