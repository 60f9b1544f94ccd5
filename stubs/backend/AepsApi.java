package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The backend stand-in's calls for AEPS, micro-ATM and their onboarding. Catalogue and customer
 * bank accounts come from aeps.json. Per agent and bank mode (ICICI, FINO) it keeps the one-time
 * registration, the day of the last daily authentication and a pending agent authentication
 * (TXN_AUTH) that the next cash withdrawal at that bank uses up. A withdrawal or Aadhaar Pay
 * debits the customer's account and credits the agent's wallet (type AEPS); a micro-ATM
 * withdrawal credits it too (type MATM). The merchant code issued by customerKycFino counts as
 * partner onboarding, since the partner's activation notice cannot reach this stand-in.
 */
class AepsApi {
    /** An agent's standing with one bank mode. */
    static class Agent {
        boolean registered;
        String authDay = "";
        String txnAuthIin = "";
    }

    final JsonObject seed;
    final Map<String, Agent> agents = new HashMap<>();
    final List<JsonObject> accounts = new ArrayList<>();
    /** Micro-ATM transactions started and not yet updated, by agent mobile: type, amount. */
    final Map<String, String[]> matmPending = new HashMap<>();

    AepsApi() {
        seed = State.resource("aeps.json");
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("registered").entrySet()) {
            for (JsonElement type : entry.getValue().getAsJsonArray()) {
                agent(entry.getKey(), type.getAsString()).registered = true;
            }
        }
        for (JsonElement account : seed.getAsJsonArray("accounts")) {
            accounts.add(account.getAsJsonObject().deepCopy());
        }
    }

    static void register(BackendStub stub) {
        AepsApi api = new AepsApi();
        stub.register("getBankInstantAeps", api::banksIcici);
        stub.register("getBankFino", api::banksFino);
        stub.register("get2WayAuthentication", (form, state) -> {
            Agent agent = api.agent(state.user(form), form.get("Type"));
            return State.ok("AEPS status", flags(agent));
        });
        stub.register("doAepsRegistration", api::registration);
        stub.register("doAepsAutentication", api::authentication);
        stub.register("aepsTransaction", api::icici);
        stub.register("aepsTransactionFino", api::fino);
        stub.register("customerKycFino", api::kyc);
        stub.register("getPaySprintKey", (form, state) -> {
            if (str(state.user(form), "merchantcode").isEmpty()) {
                throw new State.Failure("Complete merchant KYC first");
            }
            return State.ok("PaySprint key", api.seed.get("paysprint"));
        });
        stub.register("matmTransactionGenrate", api::matmGenerate);
        stub.register("matmTransactionUpdate", api::matmUpdate);
    }

    static String str(JsonObject user, String key) {
        return user.get(key).getAsString();
    }

    static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    Agent agent(String mobile, String type) {
        return agents.computeIfAbsent(mobile + "/" + ("ICICI".equalsIgnoreCase(type) ? "ICICI" : "FINO"), k -> new Agent());
    }

    Agent agent(JsonObject user, String type) {
        return agent(str(user, "Mobile_Number"), type);
    }

    static Map<String, Object> flags(Agent agent) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isRegistraton", agent.registered);
        data.put("isAuthorized", agent.registered && today().equals(agent.authDay));
        return data;
    }

    Object banksIcici(Map<String, String> form, State state) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("banks")) {
            JsonObject bank = element.getAsJsonObject();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("bankId", bank.get("bankId").getAsInt());
            row.put("name", bank.get("name").getAsString());
            row.put("iin", bank.get("iin").getAsString());
            row.put("ifscGlobal", bank.get("ifscGlobal").getAsString());
            row.put("aepsEnabled", bank.get("aeps").getAsBoolean());
            row.put("aadhaarpayEnabled", bank.get("aadhaarPay").getAsBoolean());
            list.add(row);
        }
        return State.ok("Bank list", list);
    }

    /** The partner's list: a bare array of the banks it serves for AEPS. */
    Object banksFino(Map<String, String> form, State state) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("banks")) {
            JsonObject bank = element.getAsJsonObject();
            if (bank.get("aeps").getAsBoolean()) {
                list.add(Map.of("bankName", bank.get("name").getAsString(), "iinno", bank.get("iin").getAsString()));
            }
        }
        return list;
    }

    JsonObject bank(String iin) throws State.Failure {
        for (JsonElement element : seed.getAsJsonArray("banks")) {
            if (element.getAsJsonObject().get("iin").getAsString().equals(iin)) {
                return element.getAsJsonObject();
            }
        }
        throw new State.Failure("Unknown bank IIN " + iin);
    }

    /** A capture the RD service reported good: PID XML with errCode 0, a session key and data. */
    static void checkPid(String xml) throws State.Failure {
        if (xml == null || !xml.contains("<PidData") || !xml.contains("errCode=\"0\"")
                || !xml.contains("<Skey") || !xml.contains("<Data")) {
            throw new State.Failure("Invalid fingerprint data");
        }
    }

    Object registration(Map<String, String> form, State state) throws State.Failure {
        Agent agent = agent(state.user(form), form.get("Type"));
        checkPid(form.get("data"));
        if (agent.registered) {
            throw new State.Failure("Agent already registered for AEPS");
        }
        agent.registered = true;
        return State.ok("AEPS registration successful", flags(agent));
    }

    Object authentication(Map<String, String> form, State state) throws State.Failure {
        Agent agent = agent(state.user(form), form.get("Type"));
        if (!agent.registered) {
            throw new State.Failure("Agent not registered for AEPS");
        }
        checkPid(form.get("data"));
        String type = form.getOrDefault("AepsType", "");
        if (type.equals("DAILY_LOGIN")) {
            agent.authDay = today();
            return State.ok("Daily authentication successful", flags(agent));
        }
        if (type.equals("TXN_AUTH")) {
            if (!today().equals(agent.authDay)) {
                throw new State.Failure("Daily authentication pending");
            }
            agent.txnAuthIin = bank(form.get("bankiin")).get("iin").getAsString();
            return State.ok("Agent authenticated", flags(agent));
        }
        throw new State.Failure("Invalid AepsType " + type);
    }

    Object icici(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        if (!"0".equals(form.get("errCode")) || form.getOrDefault("pidData", "").isEmpty()
                || form.getOrDefault("sessionKey", "").isEmpty() || form.getOrDefault("hmac", "").isEmpty()) {
            throw new State.Failure("Invalid fingerprint data");
        }
        String op = Map.of("WAP", "CW", "BAP", "BE", "SAP", "MS", "MZZ", "M").get(form.getOrDefault("sp_key", ""));
        if (op == null) {
            throw new State.Failure("Invalid sp_key");
        }
        return transact(state, user, "ICICI", op, form.get("mobile"), form.get("aadhaar_uid"), form.get("bankiin"), form.get("amount"));
    }

    Object fino(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        checkPid(form.get("data"));
        String op = form.getOrDefault("transactionType", "");
        if (!List.of("CW", "BE", "MS", "M").contains(op)) {
            throw new State.Failure("Invalid transactionType");
        }
        return transact(state, user, "FINO", op, form.get("mobilenumber"), form.get("adhaarnumber"),
                form.get("nationalbankidentification"), form.get("amount"));
    }

    /** One AEPS transaction on the customer's account at the bank, answered in the mode's shape. */
    Object transact(State state, JsonObject user, String mode, String op, String mobile, String aadhaar, String iin,
                    String amountText) throws State.Failure {
        Agent agent = agent(user, mode);
        if (!flags(agent).get("isAuthorized").equals(true)) {
            throw new State.Failure("Complete AEPS registration and daily authentication first");
        }
        if (mobile == null || !mobile.matches("\\d{10}")) {
            throw new State.Failure("Invalid customer mobile number");
        }
        if (aadhaar == null || !aadhaar.matches("\\d{12}")) {
            throw new State.Failure("Invalid Aadhaar number");
        }
        JsonObject bank = bank(iin);
        String bankName = bank.get("name").getAsString();
        JsonObject account = null;
        for (JsonObject candidate : accounts) {
            if (candidate.get("aadhaar").getAsString().equals(aadhaar) && candidate.get("iin").getAsString().equals(iin)) {
                account = candidate;
            }
        }
        if (account == null) {
            throw new State.Failure("No account linked to this Aadhaar at " + bankName);
        }
        double balance = account.get("balance").getAsDouble();
        double amount = 0;
        if (op.equals("CW") || op.equals("M")) {
            JsonObject limits = seed.getAsJsonObject("limits");
            try {
                amount = Double.parseDouble(amountText);
            } catch (NumberFormatException | NullPointerException e) {
                throw new State.Failure("Invalid amount");
            }
            if (amount <= 0 || amount > limits.get("maxWithdrawal").getAsDouble()
                    || (op.equals("CW") && amount < limits.get("minWithdrawal").getAsDouble())) {
                throw new State.Failure("Amount must be between " + limits.get("minWithdrawal") + " and " + limits.get("maxWithdrawal"));
            }
            if (op.equals("M") && !bank.get("aadhaarPay").getAsBoolean()) {
                throw new State.Failure("Aadhaar Pay is not available for " + bankName);
            }
            if (op.equals("CW")) {
                if (!iin.equals(agent.txnAuthIin)) {
                    throw new State.Failure("Agent authentication required before cash withdrawal");
                }
                agent.txnAuthIin = "";
            }
            if (amount > balance) {
                throw new State.Failure("Insufficient balance in customer account");
            }
            balance -= amount;
            account.addProperty("balance", balance);
            JsonObject entry = new JsonObject();
            entry.addProperty("date", today());
            entry.addProperty("txnType", "Dr");
            entry.addProperty("amount", money(amount));
            entry.addProperty("narration", (op.equals("CW") ? "AEPS CW " : "AADHAAR PAY ") + str(user, "Outlet_Name").toUpperCase(Locale.US));
            account.getAsJsonArray("statement").add(entry);
        }
        String product = Map.of("CW", "Cash Withdrawal", "BE", "Balance Enquiry", "MS", "Mini Statement", "M", "Aadhaar Pay").get(op);
        String masked = "XXXXXXXX" + aadhaar.substring(8);
        State.Txn txn = amount > 0 ? state.credit(user, "AEPS", product, masked, amount)
                : state.record(user, "AEPS", product, masked, 0, "SUCCESS");
        JsonArray rows = new JsonArray();
        JsonArray statement = account.getAsJsonArray("statement");
        if (op.equals("MS")) {
            int n = seed.getAsJsonObject("limits").get("statementRows").getAsInt();
            for (int i = Math.max(0, statement.size() - n); i < statement.size(); i++) {
                rows.add(statement.get(i));
            }
        }
        JsonObject response = new JsonObject();
        if (mode.equals("ICICI")) {
            JsonObject data = new JsonObject();
            data.addProperty("balance", money(balance));
            data.add("mini_statement", rows);
            response.addProperty("Status", true);
            response.addProperty("Message", product + " successful");
            response.addProperty("TransactionId", txn.id);
            response.add("data", data);
        } else {
            response.addProperty("status", true);
            response.addProperty("message", product + " successful");
            response.addProperty("balanceamount", money(balance));
            response.add("ministatement", rows);
        }
        txn.extra.put("BankName", bankName);
        txn.extra.put("PayeeName", account.get("name").getAsString());
        txn.extra.put("PayeeMobile", mobile);
        txn.extra.put("ApiResponse", response.toString());
        txn.extra.put("isfino", mode.equals("FINO"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("TnxId", txn.id);
        answer.put("Status", txn.status);
        answer.put("BalAmount", money(balance));
        return State.ok(product + " successful", answer);
    }

    /** Status true once the agent has a merchant code; otherwise one is issued for onboarding. */
    Object kyc(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        boolean onboarded = !str(user, "merchantcode").isEmpty();
        if (!onboarded) {
            user.addProperty("merchantcode", "KRM" + str(user, "Mobile_Number"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("merchantcode", str(user, "merchantcode"));
        data.put("mobile", str(user, "Mobile_Number"));
        data.put("firm", str(user, "Outlet_Name"));
        data.put("email", str(user, "Email"));
        Map<String, Object> answer = State.ok(onboarded ? "Merchant onboarded" : "Merchant onboarding pending", data);
        answer.put("status", onboarded);
        return answer;
    }

    Object matmGenerate(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        String merchant = str(user, "merchantcode");
        if (merchant.isEmpty()) {
            throw new State.Failure("Merchant not onboarded for micro-ATM");
        }
        if (!form.getOrDefault("mobile", "").matches("\\d{10}")) {
            throw new State.Failure("Invalid customer mobile number");
        }
        String type = form.getOrDefault("transactionType", "");
        String amount = form.getOrDefault("amount", "");
        if (type.equals("CW")) {
            if (!amount.matches("\\d+") || Integer.parseInt(amount) < 100 || Integer.parseInt(amount) > 10000) {
                throw new State.Failure("Amount must be between 100 and 10000");
            }
        } else if (type.equals("BE")) {
            amount = "0";
        } else {
            throw new State.Failure("Invalid transactionType");
        }
        matmPending.put(str(user, "Mobile_Number"), new String[]{type, amount});
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("partnerId", seed.getAsJsonObject("paysprint").get("partnerId").getAsString());
        data.put("apiKey", seed.getAsJsonObject("paysprint").get("JWTKey").getAsString());
        data.put("merchantCode", merchant);
        data.put("subMerchantId", merchant);
        data.put("referenceNumber", state.newId("MATM"));
        return State.ok("Transaction initiated", data);
    }

    Object matmUpdate(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        String[] started = matmPending.remove(str(user, "Mobile_Number"));
        if (started == null) {
            throw new State.Failure("No micro-ATM transaction started");
        }
        if (!"true".equals(form.get("status"))) {
            throw new State.Failure("" + form.get("message"));
        }
        if (!started[0].equals(form.get("dataTransType"))) {
            throw new State.Failure("Transaction type does not match the one started");
        }
        String mobile = form.getOrDefault("mobile", "");
        State.Txn txn;
        if (started[0].equals("CW")) {
            double amount;
            try {
                amount = Double.parseDouble(form.getOrDefault("dataTransAmount", ""));
            } catch (NumberFormatException e) {
                throw new State.Failure("Invalid amount");
            }
            if (amount != Double.parseDouble(started[1])) {
                throw new State.Failure("Amount does not match the one started");
            }
            txn = state.credit(user, "MATM", "Micro ATM Cash Withdrawal", mobile, amount);
        } else {
            txn = state.record(user, "MATM", "Micro ATM Balance Enquiry", mobile, 0, "SUCCESS");
        }
        txn.operatorId = form.getOrDefault("dataBalRrn", txn.operatorId);
        txn.extra.put("BankName", form.getOrDefault("dataBankName", ""));
        txn.extra.put("PayeeMobile", mobile);
        txn.extra.put("Note", "RRN " + txn.operatorId);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("TnxId", txn.id);
        answer.put("Status", txn.status);
        answer.put("BalAmount", form.getOrDefault("dataBalAmount", ""));
        return State.ok("Transaction successful", answer);
    }
}
