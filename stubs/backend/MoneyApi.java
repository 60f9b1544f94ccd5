package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The backend stand-in's calls for money transfer (DMT), payout, UPI, wallet-to-wallet and wallet
 * requests, and the generic image upload (doImageUpdate). Banks, account holders, charges and the
 * first remitters and payout accounts come from money.json; remitters, beneficiaries, payout
 * accounts, wallet requests and pending OTPs live in this object, one per stand-in.
 */
class MoneyApi {
    static void register(BackendStub stub) {
        MoneyApi api = new MoneyApi(State.resource("money.json"));
        stub.register("getBankInstant", (form, state) -> State.ok("Banks", api.seed.get("banks")));
        stub.register("doLoginDMTString", api::remitterLogin);
        stub.register("doSignupDMT", api::remitterSignup);
        stub.register("remitter_validate", api::validateOtp);
        stub.register("doBeneficiaryRegistrationDMT", api::addBeneficiary);
        stub.register("doBeneficiaryRemoveDMT", api::removeBeneficiary);
        stub.register("doPenyDrop", api::pennyDrop);
        stub.register("checkCharges", (form, state) -> {
            state.user(form);
            double amount = amount(form.get("Amount"));
            return State.ok("Charges", amount + api.charge(form.get("Type"), amount));
        });
        stub.register("dootp", (form, state) -> {
            state.user(form);
            return State.ok("OTP sent to your registered mobile number", null);
        });
        stub.register("ExpressMoney", (form, state) -> api.moneyTransfer("EXPRESSTTRANSFER", form, state));
        stub.register("doMoneyTransfer", (form, state) -> api.moneyTransfer("REMITTENCE", form, state));
        stub.register("getCustomerAccount", (form, state) -> State.ok("Accounts", api.accountsOf(state.user(form))));
        stub.register("doCustomerAccount", api::saveAccount);
        stub.register("doSettlement", api::settlement);
        stub.register("doUPITransaction", api::upiTransfer);
        stub.register("getCustomerByMobileNo", MoneyApi::findUser);
        stub.register("WalletExchange", MoneyApi::walletExchange);
        stub.register("doUPI_INTENT", api::upiIntent);
        stub.register("doupdate_UPI_Intent", MoneyApi::upiIntentUpdate);
        stub.register("WalletRequest", api::walletRequest);
        stub.register("getWalletRequest", api::walletRequests);
        stub.register("doImageUpdate", (form, state) -> {
            for (String value : form.values()) {
                if (state.uploads.containsKey(value)) {
                    return State.ok(value, null);
                }
            }
            throw new State.Failure("No file received");
        });
    }

    final JsonObject seed;
    /** Remitters by mobile: name, pincode, verified, consumed (this month) and beneficiaries. */
    final Map<String, JsonObject> remitters = new LinkedHashMap<>();
    /** Payout bank accounts of all users; "Owner" is the user's mobile. */
    final List<JsonObject> accounts = new ArrayList<>();
    final List<Map<String, Object>> requests = new ArrayList<>();
    /** What each OTP reference confirms; run once with the right OTP, it answers its message. */
    final Map<String, Supplier<String>> pendingOtp = new HashMap<>();

    MoneyApi(JsonObject seed) {
        this.seed = seed;
        for (JsonElement remitter : seed.getAsJsonArray("remitters")) {
            remitters.put(remitter.getAsJsonObject().get("mobile").getAsString(), remitter.getAsJsonObject().deepCopy());
        }
        for (JsonElement account : seed.getAsJsonArray("payoutAccounts")) {
            accounts.add(account.getAsJsonObject().deepCopy());
        }
    }

    static double amount(String text) throws State.Failure {
        try {
            double amount = Double.parseDouble(text);
            if (amount > 0) {
                return amount;
            }
        } catch (NullPointerException | NumberFormatException e) {
            // answered below
        }
        throw new State.Failure("Invalid amount");
    }

    double charge(String type, double amount) throws State.Failure {
        JsonObject rule = seed.getAsJsonObject("charges").getAsJsonObject(type == null ? "" : type);
        if (rule == null) {
            throw new State.Failure("Unknown charge type");
        }
        return Math.max(rule.get("min").getAsDouble(), amount * rule.get("percent").getAsDouble() / 100);
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    static String mode(String dmtmode) {
        return "1".equals(dmtmode) ? "IMPS" : "2".equals(dmtmode) ? "NEFT" : String.valueOf(dmtmode);
    }

    /** The DMT provider's answer shape (RemitterLoginModel, BeneficiaryRegistrationModel). */
    static Map<String, Object> dmt(String statuscode, String status, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("statuscode", statuscode);
        map.put("status", status);
        map.put("data", data);
        return map;
    }

    Map<String, Object> otp(State state, String message, Supplier<String> onVerified) {
        String ref = state.newId("REF");
        pendingOtp.put(ref, onVerified);
        return dmt("OTP", message, Map.of("otpReference", ref));
    }

    /** A transaction as common_transaction_model.Data reads it. */
    static Map<String, Object> txnData(State.Txn txn, String operatorId) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("TnxId", txn.id);
        data.put("Status", txn.status);
        data.put("Oprater_ID", operatorId);
        data.put("BalAmount", money(txn.closing));
        return data;
    }

    static void payee(State.Txn txn, Object bank, Object ifsc, Object name, Object mobile, Object mode) {
        txn.extra.put("BankName", bank);
        txn.extra.put("IfscCode", ifsc);
        txn.extra.put("PayeeName", name);
        txn.extra.put("PayeeMobile", mobile);
        txn.extra.put("DmtMode", mode);
    }

    // ---- Remitters and beneficiaries ----

    JsonObject remitter(String mobile) throws State.Failure {
        JsonObject remitter = remitters.get(mobile);
        if (remitter == null || !remitter.get("verified").getAsBoolean()) {
            throw new State.Failure("Remitter not found");
        }
        return remitter;
    }

    Map<String, Object> remitterView(JsonObject remitter) {
        double limit = seed.get("remitterMonthlyLimit").getAsDouble();
        double consumed = remitter.get("consumed").getAsDouble();
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[]{"mobile", "firstName", "lastName", "pincode"}) {
            data.put(key, remitter.get(key).getAsString());
        }
        data.put("limitPerTransaction", money(limit));
        data.put("limitConsumed", money(consumed));
        data.put("limitTotal", money(limit));
        data.put("limitAvailable", money(limit - consumed));
        data.put("isTxnOtpRequired", false);
        data.put("isTxnBioAuthRequired", false);
        data.put("beneficiaries", remitter.get("beneficiaries"));
        return data;
    }

    Object remitterLogin(Map<String, String> form, State state) {
        JsonObject remitter = remitters.get(form.getOrDefault("Number", ""));
        if (remitter == null) {
            return dmt("RNF", "Remitter not registered", "");
        }
        if (!remitter.get("verified").getAsBoolean()) {
            return otp(state, "OTP sent to the remitter's mobile", () -> verify(remitter));
        }
        return dmt("TXN", "Remitter found", remitterView(remitter));
    }

    static String verify(JsonObject remitter) {
        remitter.addProperty("verified", true);
        return "Remitter verified";
    }

    Object remitterSignup(Map<String, String> form, State state) {
        String mobile = form.getOrDefault("Number", "");
        if (!mobile.matches("[0-9]{10}") || blank(form.get("fName")) || blank(form.get("lName"))
                || !form.getOrDefault("pin", "").matches("[0-9]{6}")) {
            return dmt("ERR", "Name, a 10 digit mobile number and a 6 digit PIN code are required", "");
        }
        if (remitters.containsKey(mobile) && remitters.get(mobile).get("verified").getAsBoolean()) {
            return dmt("ERR", "Remitter already registered", "");
        }
        JsonObject remitter = new JsonObject();
        remitter.addProperty("mobile", mobile);
        remitter.addProperty("firstName", form.get("fName").trim());
        remitter.addProperty("lastName", form.get("lName").trim());
        remitter.addProperty("pincode", form.get("pin"));
        remitter.addProperty("verified", false);
        remitter.addProperty("consumed", 0.0);
        remitter.add("beneficiaries", new JsonArray());
        remitters.put(mobile, remitter);
        return otp(state, "OTP sent to " + mobile, () -> verify(remitter));
    }

    /** The remitter's OTP sends otpReferenceID; the beneficiary OTPs send the reference as Number. */
    Object validateOtp(Map<String, String> form, State state) {
        String ref = form.getOrDefault("otpReferenceID", form.get("Number"));
        Supplier<String> onVerified = pendingOtp.get(ref);
        if (onVerified == null) {
            return dmt("ERR", "Invalid OTP reference", "");
        }
        if (!state.seed.get("otp").getAsString().equals(form.get("otc"))) {
            return dmt("ERR", "Invalid OTP", "");
        }
        pendingOtp.remove(ref);
        return dmt("TXN", onVerified.get(), "");
    }

    Object addBeneficiary(Map<String, String> form, State state) {
        JsonObject remitter = remitters.get(form.getOrDefault("Number", ""));
        JsonObject bank = null;
        for (JsonElement each : seed.getAsJsonArray("banks")) {
            if (each.getAsJsonObject().get("bankId").getAsString().equals(form.get("bankid"))) {
                bank = each.getAsJsonObject();
            }
        }
        String account = form.getOrDefault("benAccount", "").trim();
        if (remitter == null || !remitter.get("verified").getAsBoolean()) {
            return dmt("ERR", "Remitter not found", "");
        } else if (bank == null) {
            return dmt("ERR", "Please select a valid bank", "");
        } else if (account.isEmpty() || blank(form.get("Name"))) {
            return dmt("ERR", "Account number and name are required", "");
        }
        JsonArray list = remitter.getAsJsonArray("beneficiaries");
        for (JsonElement each : list) {
            if (each.getAsJsonObject().get("account").getAsString().equals(account)) {
                return dmt("ERR", "Beneficiary already added", "");
            }
        }
        JsonObject beneficiary = new JsonObject();
        beneficiary.addProperty("id", state.newId("BEN"));
        beneficiary.addProperty("name", (form.get("Name") + " " + form.getOrDefault("lName", "")).trim());
        beneficiary.addProperty("account", account);
        beneficiary.addProperty("ifsc", blank(form.get("benIFSC")) ? bank.get("ifscGlobal").getAsString() : form.get("benIFSC"));
        beneficiary.addProperty("bank", bank.get("name").getAsString());
        beneficiary.addProperty("verified", "1");
        return otp(state, "OTP sent to " + remitter.get("mobile").getAsString(), () -> {
            list.add(beneficiary);
            return "Beneficiary added";
        });
    }

    Object removeBeneficiary(Map<String, String> form, State state) {
        JsonObject remitter = remitters.get(form.getOrDefault("remId", ""));
        if (remitter != null) {
            JsonArray list = remitter.getAsJsonArray("beneficiaries");
            for (JsonElement each : list) {
                if (each.getAsJsonObject().get("id").getAsString().equals(form.get("benId"))) {
                    return otp(state, "OTP sent to " + remitter.get("mobile").getAsString(), () -> {
                        list.remove(each);
                        return "Beneficiary deleted";
                    });
                }
            }
        }
        return dmt("ERR", "Beneficiary not found", "");
    }

    /**
     * Account check ("get name"): the bank's holder name of benAccount (a bank account or a UPI
     * id) comes back in Oprater_ID, for a verification fee. A failure's message is in Oprater_ID
     * too, which the UPI screen shows.
     */
    Object pennyDrop(Map<String, String> form, State state) {
        try {
            JsonObject user = state.user(form);
            state.checkPin(user, form.get("mpin"));
            String account = form.getOrDefault("benAccount", "").trim();
            JsonElement holder = seed.getAsJsonObject("accountHolders").get(account);
            if (holder == null) {
                throw new State.Failure("Account not found at the bank");
            }
            State.Txn txn = state.debit(user, "DMT", "Account Verification", account, seed.get("verifyCharge").getAsDouble(), 0);
            payee(txn, form.getOrDefault("bankName", ""), form.getOrDefault("benIFSC", ""), holder.getAsString(), "", "");
            return State.ok("Account verified: " + holder.getAsString(), txnData(txn, holder.getAsString()));
        } catch (State.Failure failure) {
            Map<String, Object> answer = State.fail(failure.getMessage());
            answer.put("data", Map.of("Oprater_ID", failure.getMessage()));
            return answer;
        }
    }

    Object moneyTransfer(String chargeType, Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        state.checkPin(user, form.get("mpin"));
        JsonObject remitter = remitter(form.getOrDefault("remMobile", ""));
        JsonObject beneficiary = null;
        for (JsonElement each : remitter.getAsJsonArray("beneficiaries")) {
            if (each.getAsJsonObject().get("id").getAsString().equals(form.get("benId"))) {
                beneficiary = each.getAsJsonObject();
            }
        }
        if (beneficiary == null) {
            throw new State.Failure("Beneficiary not found");
        }
        double amount = amount(form.get("amount"));
        double consumed = remitter.get("consumed").getAsDouble();
        if (consumed + amount > seed.get("remitterMonthlyLimit").getAsDouble()) {
            throw new State.Failure("Amount exceeds the remitter's available limit");
        }
        State.Txn txn = state.debit(user, "DMT", "Money Transfer", beneficiary.get("account").getAsString(),
                amount, charge(chargeType, amount));
        remitter.addProperty("consumed", consumed + amount);
        payee(txn, beneficiary.get("bank").getAsString(), beneficiary.get("ifsc").getAsString(),
                beneficiary.get("name").getAsString(), "", mode(form.get("dmtmode")));
        txn.extra.put("Note", "Sent by " + remitter.get("firstName").getAsString() + " "
                + remitter.get("lastName").getAsString() + " (" + remitter.get("mobile").getAsString() + ")");
        return State.ok("Transaction successful", txnData(txn, txn.operatorId));
    }

    // ---- Payout ----

    List<JsonObject> accountsOf(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject account : accounts) {
            if (account.get("Owner").getAsString().equals(user.get("Mobile_Number").getAsString())) {
                list.add(account);
            }
        }
        return list;
    }

    /** Adds a payout account (the screen always sends CustomerAccountId 0: it has no edit). */
    Object saveAccount(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        String number = form.getOrDefault("AccountNo", "").trim();
        if (number.isEmpty() || blank(form.get("IFSCCode")) || blank(form.get("CustomerName")) || blank(form.get("BankName"))) {
            throw new State.Failure("Bank name, account number, IFSC and name are required");
        }
        for (JsonObject each : accountsOf(user)) {
            if (each.get("AccountNo").getAsString().equals(number)) {
                throw new State.Failure("Account already added");
            }
        }
        JsonObject account = new JsonObject();
        account.addProperty("Owner", user.get("Mobile_Number").getAsString());
        account.addProperty("CustomerAccountId", state.newId("ACC"));
        account.addProperty("AccountNo", number);
        for (String key : new String[]{"BankName", "IFSCCode", "CustomerName", "MobileNo", "EmailId"}) {
            account.addProperty(key, form.getOrDefault(key, "").trim());
        }
        account.addProperty("Icon", "");
        accounts.add(account);
        return State.ok("Account added successfully", null);
    }

    Object settlement(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        state.checkPin(user, form.get("mpin"));
        JsonObject account = null;
        for (JsonObject each : accountsOf(user)) {
            if (each.get("CustomerAccountId").getAsString().equals(form.get("PayoutBankId"))) {
                account = each;
            }
        }
        if (account == null) {
            throw new State.Failure("Bank account not found");
        }
        double amount = amount(form.get("amount"));
        State.Txn txn = state.debit(user, "DMT", "Move to Bank", account.get("AccountNo").getAsString(),
                amount, charge("SATTLEMENT", amount));
        payee(txn, account.get("BankName").getAsString(), account.get("IFSCCode").getAsString(),
                account.get("CustomerName").getAsString(), account.get("MobileNo").getAsString(), mode(form.get("dmtmode")));
        return State.ok("Amount moved to your bank account", txnData(txn, txn.operatorId));
    }

    // ---- UPI and wallets ----

    Object upiTransfer(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        state.checkPin(user, form.get("mpin"));
        String upi = form.getOrDefault("UpiId", "").trim();
        if (!upi.matches("[A-Za-z0-9.\\-_]+@[A-Za-z0-9]+")) {
            throw new State.Failure("Invalid UPI ID");
        }
        double amount = amount(form.get("Amount"));
        State.Txn txn = state.debit(user, "DMT", "Send to UPI", upi, amount, charge("UPI", amount));
        payee(txn, "", "", form.getOrDefault("Name", ""), "", "UPI");
        return State.ok("Payment sent to " + upi, txnData(txn, txn.operatorId));
    }

    static Object findUser(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        JsonObject other = state.userByMobile(form.getOrDefault("MobileNo", ""));
        if (other == null || other == user) {
            throw new State.Failure("User not found");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("TransferTo", other.get("Mobile_Number").getAsString());
        data.put("Name", other.get("Name").getAsString());
        data.put("OutletName", other.get("Outlet_Name").getAsString());
        return State.ok("User found", data);
    }

    /**
     * Moves Amount from the user's wallet to TransferTo's ("Wallet Exchange", "WALLET TRANSFER"),
     * or back from a downline member's wallet for "WALLLET REVERT". Both sides are recorded.
     */
    static Object walletExchange(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        state.checkPin(user, form.get("mpin"));
        JsonObject other = state.userByMobile(form.getOrDefault("TransferTo", ""));
        if (other == null || other == user) {
            throw new State.Failure("User not found");
        }
        String type = form.getOrDefault("Type", "Wallet Exchange");
        boolean revert = type.equalsIgnoreCase("WALLLET REVERT");
        if (revert && !other.get("Parent").getAsString().equals(user.get("Mobile_Number").getAsString())) {
            throw new State.Failure("You can revert only from your own members");
        }
        double amount = amount(form.get("Amount"));
        JsonObject from = revert ? other : user;
        JsonObject to = revert ? user : other;
        State.Txn out = state.debit(from, "WALLET", type, to.get("Mobile_Number").getAsString(), amount, 0);
        State.Txn in = state.credit(to, "WALLET", type, from.get("Mobile_Number").getAsString(), amount);
        payee(out, "", "", to.get("Name").getAsString(), to.get("Mobile_Number").getAsString(), "");
        payee(in, "", "", to.get("Name").getAsString(), to.get("Mobile_Number").getAsString(), "");
        return State.ok("Transaction successful", Map.of("TnxId", out.id));
    }

    /** Starts an add-money UPI payment to the company's VPA; it stays PENDING until updated. */
    Object upiIntent(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        JsonObject payee = seed.getAsJsonObject("upiPayee");
        State.Txn txn = state.record(user, "WALLET", "Add Money by UPI", payee.get("vpa").getAsString(),
                amount(form.get("Amount")), "PENDING");
        txn.extra.put("UpiRef", state.newId("UPI"));
        return State.ok("UPI payment started", intent(txn, payee.get("vpa").getAsString(), payee.get("name").getAsString()));
    }

    static Map<String, Object> intent(State.Txn txn, String vpa, String name) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("payeeVpa", vpa);
        data.put("payeeName", name);
        data.put("transactionId", txn.id);
        data.put("transactionRefId", txn.extra.get("UpiRef"));
        return data;
    }

    /** The UPI app's result: SUCCESS credits the wallet, FAILURE fails it, anything else leaves it pending. */
    static Object upiIntentUpdate(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        State.Txn txn = state.txn(form.getOrDefault("transactionId", ""));
        if (txn == null || !txn.mobile.equals(user.get("Mobile_Number").getAsString())
                || !txn.extra.get("UpiRef").equals(form.get("transactionRefId"))) {
            throw new State.Failure("Transaction not found");
        }
        if (!txn.status.equals("PENDING")) {
            throw new State.Failure("Transaction already updated");
        }
        String status = form.getOrDefault("status", "");
        if (status.equals("SUCCESS")) {
            txn.opening = State.wallet(user);
            txn.closing = txn.opening + txn.amount;
            user.addProperty("Wallet", txn.closing);
            txn.status = "SUCCESS";
        } else if (status.equals("FAILURE")) {
            txn.status = "FAILED";
        }
        txn.remark = "UPI payment " + status;
        return State.ok("Transaction " + txn.status, intent(txn, txn.accountNo, ""));
    }

    // ---- Wallet requests ----

    Object walletRequest(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        String tid = form.getOrDefault("TransactionID", "").trim();
        String image = form.getOrDefault("ImagePath", "");
        if (blank(form.get("BankName")) || tid.isEmpty() || blank(form.get("Mode"))) {
            throw new State.Failure("Bank name, transaction ID and mode are required");
        }
        double amount = amount(form.get("RequestAmount"));
        if (!image.equals("other") && !state.uploads.containsKey(image)) {
            throw new State.Failure("Proof image not found");
        }
        for (Map<String, Object> request : requests) {
            if (request.get("TransactionID").equals(tid)) {
                throw new State.Failure("Transaction ID already used");
            }
        }
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("Mobile", user.get("Mobile_Number").getAsString());
        request.put("RequestDate", State.now());
        request.put("BankName", form.get("BankName").trim());
        request.put("TransactionID", tid);
        request.put("RequestAmount", money(amount));
        request.put("Mode", form.get("Mode"));
        request.put("Remark", form.getOrDefault("Remark", ""));
        request.put("Status", "PENDING");
        request.put("ImagePath", image);
        requests.add(request);
        return State.ok("Wallet request submitted", null);
    }

    Object walletRequests(Map<String, String> form, State state) throws State.Failure {
        String mobile = state.user(form).get("Mobile_Number").getAsString();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = requests.size() - 1; i >= 0; i--) {
            Map<String, Object> request = requests.get(i);
            if (request.get("Mobile").equals(mobile) && StartApi.inRange((String) request.get("RequestDate"), form)) {
                list.add(request);
            }
        }
        return State.ok("Wallet requests", list);
    }
}
