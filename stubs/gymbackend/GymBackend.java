// Stand-in for the gym's backend server (outside code, not part of the app); see the class comment below.
package gymbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the gym's backend server (outside code the app talks to, not part of the app). It serves every path
 * of com.elbedor.api.Router on a local port from an in-memory store of Gson JsonObjects per collection, loaded from
 * /gymbackend/seed.json, and answers in the JSON keys of the app's response and model classes: Error {status, desc,
 * token} plus Response. Uploaded image parts are saved to a temp folder and served at GET /uploads/name.
 */
public class GymBackend {

    private interface Route {
        JsonObject run(Req r);
    }

    /** A request the store cannot satisfy, answered as Error {status:false, desc} with HTTP 200 or the given code. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(String desc) {
            this(200, desc);
        }

        Fail(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /** One request: form, query and multipart text values in p, saved upload names by part name in files. */
    private final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, String> files = new LinkedHashMap<>();
        JsonObject user;
        JsonObject gym;

        String s(String k) {
            String v = p.get(k);
            return v == null || v.trim().equals("null") ? "" : v.trim();
        }

        int i(String k) {
            return toInt(s(k));
        }

        String need(String k) {
            if (s(k).isEmpty()) throw new Fail(k + " is required");
            return s(k);
        }

        int gid() {
            return id(gym);
        }
    }

    private static final int ARRAY = 0, PAGED = 1, DUAL = 2;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Set<String> INTS = Set.of("id", "status", "gender", "role_id", "is_active", "is_public", "type",
            "capacity", "is_notification", "is_session", "freeze", "sessions", "invitations", "sessions_count", "workout_type");
    private static final Set<String> DOUBLES = Set.of("lat", "lng", "rate");
    private static final Set<String> TEXT_IDS = Set.of("member_id", "object_id", "add_member_id");
    private static final Set<String> SKIP = Set.of("id", "gym_id", "lang", "page", "limit", "offset");
    private static final Set<String> HIDDEN = Set.of("password", "push_token", "seen_by", "workout_ids");
    private static final String[][] REFS = {{"user_id", "user", "users"}, {"team_id", "team", "users"},
            {"trainer_id", "trainer", "users"}, {"sender_id", "sender", "users"}, {"receiver_id", "receiver", "users"},
            {"created_by", "created_by", "users"}, {"plane_id", "plan", "plans"}, {"wallet_object_id", "wallet_object", "wallet"}};
    private static final String[][] CASCADE = {{"meals", "eats", "meal_id"}, {"exercises", "exercises", "exercise_id"},
            {"classes", "bookings", "class_id"}, {"slots", "reservations", "slot_id"}, {"plans", "plan_requests", "plane_id"},
            {"user_programs", "user_workouts", "user_program_id"}, {"user_programs", "program_dates", "user_program_id"}};
    private static final String[] DAYS = {"Saturday", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday"};

    private final Map<String, List<JsonObject>> db = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new Random();
    private int seq;
    private int uploadCount;
    private Path uploads;
    private HttpServer server;

    private GymBackend() {
        routes();
    }

    /** Loads the seed and serves on the port (0 = a free one); returns the running instance. */
    public static GymBackend start(int port) throws IOException {
        GymBackend b = new GymBackend();
        b.load();
        b.uploads = Files.createTempDirectory("gymbackend-uploads");
        b.server = HttpServer.create(new InetSocketAddress(port), 0);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    /** Back to the seed data, as at start (tests begin each run from it). */
    public synchronized void reset() throws IOException {
        db.clear();
        tokens.clear();
        load();
    }

    /** The stored record itself (a test changes it, e.g. a gym's features or is_active, before the app asks). */
    public synchronized JsonObject record(String collection, int id) {
        return find(collection, id);
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        try (Stream<Path> files = Files.walk(uploads)) {
            files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        } catch (IOException e) {
            System.err.println("gymbackend: " + e);
        }
    }

    public static void main(String[] args) throws IOException {
        GymBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Gym backend stand-in at " + b.baseUrl());
        for (JsonObject u : b.all("users"))
            System.out.println("  role " + num(u, "role_id") + ": " + str(u, "user_name") + " / " + str(u, "password"));
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        crud("branches", "branches", ARRAY, "name");
        crud("faqs", "faqs", PAGED, "name");
        crud("galleries", "galleries", PAGED, "image");
        crud("news", "news", PAGED, "name");
        crud("offers", "offers", PAGED, "name");
        crud("products", "products", PAGED, "name,price");
        crud("sections", "sections", PAGED, "name");
        crud("services", "services", PAGED, "name,points");
        crud("videos", "videos", PAGED, "url");
        crud("inbodies", "inbodies", ARRAY, "user_id,height,weight");
        crud("plans", "plans", DUAL, "name,price,duration");
        crud("packages", "packages", DUAL, "name,price");
        crud("wallet", "wallet", DUAL, "name,price,points");
        crud("nutrition", "nutrition", PAGED, "name");
        crud("workouts", "workouts", PAGED, "name");
        crud("programs", "programs", PAGED, "name");
        crud("mobiles", "mobiles", ARRAY, "phone");
        crud("slots", "slots", ARRAY, "from,to");
        crud("eats", "eats", ARRAY, "meal_id,name");
        crud("exercises", "exercises", ARRAY, "name");
        crud("meals", "meals", ARRAY, "name");
        crud("classes", "classes", ARRAY, "name");
        crud("stories", "stories", PAGED, "user_id,image");
        crud("user_images", "user_images", ARRAY, "user_id,image");
        routes.put("clients_reviews", r -> list("clients_reviews", r, PAGED));
        routes.put("terms", r -> list("terms", r, ARRAY));
        routes.put("cities", r -> ok(arr(outs("countries", all("countries"), r))));
        routes.put("contact_us", r -> ok(out("contacts", create("contacts", r, "name,email,message"), r), "Message sent"));
        routes.put("oembed", this::oembed);

        // accounts
        routes.put("login", r -> {
            String name = r.need("user_name"), pass = r.need("password");
            JsonObject u = first(of("users", r, x -> name.equalsIgnoreCase(str(x, "user_name")) || name.equalsIgnoreCase(str(x, "email"))));
            if (u == null || !pass.equals(str(u, "password"))) throw new Fail("Wrong user name or password");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, id(u));
            JsonObject a = ok(full(u, r), "Welcome " + str(u, "name"));
            a.getAsJsonObject("Error").addProperty("token", token);
            return a;
        });
        routes.put("logout", r -> {
            JsonObject u = find("users", me(r, "user_id"));
            if (u != null && str(u, "push_token").equals(r.s("token"))) u.remove("push_token");
            return ok(null, "Logged out");
        });
        routes.put("set_token", r -> {
            who(r, "user_id").addProperty("push_token", r.need("token"));
            return ok(err(true, "Token saved"), "Token saved");
        });
        routes.put("register", r -> {
            r.need("name");
            r.need("password");
            String un = r.need("user_name"), mid = strip0(r.s("member_id"));
            if (first(of("users", r, x -> un.equalsIgnoreCase(str(x, "user_name")))) != null) throw new Fail("This user name is already taken");
            if (!mid.isEmpty() && first(of("users", r, x -> mid.equals(strip0(str(x, "member_id"))))) != null) throw new Fail("This member id is already used");
            JsonObject u = rec(r, "role_id", 1, "gender", 1, "wallet", "0", "sessions_count", 0, "freeze", 0, "invitations", "0", "is_notification", 1);
            add("users", fill(u, r));
            if (num(u, "role_id") == 1 && mid.isEmpty()) u.addProperty("member_id", String.valueOf(1000 + id(u)));
            return ok(full(u, r), "Account created");
        });
        routes.put("user/forget_password", r -> {
            String e = r.need("email");
            if (first(of("users", r, x -> e.equalsIgnoreCase(str(x, "email")))) == null) throw new Fail(404, "No account uses this e-mail");
            return ok(null, "A reset link was sent to " + e);
        });
        routes.put("user/reset_password", r -> {
            JsonObject u = who(r, "id");
            if (!r.s("old_password").equals(str(u, "password"))) throw new Fail("The old password is wrong");
            u.addProperty("password", r.need("password"));
            return ok(null, "Password changed");
        });
        routes.put("user", r -> {
            String mid = strip0(r.s("member_id"));
            JsonObject u = mid.isEmpty() ? who(r, "id") : first(of("users", r, x -> mid.equals(strip0(str(x, "member_id")))));
            if (u == null) throw new Fail("No member with this code");
            return ok(full(u, r));
        });
        routes.put("user/update", r -> {
            JsonObject u = who(r, "id");
            String un = r.s("user_name");
            if (!un.isEmpty() && first(of("users", r, x -> x != u && un.equalsIgnoreCase(str(x, "user_name")))) != null)
                throw new Fail("This user name is already taken");
            fill(u, r);
            if (u.has("wallet_object")) u.addProperty("wallet_object_id", toInt(str(u, "wallet_object")));
            u.remove("wallet_object");
            return ok(full(u, r), "Profile updated");
        });
        routes.put("user/delete", r -> {
            JsonObject u = get("users", r, r.i("id"));
            all("users").remove(u);
            tokens.values().removeIf(v -> v == id(u));
            for (List<JsonObject> l : db.values())
                l.removeIf(x -> Stream.of("user_id", "team_id", "trainer_id", "sender_id", "receiver_id").anyMatch(k -> num(x, k) == id(u)));
            return ok(null, "Account deleted");
        });
        routes.put("users", r -> ok(page(users(r, false), r)));
        routes.put("gyms/expired_users", r -> ok(page(users(r, true), r)));
        routes.put("user/statistics", r -> ok(stats(r)));
        routes.put("gyms/statistics", r -> ok(stats(r)));
        routes.put("report/statistics", r -> ok(stats(r)));

        // gyms
        routes.put("gyms", r -> ok(arr(outs("gyms", all("gyms").stream().filter(g -> num(g, "parent_id") == 0).collect(Collectors.toList()), r))));
        routes.put("gyms/branches", r -> ok(arr(outs("gyms", all("gyms").stream().filter(g -> num(g, "parent_id") == r.gid()).collect(Collectors.toList()), r))));
        routes.put("gyms/show", r -> ok(out("gyms", r.i("id") != 0 ? get("gyms", r, r.i("id")) : r.gym, r)));
        routes.put("gyms/get_id", r -> {
            String code = r.need("code");
            JsonObject g = first(all("gyms").stream().filter(x -> code.equalsIgnoreCase(str(x, "code"))).collect(Collectors.toList()));
            if (g == null) throw new Fail("Unknown gym code");
            return ok(out("gyms", g, r));
        });
        routes.put("gyms/create", r -> {
            r.need("en_name");
            r.need("email");
            JsonObject g = new JsonObject();
            for (String k : new String[]{"features", "actions", "workout_type", "city_id", "capacity"})
                if (r.gym.has(k)) g.add(k, r.gym.get(k).deepCopy());
            g.addProperty("has_branches", false);
            add("gyms", fill(g, r));
            g.addProperty("code", "gym" + id(g));
            return ok(out("gyms", g, r), "Gym created");
        });
        routes.put("gyms/update", r -> ok(out("gyms", fill(get("gyms", r, r.i("id") != 0 ? r.i("id") : r.gid()), r), r), "Gym updated"));
        routes.put("gyms/comments", r -> paged("comments", of("comments", r), r));
        routes.put("gyms/rate", r -> {
            int uid = id(who(r, "user_id"));
            double rate = toDouble(r.s("rate"));
            JsonObject c = first(of("comments", r, x -> num(x, "user_id") == uid));
            if (c == null) c = add("comments", rec(r, "user_id", uid));
            c.addProperty("rate", rate);
            if (r.p.containsKey("comment")) c.addProperty("comment", r.s("comment"));
            r.gym.addProperty("rate", of("comments", r).stream().mapToDouble(x -> toDouble(str(x, "rate"))).average().orElse(0));
            return ok(null, "Thank you for your review");
        });

        // assessments and questionnaire
        routes.put("assessment/fields", r -> list("fields", r, ARRAY));
        routes.put("assessments/create", r -> ok(out("fields", create("fields", alias(r), "name"), r), "Field added"));
        routes.put("assessments/update", r -> ok(out("fields", update("fields", alias(r)), r), "Field updated"));
        routes.put("assessment/delete", r -> {
            delete("fields", r);
            return ok(null, "Field deleted");
        });
        routes.put("assessments", r -> list("assessments", r, PAGED));
        routes.put("assessment", r -> {
            JsonObject u = who(r, "user_id");
            String json = r.need("answers");
            JsonArray answers;
            try {
                answers = JsonParser.parseString(json).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Fail("answers must be a JSON list");
            }
            JsonObject a = add("assessments", rec(r, "user_id", id(u), "name", r.s("name"), "comment", r.s("comment"), "created_by", caller(r)));
            a.add("answers", answers);
            return ok(out("assessments", a, r), "Assessment added");
        });
        routes.put("questions", this::questions);
        routes.put("question/answer", r -> {
            int uid = id(who(r, "user_id")), q = id(get("questions", r, r.i("question_id")));
            JsonObject a = first(of("answers", r, x -> num(x, "user_id") == uid && num(x, "question_id") == q));
            if (a == null) a = add("answers", rec(r, "user_id", uid, "question_id", q));
            for (String k : new String[]{"value", "options", "desc"}) if (r.p.containsKey(k)) a.addProperty(k, r.s(k));
            if (r.files.containsKey("image")) a.addProperty("value", r.files.get("image"));
            return ok(null, "Answer saved");
        });

        // memberships, trainer packages, wallet, services
        routes.put("plans/subscribe", r -> {
            JsonObject p = get("plans", r, r.i("plan_id")), u = who(r, "user_id");
            if (first(of("plan_requests", r, q -> num(q, "user_id") == id(u) && num(q, "plane_id") == id(p) && num(q, "status") == 0)) != null)
                throw new Fail("You already requested this plan");
            add("plan_requests", rec(r, "user_id", id(u), "plane_id", id(p), "status", 0));
            return ok(null, "Your request was sent");
        });
        routes.put("plans/requests", r -> {
            List<Integer> st = ids(r.s("status"));
            return paged("plan_requests", of("plan_requests", r, q -> st.isEmpty() || st.contains(num(q, "status"))), r);
        });
        routes.put("plans/requests/update", r -> {
            JsonObject q = get("plan_requests", r, r.i("id"));
            int st = r.i("status");
            if (st != 1 && st != 2) throw new Fail("Unknown status " + st);
            if (num(q, "status") != 0) throw new Fail("This request was already handled");
            JsonObject u = find("users", num(q, "user_id")), p = find("plans", num(q, "plane_id"));
            if (u == null || p == null) throw new Fail("The member or the plan no longer exists");
            q.addProperty("status", st);
            if (st == 1) subscribe(u, p, r);
            notify(r, id(u), st == 1 ? "Membership approved" : "Membership rejected", str(p, "name"), "plan", id(p));
            return ok(null, st == 1 ? "Request approved" : "Request rejected");
        });
        routes.put("packages", r -> {
            int t = r.i("team_id");
            return dual(arr(outs("packages", of("packages", r, p -> t == 0 || ids(str(p, "team_ids")).contains(t)), r)));
        });
        routes.put("team/request", this::teamRequest);
        routes.put("team/requests", r -> {
            String q = r.s("keyword").toLowerCase();
            boolean st = r.p.containsKey("status");
            return paged("team_requests", of("team_requests", r, x -> (!st || num(x, "status") == r.i("status"))
                    && str(find("users", num(x, "user_id")), "name").toLowerCase().contains(q)), r);
        });
        routes.put("wallet/subscribe", r -> {
            JsonObject w = get("wallet", r, r.i("id")), u = who(r, "user_id");
            int points = toInt(str(w, "points"));
            balance(u, "wallet", toInt(str(u, "wallet")) + points);
            u.addProperty("wallet_object_id", id(w));
            add("wallet_history", rec(r, "name", str(w, "name"), "points", str(w, "points"), "price", str(w, "price"), "user_id", id(u), "created_by", caller(r)));
            revenue(r, u, str(w, "name"), str(w, "price"), "", "");
            return ok(null, points + " points added to " + str(u, "name"));
        });
        routes.put("wallet/history", r -> paged("wallet_history", filter("wallet_history", r), r));
        routes.put("services/subscribe", r -> {
            JsonObject s = get("services", r, r.i("id")), u = who(r, "user_id");
            int cost = toInt(str(s, "points"));
            boolean session = r.i("is_session") == 1;
            String key = session ? "sessions_count" : "wallet";
            int have = toInt(str(u, key));
            if (have < cost) throw new Fail("Not enough " + (session ? "sessions" : "points") + ": " + have + " left");
            balance(u, key, have - cost);
            add("services_history", rec(r, "service_id", id(s), "name", str(s, "name"), "points", cost, "is_session", session ? 1 : 0,
                    "is_refunded", 0, "user_id", id(u), "created_by", caller(r)));
            return ok(null, str(s, "name") + " charged to " + str(u, "name"));
        });
        routes.put("services/refund", r -> {
            JsonObject h = get("services_history", r, r.i("id"));
            if (num(h, "is_refunded") == 1) throw new Fail("This service was already refunded");
            JsonObject u = find("users", num(h, "user_id"));
            String key = num(h, "is_session") == 1 ? "sessions_count" : "wallet";
            if (u != null) balance(u, key, toInt(str(u, key)) + num(h, "points"));
            h.addProperty("is_refunded", 1);
            return ok(null, "Refunded");
        });
        routes.put("services/history", r -> paged("services_history", filter("services_history", r), r));
        routes.put("expenses", r -> money("expenses", "date", "amount", r));
        routes.put("revenues", r -> money("revenues", "payment_date", "paid_amount", r));

        // classes
        routes.put("classes/book", this::book);
        routes.put("classes/attend", r -> {
            JsonObject c = get("classes", r, r.i("class_id"));
            int n = 0;
            for (String m : tokens(r.need("member_id"))) {
                JsonObject u = first(of("users", r, x -> strip0(str(x, "member_id")).equals(strip0(m))));
                if (u == null) continue;
                JsonObject b = first(of("bookings", r, x -> num(x, "class_id") == id(c) && num(x, "user_id") == id(u) && num(x, "status") <= 2));
                if (b == null) b = add("bookings", rec(r, "class_id", id(c), "user_id", id(u)));
                b.addProperty("status", 2);
                if (num(u, "sessions_count") > 0) u.addProperty("sessions_count", num(u, "sessions_count") - 1);
                add("class_history", rec(r, "class_id", id(c), "name", str(c, "name"), "user_id", id(u), "trainer_id", num(c, "team_id"), "created_by", caller(r)));
                n++;
            }
            if (n == 0) throw new Fail("No member with this code");
            return ok(null, "Attendance recorded");
        });
        routes.put("classes/history", r -> paged("class_history", filter("class_history", r), r));

        // reservations
        routes.put("schedule", r -> {
            int me = me(r, "user_id");
            List<JsonObject> slots = of("slots", r, s -> (r.i("section_id") == 0 || num(s, "section_id") == r.i("section_id")) && num(s, "time") == r.i("time"));
            JsonArray days = new JsonArray();
            for (int i = 0; i < 7; i++) {
                String day = LocalDate.now().plusDays(i).toString();
                JsonArray a = new JsonArray();
                for (JsonObject s : slots) {
                    List<JsonObject> taken = reservations(s, day, r);
                    JsonObject o = out("slots", s, r);
                    o.addProperty("capacity", taken.size());
                    o.addProperty("total", total(s, r));
                    o.addProperty("is_requested", taken.stream().anyMatch(x -> num(x, "user_id") == me) ? 1 : 0);
                    a.add(o);
                }
                JsonObject d = new JsonObject();
                d.addProperty("day", day);
                d.add("slots", a);
                days.add(d);
            }
            return ok(days);
        });
        routes.put("slots/request", r -> {
            JsonObject s = get("slots", r, r.i("slot_id")), u = who(r, "user_id");
            String day = day(r.need("date"));
            List<JsonObject> taken = reservations(s, day, r);
            if (taken.stream().anyMatch(x -> num(x, "user_id") == id(u))) throw new Fail("You already reserved this time");
            if (taken.size() >= total(s, r)) throw new Fail("This time is full");
            add("reservations", rec(r, "slot_id", id(s), "user_id", id(u), "date", day, "section_id", num(s, "section_id")));
            return ok(null, "Reserved " + day + " " + str(s, "from"));
        });
        routes.put("slots/request-cancel", r -> {
            JsonObject s = get("slots", r, r.i("slot_id"));
            int uid = id(who(r, "user_id"));
            JsonObject x = first(reservations(s, day(r.need("date")), r).stream().filter(v -> num(v, "user_id") == uid).collect(Collectors.toList()));
            if (x == null) throw new Fail("You have no reservation at this time");
            all("reservations").remove(x);
            return ok(null, "Reservation cancelled");
        });
        routes.put("gym/capacity", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : reservations(get("slots", r, r.i("slot_id")), day(r.need("day")), r)) {
                JsonObject u = find("users", num(x, "user_id"));
                if (u == null) continue;
                JsonObject c = cust(u);
                c.addProperty("created_at", str(x, "created_at"));
                a.add(c);
            }
            return ok(a);
        });

        // freeze, invitations, sessions, scans
        routes.put("freeze", r -> {
            JsonObject u = who(r, "user_id");
            LocalDate a = date(r.need("start_date")), b = date(r.need("end_date"));
            if (a == null || b == null || b.isBefore(a)) throw new Fail("Choose a valid freeze period");
            int days = (int) ChronoUnit.DAYS.between(a, b) + 1, left = num(u, "freeze");
            if (days > left) throw new Fail("You have only " + left + " freeze days");
            u.addProperty("freeze", left - days);
            extend(u, days);
            add("freezes", rec(r, "user_id", id(u), "start_date", a.toString(), "end_date", b.toString(), "no_days", days));
            return ok(null, "Membership frozen from " + a + " to " + b);
        });
        routes.put("freezes", r -> {
            int me = me(r, "user_id");
            List<JsonObject> l = outs("freezes", of("freezes", r, f -> num(f, "user_id") == me), r);
            Collections.reverse(l);
            return ok(arr(l));
        });
        routes.put("unfreeze_id", r -> {
            JsonObject f = get("freezes", r, r.i("id"));
            LocalDate a = date(str(f, "start_date")), b = date(str(f, "end_date")), t = LocalDate.now();
            if (t.isAfter(b)) throw new Fail("This freeze has already ended");
            int back = t.isBefore(a) ? num(f, "no_days") : (int) ChronoUnit.DAYS.between(t, b);
            JsonObject u = find("users", num(f, "user_id"));
            if (u != null) {
                u.addProperty("freeze", num(u, "freeze") + back);
                extend(u, -back);
            }
            if (back >= num(f, "no_days")) all("freezes").remove(f);
            else {
                f.addProperty("end_date", t.toString());
                f.addProperty("no_days", num(f, "no_days") - back);
            }
            return ok(null, "Membership unfrozen, " + back + " days returned");
        });
        routes.put("invitations", r -> paged("invitations", filter("invitations", r), r));
        routes.put("invitations/create", r -> {
            JsonObject u = who(r, "user_id");
            int left = toInt(str(u, "invitations"));
            if (left <= 0) throw new Fail("You have no invitations left");
            u.addProperty("invitations", String.valueOf(left - 1));
            JsonObject i = add("invitations", rec(r, "user_id", id(u), "guest_name", r.s("guest_name"), "status", 0));
            i.addProperty("code", id(i) + "" + (1000 + random.nextInt(9000)));
            i.addProperty("link", baseUrl() + "invitations?code=" + str(i, "code"));
            return ok(out("invitations", i, r), "Invitation created");
        });
        routes.put("invitations/delete", r -> {
            JsonObject i = get("invitations", r, r.i("id"));
            if (num(i, "status") != 0) throw new Fail("This invitation was already used");
            all("invitations").remove(i);
            JsonObject u = find("users", num(i, "user_id"));
            if (u != null) u.addProperty("invitations", String.valueOf(toInt(str(u, "invitations")) + 1));
            return ok(null, "Invitation cancelled");
        });
        routes.put("invitations/scan", r -> {
            String code = r.need("code").replaceFirst("^invitation_", "");
            JsonObject i = first(of("invitations", r, x -> str(x, "code").equals(code)));
            if (i == null) throw new Fail("Unknown invitation code");
            if (num(i, "status") != 0) throw new Fail("This invitation was already used on " + str(i, "visit_date"));
            i.addProperty("status", 1);
            i.addProperty("visit_date", now());
            return ok(out("invitations", i, r), "Welcome " + str(i, "guest_name"));
        });
        routes.put("sessions/transfer", r -> {
            JsonObject s = who(r, "sender_id"), to = get("users", r, r.i("receiver_id"));
            int n = r.i("sessions"), have = num(s, "sessions_count");
            if (n <= 0) throw new Fail("Enter the number of sessions");
            if (to == s) throw new Fail("Choose another member");
            if (n > have) throw new Fail("You have only " + have + " sessions");
            s.addProperty("sessions_count", have - n);
            to.addProperty("sessions_count", num(to, "sessions_count") + n);
            add("transfers", rec(r, "sender_id", id(s), "receiver_id", id(to), "sessions", n));
            return ok(null, n + " sessions sent to " + str(to, "name"));
        });
        routes.put("sessions/transfers_history", r -> {
            int u = r.i("user_id");
            return paged("transfers", of("transfers", r, t -> u == 0 || num(t, "sender_id") == u || num(t, "receiver_id") == u), r);
        });
        routes.put("scan", r -> {
            JsonObject u = who(r, "user_id");
            String end = str(u, "expire_date");
            if (!end.isEmpty() && day(end).compareTo(today()) < 0) throw new Fail("Membership expired on " + end);
            LocalDate t = LocalDate.now();
            if (first(of("freezes", r, f -> num(f, "user_id") == id(u) && !t.isBefore(date(str(f, "start_date"))) && !t.isAfter(date(str(f, "end_date"))))) != null)
                throw new Fail("Membership is frozen");
            add("visits", rec(r, "user_id", id(u)));
            return ok(cust(u), "Welcome " + str(u, "name"));
        });
        routes.put("scan_coin", r -> {
            JsonObject u = who(r, "user_id");
            int cost = toInt(str(r.gym, "coin_login")), have = toInt(str(u, "wallet"));
            if (have < cost) throw new Fail("Not enough points: " + have + " left");
            balance(u, "wallet", have - cost);
            add("visits", rec(r, "user_id", id(u)));
            return ok(cust(u), cost + " points deducted, " + (have - cost) + " left");
        });
        routes.put("scan_history", r -> {
            int uid = r.i("user_id"), todayCount = 0;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : of("visits", r)) {
                JsonObject u = find("users", num(v, "user_id"));
                if (u == null || uid != 0 && id(u) != uid) continue;
                JsonObject c = cust(u);
                c.addProperty("id", id(v));
                c.addProperty("user_id", id(u));
                c.addProperty("created_at", str(v, "created_at"));
                rows.add(0, c);
                if (str(v, "created_at").startsWith(today())) todayCount++;
            }
            JsonObject page = page(rows, r);
            page.addProperty("total", todayCount);
            return ok(page);
        });

        // trainer sessions, chat, notifications, stories
        routes.put("trainer_sessions/request", r -> {
            JsonObject u = who(r, "user_id"), t = get("users", r, r.i("trainer_id"));
            add("trainer_sessions", rec(r, "user_id", id(u), "trainer_id", id(t), "time", r.need("time"), "status", 0));
            notify(r, id(t), "New session request", str(u, "name") + " " + r.s("time"), "team", id(u));
            return ok(null, "Session requested");
        });
        routes.put("trainer_sessions/requests", r -> {
            List<Integer> st = ids(r.s("status"));
            return paged("trainer_sessions", of("trainer_sessions", r, x -> (st.isEmpty() || st.contains(num(x, "status"))) && match(x, r)), r);
        });
        routes.put("trainer_sessions/requests/update", r -> {
            JsonObject s = get("trainer_sessions", r, r.i("id"));
            int st = r.i("status");
            s.addProperty("status", st);
            JsonObject u = find("users", num(s, "user_id"));
            if (st == 4 && u != null && num(u, "sessions_count") > 0) u.addProperty("sessions_count", num(u, "sessions_count") - 1);
            if (u != null && (st == 1 || st == 2)) notify(r, id(u), st == 1 ? "Session accepted" : "Session rejected", str(s, "time"), "team", num(s, "trainer_id"));
            return ok(null, "Session updated");
        });
        routes.put("send_message", r -> {
            JsonObject s = who(r, "sender_id"), to = get("users", r, r.i("receiver_id"));
            if (r.s("message").isEmpty() && !r.files.containsKey("image")) throw new Fail("Write a message or attach an image");
            JsonObject m = add("chats", fill(rec(r), r));
            m.addProperty("sender_id", id(s));
            m.addProperty("receiver_id", id(to));
            m.addProperty("is_seen", 0);
            return ok(out("chats", m, r), "Sent");
        });
        routes.put("inbox", r -> {
            int me = id(who(r, "user_id"));
            Map<Integer, JsonObject> last = new LinkedHashMap<>();
            for (JsonObject m : of("chats", r)) {
                int a = num(m, "sender_id"), b = num(m, "receiver_id");
                if (a == me || b == me) last.put(a == me ? b : a, m);
            }
            List<JsonObject> l = new ArrayList<>(last.values());
            l.sort(Comparator.comparingInt(GymBackend::id).reversed());
            return ok(arr(outs("chats", l, r)));
        });
        routes.put("chat", r -> {
            int me = id(who(r, "logged_id")), other = r.i("user_id");
            JsonArray l = new JsonArray();
            for (JsonObject m : of("chats", r)) {
                int a = num(m, "sender_id"), b = num(m, "receiver_id");
                if (!(a == me && b == other || a == other && b == me)) continue;
                if (b == me) m.addProperty("is_seen", 1);
                l.add(out("chats", m, r));
            }
            JsonObject messages = new JsonObject(), o = new JsonObject();
            messages.add("data", l);
            o.addProperty("is_block", 0);
            o.add("messages", messages);
            return ok(o);
        });
        routes.put("notifications", r -> {
            int me = me(r, "user_id");
            return paged("notifications", of("notifications", r, n -> num(n, "user_id") == me), r);
        });
        routes.put("push_notification", r -> {
            String title = r.need("title"), text = r.need("message");
            List<String> to = tokens(r.s("member_ids")).stream().map(GymBackend::strip0).collect(Collectors.toList());
            List<JsonObject> users = of("users", r, u -> num(u, "role_id") == 1
                    && (to.isEmpty() || to.contains(strip0(str(u, "member_id"))) || to.contains(String.valueOf(id(u)))));
            if (users.isEmpty()) throw new Fail("No member matches");
            for (JsonObject u : users) notify(r, id(u), title, text, "notifications", 0);
            return ok(null, "Message sent to " + users.size() + " members");
        });
        routes.put("stories", r -> paged("stories", of("stories", r), r));
        routes.put("stories/see", r -> {
            JsonObject s = get("stories", r, r.i("story_id"));
            int me = id(who(r, "user_id"));
            JsonArray seen = s.has("seen_by") ? s.getAsJsonArray("seen_by") : new JsonArray();
            if (!ints(seen).contains(me)) seen.add(me);
            s.add("seen_by", seen);
            return ok(null, "Seen");
        });

        // workouts, programs, meals
        routes.put("exercises", r -> {
            int me = me(r, "user_id");
            return ok(week("exercises", d -> of("exercises", r, x -> num(x, "user_id") == me && num(x, "exercise_id") == 0 && strs(x, "days").contains(d)), "exercises", r));
        });
        routes.put("exercises/create_list", r -> {
            JsonObject x = create("exercises", r, "user_id,name");
            x.add("days", strArr(tokens(r.s("days"))));
            return ok(out("exercises", x, r), "Exercise added");
        });
        routes.put("meals", r -> {
            int me = me(r, "user_id");
            return ok(week("meals", d -> of("meals", r, x -> num(x, "user_id") == me && strs(x, "days").contains(d)), "meals", r));
        });
        routes.put("meals/create_list", r -> {
            JsonObject x = create("meals", r, "user_id,name");
            x.add("days", strArr(tokens(r.s("days"))));
            return ok(out("meals", x, r), "Meal added");
        });
        routes.put("eats/create", r -> {
            get("meals", r, r.i("meal_id"));
            return ok(out("eats", create("eats", r, "name"), r), "Item added");
        });
        routes.put("programs/assign_workout", r -> {
            JsonObject p = get("programs", r, toInt(r.need("program_id")));
            List<Integer> cur = ints(p.get("workout_ids"));
            for (int w : ids(r.need("workout_id"))) {
                get("workouts", r, w);
                cur.remove((Integer) w);
                if (r.i("action") == 1) cur.add(w);
            }
            JsonArray a = new JsonArray();
            cur.forEach(a::add);
            p.add("workout_ids", a);
            return ok(out("programs", p, r), r.i("action") == 1 ? "Workouts added" : "Workouts removed");
        });
        routes.put("programs/assign_user", this::assignUser);
        routes.put("programs/user_programs", r -> {
            int me = me(r, "user_id");
            return ok(week("user_programs", d -> of("user_programs", r, x -> num(x, "user_id") == me && str(x, "day").equals(d)), "exercises", r));
        });
        routes.put("programs/user_programs_date", r -> {
            int me = me(r, "user_id");
            String day = r.s("date").isEmpty() ? "" : day(r.s("date"));
            JsonArray a = new JsonArray();
            for (JsonObject up : of("user_programs", r, x -> num(x, "user_id") == me)) {
                JsonObject d = first(all("program_dates").stream().filter(x -> num(x, "user_program_id") == id(up) && (day.isEmpty() || str(x, "date").equals(day))).collect(Collectors.toList()));
                if (d == null && !day.isEmpty()) continue;
                JsonObject o = out("user_programs", up, r);
                if (d != null) for (String k : new String[]{"date", "start_time", "end_time"}) if (d.has(k)) o.addProperty(k, str(d, k));
                a.add(o);
            }
            return ok(a);
        });
        routes.put("programs/user_programs/show", r -> ok(out("user_programs", get("user_programs", r, r.i("id")), r)));
        routes.put("programs/user_programs/update", r -> ok(out("user_programs", update("user_programs", r), r), "Program updated"));
        routes.put("programs/user_programs_date/update", r -> {
            JsonObject x = find("program_dates", r.i("id"));
            if (x == null) x = get("user_programs", r, r.i("id"));
            for (String k : new String[]{"start_time", "end_time"}) if (r.p.containsKey(k)) x.addProperty(k, r.s(k).isEmpty() ? now() : r.s(k));
            return ok(null, "Saved");
        });
        routes.put("programs/update_dates_list", r -> {
            JsonObject up = get("user_programs", r, toInt(r.need("program_id")));
            for (String d : tokens(r.s("dates"))) addDate(up, d, r);
            for (int d : ids(r.s("deleted_dates"))) all("program_dates").removeIf(x -> id(x) == d && num(x, "user_program_id") == id(up));
            return ok(out("user_programs", up, r), "Dates updated");
        });
        routes.put("programs/user_workout", r -> {
            int w = toInt(r.need("workout_id"));
            for (String c : new String[]{"user_workouts", "exercises", "workouts"}) {
                JsonObject x = find(c, w);
                if (x != null) return ok(out(c, x, r));
            }
            throw new Fail("Workout not found");
        });
        routes.put("user_programs/assign_workout", r -> {
            JsonObject up = get("user_programs", r, toInt(r.need("id")));
            for (int w : ids(r.need("workout_id"))) {
                all("user_workouts").removeIf(x -> num(x, "user_program_id") == id(up) && (num(x, "workout_id") == w || id(x) == w));
                if (r.i("action") == 1) copyWorkout(up, get("workouts", r, w), r);
            }
            return ok(out("user_programs", up, r), r.i("action") == 1 ? "Workouts added" : "Workouts removed");
        });
        routes.put("user_programs/delete_workout", r -> {
            delete("user_workouts", r);
            return ok(null, "Deleted");
        });
        routes.put("user_programs/update_workout", r -> ok(out("user_workouts", update("user_workouts", r), r), "Updated"));
    }

    /** list, show, create, update and delete of one collection under one path. */
    private void crud(String path, String c, int shape, String required) {
        routes.put(path, r -> list(c, r, shape));
        routes.put(path + "/show", r -> ok(out(c, get(c, r, r.i("id")), r)));
        routes.put(path + "/create", r -> ok(out(c, create(c, r, required), r), "Added"));
        routes.put(path + "/update", r -> ok(out(c, update(c, r), r), "Updated"));
        routes.put(path + "/delete", r -> {
            delete(c, r);
            return ok(null, "Deleted");
        });
    }

    // ---------------------------------------------------------------- handlers with more work

    private JsonObject teamRequest(Req r) {
        int action = r.i("action");
        if (action == 0) {
            JsonObject u = who(r, "user_id"), t = get("users", r, r.i("team_id"));
            if (first(of("team_requests", r, q -> num(q, "user_id") == id(u) && num(q, "team_id") == id(t) && num(q, "status") == 0)) != null)
                throw new Fail("You already sent a request to this trainer");
            add("team_requests", rec(r, "user_id", id(u), "team_id", id(t), "package_id", r.i("package_id"), "status", 0));
            notify(r, id(t), "New subscription request", str(u, "name"), "team_requests", id(u));
            return ok(null, "Request sent");
        }
        JsonObject q = get("team_requests", r, r.i("id"));
        if (num(q, "status") == action) throw new Fail("Nothing to change");
        q.addProperty("status", action);
        JsonObject u = find("users", num(q, "user_id")), pk = find("packages", num(q, "package_id"));
        if (action == 1 && u != null && pk != null) {
            u.addProperty("sessions_count", num(u, "sessions_count") + num(pk, "sessions_count"));
            revenue(r, u, str(pk, "name"), str(pk, "price"), "", "");
        }
        if (u != null) notify(r, id(u), action == 1 ? "Trainer request approved" : "Trainer request updated", str(pk, "name"), "team", num(q, "team_id"));
        return ok(null, action == 1 ? "Request approved" : "Request updated");
    }

    /** classes/book: action 0 books for user_id, 1 approves, 3 rejects, 4 cancels (id = booking or member id). */
    private JsonObject book(Req r) {
        JsonObject c = get("classes", r, r.i("class_id"));
        int action = r.i("action");
        List<JsonObject> active = of("bookings", r, b -> num(b, "class_id") == id(c) && num(b, "status") <= 2);
        if (action == 0) {
            JsonObject u = who(r, "user_id");
            if (active.stream().anyMatch(b -> num(b, "user_id") == id(u))) throw new Fail("You already booked this class");
            if (num(c, "capacity") > 0 && active.size() >= num(c, "capacity")) throw new Fail("This class is full");
            add("bookings", rec(r, "class_id", id(c), "user_id", id(u), "status", 0));
            return ok(null, "Class booked");
        }
        if (action != 1 && action != 3 && action != 4) throw new Fail("Unknown action " + action);
        int ref = r.i("id") != 0 ? r.i("id") : me(r, "user_id");
        JsonObject b = find("bookings", ref);
        if (b == null || num(b, "class_id") != id(c)) b = first(active.stream().filter(x -> num(x, "user_id") == ref).collect(Collectors.toList()));
        if (b == null) throw new Fail("No booking found");
        b.addProperty("status", action);
        if (action != 4) notify(r, num(b, "user_id"), action == 1 ? "Class booking approved" : "Class booking rejected", str(c, "name"), "classes", id(c));
        return ok(null, action == 1 ? "Booking approved" : action == 3 ? "Booking rejected" : "Booking cancelled");
    }

    /** programs/assign_user: action 1 gives the program (with copies of its workouts) to each user, 0 takes it back. */
    private JsonObject assignUser(Req r) {
        JsonObject p = get("programs", r, toInt(r.need("program_id")));
        String day = r.s("day");
        List<String> dates = tokens(r.s("dates"));
        for (int uid : ids(r.need("user_id"))) {
            get("users", r, uid);
            List<JsonObject> mine = of("user_programs", r, x -> num(x, "program_id") == id(p) && num(x, "user_id") == uid && (day.isEmpty() || str(x, "day").equals(day)));
            if (r.i("action") == 0) {
                for (JsonObject x : mine) delete("user_programs", x);
                continue;
            }
            JsonObject up = first(mine);
            if (up != null && dates.isEmpty()) throw new Fail("This program is already assigned");
            if (up == null) {
                up = add("user_programs", rec(r, "program_id", id(p), "user_id", uid, "name", str(p, "name"), "desc", str(p, "desc"), "day", day, "created_by", caller(r)));
                for (int w : ints(p.get("workout_ids"))) copyWorkout(up, find("workouts", w), r);
            }
            for (String d : dates) addDate(up, d, r);
        }
        return ok(null, r.i("action") == 0 ? "Program unassigned" : "Program assigned");
    }

    private JsonObject questions(Req r) {
        int me = me(r, "user_id");
        JsonArray a = new JsonArray();
        for (JsonObject q : of("questions", r)) {
            JsonObject o = out("questions", q, r), ans = first(of("answers", r, x -> num(x, "user_id") == me && num(x, "question_id") == id(q)));
            if (ans != null) {
                JsonObject an = new JsonObject();
                for (String k : new String[]{"value", "desc", "options"}) if (ans.has(k)) an.addProperty(k, str(ans, k));
                o.add("answer", an);
                List<String> chosen = tokens(str(ans, "options"));
                if (o.has("options")) for (JsonElement e : o.getAsJsonArray("options"))
                    e.getAsJsonObject().addProperty("is_selected", chosen.contains(str(e.getAsJsonObject(), "id")) ? 1 : 0);
            }
            a.add(o);
        }
        return ok(a);
    }

    /** YouTube oEmbed answer made from the video id in url: the oEmbed keys at the top, a Gallery in Response. */
    private JsonObject oembed(Req r) {
        String url = r.need("url");
        Matcher m = Pattern.compile("(?:v=|youtu\\.be/|embed/|shorts/)([\\w-]+)").matcher(url);
        String vid = m.find() ? m.group(1) : url.replaceAll(".*/", "");
        if (vid.isEmpty()) throw new Fail("No video id in " + url);
        // The title here is "Video " plus the id, and author_name below is a fixed text. YouTube's
        // own oEmbed answer gives the video's real title and channel name, and its html is an
        // iframe with width and height set.
        String title = "Video " + vid, thumb = "https://i.ytimg.com/vi/" + vid + "/hqdefault.jpg";
        JsonObject g = new JsonObject();
        g.addProperty("name", title);
        g.addProperty("title", title);
        g.addProperty("image_url", thumb);
        g.addProperty("url", vid);
        // YouTube's oEmbed endpoint answers with the oEmbed keys alone. The Error and Response
        // keys come from ok() and follow the app's answer format.
        JsonObject o = ok(g);
        o.addProperty("title", title);
        o.addProperty("thumbnail_url", thumb);
        o.addProperty("thumbnail_width", 480);
        o.addProperty("thumbnail_height", 360);
        o.addProperty("author_name", "Gym channel");
        o.addProperty("type", "video");
        o.addProperty("version", "1.0");
        o.addProperty("provider_name", "YouTube");
        o.addProperty("html", "<iframe src=\"https://www.youtube.com/embed/" + vid + "\"></iframe>");
        return o;
    }

    private List<JsonObject> users(Req r, boolean expired) {
        List<Integer> roles = ids(r.s("role_id"));
        String q = r.s("keyword").toLowerCase();
        List<JsonObject> l = of("users", r, u -> (roles.isEmpty() || roles.contains(num(u, "role_id")))
                && (str(u, "name") + " " + str(u, "user_name") + " " + str(u, "member_id") + " " + str(u, "mobile")).toLowerCase().contains(q)
                && (!expired || !str(u, "expire_date").isEmpty() && day(str(u, "expire_date")).compareTo(today()) < 0));
        return l.stream().map(this::cust).collect(Collectors.toList());
    }

    private JsonObject stats(Req r) {
        JsonObject s = new JsonObject();
        int me = me(r, "user_id"), active = 0, expired = 0;
        String[] roles = {"", "members", "admin", "trainers", "receptions"};
        int[] n = new int[5], male = new int[5], female = new int[5];
        for (JsonObject u : of("users", r)) {
            int ro = num(u, "role_id");
            if (ro < 1 || ro > 4) continue;
            n[ro]++;
            if (num(u, "gender") == 2) female[ro]++;
            else if (num(u, "gender") == 1) male[ro]++;
            String e = str(u, "expire_date");
            if (ro == 1 && !e.isEmpty()) {
                if (day(e).compareTo(today()) < 0) expired++;
                else active++;
            }
        }
        for (int i = 1; i < 5; i++) {
            s.addProperty(roles[i] + "_male", male[i]);
            s.addProperty(roles[i] + "_female", female[i]);
        }
        s.addProperty("users", n[1]);
        s.addProperty("admin_count", n[2]);
        s.addProperty("teams_count", n[3]);
        s.addProperty("receptions_count", n[4]);
        s.addProperty("active_users_count", active);
        s.addProperty("expired_users_count", expired);
        String[][] counts = {{"classes_count", "classes"}, {"branches_count", "branches"}, {"planes_count", "plans"},
                {"wallets_count", "wallet"}, {"offers_count", "offers"}, {"news_count", "news"}, {"workout_count", "workouts"},
                {"nutrition_count", "nutrition"}, {"services_count", "services"}, {"product_count", "products"},
                {"videos_count", "videos"}, {"images_count", "galleries"}, {"programs_count", "programs"}, {"requests_count", "team_requests"}};
        for (String[] c : counts) s.addProperty(c[0], of(c[1], r).size());
        s.addProperty("memberships_requests_counts", of("plan_requests", r, x -> num(x, "status") == 0).size());
        s.addProperty("pending_requests_count", of("team_requests", r, x -> num(x, "status") == 0).size());
        s.addProperty("inbody_count", of("inbodies", r, x -> me == 0 || num(x, "user_id") == me).size());
        s.addProperty("nutrition_user_count", of("meals", r, x -> num(x, "user_id") == me).size());
        s.addProperty("workout_user_count", of("exercises", r, x -> num(x, "user_id") == me).size() + of("user_programs", r, x -> num(x, "user_id") == me).size());
        s.addProperty("workouts", of("workouts", r, x -> num(x, "created_by") == me).size());
        s.addProperty("nutritions", of("nutrition", r, x -> num(x, "created_by") == me).size());
        return s;
    }

    private JsonObject money(String c, String dayKey, String amountKey, Req r) {
        LocalDate a = date(r.s("start_date")), b = date(r.s("end_date"));
        List<JsonObject> l = of(c, r, x -> {
            LocalDate d = date(str(x, dayKey));
            return d == null || (a == null || !d.isBefore(a)) && (b == null || !d.isAfter(b));
        });
        List<JsonObject> o = outs(c, l, r);
        Collections.reverse(o);
        JsonObject page = page(o, r);
        page.addProperty("total", l.size());
        page.addProperty("total_amount", BigDecimal.valueOf(l.stream().mapToDouble(x -> toDouble(str(x, amountKey))).sum()).stripTrailingZeros().toPlainString());
        return ok(page);
    }

    /** An approved plan: dates, type, sessions, invitations and freeze days go to the member, the price to revenues. */
    private void subscribe(JsonObject u, JsonObject p, Req r) {
        LocalDate t = LocalDate.now();
        int days = toInt(str(p, "duration"));
        String end = t.plusDays(days > 0 ? days : 30).toString();
        u.addProperty("plan_id", id(p));
        u.addProperty("member_type", str(p, "name"));
        u.addProperty("subscribe_date", t.toString());
        u.addProperty("expire_date", end);
        u.addProperty("sessions_count", num(u, "sessions_count") + toInt(str(p, "sessions")));
        u.addProperty("invitations", String.valueOf(toInt(str(p, "invitations"))));
        u.addProperty("freeze", toInt(str(p, "freeze")));
        revenue(r, u, str(p, "name"), str(p, "price"), t.toString(), end);
    }

    private void revenue(Req r, JsonObject u, String type, String price, String start, String end) {
        add("revenues", rec(r, "member_name", str(u, "name"), "membership_type", type, "payment_date", today(), "start_date", start,
                "end_date", end, "paid_amount", price, "sales_name", str(r.user, "name"), "trainer_name", ""));
    }

    private void notify(Req r, int user, String title, String text, String type, int object) {
        add("notifications", rec(r, "user_id", user, "title", title, "action", text, "object_type", type, "object_id", String.valueOf(object)));
    }

    private List<JsonObject> reservations(JsonObject slot, String day, Req r) {
        return of("reservations", r, x -> num(x, "slot_id") == id(slot) && str(x, "date").equals(day));
    }

    private int total(JsonObject slot, Req r) {
        return num(slot, "total") > 0 ? num(slot, "total") : num(r.gym, "capacity") > 0 ? num(r.gym, "capacity") : 10;
    }

    private static void extend(JsonObject u, int days) {
        LocalDate e = date(str(u, "expire_date"));
        if (e != null) u.addProperty("expire_date", e.plusDays(days).toString());
    }

    private static void balance(JsonObject u, String key, int value) {
        if (key.equals("wallet")) u.addProperty(key, String.valueOf(value));
        else u.addProperty(key, value);
    }

    private void copyWorkout(JsonObject up, JsonObject w, Req r) {
        if (w == null) return;
        JsonObject x = rec(r, "user_program_id", id(up), "workout_id", id(w), "created_by", caller(r));
        for (String k : new String[]{"name", "sets", "repeat", "rest", "weight", "desc", "url", "image"}) if (w.has(k)) x.add(k, w.get(k));
        add("user_workouts", x);
    }

    private void addDate(JsonObject up, String d, Req r) {
        String day = day(d);
        if (first(all("program_dates").stream().filter(x -> num(x, "user_program_id") == id(up) && str(x, "date").equals(day)).collect(Collectors.toList())) == null)
            add("program_dates", rec(r, "user_program_id", id(up), "date", day));
    }

    /** Seven Workout / PlansResp days, Saturday first, days_i "0".."6", each with the records of that day. */
    private JsonArray week(String c, Function<String, List<JsonObject>> records, String key, Req r) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("days_i", String.valueOf(i));
            d.addProperty("days", DAYS[i]);
            d.add(key, arr(outs(c, records.apply(String.valueOf(i)), r)));
            a.add(d);
        }
        return a;
    }

    private Req alias(Req r) {
        if (r.p.containsKey("ar_name")) r.p.put("name_ar", r.p.remove("ar_name"));
        return r;
    }

    // ---------------------------------------------------------------- store

    private void load() throws IOException {
        try (InputStreamReader in = new InputStreamReader(GymBackend.class.getResourceAsStream("/gymbackend/seed.json"), UTF_8)) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet())
                for (JsonElement o : e.getValue().getAsJsonArray()) {
                    all(e.getKey()).add(o.getAsJsonObject());
                    seq = Math.max(seq, id(o.getAsJsonObject()));
                }
        }
        int gym = id(all("gyms").get(0));
        for (Map.Entry<String, List<JsonObject>> e : db.entrySet())
            for (JsonObject o : e.getValue()) {
                if (!o.has("id")) o.addProperty("id", ++seq);
                if (!o.has("created_at")) o.addProperty("created_at", now());
                if (!o.has("gym_id") && !e.getKey().equals("gyms") && !e.getKey().equals("countries")) o.addProperty("gym_id", gym);
            }
    }

    private List<JsonObject> all(String c) {
        return db.computeIfAbsent(c, k -> new ArrayList<>());
    }

    private JsonObject find(String c, int id) {
        for (JsonObject o : all(c)) if (id(o) == id) return o;
        return null;
    }

    /** Records of the request's gym (records without gym_id belong to every gym). */
    private List<JsonObject> of(String c, Req r) {
        return of(c, r, o -> true);
    }

    private List<JsonObject> of(String c, Req r, Predicate<JsonObject> f) {
        return all(c).stream().filter(o -> (!o.has("gym_id") || num(o, "gym_id") == r.gid()) && f.test(o)).collect(Collectors.toList());
    }

    private JsonObject get(String c, Req r, int id) {
        JsonObject o = first(of(c, r, x -> id(x) == id));
        if (o == null) throw new Fail("No " + c.replace('_', ' ') + " with id " + id);
        return o;
    }

    private JsonObject add(String c, JsonObject o) {
        o.addProperty("id", ++seq);
        if (!o.has("created_at")) o.addProperty("created_at", now());
        all(c).add(o);
        return o;
    }

    private JsonObject create(String c, Req r, String required) {
        JsonObject o = fill(rec(r), r);
        if (r.user != null) o.addProperty("created_by", id(r.user));
        for (String k : required.split(","))
            if (str(o, k).isEmpty() || k.endsWith("_id") && num(o, k) == 0) throw new Fail(k + " is required");
        return add(c, o);
    }

    private JsonObject update(String c, Req r) {
        return fill(get(c, r, r.i("id")), r);
    }

    private void delete(String c, Req r) {
        delete(c, get(c, r, r.i("id")));
    }

    private void delete(String c, JsonObject o) {
        all(c).remove(o);
        for (String[] k : CASCADE) if (k[0].equals(c)) all(k[1]).removeIf(x -> num(x, k[2]) == id(o));
    }

    /** Posted fields and saved uploads into o; an upload named like "photo" is also the record's image. */
    private JsonObject fill(JsonObject o, Req r) {
        JsonObject sent = new JsonObject();
        for (Map.Entry<String, String> e : r.p.entrySet()) if (!SKIP.contains(e.getKey())) put(sent, e.getKey(), e.getValue());
        for (Map.Entry<String, JsonElement> e : sent.entrySet()) o.add(e.getKey(), e.getValue());
        for (Map.Entry<String, String> f : r.files.entrySet()) {
            o.addProperty(f.getKey(), f.getValue());
            if (f.getKey().contains("photo")) o.addProperty("image", f.getValue());
        }
        if (!r.files.containsKey("photo") && !r.s("photo_url").isEmpty()) o.addProperty("image", r.s("photo_url"));
        return o;
    }

    /** Stores a posted text under the model's JSON type: ints and doubles where the models read numbers, "" as 0. */
    private static void put(JsonObject o, String key, String v) {
        String k = key.equals("long") ? "lng" : key, t = v.trim();
        if (INTS.contains(k) || k.endsWith("_id") && !TEXT_IDS.contains(k)) {
            if (!t.isEmpty() && !t.matches("-?\\d+(\\.\\d*)?")) throw new Fail(k + " must be a number");
            o.addProperty(k, toInt(t));
        } else if (DOUBLES.contains(k)) {
            o.addProperty(k, toDouble(t));
        } else o.addProperty(k, v);
    }

    private JsonObject rec(Req r, Object... kv) {
        JsonObject o = new JsonObject();
        o.addProperty("gym_id", r.gid());
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number) o.addProperty((String) kv[i], (Number) kv[i + 1]);
            else o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return o;
    }

    // ---------------------------------------------------------------- output

    /** A user as a Customer, without secrets or nested objects. */
    private JsonObject cust(JsonObject u) {
        JsonObject o = u.deepCopy();
        HIDDEN.forEach(o::remove);
        return o;
    }

    /** A user as a Customer with wallet_object, images, users (trainees) and is_request for logged_id. */
    private JsonObject full(JsonObject u, Req r) {
        JsonObject o = out("users", u, r);
        int lg = r.i("logged_id");
        o.add("images", arr(outs("user_images", all("user_images").stream().filter(x -> num(x, "user_id") == id(u)).collect(Collectors.toList()), r)));
        JsonArray trainees = new JsonArray();
        JsonObject req = null;
        for (JsonObject q : all("team_requests")) {
            JsonObject m = find("users", num(q, "user_id"));
            if (num(q, "team_id") == id(u) && num(q, "status") == 1 && m != null) trainees.add(cust(m));
            if (num(q, "team_id") == id(u) && num(q, "user_id") == lg) req = q;
        }
        o.add("users", trainees);
        o.addProperty("is_request", req == null ? -1 : num(req, "status"));
        return o;
    }

    /** A record in its model's keys: referenced ids become nested objects, and per-collection extras are added. */
    private JsonObject out(String c, JsonObject rec, Req r) {
        JsonObject o = rec.deepCopy();
        HIDDEN.forEach(o::remove);
        for (String[] f : REFS) {
            if (!o.has(f[0]) || !o.get(f[0]).isJsonPrimitive()) continue;
            JsonObject t = find(f[2], num(o, f[0]));
            if (t != null) o.add(f[1], f[2].equals("users") ? cust(t) : out(f[2], t, r));
            else if (f[0].equals(f[1])) o.remove(f[0]);
        }
        int id = id(rec);
        switch (c) {
            case "gyms": {
                String lang = r.s("lang").equals("ar") ? "ar_" : "en_";
                for (String k : new String[]{"name", "about", "address", "story"}) {
                    String v = str(o, lang + k).isEmpty() ? str(o, "en_" + k) : str(o, lang + k);
                    if (!v.isEmpty()) o.addProperty(k, v);
                }
                List<JsonObject> phones = all("mobiles").stream().filter(x -> num(x, "gym_id") == id).collect(Collectors.toList());
                o.add("mobiles", arr(phones));
                if (!phones.isEmpty()) o.addProperty("mobile", str(phones.get(0), "phone"));
                for (JsonObject country : all("countries"))
                    for (JsonElement city : country.has("cities") ? country.getAsJsonArray("cities") : new JsonArray())
                        if (id(city.getAsJsonObject()) == num(o, "city_id")) {
                            JsonObject ct = city.getAsJsonObject().deepCopy(), co = country.deepCopy();
                            co.remove("cities");
                            ct.add("country", co);
                            o.add("city", ct);
                        }
                if (!o.has("rate")) o.addProperty("rate", 0);
                break;
            }
            case "classes": {
                List<JsonObject> bookings = all("bookings").stream().filter(b -> num(b, "class_id") == id && num(b, "status") <= 2).collect(Collectors.toList());
                JsonArray users = new JsonArray();
                int me = me(r, "user_id");
                JsonObject mine = null;
                for (JsonObject b : bookings) {
                    JsonObject u = find("users", num(b, "user_id"));
                    if (u == null) continue;
                    JsonObject x = cust(u);
                    x.addProperty("status", num(b, "status"));
                    x.addProperty("user_id", id(u));
                    users.add(x);
                    if (id(u) == me) mine = b;
                }
                o.addProperty("book", bookings.size());
                o.add("users", users);
                o.addProperty("is_booked", mine == null ? -1 : num(mine, "status"));
                o.addProperty("book_id", mine == null ? 0 : id(mine));
                break;
            }
            case "plans": {
                List<JsonObject> users = all("users").stream().filter(u -> num(u, "plan_id") == id).map(u -> out("plan_users", rec(r, "user_id", id(u)), r)).collect(Collectors.toList());
                o.add("users", arr(users));
                o.addProperty("users_count", users.size());
                break;
            }
            case "packages": {
                List<Integer> team = ids(str(o, "team_ids"));
                o.add("trainers", arr(all("users").stream().filter(u -> team.contains(id(u))).map(this::cust).collect(Collectors.toList())));
                List<JsonObject> users = all("team_requests").stream().filter(q -> num(q, "package_id") == id && num(q, "status") == 1)
                        .map(q -> find("users", num(q, "user_id"))).filter(u -> u != null).map(this::cust).collect(Collectors.toList());
                o.add("users", arr(users));
                o.addProperty("users_count", users.size());
                o.addProperty("sessions", num(o, "sessions_count"));
                break;
            }
            case "programs": {
                List<JsonObject> ws = new ArrayList<>();
                for (int w : ints(rec.get("workout_ids"))) if (find("workouts", w) != null) ws.add(out("workouts", find("workouts", w), r));
                o.add("workouts", arr(ws));
                o.addProperty("workouts_counts", ws.size());
                break;
            }
            case "user_programs": {
                List<JsonObject> ws = all("user_workouts").stream().filter(x -> num(x, "user_program_id") == id).collect(Collectors.toList());
                o.add("workouts", arr(outs("user_workouts", ws, r)));
                o.addProperty("workouts_counts", ws.size());
                o.add("dates", arr(all("program_dates").stream().filter(x -> num(x, "user_program_id") == id).map(this::cust).collect(Collectors.toList())));
                break;
            }
            case "meals":
                o.add("eats", arr(all("eats").stream().filter(x -> num(x, "meal_id") == id).map(this::cust).collect(Collectors.toList())));
                break;
            case "exercises":
                o.add("workouts", arr(outs("exercises", all("exercises").stream().filter(x -> num(x, "exercise_id") == id).collect(Collectors.toList()), r)));
                break;
            case "stories": {
                JsonObject u = find("users", num(rec, "user_id"));
                o.addProperty("name", str(u, "name"));
                o.addProperty("user_image", str(u, "image"));
                o.addProperty("is_seen", ints(rec.get("seen_by")).contains(me(r, "user_id")) ? 1 : 0);
                break;
            }
            default:
        }
        return o;
    }

    private List<JsonObject> outs(String c, List<JsonObject> l, Req r) {
        List<JsonObject> o = new ArrayList<>();
        for (JsonObject x : l) o.add(out(c, x, r));
        return o;
    }

    /** Records matching the ids sent (x_id, created_by), keyword / name and is_public=1. */
    private List<JsonObject> filter(String c, Req r) {
        return of(c, r, o -> match(o, r));
    }

    private boolean match(JsonObject o, Req r) {
        String q = (r.s("keyword").isEmpty() ? r.s("name") : r.s("keyword")).toLowerCase();
        if (!str(o, "name").toLowerCase().contains(q)) return false;
        if (r.s("is_public").equals("1") && num(o, "is_public") != 1) return false;
        for (String k : r.p.keySet())
            if ((k.endsWith("_id") && !TEXT_IDS.contains(k) || k.equals("created_by")) && r.i(k) != 0 && o.has(k) && num(o, k) != r.i(k)) return false;
        return true;
    }

    private JsonObject list(String c, Req r, int shape) {
        if (shape == PAGED) return paged(c, filter(c, r), r);
        JsonArray a = arr(outs(c, filter(c, r), r));
        return shape == DUAL ? dual(a) : ok(a);
    }

    /** Newest first, as Response {data, current_page, last_page, per_page, total}. */
    private JsonObject paged(String c, List<JsonObject> l, Req r) {
        List<JsonObject> o = outs(c, l, r);
        Collections.reverse(o);
        return ok(page(o, r));
    }

    private static JsonObject page(List<JsonObject> l, Req r) {
        int per = r.i("limit") > 0 ? r.i("limit") : 50, pg = Math.max(1, r.i("page"));
        JsonObject o = new JsonObject();
        o.add("data", arr(l.subList(Math.min(l.size(), (pg - 1) * per), Math.min(l.size(), pg * per))));
        o.addProperty("current_page", pg);
        o.addProperty("last_page", Math.max(1, (l.size() + per - 1) / per));
        o.addProperty("per_page", per);
        o.addProperty("total", l.size());
        return o;
    }

    private static JsonObject dual(JsonArray a) {
        JsonObject o = ok(a);
        o.add("data", a);
        return o;
    }

    private static JsonObject err(boolean status, String desc) {
        JsonObject e = new JsonObject();
        e.addProperty("status", status);
        e.addProperty("desc", desc);
        return e;
    }

    private static JsonObject ok(JsonElement response, String desc) {
        JsonObject o = new JsonObject();
        o.add("Error", err(true, desc));
        if (response != null) o.add("Response", response);
        return o;
    }

    private static JsonObject ok(JsonElement response) {
        return ok(response, "Done");
    }

    private static JsonObject fail(String desc) {
        JsonObject o = new JsonObject();
        o.add("Error", err(false, desc));
        o.addProperty("error_message", desc);
        return o;
    }

    // ---------------------------------------------------------------- http

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", ""), type = "application/json; charset=utf-8";
        int code = 200;
        byte[] body;
        if (path.startsWith("uploads/")) {
            Path f = uploads.resolve(path.substring(8)).normalize();
            if (f.startsWith(uploads) && Files.isRegularFile(f)) {
                body = Files.readAllBytes(f);
                String guess = URLConnection.guessContentTypeFromName(f.toString());
                type = guess == null ? "application/octet-stream" : guess;
            } else {
                code = 404;
                body = fail("No such file").toString().getBytes(UTF_8);
            }
        } else {
            Route route = routes.get(path);
            JsonObject answer;
            if (route == null) {
                code = 404;
                answer = fail("Unknown path " + path);
            } else synchronized (this) {
                try {
                    answer = route.run(parse(ex));
                } catch (Fail e) {
                    answer = fail(e.getMessage());
                    code = e.code;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer = fail("Server error: " + e);
                }
            }
            body = answer.toString().getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (ct.startsWith("multipart/") && b.find()) multipart(new String(body, ISO_8859_1), b.group(1), r);
        else form(new String(body, UTF_8), r.p);
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        String token = auth.toLowerCase().startsWith("bearer ") ? auth.substring(7).trim() : "";
        if (!token.isEmpty() && (r.user = find("users", tokens.getOrDefault(token, 0))) == null) throw new Fail(401, "Please log in again");
        String key = String.valueOf(ex.getRequestHeaders().getFirst("secret_token"));
        for (JsonObject g : all("gyms")) if (id(g) == r.i("gym_id") || r.i("gym_id") == 0 && md5(String.valueOf(id(g))).equals(key)) r.gym = g;
        if (r.gym != null && r.gym.has("is_active") && num(r.gym, "is_active") == 0) throw new Fail(503, "This gym is suspended");
        if (r.gym == null && r.user != null) r.gym = find("gyms", num(r.user, "gym_id"));
        if (r.gym == null) r.gym = all("gyms").get(0);
        return r;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) p.put(URLDecoder.decode(kv.substring(0, e), UTF_8), URLDecoder.decode(kv.substring(e + 1), UTF_8));
        }
    }

    /** Splits a multipart body (read as ISO-8859-1, so bytes stay intact): text parts to r.p, files saved. */
    private void multipart(String s, String boundary, Req r) throws IOException {
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
        for (String part : s.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            Matcher n = name.matcher(head), f = file.matcher(head);
            if (!n.find()) continue;
            if (!f.find()) r.p.put(n.group(1), new String(data.getBytes(ISO_8859_1), UTF_8));
            else if (!data.isEmpty()) {
                String saved = (++uploadCount) + "_" + f.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                Files.write(uploads.resolve(saved), data.getBytes(ISO_8859_1));
                r.files.put(n.group(1), saved);
            }
        }
    }

    // ---------------------------------------------------------------- values

    private int me(Req r, String k) {
        return r.i(k) != 0 ? r.i(k) : caller(r);
    }

    private static int caller(Req r) {
        return r.user == null ? 0 : id(r.user);
    }

    /** The user named by k, else the Authorization user. */
    private JsonObject who(Req r, String k) {
        int id = me(r, k);
        JsonObject u = find("users", id);
        if (u == null) throw new Fail(id == 0 ? 401 : 200, id == 0 ? "Please log in first" : "User not found");
        return u;
    }

    private static JsonObject first(List<JsonObject> l) {
        return l.isEmpty() ? null : l.get(0);
    }

    private static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    private static JsonArray strArr(List<String> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    private static int id(JsonObject o) {
        return num(o, "id");
    }

    private static int num(JsonObject o, String k) {
        return toInt(str(o, k));
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static List<String> strs(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? tokens(e.toString()) : tokens(str(o, k));
    }

    private static int toInt(String s) {
        return (int) toDouble(s);
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The values of a list sent as JSON ["1","3"], [1,3] or plain 1,3. */
    private static List<String> tokens(String s) {
        List<String> l = new ArrayList<>();
        Matcher m = Pattern.compile("[^\\[\\]\",\\s]+").matcher(s);
        while (m.find()) l.add(m.group());
        return l;
    }

    private static List<Integer> ids(String s) {
        return tokens(s).stream().map(GymBackend::toInt).collect(Collectors.toList());
    }

    private static List<Integer> ints(JsonElement e) {
        return e == null ? new ArrayList<>() : ids(e.toString());
    }

    private static String strip0(String s) {
        return s.trim().replaceFirst("^0+(?=.)", "");
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    /** y-M-d (a time after it is ignored) or a unix time in seconds or milliseconds; null when neither. */
    private static LocalDate date(String s) {
        String t = s.trim().split("[ T]")[0];
        try {
            if (t.matches("\\d{9,}")) {
                long v = Long.parseLong(t);
                return Instant.ofEpochMilli(v < 100000000000L ? v * 1000 : v).atZone(ZoneId.systemDefault()).toLocalDate();
            }
            return LocalDate.parse(t, DateTimeFormatter.ofPattern("y-M-d"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A date as yyyy-MM-dd when it can be read, else as sent. */
    private static String day(String s) {
        LocalDate d = date(s);
        return d == null ? s.trim() : d.toString();
    }

    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
