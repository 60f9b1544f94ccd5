package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's calls for recharges, bill payments (BBPS, LIC, credit card) and their
 * catalogues, seeded from bills.json: operators and billers (with the parameters a biller asks
 * for), the number series behind operator detection, plans, DTH customers, bills and LIC policies.
 * A bill fetch hands out an id that the payment must bring back; payments debit the wallet and
 * credit the payer and its parent the commission their roles' margins (ledger.json) give.
 */
class BillsApi {
    static void register(BackendStub stub) {
        JsonObject seed = State.resource("bills.json");
        Map<String, JsonObject> fetched = new HashMap<>();

        stub.register("getProducts", (form, state) -> {
            state.user(form);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("operators")) {
                JsonObject op = e.getAsJsonObject();
                if (op.get("Type").getAsString().equalsIgnoreCase(form.getOrDefault("Type", ""))) {
                    list.add(Map.of("Id", op.get("Id").getAsInt(), "Name", op.get("Name").getAsString()));
                }
            }
            if (list.isEmpty()) {
                throw new State.Failure("No operators for " + form.get("Type"));
            }
            return State.ok("Operators", list);
        });
        stub.register("getOperatorName", (form, state) -> {
            String mobile = form.getOrDefault("Mobileno", "");
            JsonElement name = mobile.length() == 10 ? seed.getAsJsonObject("numberSeries").get(mobile.substring(0, 5)) : null;
            Map<String, Object> records = new LinkedHashMap<>();
            records.put("status", name == null ? 0 : 1);
            records.put("Operator", name == null ? "" : name.getAsString());
            records.put("circle", name == null ? "" : "Delhi NCR");
            records.put("desc", name == null ? "Operator not found for " + mobile : "");
            return Map.of("tel", mobile, "time", 0.02, "records", records);
        });
        stub.register("getRofferMobileWeb", (form, state) -> {
            JsonElement plans = seed.getAsJsonObject("plans").get(form.getOrDefault("Operator", ""));
            return Map.of("records", plans == null ? List.of() : plans);
        });
        stub.register("getRofferDTHWeb", (form, state) -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("dthCustomers")) {
                JsonObject customer = e.getAsJsonObject();
                if (customer.get("Operator").getAsString().equals(form.get("Operator"))
                        && customer.get("CustomerId").getAsString().equals(form.get("MobileNo"))) {
                    records.add(customer);
                }
            }
            return Map.of("records", records);
        });
        stub.register("doRecharge", (form, state) -> {
            JsonObject user = state.user(form);
            state.checkPin(user, form.get("mpin"));
            JsonObject op = operator(seed, form.get("ProductId"), form.get("Type"));
            String account = form.getOrDefault("AccountNo", "");
            if (op.get("Type").getAsString().equals("DTH") ? account.isEmpty() : !account.matches("[0-9]{10}")) {
                throw new State.Failure("Invalid account number " + account);
            }
            State.Txn txn = state.debit(user, "RECHARGE", op.get("Name").getAsString(), account, amount(form), 0);
            return State.ok(op.get("Name").getAsString() + " recharge of Rs " + form.get("Amount") + " for " + account + " successful", answer(state, user, txn));
        });

        stub.register("getBillerDetails", (form, state) -> {
            state.user(form);
            JsonObject op = operator(seed, form.get("biller_id"), null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("billerId", op.get("Id").getAsString());
            data.put("parameters", op.get("parameters"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("statuscode", op.has("parameters") ? "TXN" : "ERR");
            answer.put("data", op.has("parameters") ? data : null);
            return answer;
        });
        stub.register("getDoBillFetch", (form, state) -> {
            state.user(form);
            JsonObject op = operator(seed, form.get("biller_id"), null);
            JsonObject first = op.getAsJsonArray("parameters").get(0).getAsJsonObject();
            JsonObject bill = bill(seed, op, form.getOrDefault(first.get("name").getAsString(), ""));
            if (bill == null) {
                return noBill();
            }
            String id = state.newId("BF");
            fetched.put(id, bill);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("enquiryReferenceId", id);
            data.put("CustomerName", bill.get("Name").getAsString());
            data.put("BillAmount", bill.get("Amount").getAsString());
            data.put("BillDate", bill.get("BillDate").getAsString());
            data.put("BillDueDate", bill.get("DueDate").getAsString());
            return Map.of("statuscode", "TXN", "status", "Bill fetched", "data", data);
        });
        stub.register("checkBBPS", (form, state) -> {
            state.user(form);
            JsonObject bill = bill(seed, operator(seed, form.get("biller_id"), null), form.getOrDefault("AccountNo", ""));
            if (bill == null) {
                return noBill();
            }
            String id = state.newId("BF");
            fetched.put(id, bill);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ipay_id", id);
            data.put("customername", bill.get("Name").getAsString());
            data.put("billnumber", bill.get("BillNumber").getAsString());
            data.put("billperiod", bill.get("Period").getAsString());
            data.put("billdate", bill.get("BillDate").getAsString());
            data.put("billduedate", bill.get("DueDate").getAsString());
            data.put("billamount", bill.get("Amount").getAsString());
            return Map.of("statuscode", "TXN", "status", "Bill fetched", "data", data);
        });
        stub.register("doBBPS", (form, state) -> {
            JsonObject user = state.user(form);
            state.checkPin(user, form.get("mpin"));
            JsonObject op = operator(seed, form.get("ProductId"), form.get("Type"));
            JsonObject bill = fetched.get(form.getOrDefault("biller_billfetchId", ""));
            if (bill == null || bill.get("Biller").getAsInt() != op.get("Id").getAsInt()
                    || !bill.get("Account").getAsString().equals(form.get("AccountNo"))) {
                throw new State.Failure("Please fetch the bill first");
            }
            State.Txn txn = state.debit(user, "BBPS", op.get("Name").getAsString(), form.get("AccountNo"), amount(form), 0);
            fetched.remove(form.get("biller_billfetchId"));
            txn.extra.put("PayeeName", bill.get("Name").getAsString());
            txn.extra.put("PayeeMobile", form.getOrDefault("biller_Mobile", ""));
            return State.ok("Bill of Rs " + form.get("Amount") + " paid to " + op.get("Name").getAsString(), answer(state, user, txn));
        });

        stub.register("billFetchLIC", (form, state) -> {
            state.user(form);
            JsonObject policy = policy(seed, form.get("canumber"));
            Map<String, Object> answer = State.fail("Policy not found");
            if (policy != null) {
                JsonObject fetch = policy.deepCopy();
                fetch.addProperty("acceptPayment", true);
                fetch.addProperty("acceptPartPay", false);
                answer = State.ok("Bill fetched", null);
                answer.put("name", policy.get("userName").getAsString());
                answer.put("amount", policy.get("billAmount").getAsString());
                answer.put("bill_fetch", fetch);
            }
            return answer;
        });
        stub.register("payLICBill", (form, state) -> {
            JsonObject user = state.user(form);
            state.checkPin(user, form.get("mpin"));
            JsonObject policy = policy(seed, form.get("canumber"));
            if (policy == null) {
                throw new State.Failure("Policy not found");
            }
            State.Txn txn = state.debit(user, "BBPS", "LIC Premium", form.get("canumber"), amount(form), 0);
            txn.extra.put("PayeeName", policy.get("userName").getAsString());
            txn.extra.put("PayeeMobile", policy.get("cellNumber").getAsString());
            return State.ok("LIC premium paid", answer(state, user, txn));
        });
        stub.register("doCreditCard", (form, state) -> {
            JsonObject user = state.user(form);
            state.checkPin(user, form.get("mpin"));
            String account = form.getOrDefault("AccountNo", "");
            if (account.length() < 10 || form.getOrDefault("Name", "").isEmpty()) {
                throw new State.Failure("Card number and card holder name are required");
            }
            State.Txn txn = state.debit(user, "BBPS", "Credit Card Bill", account, amount(form), 0);
            txn.extra.put("PayeeName", form.get("Name"));
            return State.ok("Credit card bill paid", answer(state, user, txn));
        });
    }

    /** The seeded operator or biller with this id (and of this Type when one is given). */
    static JsonObject operator(JsonObject seed, String id, String type) throws State.Failure {
        for (JsonElement e : seed.getAsJsonArray("operators")) {
            JsonObject op = e.getAsJsonObject();
            if (op.get("Id").getAsString().equals(id) && (type == null || op.get("Type").getAsString().equalsIgnoreCase(type))) {
                return op;
            }
        }
        throw new State.Failure("Invalid operator");
    }

    static JsonObject bill(JsonObject seed, JsonObject biller, String account) {
        for (JsonElement e : seed.getAsJsonArray("bills")) {
            JsonObject bill = e.getAsJsonObject();
            if (bill.get("Biller").getAsInt() == biller.get("Id").getAsInt() && bill.get("Account").getAsString().equalsIgnoreCase(account)) {
                return bill;
            }
        }
        return null;
    }

    static Map<String, Object> noBill() {
        return Map.of("statuscode", "ERR", "status", "No bill due for this account", "data", "");
    }

    static JsonObject policy(JsonObject seed, String canumber) {
        for (JsonElement e : seed.getAsJsonArray("licPolicies")) {
            if (e.getAsJsonObject().get("canumber").getAsString().equals(canumber)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static double amount(Map<String, String> form) {
        try {
            return Double.parseDouble(form.getOrDefault("Amount", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The margin the user's role earns on the payment's product (% of the amount, or the flat sum),
     * credited to its wallet as a COMMISSION; 0 for a product with no margin.
     */
    static double commission(State state, JsonObject user, State.Txn txn) {
        JsonElement margins = LedgerApi.MARGINS.get(user.get("CustomerRoleId").getAsString());
        for (JsonElement e : margins == null ? new JsonArray() : margins.getAsJsonArray()) {
            JsonObject margin = e.getAsJsonObject();
            if (margin.get("ProductName").getAsString().equalsIgnoreCase(txn.product)) {
                double value = margin.get("CommissionValues").getAsDouble();
                double earned = State.paise(margin.get("CommissionType").getAsString().equals("%") ? txn.amount * value / 100 : value);
                state.credit(user, "COMMISSION", txn.product + " commission", txn.mobile, earned);
                return earned;
            }
        }
        return 0;
    }

    /**
     * A payment as the app reads it (common_transaction_model.Data), once the payer and its parent
     * are paid their commission.
     */
    static Map<String, Object> answer(State state, JsonObject user, State.Txn txn) {
        JsonObject parent = state.userByMobile(user.get("Parent").getAsString());
        if (parent != null) {
            commission(state, parent, txn);
        }
        double earned = commission(state, user, txn);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("TnxId", txn.id);
        data.put("Status", txn.status);
        data.put("Oprater_ID", txn.operatorId);
        data.put("Vender_ID", txn.operatorId);
        data.put("Agent_ID", txn.mobile);
        data.put("RechargeAmount", String.valueOf(txn.amount));
        data.put("RechargeMobile", txn.accountNo);
        data.put("CommissionAmt", String.valueOf(earned));
        data.put("BalAmount", String.valueOf(txn.closing));
        return data;
    }
}
