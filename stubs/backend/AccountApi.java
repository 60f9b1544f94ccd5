package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The backend stand-in's calls for account, profile, KYC and information screens: KYC documents
 * (kept per user here), the profile update and the change of mobile number (each confirmed by the
 * seeded OTP), password and MPIN, certificate, and the company's banks, contact and states
 * (account.json).
 */
class AccountApi {
    final JsonObject seed = State.resource("account.json");
    /** Per user (by identity): document type to {Status, ImagePath}. */
    final Map<JsonObject, Map<String, Map<String, String>>> documents = new IdentityHashMap<>();
    /** Profile updates waiting for their OTP, by otpReferenceID. */
    final Map<String, Map<String, String>> pendingProfiles = new HashMap<>();
    /** Mobile changes waiting for their OTPs: user to the new number. */
    final Map<JsonObject, String> pendingMobiles = new IdentityHashMap<>();

    static void register(BackendStub stub) {
        AccountApi api = new AccountApi();
        stub.register("getDocument", (form, state) -> {
            List<Map<String, String>> list = new ArrayList<>();
            api.documents(state.user(form)).forEach((type, doc) -> list.add(Map.of("DocType", type, "Status", doc.get("Status"))));
            return State.ok("Documents", list);
        });
        stub.register("doLinkImage", api::linkImage);
        stub.register("getStates", (form, state) -> {
            state.user(form);
            return api.seed.getAsJsonArray("states");
        });
        stub.register("doUpdateCustomer", api::updateCustomer);
        stub.register("doUpdateCustomerValidation", api::validateCustomer);
        stub.register("mobileUpdate", api::mobileUpdate);
        stub.register("mobileUpdate_validate", api::mobileValidate);
        stub.register("GenrateCertificate", api::certificate);
        stub.register("getBankDetails", (form, state) -> State.ok("Bank details", api.seed.getAsJsonArray("companyBanks")));
        stub.register("getCompanyInfo", (form, state) -> {
            state.user(form);
            return State.ok("Company info", api.seed.getAsJsonObject("contact"));
        });
        stub.register("updatePassword", AccountApi::updatePassword);
        stub.register("updateMpin", AccountApi::updateMpin);
        stub.register("resetMpin", (form, state) -> {
            JsonObject user = state.user(form);
            user.addProperty("Pin", String.format("%06d", new Random().nextInt(1_000_000)));
            return State.ok("A new MPIN has been sent to your registered mobile number", null);
        });
    }

    /** A user's documents; a KYC-approved user starts with all approved, any other with all to upload. */
    Map<String, Map<String, String>> documents(JsonObject user) {
        return documents.computeIfAbsent(user, u -> {
            Map<String, Map<String, String>> docs = new LinkedHashMap<>();
            String status = u.get("kyc_status").getAsBoolean() ? "APPROVED" : "UPLOAD";
            for (JsonElement type : seed.getAsJsonArray("documentTypes")) {
                docs.put(type.getAsString(), new HashMap<>(Map.of("Status", status, "ImagePath", "")));
            }
            return docs;
        });
    }

    Object linkImage(Map<String, String> form, State state) throws State.Failure {
        Map<String, String> doc = documents(state.user(form)).get(form.get("Type"));
        if (doc == null) {
            throw new State.Failure("Unknown document type");
        }
        if (!state.uploads.containsKey(form.get("ImagePath"))) {
            throw new State.Failure("Image not found, please upload again");
        }
        doc.put("Status", "PENDING");
        doc.put("ImagePath", form.get("ImagePath"));
        return State.ok(form.get("Type") + " uploaded successfully", null);
    }

    static final String[][] PROFILE_FIELDS = {{"Name", "Name"}, {"OutletName", "Outlet_Name"}, {"Pincode", "Pincode"},
            {"Pancard", "Pancard"}, {"Address", "Address"}, {"State", "State"}, {"City", "City"}, {"dob", "dob"},
            {"Email", "Email"}, {"AadharNo", "AadharNo"}};

    Object updateCustomer(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        if (!user.get("Mobile_Number").getAsString().equals(form.get("MobileNo"))) {
            throw new State.Failure("Mobile number does not match the registered number");
        }
        Map<String, String> pending = new HashMap<>(form);
        pending.put("hash", Integer.toHexString((form.get("Token") + form.get("AadharNo")).hashCode()));
        String reference = state.newId("OTPREF");
        pendingProfiles.put(reference, pending);
        return State.ok("OTP sent to your registered mobile number",
                Map.of("otpReferenceID", reference, "hash", pending.get("hash")));
    }

    Object validateCustomer(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        Map<String, String> pending = pendingProfiles.get(form.getOrDefault("otpReferenceID", ""));
        if (pending == null || !pending.get("Token").equals(form.get("Token")) || !pending.get("hash").equals(form.get("hash"))) {
            throw new State.Failure("OTP request not found, please submit the profile again");
        }
        checkOtp(state, form.get("otp"));
        pendingProfiles.remove(form.get("otpReferenceID"));
        for (String[] field : PROFILE_FIELDS) {
            user.addProperty(field[1], pending.get(field[0]));
        }
        user.addProperty("kyc_status", true);
        documents(user).values().forEach(doc -> doc.replace("Status", "PENDING", "APPROVED"));
        return State.ok("Profile updated and KYC approved", null);
    }

    Object mobileUpdate(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        String newMobile = form.getOrDefault("newMobileNo", "");
        if (!user.get("Mobile_Number").getAsString().equals(form.get("oldMobileNo"))) {
            throw new State.Failure("Old mobile number does not match the registered number");
        }
        if (!newMobile.matches("[0-9]{10}")) {
            throw new State.Failure("Please enter a valid new mobile number");
        }
        if (state.userByMobile(newMobile) != null) {
            throw new State.Failure("Mobile number already registered");
        }
        pendingMobiles.put(user, newMobile);
        return State.ok("OTP sent to your old and new mobile numbers", null);
    }

    Object mobileValidate(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        String newMobile = pendingMobiles.get(user);
        if (newMobile == null || !newMobile.equals(form.get("newMobileNo"))) {
            throw new State.Failure("Please request the OTP for the new mobile number first");
        }
        checkOtp(state, form.get("old_otp"));
        checkOtp(state, form.get("new_otp"));
        pendingMobiles.remove(user);
        String oldMobile = user.get("Mobile_Number").getAsString();
        user.addProperty("Mobile_Number", newMobile);
        for (State.Txn txn : state.txns) {
            if (txn.mobile.equals(oldMobile)) {
                txn.mobile = newMobile;
            }
        }
        for (JsonObject other : state.users) {
            if (other.has("Parent") && other.get("Parent").getAsString().equals(oldMobile)) {
                other.addProperty("Parent", newMobile);
            }
        }
        return State.ok("Mobile number changed successfully", null);
    }

    static void checkOtp(State state, String otp) throws State.Failure {
        if (!state.seed.get("otp").getAsString().equals(otp)) {
            throw new State.Failure("Invalid OTP");
        }
    }

    Object certificate(Map<String, String> form, State state) throws Exception {
        JsonObject user = state.user(form);
        JsonObject template = seed.getAsJsonObject("certificate");
        String mobile = user.get("Mobile_Number").getAsString();
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy");
        Calendar validTill = Calendar.getInstance();
        validTill.setTime(day.parse(user.get("validfrom").getAsString()));
        validTill.add(Calendar.YEAR, template.get("YearsValid").getAsInt());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("BcaNo", template.get("BcaPrefix").getAsString() + mobile);
        data.put("BcaCode", user.get("Pincode").getAsString() + "-" + mobile.substring(6));
        data.put("ValidTill", day.format(validTill.getTime()));
        data.put("Details", String.format(template.get("Details").getAsString(),
                user.get("Name").getAsString(), user.get("Outlet_Name").getAsString()));
        data.put("FooterMsg", template.get("FooterMsg").getAsString());
        return State.ok("Certificate", data);
    }

    static Object updatePassword(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        if (!user.get("Password").getAsString().equals(form.get("Password"))) {
            throw new State.Failure("Old password is incorrect");
        }
        user.addProperty("Password", form.get("NewPassword"));
        return State.ok("Password changed successfully", null);
    }

    static Object updateMpin(Map<String, String> form, State state) throws State.Failure {
        JsonObject user = state.user(form);
        state.checkPin(user, form.get("mpin"));
        String pin = form.getOrDefault("Newmpin", "");
        if (!pin.matches("[0-9]{6}") || !pin.equals(form.get("Rempin"))) {
            throw new State.Failure("New MPIN must be 6 digits and match the re-entered MPIN");
        }
        user.addProperty("Pin", pin);
        return State.ok("MPIN changed successfully", null);
    }
}
