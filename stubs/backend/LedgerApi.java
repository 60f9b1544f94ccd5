package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The backend stand-in's calls for ledgers, reports, margins and the distributor's tools: the
 * ledger (from the recorded transactions), ledger types, margins and roles (from ledger.json), the
 * down team (users whose "Parent" is the caller's mobile), new members and wallet transfers to them.
 */
class LedgerApi {
    static final JsonObject SEED = State.resource("ledger.json");
    /** Each role's margins: getMargin shows them, BillsApi pays commission by them. */
    static final JsonObject MARGINS = SEED.getAsJsonObject("margins");

    static void register(BackendStub stub) {
        stub.register("getLedgerType", (form, state) -> {
            state.user(form);
            return State.ok("Ledger types", SEED.get("ledgerTypes"));
        });
        stub.register("getLedger", LedgerApi::ledger);
        stub.register("getMargin", (form, state) -> {
            JsonElement margins = MARGINS.get(state.user(form).get("CustomerRoleId").getAsString());
            return State.ok("Margins", margins == null ? new JsonArray() : margins);
        });
        stub.register("getDashboard", StartApi::dashboard);
        stub.register("getDownTeam", LedgerApi::downTeam);
        stub.register("getCustomerRoles", (form, state) -> State.ok("Roles", roles(SEED, state.user(form))));
        stub.register("CreateCustomer", (form, state) -> createCustomer(form, state, SEED));
    }

    /** The caller's ledger, or with CustomerId a downline member's: money movements, newest first. */
    static Object ledger(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        String customerId = form.getOrDefault("CustomerId", "");
        JsonObject owner = customerId.isEmpty() ? user : member(state, user, customerId);
        String mobile = owner.get("Mobile_Number").getAsString();
        String top = form.getOrDefault("Top", "");
        int limit = top.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(top);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = state.txns.size() - 1; i >= 0 && rows.size() < limit; i--) {
            State.Txn txn = state.txns.get(i);
            if (txn.mobile.equals(mobile) && txn.opening != txn.closing && StartApi.inRange(txn.date, form)
                    && StartApi.matches(form.get("Type"), txn.type) && StartApi.matches(form.get("TransactionId"), txn.id)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("TransactionId", txn.id);
                row.put("TransactionDate", txn.date);
                row.put("Description", txn.product + (txn.accountNo == null ? "" : " " + txn.accountNo)
                        + " (opening " + money(txn.opening) + ")");
                row.put("Credit", money(Math.max(0, txn.closing - txn.opening)));
                row.put("Debit", money(Math.max(0, txn.opening - txn.closing)));
                row.put("Balance", money(txn.closing));
                rows.add(row);
            }
        }
        return State.ok("Ledger", rows);
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    /** A user whose Parent is the caller's mobile. */
    static JsonObject member(State state, JsonObject user, String mobile) throws State.Failure {
        JsonObject member = state.userByMobile(mobile);
        if (member == null || !isParent(user, member)) {
            throw new State.Failure("Member not found in your down team");
        }
        return member;
    }

    static boolean isParent(JsonObject user, JsonObject member) {
        return member.has("Parent") && member.get("Parent").getAsString().equals(user.get("Mobile_Number").getAsString());
    }

    static Object downTeam(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject other : state.users) {
            if (isParent(user, other)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("MobileNo", other.get("Mobile_Number").getAsString());
                row.put("Wallet", money(State.wallet(other)));
                row.put("TransferTo", other.get("Mobile_Number").getAsString());
                row.put("Name", other.get("Name").getAsString());
                row.put("OutletName", other.get("Outlet_Name").getAsString());
                list.add(row);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", true);
        answer.put("message", list.isEmpty() ? "No members yet" : "Down team");
        answer.put("list", list);
        return answer;
    }

    /** The roles a user may add: those below its own (a higher role id). */
    static JsonArray roles(JsonObject seed, JsonObject user) {
        JsonArray roles = new JsonArray();
        for (JsonElement role : seed.getAsJsonArray("roles")) {
            if (role.getAsJsonObject().get("CustomerRoleId").getAsInt() > user.get("CustomerRoleId").getAsInt()) {
                roles.add(role);
            }
        }
        return roles;
    }

    /** A sign-up made by the caller for a member of a role below it; the member's Parent is the caller. */
    static Object createCustomer(Map<String, String> form, State state, JsonObject seed) throws State.Failure {
        JsonObject user = state.user(form);
        String role = form.getOrDefault("CustomerRoleId", "");
        boolean allowed = false;
        for (JsonElement r : roles(seed, user)) {
            allowed |= r.getAsJsonObject().get("CustomerRoleId").getAsString().equals(role);
        }
        if (!allowed) {
            throw new State.Failure("You can not add a member of this type");
        }
        StartApi.signUp(form, state);
        JsonObject member = state.userByMobile(form.get("MobileNo"));
        member.addProperty("CustomerRoleId", Integer.parseInt(role));
        member.addProperty("Parent", user.get("Mobile_Number").getAsString());
        member.addProperty("Address", form.getOrDefault("Address", ""));
        member.addProperty("GstNo", form.getOrDefault("GstNo", ""));
        member.addProperty("DeviceId", "");
        return State.ok("Member " + form.get("Name") + " added. Login details have been sent to " + form.get("MobileNo"), null);
    }
}
