// Stands in for the GeniePlanner back end (its REST endpoints), which can't be had here: the
// endpoints the app's managers call, working on the in-memory store.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

/** Endpoint handlers; paths, bodies and replies as the app's network/api interfaces use them. */
final class Api {

    private static final long DAY = 24 * 3600;
    private static final int PAGE_SIZE = 10;
    private static final Pattern MENTION = Pattern.compile("@#(\\w+?)\\{(\\d+)\\}");

    private final Store store;
    private boolean seeding;

    Api(Store store) {
        this.store = store;
        derive();
    }

    void register(BackendServer s) {
        s.route("POST", "/login", false, this::login);
        s.route("POST", "/logout", true, this::logout);
        s.route("POST", "/register_user", false, this::registerUser);
        s.route("POST", "/register_notifications", true, this::registerNotifications);
        s.route("GET", "/minimal_version", false, c -> o("version", store.minimalVersion()));

        s.route("POST", "/projects/compare_all.json", true, c -> compare(c, "projects", projects(c.userId)));
        s.route("GET", "/projects/{id}", true, c -> reply("projects", project(c.userId, c.id(1))));
        s.route("POST", "/projects.json", true, c -> createProject(c, null));
        s.route("POST", "/companies/{id}/projects.json", true, c -> createProject(c, c.id(1)));
        s.route("GET", "/overviews/my_tasks", true, c -> overview(c.userId, Collections.singletonList(c.userId)));
        s.route("GET", "/overviews/search", true, c -> overview(c.userId, c.query.getOrDefault("assigned_users_ids[]",
                Collections.emptyList()).stream().map(Long::valueOf).collect(Collectors.toList())));
        s.route("GET", "/project_subscriptions", true, c -> list("project_subscriptions", projects(c.userId).stream()
                .map(p -> store.row("project_subscriptions", longOr(p, "project_subscription_id", 0)))
                .filter(Objects::nonNull).distinct().collect(Collectors.toList())));
        s.route("GET", "/subscriptions", true, c -> list("subscriptions", inCompanies(c.userId, "subscriptions")));
        s.route("POST", "/companies/compare_all.json", true, c -> compare(c, "companies",
                where("companies", r -> companyIds(c.userId).contains(id(r)))));
        s.route("POST", "/company_members/compare_all.json", true, c -> compare(c, "company_members", inCompanies(c.userId, "company_members")));

        s.route("GET", "/projects/{id}/packages.json", true, c -> list("packages", inProject(c, "packages")));
        s.route("POST", "/projects/{id}/packages/compare_all.json", true, c -> compare(c, "packages", inProject(c, "packages")));
        s.route("POST", "/packages/compare_current.json", true, this::compareCurrent);
        s.route("POST", "/projects/{id}/packages.json", true, this::createPackage);
        s.route("GET", "/packages/{id}", true, c -> reply("packages", pkg(c.userId, c.id(1))));
        s.route("PUT", "/projects/{id}/packages/{id}.json", true, this::updatePackage);
        s.route("PUT", "/projects/{id}/packages/{id}/sign_off", true, this::signOff);
        s.route("PUT", "/projects/{id}/packages/{id}/reject", true, c -> reopen(c, "rejected", "actual_progress"));
        s.route("PUT", "/projects/{id}/packages/{id}/unsign_off", true, c -> reopen(c, "unsigned_off", "progress"));
        s.route("PUT", "/projects/{id}/packages/{id}/request_report", true, this::requestReport);
        s.route("POST", "/packages/{id}/upload_attachment.json", true, this::uploadPackageAttachment);
        s.route("POST", "/projects/{id}/packages/{id}/comments", true, this::comment);
        s.route("POST", "/projects/{id}/packages/{id}/progress_reports", true, this::progressReport);
        s.route("POST", "/projects/{id}/packages/{id}/progress_reports/{id}/upload_attachment.json", true, this::uploadReportAttachment);

        s.route("POST", "/projects/{id}/package_dependencies/compare_all.json", true, c -> compare(c, "package_dependencies", inProject(c, "package_dependencies")));
        s.route("POST", "/projects/{id}/package_dependencies.json", true, c -> saveDependency(c, null));
        s.route("PUT", "/projects/{id}/package_dependencies/{id}.json", true, c -> saveDependency(c, c.id(2)));
        s.route("DELETE", "/projects/{id}/package_dependencies/{id}.json", true, this::deleteDependency);

        s.route("POST", "/tags/compare_all.json", true, c -> compare(c, "tags", store.rows("tags")));
        s.route("POST", "/projects/{id}/packages/{id}/tags", true, this::createTags);
        s.route("DELETE", "/projects/{id}/packages/{id}/tags/{id}.json", true, this::deleteTag);

        s.route("GET", "/users/{id}", true, c -> users(c.userId).stream().filter(u -> id(u) == c.id(1)).findFirst()
                .orElseThrow(() -> new ApiError(404, "Not found")));
        s.route("POST", "/users/compare_all.json", true, c -> compare(c, "users", users(c.userId)));
        s.route("GET", "/project_members", true, c -> list("project_members", members(c.userId)));
        s.route("POST", "/projects/{id}/project_members/invite", true, this::invite);
        s.route("POST", "/project_members/compare_all.json", true, c -> compare(c, "project_members", members(c.userId)));
        for (String key : new String[]{"project_members", "teams", "groups", "project_items", "folders", "documents"}) {
            s.route("POST", "/projects/{id}/" + key + "/compare_all.json", true, c -> compare(c, key, inProject(c, key)));
        }
        // The app sends the whole project's rows: only the team's are sent back, none of the project's deleted.
        s.route("POST", "/projects/{id}/teams/{id}/document_revisions/compare_all.json", true, c -> {
            Set<Long> documents = filter(inProject(c, "documents"), d -> longOr(d, "team_id", 0) == c.id(2)).stream()
                    .map(Api::id).collect(Collectors.toSet());
            List<JsonObject> rows = inProject(c, "document_revisions");
            // Each revision carries its drawing's file, which the drawings list shows and opens.
            List<JsonObject> team = filter(rows, r -> documents.contains(longOr(r, "document_id", 0))).stream().map(r -> {
                JsonObject revision = r.deepCopy();
                revision.add("attachment", store.row("attachments", longOr(r, "attachment_id", 0)));
                return revision;
            }).collect(Collectors.toList());
            return compare(c, "document_revisions", team, rows);
        });
        s.route("POST", "/projects/{id}/teams/{id}/document_releases/compare_all.json", true, c -> {
            List<JsonObject> rows = inProject(c, "document_releases");
            return compare(c, "document_releases", filter(rows, r -> longOr(r, "team_id", 0) == c.id(2)), rows);
        });

        s.route("POST", "/packages/{id}/audit_trails/compare_all.json", true, c -> {
            long packageId = id(pkg(c.userId, c.id(1)));
            return compare(c, "audit_trails", where("audit_trails", r -> longOr(r, "item_id", 0) == packageId));
        });
        s.route("GET", "/attachments/{id}/get_token", true, c -> {
            if (store.row("attachments", c.id(1)) == null) throw new ApiError(404, "Not found");
            String token = UUID.randomUUID().toString();
            store.downloadTokens.put(token, c.id(1));
            return o("token", token);
        });
        s.route("GET", "/packages/{id}/attachments", true, c -> list("attachments", attachments(ids(pkg(c.userId, c.id(1)), "attachments_ids"))));
        s.route("POST", "/folders/{id}/attachments/compare_all.json", true, c -> {
            JsonObject folder = store.row("folders", c.id(1));
            if (folder == null) throw new ApiError(404, "Not found");
            project(c.userId, longOr(folder, "project_id", 0));
            return compare(c, "attachments", attachments(ids(folder, "attachments_ids")));
        });
        s.route("GET", "/packages/{id}/reports_attachments", true, c -> list("attachments", reportAttachments(id(pkg(c.userId, c.id(1))))));

        s.route("GET", "/projects/{id}/live_beats", true, c -> page(c, "live_beats",
                filter(inProject(c, "live_beats"), r -> longOr(r, "user_id", 0) == c.userId)));
        s.route("GET", "/projects/{id}/project_beats", true, c -> page(c, "project_beats", inProject(c, "project_beats")));
        s.route("GET", "/live_beats/not_read_count", true, c -> {
            JsonObject counts = new JsonObject();
            projects(c.userId).forEach(p -> counts.addProperty(String.valueOf(id(p)), unread(c.userId, id(p))));
            return o("beats_count", counts);
        });
        s.route("PUT", "/projects/{id}/live_beats/read", true, c -> {
            markRead(c.userId, id(project(c.userId, c.id(1))), longOr(c.object(), "last_read_id", 0));
            return null;
        });
        s.route("GET", "/beats_statuses", true, c -> list("beats_statuses", projects(c.userId).stream()
                .map(p -> beatStatus(c.userId, id(p))).collect(Collectors.toList())));
        s.route("GET", "/projects/{id}/beats_statuses", true, c -> list("beats_statuses",
                Collections.singletonList(beatStatus(c.userId, id(project(c.userId, c.id(1)))))));
        s.route("PUT", "/projects/{id}/beats_statuses/{id}", true, c -> {
            JsonObject status = beatStatus(c.userId, id(project(c.userId, c.id(1))));
            if (id(status) != c.id(2)) throw new ApiError(404, "Not found");
            JsonObject sent = c.object("beats_status");
            markRead(c.userId, c.id(1), (long) Math.max(dbl(sent, "last_read_live_beat_id"), dbl(sent, "last_read_relevant_beat_id")));
            return null;
        });
    }

    // ---- authentication, devices

    private JsonElement login(Call c) throws ApiError {
        JsonObject sent = c.object("user");
        JsonObject user = userByEmail(str(sent, "email"));
        if (user == null || !Objects.equals(store.passwords.get(id(user)), str(sent, "password"))) {
            throw new ApiError(422, "Invalid email or password");
        }
        return authReply(id(user));
    }

    private JsonElement logout(Call c) throws ApiError {
        JsonElement pushUuid = c.json();
        store.sessions.remove(c.token);
        if (pushUuid.isJsonPrimitive()) store.devices.getOrDefault(c.userId, new ArrayList<>()).remove(pushUuid.getAsString());
        return null;
    }

    private JsonElement registerUser(Call c) throws ApiError {
        JsonObject sent = c.object("user");
        String email = Objects.toString(str(sent, "email"), "").trim();
        String password = str(sent, "password");
        if (email.isEmpty() || password == null || password.isEmpty()) throw new ApiError(422, "Email and password are required");
        if (userByEmail(email) != null) throw new ApiError(422, "Email already taken");
        String[] names = Objects.toString(str(sent, "full_name"), "").trim().split("\\s+", 2);
        JsonObject user = o("email", email, "first_name", names[0], "last_name", names.length > 1 ? names[1] : "",
                "company_name", str(sent, "company"), "project_ids", new JsonArray());
        String prefix = Objects.toString(str(sent, "phone_number_prefix"), "").replaceAll("[^0-9]", "");
        String number = Objects.toString(str(sent, "phone_number"), "");
        if (!number.isEmpty()) {
            put(user, "phone_number", prefix + number.replaceAll("[^0-9]", ""), "phone_number_formatted", "+" + prefix + " " + number);
        }
        store.insert("users", user);
        store.passwords.put(id(user), password);
        return put(authReply(id(user)), "status", true, "errors", new JsonObject(), "id", id(user));
    }

    private JsonElement registerNotifications(Call c) throws ApiError {
        String uuid = str(c.object("device"), "device_uuid");
        List<String> devices = store.devices.computeIfAbsent(c.userId, k -> new ArrayList<>());
        if (uuid != null && !devices.contains(uuid)) devices.add(uuid);
        return null;
    }

    private JsonObject authReply(long userId) {
        String token = UUID.randomUUID().toString();
        store.sessions.put(token, userId);
        return o("authentication", o("user_id", userId, "token", token, "uuid", uuid("user-" + userId)),
                "intercom", o("user_hash", uuid("intercom-" + userId)));
    }

    // ---- projects

    private JsonElement createProject(Call c, Long companyId) throws ApiError {
        JsonObject sent = c.object("project");
        JsonObject user = store.row("users", c.userId);
        if (companyId != null && !companyIds(c.userId).contains(companyId)) throw new ApiError(404, "Not found");
        String teamName = companyId != null ? str(store.row("companies", companyId), "name")
                : str(user, "company_name") != null ? str(user, "company_name") : fullName(user);
        JsonObject project = store.insert("projects", o("name", str(sent, "name"), "start_date", date(sent.get("start_date")),
                "end_date", date(sent.get("end_date")), "progress", 0.0, "owner_id", c.userId, "company_id", companyId));
        JsonObject team = store.insert("teams", o("name", teamName, "project_id", id(project)));
        addMember(id(project), c.userId, id(team), "owner");
        return reply("projects", project);
    }

    private JsonElement overview(long userId, List<Long> assignees) {
        JsonArray projects = new JsonArray();
        for (JsonObject project : projects(userId)) {
            List<JsonObject> packages = filter(where("packages", p -> longOr(p, "project_id", 0) == id(project)),
                    p -> assignees.contains(longOr(p, "assigned_user_id", -1)));
            if (!packages.isEmpty()) projects.add(o("id", id(project), "name", str(project, "name"), "packages", replies("packages", packages)));
        }
        return o("projects", projects);
    }

    // ---- packages

    /** The user's packages; others the app still lists as its own come back too (e.g. reassigned). */
    private JsonElement compareCurrent(Call c) throws ApiError {
        List<JsonObject> visible = new ArrayList<>();
        projects(c.userId).forEach(p -> visible.addAll(where("packages", r -> longOr(r, "project_id", 0) == id(p))));
        Set<Long> sent = new LinkedHashSet<>();
        for (JsonElement e : array(c.object(), "packages")) sent.add(longOr(e.getAsJsonObject(), "id", 0));
        return compare(c, "packages", filter(visible, p -> longOr(p, "assigned_user_id", -1) == c.userId || sent.contains(id(p))), visible);
    }

    private JsonElement createPackage(Call c) throws ApiError {
        long projectId = id(project(c.userId, c.id(1)));
        requireManager(c.userId, projectId);
        JsonObject sent = c.object("package");
        List<JsonObject> packages = inProject(c, "packages");
        JsonObject pkg = store.insert("packages", o("project_id", projectId, "name", str(sent, "name"),
                "package_description", str(sent, "package_description"), "milestone", bool(sent, "milestone"),
                "assigned_user_id", value(sent, "assigned_user_id"),
                "scheduling_type", Objects.toString(str(sent, "scheduling_type"), "manual"), "work_state", "not_started",
                "progress", 0.0, "start_date", Store.today(), "end_date", Store.today(), "days", 1, "work_duration", 1,
                "working_week_length", 5, "progress_reporting_mode", "percentage", "custom_report_unit_min", 0,
                "custom_report_unit_max", 100, "order_no", packages.stream().mapToLong(p -> longOr(p, "order_no", 0)).max().orElse(0) + 1,
                "tag_ids", new JsonArray(), "attachments_ids", new JsonArray(), "prerequisite_ids", new JsonArray(),
                "dependent_ids", new JsonArray()));
        List<JsonObject> items = inProject(c, "project_items");
        store.insert("project_items", o("project_id", projectId, "package_id", id(pkg),
                "order_no", filter(items, i -> longOr(i, "parent_group_id", 0) == 0).stream().mapToLong(i -> longOr(i, "order_no", 0)).max().orElse(0) + 1,
                "global_order_no", items.stream().mapToLong(i -> longOr(i, "global_order_no", 0)).max().orElse(0) + 1));
        audit(pkg, c.userId, "new", new JsonObject(), Collections.emptySet());
        if (value(pkg, "assigned_user_id") != null) assigned(pkg, c.userId);
        return reply("packages", pkg);
    }

    private JsonElement updatePackage(Call c) throws ApiError {
        JsonObject pkg = managedPackage(c);
        JsonObject sent = c.object("package");
        JsonObject changed = new JsonObject();
        JsonObject changes = new JsonObject();
        String oldName = str(pkg, "name");
        // The app sends all five fields; an absent description or assignee means none.
        for (String key : new String[]{"name", "package_description", "milestone", "scheduling_type"}) {
            JsonElement now = value(sent, key);
            JsonElement old = value(pkg, key);
            if (now == null && !key.equals("package_description") || Objects.equals(old, now)) continue;
            put(changed, key, old == null ? "" : old.getAsString());
            put(changes, key, now == null ? "" : now.getAsString());
            pkg.add(key, now);
        }
        JsonElement assignee = value(sent, "assigned_user_id");
        boolean reassigned = !Objects.equals(value(pkg, "assigned_user_id"), assignee);
        if (reassigned) pkg.add("assigned_user_id", assignee);
        if (changes.size() > 0 || reassigned) store.touch(pkg);
        if (changes.has("scheduling_type")) refreshDependencies(longOr(pkg, "project_id", 0));
        if (changes.size() > 0) {
            // The app reads changed and changes as JSON text.
            audit(pkg, c.userId, "update", o("changed", changed.toString(), "changes", changes.toString(),
                    "name_change", changes.has("name"), "old_name", changes.has("name") ? oldName : null), Collections.emptySet());
        }
        if (reassigned && assignee != null) assigned(pkg, c.userId);
        return reply("packages", pkg);
    }

    private void assigned(JsonObject pkg, long actorId) {
        audit(pkg, actorId, "assigned", o("assigned_user_id", pkg.get("assigned_user_id"),
                "assigned_user_name", fullName(store.row("users", longOr(pkg, "assigned_user_id", 0)))), Collections.emptySet());
    }

    private JsonElement signOff(Call c) throws ApiError {
        JsonObject pkg = managedPackage(c);
        if (!"completed".equalsIgnoreCase(str(pkg, "work_state")) || bool(pkg, "validated")) throw new ApiError(422, "Task not completed");
        put(pkg, "validated", true, "approved", true);
        store.touch(pkg);
        audit(pkg, c.userId, "signed_off", new JsonObject(), Collections.emptySet());
        return reply("packages", pkg);
    }

    /** Reject (a completed task) or reopen (a signed-off one): back in progress at the sent progress. */
    private JsonElement reopen(Call c, String action, String progressKey) throws ApiError {
        JsonObject pkg = managedPackage(c);
        boolean rejecting = action.equals("rejected");
        if (rejecting && (!"completed".equalsIgnoreCase(str(pkg, "work_state")) || bool(pkg, "validated"))) throw new ApiError(422, "Task not completed");
        if (!rejecting && !bool(pkg, "validated")) throw new ApiError(422, "Task not signed off");
        JsonObject sent = c.object("package");
        double progress = dbl(sent, progressKey);
        put(pkg, "work_state", "in_progress", "progress", progress, "rejected", rejecting, "validated", false, "approved", false,
                "actual_end_date", null, "last_report_comment", str(sent, "comment"));
        store.touch(pkg);
        refreshProjectProgress(longOr(pkg, "project_id", 0));
        Set<Long> mentioned = new LinkedHashSet<>();
        audit(pkg, c.userId, action, o("progress", progress, "report_comment", str(sent, "comment"),
                "mentions", mentions(str(sent, "comment"), c.id(1), mentioned)), mentioned);
        return reply("packages", pkg);
    }

    private JsonElement requestReport(Call c) throws ApiError {
        JsonObject pkg = projectPackage(c);
        requireNotObserver(c.userId, c.id(1));
        if (value(pkg, "assigned_user_id") == null) throw new ApiError(422, "Task has no assignee");
        store.touch(pkg);
        audit(pkg, c.userId, "report_request", o("request_to_user_name", fullName(store.row("users", longOr(pkg, "assigned_user_id", 0)))),
                Collections.emptySet());
        return reply("packages", pkg);
    }

    private JsonElement progressReport(Call c) throws ApiError {
        JsonObject pkg = projectPackage(c);
        requireNotObserver(c.userId, c.id(1));
        JsonObject sent = c.object();
        double progress = Math.max(0, Math.min(1, dbl(sent, "actual_progress")));
        boolean started = progress > 0 || value(pkg, "actual_start_date") != null;
        String comment = str(sent, "comment");
        put(pkg, "progress", progress, "work_state", progress >= 1 ? "completed" : started ? "in_progress" : "not_started",
                "foresee_issues", bool(sent, "foresee_issues"), "last_report_comment", comment, "rejected", false,
                "actual_end_date", progress >= 1 ? Store.now() : null);
        if (started && value(pkg, "actual_start_date") == null) put(pkg, "actual_start_date", Store.now());
        store.touch(pkg);
        refreshProjectProgress(c.id(1));
        Set<Long> mentioned = new LinkedHashSet<>();
        JsonElement units = value(sent, "custom_unit_number_progress");
        JsonObject trail = audit(pkg, c.userId, "report_created", o("progress", progress, "reported_progress", progress,
                "reported_issue", bool(sent, "foresee_issues"), "report_comment", comment,
                "custom_unit_number_progress", units, "custom_report_unit_name", units == null ? null : str(pkg, "custom_report_unit_name"),
                "mentions", mentions(comment, c.id(1), mentioned), "attachments_ids", new JsonArray()), mentioned);
        return store.insert("progress_reports", o("package_id", id(pkg), "actual_progress", progress, "work_state", pkg.get("work_state"),
                "foresee_issues", bool(sent, "foresee_issues"), "comment", comment, "custom_unit_number_progress", units,
                "user_id", c.userId, "audit_trail_id", id(trail), "attachments_ids", new JsonArray()));
    }

    private JsonElement comment(Call c) throws ApiError {
        JsonObject pkg = projectPackage(c);
        requireNotObserver(c.userId, c.id(1));
        String text = str(c.object(), "content");
        Set<Long> mentioned = new LinkedHashSet<>();
        audit(pkg, c.userId, "new_comment", o("comment_text", text, "mentions", mentions(text, c.id(1), mentioned)), mentioned);
        return store.insert("comments", o("content", text, "package_id", id(pkg), "user_id", c.userId));
    }

    /** Mentions of "@#user{id}" and "@#team{id}" in text; mentioned users (and team members) added to recipients. */
    private JsonArray mentions(String text, long projectId, Set<Long> recipients) {
        JsonArray mentions = new JsonArray();
        Matcher m = MENTION.matcher(text == null ? "" : text);
        while (m.find()) {
            long id = Long.parseLong(m.group(2));
            JsonObject user = m.group(1).equals("user") ? store.row("users", id) : null;
            JsonObject team = m.group(1).equals("team") ? store.row("teams", id) : null;
            if (user != null) {
                mentions.add(o("id", store.nextId("mentions"), "name", fullName(user), "user_id", id));
                recipients.add(id);
            } else if (team != null && longOr(team, "project_id", 0) == projectId) {
                mentions.add(o("id", store.nextId("mentions"), "name", str(team, "name"), "team_id", id));
                where("project_members", r -> longOr(r, "team_id", 0) == id).forEach(r -> recipients.add(longOr(r, "user_id", 0)));
            }
        }
        return mentions;
    }

    // ---- attachments

    private JsonElement uploadPackageAttachment(Call c) throws ApiError {
        JsonObject pkg = pkg(c.userId, c.id(1));
        JsonObject attachment = storeUpload(c, "package[attached_file]");
        pkg.getAsJsonArray("attachments_ids").add(id(attachment));
        store.touch(pkg);
        audit(pkg, c.userId, "attachment", o("attachment_file_name", str(attachment, "file_name"),
                "attachments_ids", array(attachment.get("id"))), Collections.emptySet());
        return attachment;
    }

    /** A file of a progress report: one of the package's report attachments, shown on the report's audit row. */
    private JsonElement uploadReportAttachment(Call c) throws ApiError {
        JsonObject pkg = projectPackage(c);
        JsonObject report = store.row("progress_reports", c.id(3));
        if (report == null || longOr(report, "package_id", 0) != id(pkg)) throw new ApiError(404, "Not found");
        JsonObject attachment = storeUpload(c, "package_progress_report[attached_file]");
        report.getAsJsonArray("attachments_ids").add(id(attachment));
        store.touch(report);
        JsonObject trail = store.row("audit_trails", longOr(report, "audit_trail_id", 0));
        if (trail != null) {
            trail.getAsJsonObject("content").getAsJsonArray("attachments_ids").add(id(attachment));
            store.touch(trail);
        }
        store.touch(pkg);
        return attachment;
    }

    private JsonObject storeUpload(Call c, String partName) throws ApiError {
        BackendServer.FilePart part = BackendServer.filePart(c, partName);
        if (part == null) throw new ApiError(422, "No file given");
        long id = store.nextId("attachments");
        String url = Store.fileUrl(store.baseUrl, id, part.fileName);
        String imageUrl = part.contentType.startsWith("image/") ? url : null;
        int dot = part.fileName.lastIndexOf('.');
        store.files.put(id, part.bytes);
        return store.insert("attachments", o("id", id, "file_name", part.fileName, "display_name", part.fileName,
                "attachment_file_name", part.fileName, "file_extension", dot < 0 ? "" : part.fileName.substring(dot + 1),
                "file_content_type", part.contentType, "file_size", part.bytes.length, "file_updated_at", Instant.now().toString(),
                "uploaded", true, "url", url, "thumbnail_url", imageUrl, "medium_size_url", imageUrl, "large_size_url", imageUrl));
    }

    private List<JsonObject> attachments(List<Long> ids) {
        return ids.stream().map(id -> store.row("attachments", id)).filter(Objects::nonNull).collect(Collectors.toList());
    }

    // ---- dependencies and tags

    private JsonElement saveDependency(Call c, Long dependencyId) throws ApiError {
        long projectId = id(project(c.userId, c.id(1)));
        requireManager(c.userId, projectId);
        JsonObject sent = c.object("package_dependency");
        JsonObject dependency = dependencyId == null ? new JsonObject() : store.row("package_dependencies", dependencyId);
        if (dependency == null || dependencyId != null && longOr(dependency, "project_id", 0) != projectId) throw new ApiError(404, "Not found");
        long packageId = longOr(sent, "package_id", longOr(dependency, "package_id", 0));
        long prerequisiteId = longOr(sent, "prerequisite_id", longOr(dependency, "prerequisite_id", 0));
        JsonObject successor = store.row("packages", packageId);
        JsonObject prerequisite = store.row("packages", prerequisiteId);
        if (successor == null || prerequisite == null || longOr(successor, "project_id", 0) != projectId
                || longOr(prerequisite, "project_id", 0) != projectId) {
            throw new ApiError(404, "Not found");
        }
        if (!filter(inProject(c, "package_dependencies"), d -> d != dependency && longOr(d, "package_id", 0) == packageId
                && longOr(d, "prerequisite_id", 0) == prerequisiteId).isEmpty()) {
            throw new ApiError(422, "Dependency already exists");
        }
        if (packageId == prerequisiteId || dependsOn(prerequisiteId, packageId, dependency)) throw new ApiError(422, "Circular dependency");
        put(dependency, "project_id", projectId, "package_id", packageId, "prerequisite_id", prerequisiteId,
                "delay_days", (int) longOr(sent, "delay_days", 0));
        if (dependencyId == null) store.insert("package_dependencies", dependency);
        else store.touch(dependency);
        refreshDependencies(projectId);
        dependencyAudit(successor, prerequisite, dependency, c.userId);
        return dependency;
    }

    private JsonElement deleteDependency(Call c) throws ApiError {
        long projectId = id(project(c.userId, c.id(1)));
        requireManager(c.userId, projectId);
        JsonObject dependency = store.row("package_dependencies", c.id(2));
        if (dependency == null || longOr(dependency, "project_id", 0) != projectId) throw new ApiError(404, "Not found");
        store.delete("package_dependencies", c.id(2));
        refreshDependencies(projectId);
        dependencyAudit(store.row("packages", longOr(dependency, "package_id", 0)),
                store.row("packages", longOr(dependency, "prerequisite_id", 0)), dependency, c.userId);
        return dependency;
    }

    /** True when package from depends, directly or not, on package to (not counting dependency ignored). */
    private boolean dependsOn(long from, long to, JsonObject ignored) {
        for (JsonObject d : where("package_dependencies", d -> d != ignored && longOr(d, "package_id", 0) == from)) {
            long next = longOr(d, "prerequisite_id", 0);
            if (next == to || dependsOn(next, to, ignored)) return true;
        }
        return false;
    }

    private void dependencyAudit(JsonObject successor, JsonObject prerequisite, JsonObject dependency, long actorId) {
        audit(successor, actorId, "dependencies_updated", o("changed_dependencies", array(o("id", id(dependency),
                "package_id", id(prerequisite), "package_name", str(prerequisite, "name"),
                "package_assigned_user_id", value(prerequisite, "assigned_user_id")))), Collections.emptySet());
    }

    /** Tags by name ("a,b"), found or created, linked to the package. */
    private JsonElement createTags(Call c) throws ApiError {
        JsonObject pkg = managedPackage(c);
        JsonArray saved = new JsonArray();
        List<String> added = new ArrayList<>();
        for (String name : Objects.toString(str(c.object("tag"), "name"), "").split(",")) {
            String wanted = name.trim();
            if (wanted.isEmpty()) continue;
            JsonObject tag = where("tags", t -> wanted.equalsIgnoreCase(str(t, "name"))).stream().findFirst()
                    .orElseGet(() -> store.insert("tags", o("name", wanted)));
            if (!ids(pkg, "tag_ids").contains(id(tag))) {
                pkg.getAsJsonArray("tag_ids").add(id(tag));
                added.add(str(tag, "name"));
            }
            saved.add(tag);
        }
        if (!added.isEmpty()) {
            store.touch(pkg);
            audit(pkg, c.userId, "tag_assigned", o("tags", String.join(", ", added)), Collections.emptySet());
        }
        return o("tags", saved);
    }

    private JsonElement deleteTag(Call c) throws ApiError {
        JsonObject pkg = managedPackage(c);
        JsonObject tag = store.row("tags", c.id(3));
        if (tag == null || !ids(pkg, "tag_ids").contains(c.id(3))) throw new ApiError(404, "Not found");
        pkg.getAsJsonArray("tag_ids").remove(new JsonPrimitive(c.id(3)));
        store.touch(pkg);
        audit(pkg, c.userId, "tag_removed", o("tags", str(tag, "name")), Collections.emptySet());
        return tag;
    }

    // ---- people

    /** Invites by e-mail (a new user if unknown) into a team of the project, an existing or a new one. */
    private JsonElement invite(Call c) throws ApiError {
        long projectId = id(project(c.userId, c.id(1)));
        requireNotObserver(c.userId, projectId);
        JsonObject sent = c.object("user");
        String email = Objects.toString(str(sent, "email"), "").trim();
        if (email.isEmpty()) throw new ApiError(422, "Email is required");
        JsonObject team;
        if (longOr(sent, "team_id", 0) > 0) {
            team = store.row("teams", longOr(sent, "team_id", 0));
            if (team == null || longOr(team, "project_id", 0) != projectId) throw new ApiError(404, "Not found");
        } else {
            String teamName = Objects.toString(str(sent, "team_name"), "").trim();
            if (teamName.isEmpty()) throw new ApiError(422, "Company name is required");
            team = filter(inProject(c, "teams"), t -> teamName.equalsIgnoreCase(str(t, "name"))).stream().findFirst()
                    .orElseGet(() -> store.insert("teams", o("name", teamName, "project_id", projectId, "user_ids", new JsonArray())));
        }
        JsonObject user = userByEmail(email);
        if (user == null) user = store.insert("users", o("email", email, "project_ids", new JsonArray()));
        if (role(id(user), projectId) != null) throw new ApiError(422, "User already in project");
        JsonObject member = addMember(projectId, id(user), id(team), "subcontractor");
        JsonObject content = o("invited_user_email", str(user, "email"), "invited_user_id", id(user),
                "invited_user_name", fullName(user), "name", str(store.row("projects", projectId), "name"));
        actor(content, c.userId);
        Set<Long> recipients = managers(projectId);
        recipients.add(id(user));
        announce(projectId, c.userId, "Project", projectId, "user_invited", content, recipients, Store.now());
        return reply("project_members", member);
    }

    private JsonObject addMember(long projectId, long userId, long teamId, String role) {
        JsonObject member = store.insert("project_members", o("project_id", projectId, "user_id", userId, "team_id", teamId,
                "role", role, "user_role", role));
        refreshMemberships();
        beatStatus(userId, projectId);
        return member;
    }

    // ---- audit trail and beats

    /** Adds the package's audit-trail row and its beat; the package name and the actor go in content. */
    private JsonObject audit(JsonObject pkg, long actorId, String action, JsonObject content, Set<Long> extraRecipients) {
        put(content, "name", str(pkg, "name"));
        actor(content, actorId);
        JsonObject trail = store.insert("audit_trails", o("item_id", id(pkg), "item_type", "Package", "action", action,
                "user_id", actorId, "content", content));
        announcePackage(pkg, trail, extraRecipients);
        return trail;
    }

    private void announcePackage(JsonObject pkg, JsonObject trail, Set<Long> extraRecipients) {
        long projectId = longOr(pkg, "project_id", 0);
        Set<Long> recipients = managers(projectId);
        if (value(pkg, "assigned_user_id") != null) recipients.add(longOr(pkg, "assigned_user_id", 0));
        recipients.addAll(extraRecipients);
        announce(projectId, longOr(trail, "user_id", 0), "Package", id(pkg), str(trail, "action"),
                trail.getAsJsonObject("content").deepCopy(), recipients, longOr(trail, "created_at", 0));
    }

    private void actor(JsonObject content, long actorId) {
        JsonObject actor = store.row("users", actorId);
        put(content, "actor_full_name", fullName(actor), "actor_email", str(actor, "email"), "sender", fullName(actor), "sender_type", "User");
    }

    /** A beat in the project's feed (all), and a live beat (relevant) for each recipient but the actor. */
    private void announce(long projectId, long actorId, String itemType, long itemId, String action, JsonObject content,
                          Set<Long> recipients, long createdAt) {
        JsonObject beat = store.insert("beats", o("user_id", actorId, "item_type", itemType, "item_id", itemId, "item_archived", false,
                "action", action, "beat_action", action, "content", content, "project_id", projectId, "created_at", createdAt));
        store.insert("project_beats", o("beat_id", id(beat), "project_id", projectId, "created_at", createdAt));
        for (long userId : recipients) {
            if (userId == actorId || role(userId, projectId) == null) continue;
            store.insert("live_beats", o("beat_id", id(beat), "user_id", userId, "project_id", projectId, "read", false, "created_at", createdAt));
            refreshBeatStatus(userId, projectId);
        }
    }

    /** Newest first, PAGE_SIZE a page, each with its beat; pages {all, current}. */
    private JsonObject page(Call c, String key, List<JsonObject> rows) {
        int page = Math.max(1, Integer.parseInt(c.query.getOrDefault("page", Collections.singletonList("1")).get(0)));
        Collections.reverse(rows);
        JsonArray items = new JsonArray();
        for (JsonObject row : rows.subList(Math.min(rows.size(), (page - 1) * PAGE_SIZE), Math.min(rows.size(), page * PAGE_SIZE))) {
            items.add(put(row.deepCopy(), "beat", store.row("beats", longOr(row, "beat_id", 0))));
        }
        return o(key, items, "pages", o("all", Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE), "current", page));
    }

    private void markRead(long userId, long projectId, long lastReadId) {
        for (JsonObject live : where("live_beats", r -> longOr(r, "user_id", 0) == userId && longOr(r, "project_id", 0) == projectId)) {
            if (id(live) <= lastReadId && !bool(live, "read")) {
                put(live, "read", true, "read_at", Store.now());
                store.touch(live);
            }
        }
        JsonObject status = beatStatus(userId, projectId);
        if (lastReadId > dbl(status, "last_read_live_beat_id")) {
            put(status, "last_read_live_beat_id", lastReadId, "last_read_relevant_beat_id", lastReadId);
            store.touch(status);
        }
        refreshBeatStatus(userId, projectId);
    }

    private int unread(long userId, long projectId) {
        return where("live_beats", r -> longOr(r, "user_id", 0) == userId && longOr(r, "project_id", 0) == projectId && !bool(r, "read")).size();
    }

    private JsonObject beatStatus(long userId, long projectId) {
        return where("beats_statuses", r -> longOr(r, "user_id", 0) == userId && longOr(r, "project_id", 0) == projectId).stream()
                .findFirst().orElseGet(() -> store.insert("beats_statuses", o("user_id", userId, "project_id", projectId,
                        "last_read_live_beat_id", 0, "last_read_relevant_beat_id", 0, "total_unread", 0,
                        "unread_live_beat_count", 0, "unread_relevant_beat_count", 0)));
    }

    private void refreshBeatStatus(long userId, long projectId) {
        int unread = unread(userId, projectId);
        setIfChanged(beatStatus(userId, projectId), o("total_unread", unread, "unread_live_beat_count", unread, "unread_relevant_beat_count", unread));
    }

    // ---- derived fields, kept current on every write

    /** At start: the fields derived from the seed, and the seed's audit-trail rows announced as beats. */
    private void derive() {
        seeding = true;
        refreshMemberships();
        for (JsonObject project : store.rows("projects")) {
            refreshDependencies(id(project));
            refreshProjectProgress(id(project));
        }
        for (JsonObject member : store.rows("project_members")) {
            put(member, "user_role", str(member, "role"));
            beatStatus(longOr(member, "user_id", 0), longOr(member, "project_id", 0));
        }
        for (JsonObject trail : store.rows("audit_trails")) {
            JsonObject pkg = store.row("packages", longOr(trail, "item_id", 0));
            put(trail.getAsJsonObject("content"), "name", str(pkg, "name"));
            actor(trail.getAsJsonObject("content"), longOr(trail, "user_id", 0));
            announcePackage(pkg, trail, Collections.emptySet());
        }
        seeding = false;
    }

    /** Team user_ids and user project_ids from the project members. */
    private void refreshMemberships() {
        List<JsonObject> members = store.rows("project_members");
        for (JsonObject team : store.rows("teams")) {
            setIfChanged(team, o("user_ids", Store.wrapped(members.stream().filter(m -> longOr(m, "team_id", 0) == id(team))
                    .map(m -> longOr(m, "user_id", 0)).distinct().collect(Collectors.toList()))));
        }
        for (JsonObject user : store.rows("users")) {
            setIfChanged(user, o("project_ids", Store.wrapped(members.stream().filter(m -> longOr(m, "user_id", 0) == id(user))
                    .map(m -> longOr(m, "project_id", 0)).distinct().collect(Collectors.toList()))));
        }
    }

    /** Package prerequisite_ids/dependent_ids, and the dates of auto-scheduled successors. */
    private void refreshDependencies(long projectId) {
        List<JsonObject> dependencies = where("package_dependencies", d -> longOr(d, "project_id", 0) == projectId);
        List<JsonObject> packages = where("packages", p -> longOr(p, "project_id", 0) == projectId);
        for (JsonObject pkg : packages) {
            setIfChanged(pkg, o("prerequisite_ids", Store.wrapped(dependencies.stream().filter(d -> longOr(d, "package_id", 0) == id(pkg))
                            .map(d -> longOr(d, "prerequisite_id", 0)).collect(Collectors.toList())),
                    "dependent_ids", Store.wrapped(dependencies.stream().filter(d -> longOr(d, "prerequisite_id", 0) == id(pkg))
                            .map(d -> longOr(d, "package_id", 0)).collect(Collectors.toList()))));
        }
        // Each successor starts the day after its latest prerequisite ends, plus the delay; duration kept.
        for (boolean moved = true; moved; ) {
            moved = false;
            for (JsonObject pkg : filter(packages, p -> "auto_schedule".equals(str(p, "scheduling_type")))) {
                long start = dependencies.stream().filter(d -> longOr(d, "package_id", 0) == id(pkg))
                        .mapToLong(d -> longOr(store.row("packages", longOr(d, "prerequisite_id", 0)), "end_date", 0)
                                + (1 + longOr(d, "delay_days", 0)) * DAY).max().orElse(-1);
                long oldStart = longOr(pkg, "start_date", 0);
                if (start >= 0 && start != oldStart) {
                    setIfChanged(pkg, o("start_date", start, "end_date", longOr(pkg, "end_date", 0) + start - oldStart));
                    moved = true;
                }
            }
        }
    }

    private void refreshProjectProgress(long projectId) {
        double progress = where("packages", p -> longOr(p, "project_id", 0) == projectId).stream()
                .mapToDouble(p -> dbl(p, "progress")).average().orElse(0);
        setIfChanged(store.row("projects", projectId), o("progress", Math.floor(progress * 100) / 100));
    }

    /** Sets the fields and touches the row when one of them changes (not while deriving the seed: its rows keep their dates). */
    private void setIfChanged(JsonObject row, JsonObject fields) {
        boolean changed = false;
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            if (!field.getValue().equals(row.get(field.getKey()))) {
                row.add(field.getKey(), field.getValue());
                changed = true;
            }
        }
        if (changed && !seeding) store.touch(row);
    }

    // ---- visibility and access: a user sees the projects where he is a member

    private List<JsonObject> projects(long userId) {
        return where("projects", p -> role(userId, id(p)) != null);
    }

    private JsonObject project(long userId, long projectId) throws ApiError {
        JsonObject project = store.row("projects", projectId);
        if (project == null || role(userId, projectId) == null) throw new ApiError(404, "Not found");
        return project;
    }

    private JsonObject pkg(long userId, long packageId) throws ApiError {
        JsonObject pkg = store.row("packages", packageId);
        if (pkg == null) throw new ApiError(404, "Not found");
        project(userId, longOr(pkg, "project_id", 0));
        return pkg;
    }

    /** The package of /projects/{id}/packages/{id}/... */
    private JsonObject projectPackage(Call c) throws ApiError {
        JsonObject pkg = pkg(c.userId, c.id(2));
        if (longOr(pkg, "project_id", 0) != c.id(1)) throw new ApiError(404, "Not found");
        return pkg;
    }

    private JsonObject managedPackage(Call c) throws ApiError {
        JsonObject pkg = projectPackage(c);
        requireManager(c.userId, c.id(1));
        return pkg;
    }

    private String role(long userId, long projectId) {
        return where("project_members", m -> longOr(m, "user_id", 0) == userId && longOr(m, "project_id", 0) == projectId).stream()
                .map(m -> str(m, "role")).findFirst().orElse(null);
    }

    private void requireManager(long userId, long projectId) throws ApiError {
        String role = role(userId, projectId);
        if (!"owner".equals(role) && !"manager".equals(role)) throw new ApiError(403, "Access denied");
    }

    private void requireNotObserver(long userId, long projectId) throws ApiError {
        if ("observer".equals(role(userId, projectId))) throw new ApiError(403, "Access denied");
    }

    private Set<Long> managers(long projectId) {
        return where("project_members", m -> longOr(m, "project_id", 0) == projectId
                && ("owner".equals(str(m, "role")) || "manager".equals(str(m, "role"))))
                .stream().map(m -> longOr(m, "user_id", 0)).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    private List<JsonObject> members(long userId) {
        return where("project_members", m -> role(userId, longOr(m, "project_id", 0)) != null);
    }

    private List<JsonObject> users(long userId) {
        Set<Long> ids = members(userId).stream().map(m -> longOr(m, "user_id", 0)).collect(Collectors.toSet());
        ids.add(userId);
        return where("users", u -> ids.contains(id(u)));
    }

    private Set<Long> companyIds(long userId) {
        return where("company_members", m -> longOr(m, "user_id", 0) == userId).stream()
                .map(m -> longOr(m, "company_id", 0)).collect(Collectors.toSet());
    }

    private List<JsonObject> inCompanies(long userId, String table) {
        Set<Long> companies = companyIds(userId);
        return where(table, r -> companies.contains(longOr(r, "company_id", 0)));
    }

    private JsonObject userByEmail(String email) {
        return email == null ? null : where("users", u -> email.trim().equalsIgnoreCase(str(u, "email"))).stream().findFirst().orElse(null);
    }

    // ---- compare_all and lists

    private JsonElement compare(Call c, String key, List<JsonObject> rows) throws ApiError {
        return compare(c, key, rows, rows);
    }

    /**
     * From the client's [{id, hash}] under key: the rows of changed that are new to it or have
     * another hash, and as deleted_key the ids it has that are not among known.
     */
    private JsonElement compare(Call c, String key, List<JsonObject> changed, List<JsonObject> known) throws ApiError {
        Map<Long, String> client = new HashMap<>();
        for (JsonElement e : array(c.object(), key)) client.put(longOr(e.getAsJsonObject(), "id", 0), str(e.getAsJsonObject(), "hash"));
        Set<Long> knownIds = known.stream().map(Api::id).collect(Collectors.toSet());
        JsonArray deleted = new JsonArray();
        client.keySet().stream().filter(id -> !knownIds.contains(id)).sorted().forEach(deleted::add);
        return put(list(key, filter(changed, r -> !client.containsKey(id(r)) || !Objects.equals(client.get(id(r)), str(r, "hash")))),
                "deleted_" + key, deleted);
    }

    /** The rows of the project in the path (/projects/{id}/...), which the user must see. */
    private List<JsonObject> inProject(Call c, String table) throws ApiError {
        long projectId = id(project(c.userId, c.id(1)));
        return where(table, r -> longOr(r, "project_id", 0) == projectId);
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return filter(store.rows(table), test);
    }

    private static List<JsonObject> filter(Collection<JsonObject> rows, Predicate<JsonObject> test) {
        return rows.stream().filter(test).collect(Collectors.toList());
    }

    private JsonObject list(String key, List<JsonObject> rows) {
        return o(key, replies(key, rows));
    }

    private JsonArray replies(String table, List<JsonObject> rows) {
        return array(rows.stream().map(r -> reply(table, r)).collect(Collectors.toList()));
    }

    /**
     * A row as the app gets it: a project with its subscription, a member with its user and team,
     * a package with its report files; the app stores these with the row.
     */
    private JsonObject reply(String table, JsonObject row) {
        switch (table) {
            case "projects":
                return put(row.deepCopy(), "project_subscription", store.row("project_subscriptions", longOr(row, "project_subscription_id", 0)));
            case "project_members":
                return put(row.deepCopy(), "user", store.row("users", longOr(row, "user_id", 0)), "team", store.row("teams", longOr(row, "team_id", 0)));
            case "packages":
                return put(row.deepCopy(), "report_attachments", array(reportAttachments(id(row))));
            default:
                return row;
        }
    }

    private List<JsonObject> reportAttachments(long packageId) {
        List<Long> ids = new ArrayList<>();
        where("progress_reports", r -> longOr(r, "package_id", 0) == packageId).forEach(r -> ids.addAll(ids(r, "attachments_ids")));
        return attachments(ids);
    }

    // ---- JSON helpers

    /** An object from key, value pairs; values are JsonElements, Strings, Numbers, Booleans or null. */
    static JsonObject o(Object... keyValues) {
        return put(new JsonObject(), keyValues);
    }

    static JsonObject put(JsonObject target, Object... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            target.add((String) keyValues[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return target;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private static JsonArray array(JsonElement single) {
        JsonArray array = new JsonArray();
        array.add(single);
        return array;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** Ids of a plain id list or of a [{"value": id}] list. */
    static List<Long> ids(JsonObject o, String key) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : array(o, key)) ids.add(e.isJsonObject() ? e.getAsJsonObject().get("value").getAsLong() : e.getAsLong());
        return ids;
    }

    static long id(JsonObject row) {
        return row.get("id").getAsLong();
    }

    /** The value under key; null when absent or JSON null. */
    private static JsonElement value(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key) : null;
    }

    static String str(JsonObject o, String key) {
        return value(o, key) == null ? null : o.get(key).getAsString();
    }

    static long longOr(JsonObject o, String key, long fallback) {
        return value(o, key) == null ? fallback : o.get(key).getAsLong();
    }

    static double dbl(JsonObject o, String key) {
        return value(o, key) == null ? 0 : o.get(key).getAsDouble();
    }

    static boolean bool(JsonObject o, String key) {
        return value(o, key) != null && o.get(key).getAsBoolean();
    }

    private static String fullName(JsonObject user) {
        String name = (Objects.toString(str(user, "first_name"), "") + " " + Objects.toString(str(user, "last_name"), "")).trim();
        return name.isEmpty() ? Objects.toString(str(user, "email"), "") : name;
    }

    private static String uuid(String name) {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** A date sent by the app: epoch seconds (or milliseconds), ISO-8601, or Gson's default text; none is today. */
    static long date(JsonElement value) throws ApiError {
        if (value == null || value.isJsonNull()) return Store.today();
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
            long number = value.getAsLong();
            return number > 100_000_000_000L ? number / 1000 : number;
        }
        String text = value.getAsString().trim().replace('\u202f', ' ').replace('\u00a0', ' ');
        try {
            return OffsetDateTime.parse(text).toEpochSecond();
        } catch (DateTimeParseException notWithOffset) {
            try {
                return Instant.parse(text).getEpochSecond();
            } catch (DateTimeParseException notInstant) {
                try {
                    return LocalDate.parse(text).atStartOfDay().toEpochSecond(ZoneOffset.UTC);
                } catch (DateTimeParseException notIso) {
                    for (String pattern : new String[]{"MMM d, yyyy h:mm:ss a", "MMM d, yyyy, h:mm:ss a"}) {
                        try {
                            return new SimpleDateFormat(pattern, Locale.US).parse(text).getTime() / 1000;
                        } catch (ParseException notThisForm) {
                            // try the next form
                        }
                    }
                    throw new ApiError(422, "Invalid date");
                }
            }
        }
    }
}
