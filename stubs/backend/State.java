package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's in-memory state, seeded from data.json: users (with password, PIN,
 * token, device id and wallet), the transactions made, uploaded files and the seeded catalogues
 * that each API area reads. Part of the stand-in in stubs/backend.
 */
public class State {
    /** The seed as read: every area takes its catalogue from here. */
    public final JsonObject seed;
    public final List<JsonObject> users = new ArrayList<>();
    public final List<Txn> txns = new ArrayList<>();
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private int nextId = 1000;

    State(JsonObject seed) {
        this.seed = seed;
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.add(user.getAsJsonObject().deepCopy());
        }
    }

    static State load() {
        return new State(resource("data.json"));
    }

    /** A seed file beside this class (data.json, or an API area's own catalogue file). */
    public static JsonObject resource(String name) {
        return JsonParser.parseReader(new InputStreamReader(
                State.class.getResourceAsStream(name), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A recorded money movement; each API area maps it to the shape its screen reads. */
    public static class Txn {
        public String id, mobile, type, product, productId, accountNo, status, date, operatorId, remark;
        public double amount, charge, opening, closing;
        public final Map<String, Object> extra = new LinkedHashMap<>();
    }

    public static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", true);
        map.put("message", message);
        map.put("data", data);
        return map;
    }

    public static Map<String, Object> fail(String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", false);
        map.put("message", message);
        map.put("data", null);
        return map;
    }

    /** Thrown by a handler to answer a failure with this message. */
    public static class Failure extends Exception {
        public final Object answer;

        public Failure(String message) {
            super(message);
            answer = fail(message);
        }
    }

    /** The user whose Token the request carries; an unknown token is "Customer Not Found". */
    public JsonObject user(Map<String, String> form) throws Failure {
        String token = form.get("Token");
        for (JsonObject user : users) {
            if (token != null && token.equals(user.get("Token").getAsString())) {
                return user;
            }
        }
        throw new Failure("Customer Not Found");
    }

    public JsonObject userByMobile(String mobile) {
        for (JsonObject user : users) {
            if (user.get("Mobile_Number").getAsString().equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /** The user as the app reads it: everything but the secrets. */
    public static JsonObject publicView(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("Password");
        copy.remove("Pin");
        return copy;
    }

    public void checkPin(JsonObject user, String pin) throws Failure {
        if (pin == null || !pin.equals(user.get("Pin").getAsString())) {
            throw new Failure("Invalid MPIN");
        }
    }

    public static double wallet(JsonObject user) {
        return user.get("Wallet").getAsDouble();
    }

    /** Rupees rounded to the paisa, as a payment backend keeps them. */
    public static double paise(double rupees) {
        return Math.round(rupees * 100) / 100.0;
    }

    public String newId(String prefix) {
        return prefix + (nextId++);
    }

    public static String now() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
    }

    /** Debits amount plus charge from the user's wallet and records a successful transaction. */
    public Txn debit(JsonObject user, String type, String product, String accountNo, double amount, double charge)
            throws Failure {
        if (amount <= 0) {
            throw new Failure("Invalid amount");
        }
        double opening = wallet(user);
        if (opening < amount + charge) {
            throw new Failure("Insufficient wallet balance");
        }
        Txn txn = record(user, type, product, accountNo, amount, "SUCCESS");
        txn.charge = charge;
        txn.opening = opening;
        txn.closing = paise(opening - amount - charge);
        user.addProperty("Wallet", txn.closing);
        return txn;
    }

    /** Credits the user's wallet and records it. */
    public Txn credit(JsonObject user, String type, String product, String accountNo, double amount) {
        Txn txn = record(user, type, product, accountNo, amount, "SUCCESS");
        txn.opening = wallet(user);
        txn.closing = paise(txn.opening + amount);
        user.addProperty("Wallet", txn.closing);
        return txn;
    }

    /** Records a transaction that moves no money (a failure, or a non-financial one). */
    public Txn record(JsonObject user, String type, String product, String accountNo, double amount, String status) {
        Txn txn = new Txn();
        txn.id = newId("TXN");
        txn.operatorId = newId("OP");
        txn.mobile = user.get("Mobile_Number").getAsString();
        txn.type = type;
        txn.product = product;
        txn.accountNo = accountNo;
        txn.amount = amount;
        txn.status = status;
        txn.date = now();
        txn.opening = txn.closing = wallet(user);
        txn.remark = type + " " + status;
        txns.add(txn);
        return txn;
    }

    public Txn txn(String id) {
        for (Txn txn : txns) {
            if (txn.id.equals(id)) {
                return txn;
            }
        }
        return null;
    }

    public JsonArray seedArray(String name) {
        return seed.getAsJsonArray(name);
    }
}
