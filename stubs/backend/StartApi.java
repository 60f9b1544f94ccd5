package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's calls for the start path: login, the saved user, sign-up, forgotten
 * password, the home tabs' banners, alerts and dashboard, and the transaction lists.
 */
class StartApi {
    static void register(BackendStub stub) {
        stub.register("doLogin", StartApi::doLogin);
        stub.register("getCustomer", (form, state) -> State.ok("Customer found", State.publicView(state.user(form))));
        stub.register("CustomerSignUp", StartApi::signUp);
        stub.register("doForgetPassword", StartApi::forgetPassword);
        stub.register("updateForgetPassword", StartApi::updateForgetPassword);
        stub.register("Banner", StartApi::banner);
        stub.register("getAlert", (form, state) -> {
            state.user(form);
            return State.ok("Alerts", state.seedArray("alerts"));
        });
        stub.register("getDashBoard", StartApi::dashboard);
        stub.register("getTransaction", StartApi::transactions);
        stub.register("getTransactionType", (form, state) -> {
            state.user(form);
            return State.ok("Types", state.seedArray("transactionTypes"));
        });
        stub.register("recipt", StartApi::receipt);
        stub.register("getTransactionStatus", (form, state) -> {
            state.user(form);
            return State.ok("Status", state.seedArray("transactionStatus"));
        });
    }

    static Object doLogin(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.userByMobile(form.get("MobileNo"));
        if (user == null || !user.get("Password").getAsString().equals(form.get("Password"))) {
            throw new State.Failure("Invalid mobile number or password");
        }
        return State.ok("Login successful", State.publicView(user));
    }

    static Object signUp(Map<String, String> form, State state) throws State.Failure {
        String mobile = form.getOrDefault("MobileNo", "");
        if (mobile.length() != 10 || form.getOrDefault("Name", "").isEmpty()) {
            throw new State.Failure("Name and a 10 digit mobile number are required");
        }
        if (state.userByMobile(mobile) != null) {
            throw new State.Failure("Mobile number already registered");
        }
        JsonObject user = state.seed.getAsJsonObject("newUser").deepCopy();
        user.addProperty("Name", form.get("Name"));
        user.addProperty("Mobile_Number", mobile);
        user.addProperty("Email", form.getOrDefault("EmailId", ""));
        user.addProperty("Pancard", form.getOrDefault("PanNo", ""));
        user.addProperty("AadharNo", form.getOrDefault("AadhaarNo", ""));
        user.addProperty("Outlet_Name", form.getOrDefault("OutlateName", ""));
        user.addProperty("DeviceId", form.getOrDefault("DeviceId", ""));
        user.addProperty("Token", state.newId("tok-"));
        user.addProperty("validfrom", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        state.users.add(user);
        return State.ok("Registration successful. Your password has been sent to your mobile number", null);
    }

    static Object forgetPassword(Map<String, String> form, State state) throws State.Failure {
        if (state.userByMobile(form.get("MobileNo")) == null) {
            throw new State.Failure("Mobile number not registered");
        }
        return State.ok("OTP sent to your mobile number", null);
    }

    static Object updateForgetPassword(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.userByMobile(form.get("MobileNo"));
        if (user == null) {
            throw new State.Failure("Mobile number not registered");
        }
        if (!state.seed.get("otp").getAsString().equals(form.get("otp"))) {
            throw new State.Failure("Invalid OTP");
        }
        user.addProperty("Password", form.getOrDefault("Password", ""));
        return State.ok("Password changed successfully", null);
    }

    static Object banner(Map<String, String> form, State state) throws State.Failure {
        state.user(form);
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement banner : state.seedArray("banners")) {
            if (banner.getAsJsonObject().get("Type").getAsString().equalsIgnoreCase(form.get("Type"))) {
                list.add(banner);
            }
        }
        return State.ok("Banners", list);
    }

    /** Dates as the app sends them (d/M/yyyy); a day's end is inclusive. */
    static boolean inRange(String txnDate, Map<String, String> form) {
        try {
            SimpleDateFormat day = new SimpleDateFormat("d/M/yyyy");
            Date date = day.parse(txnDate.substring(0, 10));
            String start = form.getOrDefault("StartDate", "");
            String end = form.getOrDefault("EndDate", "");
            return (start.isEmpty() || !date.before(day.parse(start))) && (end.isEmpty() || !date.after(day.parse(end)));
        } catch (ParseException e) {
            return false;
        }
    }

    static Object dashboard(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        String mobile = user.get("Mobile_Number").getAsString();
        double sales = 0, pending = 0, failed = 0, commission = 0, purchase = 0, transfer = 0, revert = 0;
        for (State.Txn txn : state.txns) {
            if (!txn.mobile.equals(mobile) || !inRange(txn.date, form)) {
                continue;
            }
            if (txn.status.equals("PENDING")) {
                pending += txn.amount;
            } else if (txn.status.equals("FAILED")) {
                failed += txn.amount;
            } else if (txn.type.equals("COMMISSION")) {
                commission += txn.amount;
            } else if (txn.type.equals("PURCHASE")) {
                purchase += txn.amount;
            } else if ("WALLET TRANSFER".equalsIgnoreCase(txn.product)) {
                transfer += txn.amount;
            } else if ("WALLLET REVERT".equalsIgnoreCase(txn.product)) {
                revert += txn.amount;
            } else {
                sales += txn.amount;
            }
        }
        int customers = 0;
        for (JsonObject other : state.users) {
            if (other.has("Parent") && other.get("Parent").getAsString().equals(mobile)) {
                customers++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Sales", sales);
        data.put("Pending", pending);
        data.put("FAILED", failed);
        data.put("Commission", commission);
        data.put("Purchase", purchase);
        data.put("Wallet", State.wallet(user));
        data.put("WalletTransfer", transfer);
        data.put("WalletRevert", revert);
        data.put("Customer", (double) customers);
        return State.ok("Dashboard", data);
    }

    static Object transactions(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        String mobile = user.get("Mobile_Number").getAsString();
        int top = Integer.parseInt(form.getOrDefault("Top", "50").isEmpty() ? "50" : form.get("Top"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = state.txns.size() - 1; i >= 0 && list.size() < top; i--) {
            State.Txn txn = state.txns.get(i);
            if (txn.mobile.equals(mobile) && inRange(txn.date, form)
                    && matches(form.get("Type"), txn.type) && matches(form.get("Status"), txn.status)
                    && matches(form.get("TransactionId"), txn.id) && matches(form.get("AccountNo"), txn.accountNo)
                    && (form.getOrDefault("Amount", "").isEmpty() || Double.parseDouble(form.get("Amount")) == txn.amount)) {
                list.add(row(txn, user));
            }
        }
        return State.ok("Transactions", list);
    }

    static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equalsIgnoreCase(value);
    }

    /** A transaction in the shape the history lists read (common_history_model.Datum). */
    static Map<String, Object> row(State.Txn txn, JsonObject user) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("TransactionId", txn.id);
        row.put("TransactionDate", txn.date);
        row.put("CustomerName", user.get("Name").getAsString());
        row.put("ProductName", txn.product);
        row.put("Status", txn.status);
        row.put("Amount", String.valueOf(txn.amount + txn.charge));
        row.put("RequestedAmt", String.valueOf(txn.amount));
        row.put("Wallet", String.valueOf(txn.closing));
        row.put("OperatorId", txn.operatorId);
        row.put("AccountNo", txn.accountNo);
        row.put("RechargeMode", txn.type);
        row.put("BankName", txn.extra.getOrDefault("BankName", ""));
        row.put("VendorId", txn.operatorId);
        return row;
    }

    /**
     * A transaction as the receipt reads it (reciept_model.Data). Areas put what only their
     * receipts show in Txn.extra: BankName, IfscCode, PayeeName, PayeeMobile, DmtMode, Note,
     * ApiResponse (a JSON string) and isfino.
     */
    static Object receipt(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        State.Txn txn = state.txn(form.getOrDefault("TransactionId", ""));
        if (txn == null || !txn.mobile.equals(user.get("Mobile_Number").getAsString())) {
            throw new State.Failure("Transaction not found");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("TxnType", txn.type);
        data.put("TxnDate", txn.date);
        data.put("Customer", person(user.get("Name").getAsString(), txn.mobile));
        data.put("Product", Map.of("Prefix", txn.type, "Name", txn.product == null ? "" : txn.product));
        data.put("Remark", txn.remark);
        data.put("TReqAmount", txn.amount);
        data.put("TSucharge", txn.charge);
        data.put("TAmount", txn.amount + txn.charge);
        data.put("Payer", person(user.get("Name").getAsString(), txn.mobile));
        data.put("Payee", person(txn.extra.getOrDefault("PayeeName", ""), txn.extra.getOrDefault("PayeeMobile", "")));
        data.put("Account", Map.of("AccountNo", txn.accountNo == null ? "" : txn.accountNo,
                "BankName", txn.extra.getOrDefault("BankName", ""), "IfscCode", txn.extra.getOrDefault("IfscCode", "")));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("TransactionId", txn.id);
        info.put("Amount", txn.amount);
        info.put("Status", txn.status);
        info.put("OperatorId", txn.operatorId);
        data.put("TransactionInfo", List.of(info));
        data.put("ApiResponse", txn.extra.getOrDefault("ApiResponse", ""));
        data.put("CompanyInfo", state.seed.get("company"));
        data.put("DmtMode", txn.extra.getOrDefault("DmtMode", ""));
        data.put("Note", txn.extra.getOrDefault("Note", ""));
        data.put("isfino", txn.extra.getOrDefault("isfino", false));
        return State.ok("Receipt", data);
    }

    static Map<String, Object> person(Object name, Object mobile) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("Name", name);
        map.put("MobileNo", mobile);
        return map;
    }
}
