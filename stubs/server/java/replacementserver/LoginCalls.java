package replacementserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import replacementserver.ReplacementServer.Reply;
import replacementserver.ReplacementServer.Request;

/**
 * Logging in, forgetting the password, signing up and activating (login.json).
 * <p>
 * Tables: users (state.json) are the active online users; loginCustomers the business partners
 * the utility knows (individuals and organizations), who may register online; loginIdRegister the
 * national ID register (names, birth date and the mobile number that the register's OTP, "Rayah",
 * goes to); loginCrRegister the commercial register; loginRequests the registration requests
 * (Status DRAFT while being filled, REGISTERED once the mobile OTP matched, REVIEW when a person
 * has to check it first, PENDING when it waits for online activation, ACTIVE once a user);
 * loginSessions the sessions that a successful Fetch of the Accounts set opens (cookie
 * LOGIN_SESSION, for the calls that send no Authorization header); loginDevices the devices that
 * passed the two-factor OTP; loginUploads the files sent with a sign-up; countries.
 * <p>
 * Accounts('bp')?$expand=X and Accounts('bp')/X answer AccountAddressIndependent(Mobile)Phones,
 * ...Emails and ContactPersons from the user; any other X from the state's table named X (records
 * whose AccountID is bp), so other areas can add those tables to their data, or, for
 * Accounts('bp')/X, from the handler that an area registers as GET ...SRV/Accounts/X.
 */
class LoginCalls implements ReplacementServer.Calls {

    private static final String URM = "ZUMC_ERP_UTILITIES_UMC_URM/", UMC = "ZUMC_ERP_UTILITIES_UMC_SRV/";
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public String data() {
        return "login.json";
    }

    @Override
    public void register(ReplacementServer server) {
        // --- logging in
        server.on("POST", URM + "GetUserAlias", request -> {
            String input = request.param("UserInput");
            JsonObject user = first(server, "users", "Email", input);
            JsonObject alias = new JsonObject();
            alias.addProperty("UserInput", input);
            // An unknown input comes back as it is, which the app takes for "no such user".
            alias.addProperty("UserAlias", Base64.getEncoder().encodeToString(
                    (user == null ? input : loginName(user)).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            alias.addProperty("ActivationPending", "");
            return Reply.entity(alias);
        });
        server.on("GET", UMC + "Accounts", request -> server.forUser(request, "Wrong user ID or password", user -> {
            if (request.key == null) {
                Reply reply = Reply.results(List.of(account(server, user, null)));
                if ("Fetch".equalsIgnoreCase(request.header("x-csrf-token"))) {
                    String session = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
                    JsonObject s = new JsonObject();
                    s.addProperty("SessionId", session);
                    s.addProperty("IdNumber", ReplacementServer.text(user, "IdNumber"));
                    server.table("loginSessions").add(s);
                    reply.headers.put("Set-Cookie", "LOGIN_SESSION=" + session + "; path=/");
                }
                return reply;
            }
            String bp = request.keys().values().iterator().next();
            if (!bp.equals(ReplacementServer.text(user, "BusinessPartner")))
                return Reply.error(403, "Not your account");
            if (request.navigation != null) {
                // a navigation that another area answers itself (registered as Accounts/Name)
                ReplacementServer.Handler other = server.route("GET", UMC + "Accounts/" + request.navigation);
                return other != null ? other.handle(request) : Reply.entity(navigation(server, user, request.navigation));
            }
            return Reply.entity(account(server, user, request.param("$expand")));
        }));
        server.on("GET", "ZUMC_GW_UTILITY_SRV/GetSessionID", request -> {
            JsonObject session = session(server, request);
            if (session == null)
                return Reply.error(401, "No session");
            JsonObject user = first(server, "users", "IdNumber", ReplacementServer.text(session, "IdNumber"));
            JsonObject d = new JsonObject();
            d.addProperty("SessionId", ReplacementServer.text(session, "SessionId"));
            d.addProperty("PasswordInitial", user.has("PasswordInitial") && user.get("PasswordInitial").getAsBoolean());
            return Reply.entity(d);
        });
        server.on("POST", UMC + "SaveUserDeviceInfo", request -> server.forUserWithToken(request, "Not logged in", user -> {
            String device = request.param("DeviceID");
            boolean known = !server.find("loginDevices", "IdNumber", ReplacementServer.text(user, "IdNumber"), "DeviceID", device).isEmpty();
            JsonObject d = new JsonObject();
            d.addProperty("DeviceID", device);
            d.addProperty("DeviceType", request.param("DeviceType"));
            d.addProperty("FCMID", request.param("FCMID"));
            d.addProperty("CreatedOn", "/Date(" + System.currentTimeMillis() + ")/");
            d.addProperty("CreatedAt", "PT00H00M00S");
            // A login straight after registering has just confirmed the mobile number.
            d.addProperty("TwoFactorValidated", known || "true".equals(request.param("DirectActivation")));
            return Reply.entity(d);
        }));
        server.on("POST", UMC + "SendOTP2F", request -> server.forUserWithToken(request, "Not logged in", user -> {
            server.makeOtp(ReplacementServer.text(user, "Mobile"), "2FA");
            JsonObject d = new JsonObject();
            d.addProperty("IdNumber", request.param("IdNumber"));
            d.addProperty("MobileNumber", ReplacementServer.text(user, "Mobile"));
            d.addProperty("ProcessType", "2FA");
            d.addProperty("OTPValidated", false);
            return Reply.entity(d);
        }));
        server.on("POST", UMC + "Validate2FOTP", request -> server.forUserWithToken(request, "Not logged in", user -> {
            boolean ok = server.checkOtp(ReplacementServer.text(user, "Mobile"), "2FA", request.param("OTP"));
            if (ok) {
                JsonObject device = new JsonObject();
                device.addProperty("IdNumber", ReplacementServer.text(user, "IdNumber"));
                device.addProperty("DeviceID", request.param("DeviceID"));
                server.table("loginDevices").add(device);
            }
            JsonObject d = new JsonObject();
            for (String name : new String[]{"IdNumber", "MobileNumber", "OTP", "SessionId", "DeviceID"})
                d.addProperty(name, request.param(name));
            d.addProperty("OTPValidated", ok);
            return Reply.entity(d);
        }));
        // --- the gateway's user management: the session's user and its password
        server.on("GET", "IWBEP/USERMANAGEMENT/CurrentUser", request -> {
            JsonObject user = sessionUser(server, request);
            if (user == null)
                return Reply.error(401, "No session");
            JsonObject current = new JsonObject();
            current.addProperty("UserName", loginName(user));
            JsonObject d = new JsonObject();
            d.add("CurrentUser", current);
            return Reply.entity(d);
        });
        server.on("PUT", "IWBEP/USERMANAGEMENT/CredentialCollection", request -> {
            JsonObject user = sessionUser(server, request);
            if (user == null)
                return Reply.error(401, "No session");
            if (!server.validToken(request))
                return Reply.error(403, "CSRF token validation failed");
            String name = request.keys().values().iterator().next();
            if (!name.equalsIgnoreCase(loginName(user)))
                return Reply.error(403, "You can only change your own password");
            JsonObject body = request.json();
            if (!ReplacementServer.text(body, "CurrentPassword").equals(ReplacementServer.text(user, "Password")))
                return Reply.error(400, "The current password is not correct");
            String password = ReplacementServer.text(body, "Password");
            if (password.length() < 8)
                return Reply.error(400, "The new password must have at least 8 characters");
            user.addProperty("Password", password);
            user.addProperty("PasswordInitial", false);
            return Reply.noContent();
        });
        // --- forgotten password: a temporary password, sent by email or SMS (printed here)
        server.on("POST", URM + "ResetUserCredentialUsingID", request -> {
            JsonObject user = userById(server, request.param("IdNumber"), request.param("UserCategory"));
            if (user == null)
                return Reply.error(404, "No registered user has this ID number");
            resetPassword(user, "email " + ReplacementServer.text(user, "Email"));
            JsonObject d = new JsonObject();
            d.addProperty("IdNumber", ReplacementServer.text(user, "IdNumber"));
            d.addProperty("IdType", ReplacementServer.text(user, "IdType"));
            d.addProperty("UserCategory", ReplacementServer.text(user, "UserCategory"));
            d.addProperty("ResetStatus", true);
            return Reply.entity(d);
        });
        server.on("POST", URM + "ResetUserCredentialUsingEmail", request -> {
            JsonObject user = first(server, "users", "Email", request.param("UserEmailID"));
            if (user == null)
                return Reply.error(404, "No registered user has this email address");
            resetPassword(user, "email " + ReplacementServer.text(user, "Email"));
            JsonObject d = new JsonObject();
            d.addProperty("ResetCredentials", true);
            return Reply.entity(d);
        });
        server.on("POST", URM + "ResetUserCredentialUsingIDSMS", request ->
                resetBySms(server, userById(server, request.param("IdNumber"), request.param("UserCategory")), request.param("OTP")));
        server.on("POST", URM + "ResetUserCredentialUsingEmailSMS", request ->
                resetBySms(server, first(server, "users", "Email", request.param("Email")), request.param("OTP")));
        // --- signing up
        server.on("GET", "ZUMC_ERP_URM_SRV/CountrySet", request -> Reply.results(ReplacementServer.records(server.table("countries"))));
        server.on("POST", URM + "SendOTP", request -> sendOtp(server, request.param("IdNumber"), request.param("MobileNumber"), request.param("ProcessType")));
        server.on("POST", URM + "SendOTPRayah", request -> {
            JsonObject person = first(server, "loginIdRegister", "IdNumber", request.param("IdNumber"));
            if (person == null)
                return Reply.error(404, "The ID number is not in the national register");
            return sendOtp(server, request.param("IdNumber"), ReplacementServer.text(person, "Mobile"), "RAYAH");
        });
        server.on("POST", URM + "CheckExistingCustomer", request -> checkExisting(server, request, false));
        server.on("POST", URM + "CheckExistingOrganization", request -> checkExisting(server, request, true));
        server.on("POST", "ZUMC_ERP_URM_SRV/FileUploadMobileSet", request -> {
            JsonObject body = request.json();
            if (ReplacementServer.text(body, "FileContent").isEmpty())
                return Reply.error(400, "The file is empty");
            JsonObject upload = new JsonObject();
            for (String name : new String[]{"IdType", "IdNumber", "ProcessType", "FileName", "MimeType"})
                upload.addProperty(name, ReplacementServer.text(body, name));
            upload.addProperty("Size", Base64.getMimeDecoder().decode(ReplacementServer.text(body, "FileContent")).length);
            server.table("loginUploads").add(upload);
            return Reply.created(upload);
        });
        server.on("POST", URM + "UserRequestCollection", request -> userRequest(server, request.json()));
        server.on("POST", URM + "GetUserRequest", request -> {
            String id = request.param("IdNumber").replaceFirst("^CR", "");
            for (JsonObject r : server.find("loginRequests", "IdNumber", id)) {
                if (!"ACTIVE".equals(ReplacementServer.text(r, "Status")))
                    return Reply.entity(answer(r));
            }
            return Reply.error(404, "No registration request for this ID number");
        });
        server.on("POST", URM + "DirectActivation", request -> {
            for (JsonObject r : server.find("loginRequests", "IdNumber", request.param("IdNumber"), "Status", "REGISTERED")) {
                activate(server, r);
                return Reply.entity(answer(r));
            }
            return Reply.error(404, "No registration request is ready for activation");
        });
        // --- activating a registered request
        server.on("PUT", URM + "UserRequestActivationRequestCollection", request -> {
            String id = request.keys().values().iterator().next();
            JsonObject r = first(server, "loginRequests", "ID", id);
            if (r == null)
                return Reply.error(404, "No registration request " + id);
            if (!ReplacementServer.text(request.json(), "ActivationKey").equals(ReplacementServer.text(r, "ActivationID")))
                return Reply.error(400, "The activation key is not valid");
            String status = ReplacementServer.text(r, "Status");
            if (!status.equals("REGISTERED") && !status.equals("PENDING"))
                return Reply.error(400, "The request cannot be activated now");
            activate(server, r);
            return Reply.noContent();
        });
        server.on("POST", URM + "OnlineOTPActivation", request -> {
            JsonObject r = pending(server, request.param("IdNumber"), request.param("UserCategory"));
            if (r == null)
                return Reply.error(404, "No registration request waits for activation with this ID number");
            String mobile = ReplacementServer.text(r, "PhoneNumber"), otp = request.param("OTP");
            JsonObject d = answer(r);
            if (otp == null || otp.isEmpty()) {
                server.makeOtp(mobile, "OACT");
                d.addProperty("OTPValidated", false);
                d.addProperty("ID", "");
                d.addProperty("ActivationID", "");
            } else if (server.checkOtp(mobile, "OACT", otp)) {
                d.addProperty("OTPValidated", true);
            } else {
                return Reply.error(400, "The OTP is not valid");
            }
            return Reply.entity(d);
        });
        server.on("POST", URM + "OnlineEmailActivation", request -> {
            JsonObject r = pending(server, request.param("IdNumber"), request.param("UserCategory"));
            if (r == null)
                return Reply.error(404, "No registration request waits for activation with this ID number");
            r.addProperty("ActivationEmailSent", true);
            // The activation key is only written to standard output and no email is sent to the
            // request's address, unlike the real service, which mails the activation link. Only
            // the ActivationEmailSent flag on the request records the step.
            System.out.println("Activation link for request " + ReplacementServer.text(r, "ID") + " sent to "
                    + ReplacementServer.text(r, "EmailAddress") + ": key " + ReplacementServer.text(r, "ActivationID"));
            JsonObject d = answer(r);
            d.addProperty("OTPValidated", false);
            d.addProperty("ActivationID", "");
            return Reply.entity(d);
        });
    }

    /** The user whose session cookie (from the Fetch of the Accounts set) the request carries. */
    static JsonObject sessionUser(ReplacementServer server, Request request) {
        JsonObject user = server.user(request);
        if (user != null)
            return user;
        JsonObject session = session(server, request);
        return session == null ? null : first(server, "users", "IdNumber", ReplacementServer.text(session, "IdNumber"));
    }

    private static JsonObject session(ReplacementServer server, Request request) {
        String cookie = request.header("Cookie");
        if (cookie == null)
            return null;
        Matcher m = Pattern.compile("LOGIN_SESSION=([^;\\s]+)").matcher(cookie);
        return m.find() ? first(server, "loginSessions", "SessionId", m.group(1)) : null;
    }

    /** The name the gateway knows the user by: the alias, or the ID number. */
    private static String loginName(JsonObject user) {
        String alias = ReplacementServer.text(user, "UserAlias");
        return alias.isEmpty() ? ReplacementServer.text(user, "IdNumber") : alias;
    }

    private static JsonObject account(ReplacementServer server, JsonObject user, String expand) {
        String bp = ReplacementServer.text(user, "BusinessPartner");
        JsonObject a = new JsonObject();
        a.addProperty("AccountID", bp);
        a.addProperty("AccountTypeID", ReplacementServer.text(user, "UserCategory"));
        a.addProperty("FullName", ReplacementServer.text(user, "FullName"));
        a.addProperty("FirstName", ReplacementServer.text(user, "FirstName"));
        a.addProperty("LastName", ReplacementServer.text(user, "LastName"));
        a.addProperty("BPFullName", ReplacementServer.text(user, "FullName"));
        a.addProperty("Nickname", ReplacementServer.text(user, "Nickname"));
        a.addProperty("DOB", ReplacementServer.text(user, "DOB"));
        a.addProperty("IDNumber", ReplacementServer.text(user, "IdNumber"));
        a.addProperty("IDIssueDate", "");
        a.addProperty("IDTypeDesc", ReplacementServer.text(user, "IdType"));
        a.addProperty("NationalityDesc", ReplacementServer.text(user, "Nationality"));
        a.addProperty("VATNumber", ReplacementServer.text(user, "VATNumber"));
        a.addProperty("IsCAAvailable", !server.find("contractAccounts", "BusinessPartner", bp).isEmpty());
        a.addProperty("Language", "E");
        a.addProperty("LanguageISO", "EN");
        a.addProperty("CorrespondenceLanguage", "E");
        a.addProperty("CorrespondenceLanguageISO", "EN");
        if (expand != null) {
            for (String name : expand.split(","))
                // "ContractAccounts/Contracts/Premise" expands ContractAccounts (its records carry the rest)
                if (!name.trim().isEmpty())
                    a.add(name.trim().split("/")[0], navigation(server, user, name.trim().split("/")[0]));
        }
        return a;
    }

    /** A navigation set of the user's account: {"results": [...]}. */
    private static JsonObject navigation(ReplacementServer server, JsonObject user, String name) {
        String bp = ReplacementServer.text(user, "BusinessPartner");
        List<JsonObject> list = new ArrayList<>();
        JsonObject row = new JsonObject();
        switch (name) {
            case "AccountAddressIndependentMobilePhones":
            case "AccountAddressIndependentPhones":
                String phone = ReplacementServer.text(user, name.contains("Mobile") ? "Mobile" : "Phone");
                if (!phone.isEmpty()) {
                    row.addProperty("AccountID", bp);
                    row.addProperty("SequenceNo", "001");
                    row.addProperty("PhoneNo", phone);
                    row.addProperty("CompletePhoneNo", phone);
                    row.addProperty("CountryID", "SA");
                    row.addProperty("Extension", "");
                    row.addProperty("PhoneType", name.contains("Mobile") ? "3" : "1");
                    row.addProperty("HomeFlag", true);
                    row.addProperty("StandardFlag", true);
                    row.addProperty("DefaultFlag", true);
                    list.add(row);
                }
                break;
            case "AccountAddressIndependentEmails":
                if (!ReplacementServer.text(user, "Email").isEmpty()) {
                    row.addProperty("AccountID", bp);
                    row.addProperty("SequenceNo", "001");
                    row.addProperty("Email", ReplacementServer.text(user, "Email"));
                    row.addProperty("HomeFlag", true);
                    row.addProperty("StandardFlag", true);
                    list.add(row);
                }
                break;
            case "ContactPersons":
                row.addProperty("Partner", ReplacementServer.text(user, "ContactPartner"));
                row.addProperty("OrgBp", bp);
                row.addProperty("OrgName", ReplacementServer.text(user, "FullName"));
                row.addProperty("OrgEmail", ReplacementServer.text(user, "Email"));
                row.addProperty("MobileNumber", ReplacementServer.text(user, "Mobile"));
                row.addProperty("Email", ReplacementServer.text(user, "ContactEmail"));
                row.addProperty("IdType", ReplacementServer.text(user, "ContactIdType"));
                row.addProperty("IdNumber", ReplacementServer.text(user, "ContactIdNumber"));
                row.addProperty("Fname", ReplacementServer.text(user, "ContactFirstName"));
                row.addProperty("Lname", ReplacementServer.text(user, "ContactLastName"));
                row.addProperty("Country", ReplacementServer.text(user, "ContactCountry"));
                row.addProperty("CrnType", "O");
                list.add(row);
                break;
            default:
                list.addAll(server.find(name, "AccountID", bp));
        }
        JsonArray results = new JsonArray();
        list.forEach(results::add);
        JsonObject set = new JsonObject();
        set.add("results", results);
        return set;
    }

    private static JsonObject userById(ReplacementServer server, String idNumber, String category) {
        for (JsonObject user : server.find("users", "IdNumber", idNumber)) {
            if (category == null || category.equals(ReplacementServer.text(user, "UserCategory")))
                return user;
        }
        return null;
    }

    private static void resetPassword(JsonObject user, String channel) {
        String password = "Tmp" + String.format("%05d", RANDOM.nextInt(100000)) + "!";
        user.addProperty("Password", password);
        user.addProperty("PasswordInitial", true);
        // The temporary password is only written to standard output, so nothing reaches the email
        // address or mobile number named in the message, unlike the real service, which delivers
        // the password through that channel.
        System.out.println("Temporary password for " + loginName(user) + " sent by " + channel + ": " + password);
    }

    private static Reply resetBySms(ReplacementServer server, JsonObject user, String otp) {
        if (user == null)
            return Reply.error(404, "No registered user was found");
        String mobile = ReplacementServer.text(user, "Mobile");
        JsonObject d = emptyRequest();
        d.addProperty("IdNumber", ReplacementServer.text(user, "IdNumber"));
        d.addProperty("PhoneNumber", mobile);
        if (otp == null || otp.isEmpty()) {
            server.makeOtp(mobile, "RESET");
        } else if (server.checkOtp(mobile, "RESET", otp)) {
            resetPassword(user, "SMS to " + mobile);
            d.addProperty("OTPValidated", true);
        } else {
            return Reply.error(400, "The OTP is not valid");
        }
        return Reply.entity(d);
    }

    private static Reply sendOtp(ReplacementServer server, String idNumber, String mobile, String process) {
        if (mobile == null || mobile.isEmpty())
            return Reply.error(400, "No mobile number to send the OTP to");
        server.makeOtp(mobile, process);
        JsonObject d = new JsonObject();
        d.addProperty("IdNumber", idNumber);
        d.addProperty("MobileNumber", mobile);
        d.addProperty("ProcessType", process);
        d.addProperty("OTPValidated", false);
        d.addProperty("OTPSeq", 1);
        d.addProperty("FailedAttempts", 0);
        d.addProperty("OTPDate", "/Date(" + System.currentTimeMillis() + ")/");
        return Reply.entity(d);
    }

    /**
     * CheckExistingCustomer and CheckExistingOrganization: a registered user is refused; a pending
     * request answers ActivationPending; a known business partner gets the EREG OTP to its mobile
     * (and, with the matching code, its details); anyone else is new (no PhoneNumber, no
     * AccountID; an organization must be in the commercial register).
     */
    private static Reply checkExisting(ReplacementServer server, Request request, boolean organization) {
        String category = organization ? "2" : "1", idNumber = request.param("IdNumber"), otp = request.param("OTP");
        if (userById(server, idNumber, category) != null)
            return Reply.error(400, "A user is already registered with this ID number. Please log in.");
        JsonObject waiting = pending(server, idNumber, category);
        if (waiting != null) {
            JsonObject d = answer(waiting);
            d.addProperty("ActivationPending", "X");
            return Reply.entity(d);
        }
        JsonObject customer = null;
        for (JsonObject c : server.find("loginCustomers", "IdNumber", idNumber, "UserCategory", category))
            customer = c;
        JsonObject d = emptyRequest();
        d.addProperty("IdType", request.param("IdType"));
        d.addProperty("IdNumber", idNumber);
        if (customer == null) {
            if (!organization)
                return Reply.entity(d);
            JsonObject cr = first(server, "loginCrRegister", "IdNumber", idNumber);
            if (cr == null)
                return Reply.error(404, "The number is not in the commercial register");
            copy(cr, d, "OrgName", "CRNType", "Landline", "PhoneNumber");
            d.addProperty("IssueDate", ReplacementServer.msDate(ReplacementServer.text(cr, "IssueDate")));
            return Reply.entity(splitOrgName(d));
        }
        String date = isoDate(request.param(organization ? "IssueDate" : "Birthday"));
        if (date != null && !date.equals(ReplacementServer.text(customer, organization ? "IssueDate" : "Birthday")))
            return Reply.error(400, organization ? "The registration date does not match our records"
                    : "The date of birth does not match our records");
        String mobile = ReplacementServer.text(customer, "Mobile");
        copy(customer, d, "OrgName", "CRNType", "Landline", "OwnerCPId");
        d.addProperty("AccountID", ReplacementServer.text(customer, "BusinessPartner"));
        d.addProperty("IssueDate", ReplacementServer.msDate(ReplacementServer.text(customer, "IssueDate")));
        if (otp != null && otp.isEmpty()) {
            server.makeOtp(mobile, "EREG");
        } else if (otp != null) {
            if (!server.checkOtp(mobile, "EREG", otp))
                return Reply.error(400, "The OTP is not valid");
            customer.addProperty("EregValidated", true);
            d.addProperty("OTPValidated", true);
        }
        if (otp != null || organization && date != null) {
            // the customer's details once the caller has proved the date
            copy(customer, d, "FirstName", "FatherName", "GrandFatherName", "LastName", "EngFirst", "EngSecond",
                    "EngThird", "EngLast", "CountryID", "ContactIdType", "ContactIdNumber", "ContactEmail", "ContactCountry");
            d.addProperty("EmailAddress", ReplacementServer.text(customer, "Email"));
            d.addProperty("PhoneNumber", mobile);
        }
        return Reply.entity(splitOrgName(d));
    }

    /**
     * UserRequestCollection: the steps of a registration. With an AccountID, the request of a
     * known business partner whose EREG OTP matched. Otherwise, for an individual: without
     * password and OTP, the identity check in the national register (which sends the register's
     * OTP, or checks it when OTPRayah is given); with a password, the details and the NREG OTP to
     * the given mobile; with the OTP, the request itself. For an organization: the details (its
     * authorization letter uploaded) and the NREG OTP, then with the OTP the request, which a
     * person reviews before it waits for activation.
     */
    private static Reply userRequest(ReplacementServer server, JsonObject body) {
        String category = ReplacementServer.text(body, "UserCategory"), idNumber = ReplacementServer.text(body, "IdNumber");
        String accountId = ReplacementServer.text(body, "AccountID"), otp = ReplacementServer.text(body, "OTP");
        if (userById(server, idNumber, category.isEmpty() ? null : category) != null)
            return Reply.error(400, "A user is already registered with this ID number. Please log in.");
        if (!accountId.isEmpty()) {
            JsonObject customer = first(server, "loginCustomers", "BusinessPartner", accountId);
            if (customer == null || !customer.has("EregValidated"))
                return Reply.error(400, "Please confirm the OTP sent to your mobile number first");
            JsonObject r = newRequest(server, body);
            copy(customer, r, "UserCategory", "IdType", "FirstName", "FatherName", "GrandFatherName", "LastName",
                    "OrgName", "Landline", "ContactIdType", "ContactIdNumber", "ContactEmail", "ContactCountry");
            r.addProperty("PhoneNumber", ReplacementServer.text(customer, "Mobile"));
            if (ReplacementServer.text(r, "EmailAddress").isEmpty())
                r.addProperty("EmailAddress", ReplacementServer.text(customer, "Email"));
            r.addProperty("Status", "REGISTERED");
            return Reply.created(answer(r));
        }
        JsonObject draft = null;
        for (JsonObject r : server.find("loginRequests", "IdNumber", idNumber, "Status", "DRAFT"))
            draft = r;
        boolean zgcd = "ZGCD".equals(ReplacementServer.text(body, "IdType"));
        if (category.equals("1") && ReplacementServer.text(body, "Password").isEmpty() && otp.isEmpty()) {
            JsonObject person = first(server, "loginIdRegister", "IdNumber", idNumber);
            String birthday = isoDate(ReplacementServer.text(body, "Birthday"));
            JsonObject d = emptyRequest();
            if (person == null || !ReplacementServer.text(person, "Birthday").equals(birthday)) {
                d.addProperty("ManualProcess", true);
                d.addProperty("ErrorCode", person == null ? "1" : "2");
                return Reply.created(d);
            }
            if (draft == null) {
                draft = newRequest(server, body);
                draft.addProperty("Status", "DRAFT");
                draft.addProperty("ID", "");
                draft.addProperty("ActivationID", "");
            }
            copy(person, draft, "FirstName", "FatherName", "GrandFatherName", "LastName", "EngFirst", "EngSecond", "EngThird", "EngLast");
            d = answer(draft);
            d.addProperty("ExtValidated", "X");
            d.addProperty("PhoneNumber", ReplacementServer.text(person, "Mobile"));
            String rayah = ReplacementServer.text(body, "OTPRayah");
            if (zgcd) {
                draft.addProperty("RayahValidated", true);
            } else if (rayah.isEmpty()) {
                server.makeOtp(idNumber, "RAYAH");
            } else if (server.checkOtp(idNumber, "RAYAH", rayah)) {
                draft.addProperty("RayahValidated", true);
                d.addProperty("OTPValidatedRayah", true);
            }
            return Reply.created(d);
        }
        String phone = ReplacementServer.text(body, "PhoneNumber");
        if (otp.isEmpty()) {
            if (category.equals("1") && (draft == null || !draft.has("RayahValidated")))
                return Reply.error(400, "Please verify your identity first");
            if (category.equals("2")) {
                if (server.find("loginUploads", "IdNumber", idNumber, "ProcessType", "NREG").isEmpty())
                    return Reply.error(400, "Please upload the authorization letter");
                if (draft == null) {
                    draft = newRequest(server, body);
                    draft.addProperty("ID", "");
                    draft.addProperty("ActivationID", "");
                }
            }
            if (!phone.matches("05\\d{8}"))
                return Reply.error(400, "The mobile number must have 10 digits and start with 05");
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (!e.getValue().isJsonNull() && !e.getKey().equals("OTP") && !e.getKey().equals("ID") && !e.getKey().equals("ActivationID"))
                    draft.add(e.getKey(), e.getValue());
            }
            draft.addProperty("Status", "DRAFT");
            server.makeOtp(phone, "NREG");
            JsonObject d = answer(draft);
            d.addProperty("OTPValidatedRayah", draft.has("RayahValidated"));
            return Reply.created(d);
        }
        if (draft == null || !server.checkOtp(ReplacementServer.text(draft, "PhoneNumber"), "NREG", otp))
            return Reply.error(400, "The OTP is not valid");
        draft.addProperty("ID", nextId(server));
        draft.addProperty("ActivationID", UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT));
        boolean review = zgcd || category.equals("2");
        draft.addProperty("Status", review ? "REVIEW" : "REGISTERED");
        if (review)
            draft.addProperty("Notification", String.format("4%09d", server.table("loginRequests").size()));
        JsonObject d = answer(draft);
        d.addProperty("OTPValidated", true);
        d.addProperty("OTPValidatedRayah", true);
        d.addProperty("ExtValidated", "X");
        d.addProperty("ManualProcess", review);
        if (review)
            d.addProperty("ActivationID", "");
        return Reply.created(d);
    }

    /** A request made of the body's fields, with a new ID and activation key. */
    private static JsonObject newRequest(ReplacementServer server, JsonObject body) {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getValue().isJsonNull() && !e.getKey().equals("OTP"))
                r.add(e.getKey(), e.getValue());
        }
        r.addProperty("ID", nextId(server));
        r.addProperty("ActivationID", UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT));
        server.table("loginRequests").add(r);
        return r;
    }

    private static String nextId(ReplacementServer server) {
        long max = 100;
        for (JsonObject r : ReplacementServer.records(server.table("loginRequests")))
            if (ReplacementServer.text(r, "ID").matches("\\d+"))
                max = Math.max(max, Long.parseLong(ReplacementServer.text(r, "ID")));
        return String.format("%010d", max + 1);
    }

    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) {
            if (from.has(f) && !from.get(f).isJsonNull())
                to.add(f, from.get(f));
        }
    }

    /** The organization's name in two parts of at most 40 characters, as the app sends it. */
    private static JsonObject splitOrgName(JsonObject d) {
        String name = ReplacementServer.text(d, "OrgName");
        if (name.length() > 40) {
            d.addProperty("OrgName", name.substring(0, 40));
            d.addProperty("OrgName2", name.substring(40));
        }
        return d;
    }

    /** "datetime'1989-08-03T00:00:00'", "1989-08-03T00:00:00" or "/Date(ms)/" as 1989-08-03; null if absent. */
    private static String isoDate(String value) {
        if (value == null || value.isEmpty())
            return null;
        Matcher ms = Pattern.compile("/Date\\((-?\\d+)\\)/").matcher(value);
        if (ms.find())
            return java.time.Instant.ofEpochMilli(Long.parseLong(ms.group(1))).atZone(java.time.ZoneOffset.UTC).toLocalDate().toString();
        Matcher m = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})").matcher(value);
        return m.find() ? String.format("%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))) : null;
    }

    private static JsonObject pending(ReplacementServer server, String idNumber, String category) {
        for (JsonObject r : server.find("loginRequests", "IdNumber", idNumber, "Status", "PENDING")) {
            if (category == null || category.equals(ReplacementServer.text(r, "UserCategory")))
                return r;
        }
        return null;
    }

    /** Makes the request's user (or lets it log in again): it joins the state's users. */
    private static void activate(ReplacementServer server, JsonObject r) {
        String category = ReplacementServer.text(r, "UserCategory"), idNumber = ReplacementServer.text(r, "IdNumber");
        String bp = ReplacementServer.text(r, "AccountID");
        if (bp.isEmpty()) {
            long max = 1000000000L;
            for (JsonObject u : ReplacementServer.records(server.table("users")))
                max = Math.max(max, Long.parseLong(ReplacementServer.text(u, "BusinessPartner")));
            bp = String.valueOf(max + 1);
            r.addProperty("AccountID", bp);
        }
        JsonObject user = new JsonObject();
        user.addProperty("UserAlias", category.equals("2") ? "CR" + idNumber : "");
        user.addProperty("IdType", ReplacementServer.text(r, "IdType"));
        user.addProperty("IdNumber", idNumber);
        user.addProperty("Password", ReplacementServer.text(r, "Password"));
        String first = category.equals("2") ? ReplacementServer.text(r, "OrgName") + ReplacementServer.text(r, "OrgName2")
                : ReplacementServer.text(r, "FirstName");
        String last = category.equals("2") ? "" : ReplacementServer.text(r, "LastName");
        user.addProperty("FirstName", first);
        user.addProperty("LastName", last);
        user.addProperty("FullName", (first + " " + last).trim());
        user.addProperty("Mobile", ReplacementServer.text(r, "PhoneNumber"));
        user.addProperty("Email", ReplacementServer.text(r, "EmailAddress"));
        user.addProperty("BusinessPartner", bp);
        user.addProperty("UserCategory", category);
        if (category.equals("2")) {
            user.addProperty("Phone", ReplacementServer.text(r, "Landline"));
            user.addProperty("ContactEmail", ReplacementServer.text(r, "ContactEmail"));
            user.addProperty("ContactIdType", ReplacementServer.text(r, "ContactIdType"));
            user.addProperty("ContactIdNumber", ReplacementServer.text(r, "ContactIdNumber"));
            user.addProperty("ContactCountry", ReplacementServer.text(r, "ContactCountry"));
        }
        server.table("users").add(user);
        r.addProperty("Status", "ACTIVE");
    }

    /** Every field of UserRequestCollection, empty. */
    private static JsonObject emptyRequest() {
        JsonObject d = new JsonObject();
        for (String name : new String[]{"ID", "ActivationID", "UserName", "Password", "FirstName", "FatherName",
                "GrandFatherName", "LastName", "EngFirst", "EngSecond", "EngThird", "EngLast", "OrgName", "OrgName2",
                "IdType", "IdNumber", "IssueDate", "Birthday", "PassportNumber", "UserCategory", "CRNType", "CountryID",
                "PhoneNumber", "Landline", "EmailAddress", "AccountID", "OwnerCPId", "ContactIdType", "ContactIdNumber",
                "ContactEmail", "ContactCountry", "Source", "OTP", "OTPRayah", "TnC", "ExtValidated", "ActivationPending",
                "Notification", "ErrorCode"})
            d.addProperty(name, "");
        d.addProperty("OTPValidated", false);
        d.addProperty("OTPValidatedRayah", false);
        d.addProperty("ManualProcess", false);
        return d;
    }

    /** A request as the app reads it (the password left out). */
    private static JsonObject answer(JsonObject r) {
        JsonObject d = emptyRequest();
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (d.has(e.getKey()) && !e.getValue().isJsonNull() && !e.getKey().equals("Password"))
                d.add(e.getKey(), e.getValue());
        }
        return d;
    }

    private static JsonObject first(ReplacementServer server, String table, String field, String value) {
        if (value == null)
            return null;
        for (JsonObject o : ReplacementServer.records(server.table(table))) {
            if (value.equalsIgnoreCase(ReplacementServer.text(o, field)))
                return o;
        }
        return null;
    }

}
