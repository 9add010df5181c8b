// Stands in for the GeniePlanner back end (its REST endpoints), which can't be had here: the
// endpoints the app's managers call, working on the in-memory store.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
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

    Api(Store store) {
        this.store = store;
        derive();
    }

    void register(BackendServer s) {
        s.route("POST", "/login", false, this::login);
        s.route("POST", "/logout", true, this::logout);
        s.route("POST", "/register_user", false, this::registerUser);
        s.route("POST", "/register_notifications", true, this::registerNotifications);
        s.route("GET", "/minimal_version", false, c -> obj("version", store.minimalVersion()));

        s.route("POST", "/projects/compare_all.json", true, c -> compare(c, "projects", projects(c.userId), projects(c.userId)));
        s.route("GET", "/projects/{id}", true, c -> project(c.userId, c.id(1)));
        s.route("POST", "/projects.json", true, c -> createProject(c, null));
        s.route("POST", "/companies/{id}/projects.json", true, c -> createProject(c, c.id(1)));
        s.route("GET", "/overviews/my_tasks", true, c -> overview(c.userId, Collections.singletonList(c.userId)));
        s.route("GET", "/overviews/search", true, this::overviewSearch);
        s.route("GET", "/project_subscriptions", true, c -> list("project_subscriptions", projects(c.userId).stream()
                .map(p -> store.row("project_subscriptions", longOr(p, "project_subscription_id", 0))).filter(Objects::nonNull)
                .distinct().collect(Collectors.toList())));
        s.route("GET", "/subscriptions", true, c -> list("subscriptions", where("subscriptions", r -> companyIds(c.userId).contains(longOr(r, "company_id", 0)))));
        s.route("POST", "/companies/compare_all.json", true, c -> {
            List<JsonObject> rows = where("companies", r -> companyIds(c.userId).contains(r.get("id").getAsLong()));
            return compare(c, "companies", rows, rows);
        });
        s.route("POST", "/company_members/compare_all.json", true, c -> {
            List<JsonObject> rows = where("company_members", r -> companyIds(c.userId).contains(longOr(r, "company_id", 0)));
            return compare(c, "company_members", rows, rows);
        });

        s.route("GET", "/projects/{id}/packages.json", true, c -> list("packages", inProject("packages", project(c.userId, c.id(1)))));
        s.route("POST", "/projects/{id}/packages/compare_all.json", true, c -> {
            List<JsonObject> rows = inProject("packages", project(c.userId, c.id(1)));
            return compare(c, "packages", rows, rows);
        });
        s.route("POST", "/packages/compare_current.json", true, this::compareCurrent);
        s.route("POST", "/projects/{id}/packages.json", true, this::createPackage);
        s.route("GET", "/packages/{id}", true, c -> pkg(c.userId, c.id(1)));
        s.route("PUT", "/projects/{id}/packages/{id}.json", true, this::updatePackage);
        s.route("PUT", "/projects/{id}/packages/{id}/sign_off", true, this::signOff);
        s.route("PUT", "/projects/{id}/packages/{id}/reject", true, this::reject);
        s.route("PUT", "/projects/{id}/packages/{id}/unsign_off", true, this::reopen);
        s.route("PUT", "/projects/{id}/packages/{id}/request_report", true, this::requestReport);
        s.route("POST", "/packages/{id}/upload_attachment.json", true, this::uploadPackageAttachment);
        s.route("POST", "/projects/{id}/packages/{id}/comments", true, this::comment);
        s.route("POST", "/projects/{id}/packages/{id}/progress_reports", true, this::progressReport);
        s.route("POST", "/projects/{id}/packages/{id}/progress_reports/{id}/upload_attachment.json", true, this::uploadReportAttachment);

        s.route("POST", "/projects/{id}/package_dependencies/compare_all.json", true, c -> {
            List<JsonObject> rows = inProject("package_dependencies", project(c.userId, c.id(1)));
            return compare(c, "package_dependencies", rows, rows);
        });
        s.route("POST", "/projects/{id}/package_dependencies.json", true, c -> saveDependency(c, null));
        s.route("PUT", "/projects/{id}/package_dependencies/{id}.json", true, c -> saveDependency(c, c.id(2)));
        s.route("DELETE", "/projects/{id}/package_dependencies/{id}.json", true, this::deleteDependency);

        s.route("POST", "/tags/compare_all.json", true, c -> compare(c, "tags", store.rows("tags"), store.rows("tags")));
        s.route("POST", "/projects/{id}/packages/{id}/tags", true, this::createTags);
        s.route("DELETE", "/projects/{id}/packages/{id}/tags/{id}.json", true, this::deleteTag);

        s.route("GET", "/users/{id}", true, c -> {
            JsonObject user = store.row("users", c.id(1));
            if (user == null || !users(c.userId).contains(user)) throw new ApiError(404, "Not found");
            return user;
        });
        s.route("POST", "/users/compare_all.json", true, c -> compare(c, "users", users(c.userId), users(c.userId)));
        s.route("GET", "/project_members", true, c -> list("project_members", members(c.userId)));
        s.route("POST", "/projects/{id}/project_members/invite", true, this::invite);
        s.route("POST", "/project_members/compare_all.json", true, c -> compare(c, "project_members", members(c.userId), members(c.userId)));
        s.route("POST", "/projects/{id}/project_members/compare_all.json", true, c -> projectCompare(c, "project_members"));
        s.route("POST", "/projects/{id}/teams/compare_all.json", true, c -> projectCompare(c, "teams"));
        s.route("POST", "/projects/{id}/groups/compare_all.json", true, c -> projectCompare(c, "groups"));
        s.route("POST", "/projects/{id}/project_items/compare_all.json", true, c -> projectCompare(c, "project_items"));
        s.route("POST", "/projects/{id}/folders/compare_all.json", true, c -> projectCompare(c, "folders"));
        s.route("POST", "/projects/{id}/documents/compare_all.json", true, c -> projectCompare(c, "documents"));
        s.route("POST", "/projects/{id}/teams/{id}/document_revisions/compare_all.json", true, c -> {
            List<JsonObject> rows = inProject("document_revisions", project(c.userId, c.id(1)));
            Set<Long> teamDocuments = where("documents", d -> longOr(d, "team_id", 0) == c.id(2)).stream()
                    .map(d -> d.get("id").getAsLong()).collect(Collectors.toSet());
            return compare(c, "document_revisions", filter(rows, r -> teamDocuments.contains(longOr(r, "document_id", 0))), rows);
        });
        s.route("POST", "/projects/{id}/teams/{id}/document_releases/compare_all.json", true, c -> {
            List<JsonObject> rows = inProject("document_releases", project(c.userId, c.id(1)));
            return compare(c, "document_releases", filter(rows, r -> longOr(r, "team_id", 0) == c.id(2)), rows);
        });

        s.route("POST", "/packages/{id}/audit_trails/compare_all.json", true, c -> {
            long packageId = pkg(c.userId, c.id(1)).get("id").getAsLong();
            List<JsonObject> rows = where("audit_trails", r -> longOr(r, "item_id", 0) == packageId);
            return compare(c, "audit_trails", rows, rows);
        });
        s.route("GET", "/attachments/{id}/get_token", true, c -> {
            if (store.row("attachments", c.id(1)) == null) throw new ApiError(404, "Not found");
            String token = UUID.randomUUID().toString();
            store.downloadTokens.put(token, c.id(1));
            return obj("token", token);
        });
        s.route("GET", "/packages/{id}/attachments", true, c -> list("attachments", attachments(ids(pkg(c.userId, c.id(1)), "attachments_ids"))));
        s.route("POST", "/folders/{id}/attachments/compare_all.json", true, c -> {
            JsonObject folder = store.row("folders", c.id(1));
            if (folder == null) throw new ApiError(404, "Not found");
            project(c.userId, folder.get("project_id").getAsLong());
            List<JsonObject> rows = attachments(ids(folder, "attachments_ids"));
            return compare(c, "attachments", rows, rows);
        });
        s.route("GET", "/packages/{id}/reports_attachments", true, c -> {
            long packageId = pkg(c.userId, c.id(1)).get("id").getAsLong();
            List<Long> ids = new ArrayList<>();
            for (JsonObject report : where("progress_reports", r -> longOr(r, "package_id", 0) == packageId)) {
                ids.addAll(ids(report, "attachments_ids"));
            }
            return list("attachments", attachments(ids));
        });

        s.route("GET", "/projects/{id}/live_beats", true, c -> page(c, "live_beats", filter(inProject("live_beats",
                project(c.userId, c.id(1))), r -> longOr(r, "user_id", 0) == c.userId)));
        s.route("GET", "/projects/{id}/project_beats", true, c -> page(c, "project_beats", inProject("project_beats", project(c.userId, c.id(1)))));
        s.route("GET", "/live_beats/not_read_count", true, c -> {
            JsonObject counts = new JsonObject();
            for (JsonObject p : projects(c.userId)) {
                long projectId = p.get("id").getAsLong();
                counts.addProperty(String.valueOf(projectId), unread(c.userId, projectId));
            }
            JsonObject reply = new JsonObject();
            reply.add("beats_count", counts);
            return reply;
        });
        s.route("PUT", "/projects/{id}/live_beats/read", true, c -> {
            markRead(c.userId, project(c.userId, c.id(1)).get("id").getAsLong(), longOr(c.object(), "last_read_id", 0));
            return null;
        });
        s.route("GET", "/beats_statuses", true, c -> list("beats_statuses", where("beats_statuses",
                r -> longOr(r, "user_id", 0) == c.userId && role(c.userId, longOr(r, "project_id", 0)) != null)));
        s.route("GET", "/projects/{id}/beats_statuses", true, c -> list("beats_statuses",
                Collections.singletonList(beatStatus(c.userId, project(c.userId, c.id(1)).get("id").getAsLong()))));
        s.route("PUT", "/projects/{id}/beats_statuses/{id}", true, c -> {
            long projectId = project(c.userId, c.id(1)).get("id").getAsLong();
            JsonObject status = store.row("beats_statuses", c.id(2));
            if (status == null || longOr(status, "user_id", 0) != c.userId || longOr(status, "project_id", 0) != projectId) {
                throw new ApiError(404, "Not found");
            }
            JsonObject sent = c.object("beats_status");
            markRead(c.userId, projectId, (long) Math.max(dbl(sent, "last_read_live_beat_id", 0), dbl(sent, "last_read_relevant_beat_id", 0)));
            return null;
        });
    }

    // ---- authentication, devices, version

    private JsonElement login(Call c) throws ApiError {
        JsonObject user = c.object("user");
        JsonObject row = userByEmail(str(user, "email"));
        if (row == null || !Objects.equals(store.passwords.get(row.get("id").getAsLong()), str(user, "password"))) {
            throw new ApiError(422, "Invalid email or password");
        }
        return authReply(row.get("id").getAsLong());
    }

    private JsonElement logout(Call c) throws ApiError {
        JsonElement pushUuid = c.json();
        store.sessions.remove(c.token);
        if (pushUuid.isJsonPrimitive()) {
            store.devices.getOrDefault(c.userId, new ArrayList<>()).remove(pushUuid.getAsString());
        }
        return null;
    }

    private JsonElement registerUser(Call c) throws ApiError {
        JsonObject dto = c.object("user");
        String email = str(dto, "email");
        String password = str(dto, "password");
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            throw new ApiError(422, "Email and password are required");
        }
        if (userByEmail(email) != null) throw new ApiError(422, "Email already taken");
        JsonObject user = obj("email", email.trim());
        for (String key : new String[]{"first_name", "last_name", "company_name"}) {
            if (str(dto, key) != null) user.addProperty(key, str(dto, key));
        }
        String prefix = str(dto, "phone_number_prefix");
        String number = str(dto, "phone_number");
        if (number != null && !number.isEmpty()) {
            String plain = ((prefix == null ? "" : prefix) + number).replaceAll("[^0-9]", "");
            user.addProperty("phone_number", plain);
            user.addProperty("phone_number_formatted", "+" + (prefix == null ? "" : prefix.replaceAll("[^0-9]", "") + " ") + number);
        }
        user.add("project_ids", new JsonArray());
        store.insert("users", user);
        long id = user.get("id").getAsLong();
        store.passwords.put(id, password);
        JsonObject reply = authReply(id);
        reply.addProperty("status", true);
        reply.add("errors", new JsonObject());
        reply.addProperty("id", id);
        return reply;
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
        JsonObject authentication = obj("token", token);
        authentication.addProperty("user_id", userId);
        authentication.addProperty("uuid", UUID.nameUUIDFromBytes(("user-" + userId).getBytes(StandardCharsets.UTF_8)).toString());
        JsonObject reply = new JsonObject();
        reply.add("authentication", authentication);
        reply.add("intercom", obj("user_hash", sha256("intercom-" + userId)));
        return reply;
    }

    // ---- projects and overviews

    private JsonElement createProject(Call c, Long companyId) throws ApiError {
        JsonObject dto = c.object("project");
        String teamName;
        JsonObject user = store.row("users", c.userId);
        if (companyId != null) {
            if (!companyIds(c.userId).contains(companyId)) throw new ApiError(404, "Not found");
            teamName = str(store.row("companies", companyId), "name");
        } else {
            teamName = str(user, "company_name") != null ? str(user, "company_name") : fullName(user);
        }
        JsonObject project = obj("name", str(dto, "name"));
        project.addProperty("start_date", date(dto.get("start_date")));
        project.addProperty("end_date", date(dto.get("end_date")));
        project.addProperty("progress", 0.0);
        project.addProperty("owner_id", c.userId);
        if (companyId != null) project.addProperty("company_id", companyId);
        store.insert("projects", project);
        long projectId = project.get("id").getAsLong();
        JsonObject team = obj("name", teamName);
        team.addProperty("project_id", projectId);
        store.insert("teams", team);
        addMember(projectId, c.userId, team.get("id").getAsLong(), "owner");
        return project;
    }

    private JsonElement overviewSearch(Call c) throws ApiError {
        List<Long> userIds = new ArrayList<>();
        for (String id : c.query.getOrDefault("assigned_users_ids[]", Collections.emptyList())) {
            try {
                userIds.add(Long.parseLong(id));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "Invalid request");
            }
        }
        return overview(c.userId, userIds);
    }

    private JsonElement overview(long userId, List<Long> assignees) {
        JsonArray projects = new JsonArray();
        for (JsonObject project : projects(userId)) {
            List<JsonObject> packages = filter(inProject("packages", project), p -> assignees.contains(longOr(p, "assigned_user_id", -1)));
            if (packages.isEmpty()) continue;
            JsonObject entry = obj("name", str(project, "name"));
            entry.add("id", project.get("id"));
            entry.add("packages", array(packages));
            projects.add(entry);
        }
        JsonObject reply = new JsonObject();
        reply.add("projects", projects);
        return reply;
    }

    // ---- packages

    private JsonElement compareCurrent(Call c) throws ApiError {
        List<JsonObject> visible = new ArrayList<>();
        for (JsonObject project : projects(c.userId)) visible.addAll(inProject("packages", project));
        Set<Long> sent = new LinkedHashSet<>();
        for (JsonElement e : array(c.object(), "packages")) sent.add(longOr(e.getAsJsonObject(), "id", 0));
        return compare(c, "packages", filter(visible, p -> longOr(p, "assigned_user_id", -1) == c.userId
                || sent.contains(p.get("id").getAsLong())), visible);
    }

    private JsonElement createPackage(Call c) throws ApiError {
        long projectId = project(c.userId, c.id(1)).get("id").getAsLong();
        requireManager(c.userId, projectId);
        JsonObject dto = c.object("package");
        JsonObject pkg = new JsonObject();
        pkg.addProperty("project_id", projectId);
        pkg.addProperty("name", str(dto, "name"));
        pkg.addProperty("package_description", str(dto, "package_description"));
        pkg.addProperty("milestone", bool(dto, "milestone"));
        pkg.add("assigned_user_id", dto.get("assigned_user_id"));
        pkg.addProperty("scheduling_type", str(dto, "scheduling_type") != null ? str(dto, "scheduling_type") : "manual");
        pkg.addProperty("work_state", "not_started");
        pkg.addProperty("progress", 0.0);
        pkg.addProperty("start_date", Store.today());
        pkg.addProperty("end_date", Store.today());
        pkg.addProperty("days", 1);
        pkg.addProperty("work_duration", 1);
        pkg.addProperty("working_week_length", 5);
        pkg.addProperty("progress_reporting_mode", "percentage");
        pkg.addProperty("custom_report_unit_min", 0);
        pkg.addProperty("custom_report_unit_max", 100);
        long orderNo = 0;
        for (JsonObject other : inProject("packages", store.row("projects", projectId))) orderNo = Math.max(orderNo, longOr(other, "order_no", 0));
        pkg.addProperty("order_no", orderNo + 1);
        pkg.add("tag_ids", new JsonArray());
        pkg.add("attachments_ids", new JsonArray());
        pkg.add("prerequisite_ids", new JsonArray());
        pkg.add("dependent_ids", new JsonArray());
        store.insert("packages", pkg);
        long globalOrder = 0;
        long topOrder = 0;
        for (JsonObject item : where("project_items", i -> longOr(i, "project_id", 0) == projectId)) {
            globalOrder = Math.max(globalOrder, longOr(item, "global_order_no", 0));
            if (longOr(item, "parent_group_id", 0) == 0) topOrder = Math.max(topOrder, longOr(item, "order_no", 0));
        }
        JsonObject item = new JsonObject();
        item.addProperty("project_id", projectId);
        item.add("package_id", pkg.get("id"));
        item.addProperty("order_no", topOrder + 1);
        item.addProperty("global_order_no", globalOrder + 1);
        store.insert("project_items", item);
        audit(pkg, c.userId, "new", new JsonObject(), Collections.emptySet());
        if (pkg.get("assigned_user_id").isJsonPrimitive()) assigned(pkg, c.userId);
        return pkg;
    }

    private JsonElement updatePackage(Call c) throws ApiError {
        JsonObject pkg = managedPackage(c);
        JsonObject dto = c.object("package");
        JsonObject changed = new JsonObject();
        JsonObject changes = new JsonObject();
        String oldName = str(pkg, "name");
        // The app sends all five fields; an absent description or assignee means none.
        for (String key : new String[]{"name", "package_description", "milestone", "scheduling_type"}) {
            JsonElement value = value(dto, key);
            JsonElement old = value(pkg, key);
            if (value == null && !key.equals("package_description") || Objects.equals(old, value)) continue;
            changed.addProperty(key, old == null ? "" : old.getAsString());
            changes.addProperty(key, value == null ? "" : value.getAsString());
            pkg.add(key, value);
        }
        JsonElement assignee = value(dto, "assigned_user_id");
        boolean reassigned = !Objects.equals(value(pkg, "assigned_user_id"), assignee);
        if (reassigned) pkg.add("assigned_user_id", assignee);
        if (changes.size() > 0 || reassigned) store.touch(pkg);
        if (changes.has("scheduling_type")) refreshDependencies(pkg.get("project_id").getAsLong());
        if (changes.size() > 0) {
            JsonObject content = new JsonObject();
            content.addProperty("changed", changed.toString());
            content.addProperty("changes", changes.toString());
            content.addProperty("name_change", changes.has("name"));
            if (changes.has("name")) content.addProperty("old_name", oldName);
            audit(pkg, c.userId, "update", content, Collections.emptySet());
        }
        if (reassigned && assignee != null) assigned(pkg, c.userId);
        return pkg;
    }

    private void assigned(JsonObject pkg, long actorId) {
        JsonObject assignee = store.row("users", pkg.get("assigned_user_id").getAsLong());
        JsonObject content = new JsonObject();
        content.add("assigned_user_id", pkg.get("assigned_user_id"));
        content.addProperty("assigned_user_name", fullName(assignee));
        audit(pkg, actorId, "assigned", content, Collections.emptySet());
    }

    private JsonElement signOff(Call c) throws ApiError {
        JsonObject pkg = managedPackage(c);
        if (!"completed".equalsIgnoreCase(str(pkg, "work_state")) || bool(pkg, "validated")) throw new ApiError(422, "Task not completed");
        pkg.addProperty("validated", true);
        pkg.addProperty("approved", true);
        store.touch(pkg);
        audit(pkg, c.userId, "signed_off", new JsonObject(), Collections.emptySet());
        return pkg;
    }

    private JsonElement reject(Call c) throws ApiError {
        JsonObject pkg = managedPackage(c);
        if (!"completed".equalsIgnoreCase(str(pkg, "work_state")) || bool(pkg, "validated")) throw new ApiError(422, "Task not completed");
        JsonObject dto = c.object("package");
        double progress = dbl(dto, "actual_progress", 0);
        pkg.addProperty("work_state", "in_progress");
        pkg.addProperty("progress", progress);
        pkg.addProperty("rejected", true);
        pkg.addProperty("validated", false);
        pkg.add("actual_end_date", null);
        pkg.addProperty("last_report_comment", str(dto, "comment"));
        store.touch(pkg);
        refreshProjectProgress(pkg.get("project_id").getAsLong());
        JsonObject content = new JsonObject();
        content.addProperty("progress", progress);
        content.addProperty("report_comment", str(dto, "comment"));
        audit(pkg, c.userId, "rejected", content, Collections.emptySet());
        return pkg;
    }

    private JsonElement reopen(Call c) throws ApiError {
        JsonObject pkg = managedPackage(c);
        if (!bool(pkg, "validated")) throw new ApiError(422, "Task not signed off");
        JsonObject dto = c.object("package");
        double progress = dbl(dto, "progress", 0);
        pkg.addProperty("validated", false);
        pkg.addProperty("approved", false);
        pkg.addProperty("work_state", "in_progress");
        pkg.addProperty("progress", progress);
        pkg.add("actual_end_date", null);
        pkg.addProperty("last_report_comment", str(dto, "comment"));
        store.touch(pkg);
        refreshProjectProgress(pkg.get("project_id").getAsLong());
        JsonObject content = new JsonObject();
        content.addProperty("progress", progress);
        content.addProperty("report_comment", str(dto, "comment"));
        audit(pkg, c.userId, "unsigned_off", content, Collections.emptySet());
        return pkg;
    }

    private JsonElement requestReport(Call c) throws ApiError {
        JsonObject pkg = projectPackage(c);
        requireNotObserver(c.userId, pkg.get("project_id").getAsLong());
        if (longOr(pkg, "assigned_user_id", 0) == 0) throw new ApiError(422, "Task has no assignee");
        store.touch(pkg);
        JsonObject content = new JsonObject();
        content.addProperty("request_to_user_name", fullName(store.row("users", pkg.get("assigned_user_id").getAsLong())));
        audit(pkg, c.userId, "report_request", content, Collections.emptySet());
        return pkg;
    }

    private JsonElement progressReport(Call c) throws ApiError {
        JsonObject pkg = projectPackage(c);
        requireNotObserver(c.userId, pkg.get("project_id").getAsLong());
        JsonObject dto = c.object();
        double progress = Math.max(0, Math.min(1, dbl(dto, "actual_progress", 0)));
        boolean started = progress > 0 || pkg.has("actual_start_date") && !pkg.get("actual_start_date").isJsonNull();
        pkg.addProperty("progress", progress);
        pkg.addProperty("work_state", progress >= 1 ? "completed" : started ? "in_progress" : "not_started");
        pkg.addProperty("foresee_issues", bool(dto, "foresee_issues"));
        pkg.addProperty("last_report_comment", str(dto, "comment"));
        pkg.addProperty("rejected", false);
        if (started && (!pkg.has("actual_start_date") || pkg.get("actual_start_date").isJsonNull())) pkg.addProperty("actual_start_date", Store.now());
        if (progress >= 1) pkg.addProperty("actual_end_date", Store.now());
        else pkg.add("actual_end_date", null);
        store.touch(pkg);
        refreshProjectProgress(pkg.get("project_id").getAsLong());

        JsonObject content = new JsonObject();
        content.addProperty("progress", progress);
        content.addProperty("reported_progress", progress);
        content.addProperty("reported_issue", bool(dto, "foresee_issues"));
        content.addProperty("report_comment", str(dto, "comment"));
        if (dto.has("custom_unit_number_progress") && !dto.get("custom_unit_number_progress").isJsonNull()) {
            content.add("custom_unit_number_progress", dto.get("custom_unit_number_progress"));
            content.addProperty("custom_report_unit_name", str(pkg, "custom_report_unit_name"));
        }
        Set<Long> mentioned = new LinkedHashSet<>();
        content.add("mentions", mentions(str(dto, "comment"), pkg.get("project_id").getAsLong(), mentioned));
        content.add("attachments_ids", new JsonArray());
        JsonObject trail = audit(pkg, c.userId, "report_created", content, mentioned);

        JsonObject report = new JsonObject();
        report.add("package_id", pkg.get("id"));
        report.addProperty("actual_progress", progress);
        report.add("work_state", pkg.get("work_state"));
        report.addProperty("foresee_issues", bool(dto, "foresee_issues"));
        report.addProperty("comment", str(dto, "comment"));
        report.add("custom_unit_number_progress", dto.get("custom_unit_number_progress"));
        report.addProperty("user_id", c.userId);
        report.add("audit_trail_id", trail.get("id"));
        report.add("attachments_ids", new JsonArray());
        return store.insert("progress_reports", report);
    }

    private JsonElement comment(Call c) throws ApiError {
        JsonObject pkg = projectPackage(c);
        requireNotObserver(c.userId, pkg.get("project_id").getAsLong());
        String text = str(c.object(), "content");
        JsonObject comment = obj("content", text);
        comment.add("package_id", pkg.get("id"));
        comment.addProperty("user_id", c.userId);
        store.insert("comments", comment);
        Set<Long> mentioned = new LinkedHashSet<>();
        JsonObject content = obj("comment_text", text);
        content.add("mentions", mentions(text, pkg.get("project_id").getAsLong(), mentioned));
        audit(pkg, c.userId, "new_comment", content, mentioned);
        return comment;
    }

    private JsonArray mentions(String text, long projectId, Set<Long> recipients) {
        JsonArray mentions = new JsonArray();
        Matcher m = MENTION.matcher(text == null ? "" : text);
        while (m.find()) {
            long id = Long.parseLong(m.group(2));
            JsonObject mention = new JsonObject();
            if (m.group(1).equals("user") && store.row("users", id) != null) {
                mention.addProperty("name", fullName(store.row("users", id)));
                mention.addProperty("user_id", id);
                recipients.add(id);
            } else if (m.group(1).equals("team") && store.row("teams", id) != null && longOr(store.row("teams", id), "project_id", 0) == projectId) {
                mention.addProperty("name", str(store.row("teams", id), "name"));
                mention.addProperty("team_id", id);
                for (JsonObject member : where("project_members", r -> longOr(r, "team_id", 0) == id)) recipients.add(member.get("user_id").getAsLong());
            } else {
                continue;
            }
            mention.addProperty("id", store.nextId("mentions"));
            mentions.add(mention);
        }
        return mentions;
    }

    // ---- attachments

    private JsonElement uploadPackageAttachment(Call c) throws ApiError {
        JsonObject pkg = pkg(c.userId, c.id(1));
        JsonObject attachment = storeUpload(c, "package[attached_file]");
        pkg.getAsJsonArray("attachments_ids").add(attachment.get("id"));
        store.touch(pkg);
        JsonObject content = obj("attachment_file_name", str(attachment, "file_name"));
        JsonArray ids = new JsonArray();
        ids.add(attachment.get("id"));
        content.add("attachments_ids", ids);
        audit(pkg, c.userId, "attachment", content, Collections.emptySet());
        return attachment;
    }

    private JsonElement uploadReportAttachment(Call c) throws ApiError {
        JsonObject pkg = projectPackage(c);
        JsonObject report = store.row("progress_reports", c.id(3));
        if (report == null || longOr(report, "package_id", 0) != pkg.get("id").getAsLong()) throw new ApiError(404, "Not found");
        JsonObject attachment = storeUpload(c, "package_progress_report[attached_file]");
        report.getAsJsonArray("attachments_ids").add(attachment.get("id"));
        store.touch(report);
        JsonObject trail = store.row("audit_trails", longOr(report, "audit_trail_id", 0));
        if (trail != null) {
            trail.getAsJsonObject("content").getAsJsonArray("attachments_ids").add(attachment.get("id"));
            store.touch(trail);
        }
        store.touch(pkg);
        return attachment;
    }

    private JsonObject storeUpload(Call c, String partName) throws ApiError {
        BackendServer.FilePart part = BackendServer.filePart(c, partName);
        if (part == null) throw new ApiError(422, "No file given");
        long id = store.nextId("attachments");
        JsonObject attachment = obj("file_name", part.fileName);
        attachment.addProperty("id", id);
        attachment.addProperty("display_name", part.fileName);
        attachment.addProperty("attachment_file_name", part.fileName);
        int dot = part.fileName.lastIndexOf('.');
        attachment.addProperty("file_extension", dot < 0 ? "" : part.fileName.substring(dot + 1));
        attachment.addProperty("file_content_type", part.contentType);
        attachment.addProperty("file_size", part.bytes.length);
        attachment.addProperty("file_updated_at", Instant.now().toString());
        attachment.addProperty("uploaded", true);
        String url = Store.fileUrl(store.baseUrl, id, part.fileName);
        attachment.addProperty("url", url);
        if (part.contentType.startsWith("image/")) {
            attachment.addProperty("thumbnail_url", url);
            attachment.addProperty("medium_size_url", url);
            attachment.addProperty("large_size_url", url);
        }
        store.files.put(id, part.bytes);
        return store.insert("attachments", attachment);
    }

    private List<JsonObject> attachments(List<Long> ids) {
        return ids.stream().map(id -> store.row("attachments", id)).filter(Objects::nonNull).collect(Collectors.toList());
    }

    // ---- dependencies and tags

    private JsonElement saveDependency(Call c, Long dependencyId) throws ApiError {
        long projectId = project(c.userId, c.id(1)).get("id").getAsLong();
        requireManager(c.userId, projectId);
        JsonObject dto = c.object("package_dependency");
        JsonObject dependency = dependencyId == null ? new JsonObject() : store.row("package_dependencies", dependencyId);
        if (dependency == null || dependencyId != null && longOr(dependency, "project_id", 0) != projectId) throw new ApiError(404, "Not found");
        long packageId = longOr(dto, "package_id", longOr(dependency, "package_id", 0));
        long prerequisiteId = longOr(dto, "prerequisite_id", longOr(dependency, "prerequisite_id", 0));
        JsonObject successor = store.row("packages", packageId);
        JsonObject prerequisite = store.row("packages", prerequisiteId);
        if (successor == null || prerequisite == null || longOr(successor, "project_id", 0) != projectId
                || longOr(prerequisite, "project_id", 0) != projectId) {
            throw new ApiError(404, "Not found");
        }
        for (JsonObject other : inProject("package_dependencies", store.row("projects", projectId))) {
            if (other != dependency && longOr(other, "package_id", 0) == packageId && longOr(other, "prerequisite_id", 0) == prerequisiteId) {
                throw new ApiError(422, "Dependency already exists");
            }
        }
        if (packageId == prerequisiteId || dependsOn(prerequisiteId, packageId, dependency)) throw new ApiError(422, "Circular dependency");
        dependency.addProperty("project_id", projectId);
        dependency.addProperty("package_id", packageId);
        dependency.addProperty("prerequisite_id", prerequisiteId);
        dependency.addProperty("delay_days", (int) longOr(dto, "delay_days", 0));
        if (dependencyId == null) store.insert("package_dependencies", dependency);
        else store.touch(dependency);
        refreshDependencies(projectId);
        dependencyAudit(successor, prerequisite, dependency, c.userId);
        return dependency;
    }

    private JsonElement deleteDependency(Call c) throws ApiError {
        long projectId = project(c.userId, c.id(1)).get("id").getAsLong();
        requireManager(c.userId, projectId);
        JsonObject dependency = store.row("package_dependencies", c.id(2));
        if (dependency == null || longOr(dependency, "project_id", 0) != projectId) throw new ApiError(404, "Not found");
        store.delete("package_dependencies", c.id(2));
        refreshDependencies(projectId);
        dependencyAudit(store.row("packages", dependency.get("package_id").getAsLong()),
                store.row("packages", dependency.get("prerequisite_id").getAsLong()), dependency, c.userId);
        return dependency;
    }

    /** True when package from already depends, directly or not, on package to (ignoring one dependency). */
    private boolean dependsOn(long from, long to, JsonObject ignored) {
        for (JsonObject d : where("package_dependencies", d -> d != ignored && longOr(d, "package_id", 0) == from)) {
            long next = d.get("prerequisite_id").getAsLong();
            if (next == to || dependsOn(next, to, ignored)) return true;
        }
        return false;
    }

    private void dependencyAudit(JsonObject successor, JsonObject prerequisite, JsonObject dependency, long actorId) {
        JsonObject change = new JsonObject();
        change.add("id", dependency.get("id"));
        change.add("package_id", prerequisite.get("id"));
        change.add("package_name", prerequisite.get("name"));
        change.add("package_assigned_user_id", prerequisite.get("assigned_user_id"));
        JsonObject content = new JsonObject();
        content.add("changed_dependencies", array(change));
        audit(successor, actorId, "dependencies_updated", content, Collections.emptySet());
    }

    private JsonElement createTags(Call c) throws ApiError {
        JsonObject pkg = managedPackage(c);
        JsonArray saved = new JsonArray();
        List<String> names = new ArrayList<>();
        for (String name : Objects.toString(str(c.object("tag"), "name"), "").split(",")) {
            name = name.trim();
            if (name.isEmpty()) continue;
            final String wanted = name;
            JsonObject tag = where("tags", t -> wanted.equalsIgnoreCase(str(t, "name"))).stream().findFirst()
                    .orElseGet(() -> store.insert("tags", obj("name", wanted)));
            if (!ids(pkg, "tag_ids").contains(tag.get("id").getAsLong())) {
                pkg.getAsJsonArray("tag_ids").add(tag.get("id"));
                names.add(str(tag, "name"));
            }
            saved.add(tag);
        }
        if (!names.isEmpty()) {
            store.touch(pkg);
            audit(pkg, c.userId, "tag_assigned", obj("tags", String.join(", ", names)), Collections.emptySet());
        }
        JsonObject reply = new JsonObject();
        reply.add("tags", saved);
        return reply;
    }

    private JsonElement deleteTag(Call c) throws ApiError {
        JsonObject pkg = managedPackage(c);
        JsonObject tag = store.row("tags", c.id(3));
        if (tag == null || !ids(pkg, "tag_ids").contains(c.id(3))) throw new ApiError(404, "Not found");
        pkg.getAsJsonArray("tag_ids").remove(new JsonPrimitive(c.id(3)));
        store.touch(pkg);
        audit(pkg, c.userId, "tag_removed", obj("tags", str(tag, "name")), Collections.emptySet());
        return tag;
    }

    // ---- people

    private JsonElement invite(Call c) throws ApiError {
        long projectId = project(c.userId, c.id(1)).get("id").getAsLong();
        requireNotObserver(c.userId, projectId);
        JsonObject dto = c.object("user");
        String email = str(dto, "email");
        if (email == null || email.trim().isEmpty()) throw new ApiError(422, "Email is required");
        JsonObject team;
        if (longOr(dto, "team_id", 0) > 0) {
            team = store.row("teams", longOr(dto, "team_id", 0));
            if (team == null || longOr(team, "project_id", 0) != projectId) throw new ApiError(404, "Not found");
        } else {
            String teamName = Objects.toString(str(dto, "team_name"), "").trim();
            if (teamName.isEmpty()) throw new ApiError(422, "Company name is required");
            team = where("teams", t -> longOr(t, "project_id", 0) == projectId && teamName.equalsIgnoreCase(str(t, "name")))
                    .stream().findFirst().orElse(null);
            if (team == null) {
                team = obj("name", teamName);
                team.addProperty("project_id", projectId);
                team.add("user_ids", new JsonArray());
                store.insert("teams", team);
            }
        }
        JsonObject user = userByEmail(email);
        if (user == null) {
            user = obj("email", email.trim());
            user.add("project_ids", new JsonArray());
            store.insert("users", user);
        }
        long userId = user.get("id").getAsLong();
        if (role(userId, projectId) != null) throw new ApiError(422, "User already in project");
        JsonObject member = addMember(projectId, userId, team.get("id").getAsLong(), "subcontractor");
        JsonObject content = obj("invited_user_email", str(user, "email"));
        content.addProperty("invited_user_id", userId);
        content.addProperty("invited_user_name", fullName(user));
        content.add("name", store.row("projects", projectId).get("name"));
        actor(content, c.userId);
        Set<Long> recipients = managers(projectId);
        recipients.add(userId);
        announce(projectId, c.userId, "Project", projectId, "user_invited", content, recipients, Store.now());
        return member;
    }

    private JsonObject addMember(long projectId, long userId, long teamId, String role) {
        JsonObject member = new JsonObject();
        member.addProperty("project_id", projectId);
        member.addProperty("user_id", userId);
        member.addProperty("team_id", teamId);
        member.addProperty("role", role);
        member.addProperty("user_role", role);
        store.insert("project_members", member);
        refreshMemberships();
        beatStatus(userId, projectId);
        return member;
    }

    // ---- beats

    /** Adds the package's audit-trail row and its beat; the actor and package name go in content. */
    private JsonObject audit(JsonObject pkg, long actorId, String action, JsonObject content, Set<Long> extraRecipients) {
        long projectId = pkg.get("project_id").getAsLong();
        content.add("name", pkg.get("name"));
        actor(content, actorId);
        JsonObject trail = new JsonObject();
        trail.add("item_id", pkg.get("id"));
        trail.addProperty("item_type", "Package");
        trail.addProperty("action", action);
        trail.addProperty("user_id", actorId);
        trail.add("content", content);
        store.insert("audit_trails", trail);
        Set<Long> recipients = managers(projectId);
        if (longOr(pkg, "assigned_user_id", 0) != 0) recipients.add(pkg.get("assigned_user_id").getAsLong());
        recipients.addAll(extraRecipients);
        announce(projectId, actorId, "Package", pkg.get("id").getAsLong(), action, content.deepCopy(), recipients, trail.get("created_at").getAsLong());
        return trail;
    }

    private void actor(JsonObject content, long actorId) {
        JsonObject actor = store.row("users", actorId);
        content.addProperty("actor_full_name", fullName(actor));
        content.addProperty("actor_email", str(actor, "email"));
        content.addProperty("sender", fullName(actor));
        content.addProperty("sender_type", "User");
    }

    /** A beat in the project's feed, and a live beat for each recipient but the actor. */
    private void announce(long projectId, long actorId, String itemType, long itemId, String action, JsonObject content, Set<Long> recipients, long createdAt) {
        JsonObject beat = new JsonObject();
        beat.addProperty("user_id", actorId);
        beat.addProperty("item_type", itemType);
        beat.addProperty("item_id", itemId);
        beat.addProperty("item_archived", false);
        beat.addProperty("action", action);
        beat.addProperty("beat_action", action);
        beat.add("content", content);
        beat.addProperty("project_id", projectId);
        beat.addProperty("created_at", createdAt);
        store.insert("beats", beat);
        JsonObject projectBeat = new JsonObject();
        projectBeat.add("beat_id", beat.get("id"));
        projectBeat.addProperty("project_id", projectId);
        projectBeat.addProperty("created_at", createdAt);
        store.insert("project_beats", projectBeat);
        for (long userId : recipients) {
            if (userId == actorId || role(userId, projectId) == null) continue;
            JsonObject live = new JsonObject();
            live.add("beat_id", beat.get("id"));
            live.addProperty("user_id", userId);
            live.addProperty("project_id", projectId);
            live.addProperty("read", false);
            live.addProperty("created_at", createdAt);
            live.addProperty("expires_at", createdAt + 30 * DAY);
            store.insert("live_beats", live);
            refreshBeatStatus(userId, projectId);
        }
    }

    private JsonObject page(Call c, String key, List<JsonObject> rows) throws ApiError {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(c.query.getOrDefault("page", Collections.singletonList("1")).get(0)));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Invalid request");
        }
        Collections.reverse(rows);
        JsonArray items = new JsonArray();
        for (JsonObject row : rows.subList(Math.min(rows.size(), (page - 1) * PAGE_SIZE), Math.min(rows.size(), page * PAGE_SIZE))) {
            JsonObject item = row.deepCopy();
            item.add("beat", store.row("beats", row.get("beat_id").getAsLong()));
            items.add(item);
        }
        JsonObject pages = new JsonObject();
        pages.addProperty("all", Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        pages.addProperty("current", page);
        JsonObject reply = new JsonObject();
        reply.add(key, items);
        reply.add("pages", pages);
        return reply;
    }

    private void markRead(long userId, long projectId, long lastReadId) {
        for (JsonObject live : where("live_beats", r -> longOr(r, "user_id", 0) == userId && longOr(r, "project_id", 0) == projectId)) {
            if (live.get("id").getAsLong() <= lastReadId && !bool(live, "read")) {
                live.addProperty("read", true);
                live.addProperty("read_at", Store.now());
                store.touch(live);
            }
        }
        JsonObject status = beatStatus(userId, projectId);
        if (lastReadId > dbl(status, "last_read_live_beat_id", 0)) {
            status.addProperty("last_read_live_beat_id", lastReadId);
            status.addProperty("last_read_relevant_beat_id", lastReadId);
        }
        refreshBeatStatus(userId, projectId);
    }

    private int unread(long userId, long projectId) {
        return where("live_beats", r -> longOr(r, "user_id", 0) == userId && longOr(r, "project_id", 0) == projectId && !bool(r, "read")).size();
    }

    private JsonObject beatStatus(long userId, long projectId) {
        return where("beats_statuses", r -> longOr(r, "user_id", 0) == userId && longOr(r, "project_id", 0) == projectId).stream()
                .findFirst().orElseGet(() -> {
                    JsonObject status = new JsonObject();
                    status.addProperty("user_id", userId);
                    status.addProperty("project_id", projectId);
                    status.addProperty("last_read_live_beat_id", 0);
                    status.addProperty("last_read_relevant_beat_id", 0);
                    store.insert("beats_statuses", status);
                    refreshBeatStatus(userId, projectId);
                    return status;
                });
    }

    private void refreshBeatStatus(long userId, long projectId) {
        JsonObject status = beatStatus(userId, projectId);
        int unread = unread(userId, projectId);
        if (!status.has("total_unread") || status.get("total_unread").getAsInt() != unread) {
            status.addProperty("total_unread", unread);
            status.addProperty("unread_live_beat_count", unread);
            status.addProperty("unread_relevant_beat_count", unread);
            store.touch(status);
        }
    }

    // ---- derived fields, kept current on every write

    /** At start: fields derived from the seed, and the seed's audit-trail rows announced as beats. */
    private void derive() {
        refreshMemberships();
        for (JsonObject project : store.rows("projects")) {
            refreshDependencies(project.get("id").getAsLong());
            refreshProjectProgress(project.get("id").getAsLong());
        }
        for (JsonObject member : store.rows("project_members")) {
            member.add("user_role", member.get("role"));
            beatStatus(member.get("user_id").getAsLong(), member.get("project_id").getAsLong());
        }
        for (JsonObject trail : store.rows("audit_trails")) {
            JsonObject pkg = store.row("packages", trail.get("item_id").getAsLong());
            JsonObject content = trail.getAsJsonObject("content");
            content.add("name", pkg.get("name"));
            actor(content, trail.get("user_id").getAsLong());
            Set<Long> recipients = managers(pkg.get("project_id").getAsLong());
            if (longOr(pkg, "assigned_user_id", 0) != 0) recipients.add(pkg.get("assigned_user_id").getAsLong());
            announce(pkg.get("project_id").getAsLong(), trail.get("user_id").getAsLong(), "Package", pkg.get("id").getAsLong(),
                    str(trail, "action"), content.deepCopy(), recipients, trail.get("created_at").getAsLong());
        }
    }

    /** Team user_ids and user project_ids from the project members. */
    private void refreshMemberships() {
        for (JsonObject team : store.rows("teams")) {
            long teamId = team.get("id").getAsLong();
            setIfChanged(team, "user_ids", Store.wrapped(where("project_members", m -> longOr(m, "team_id", 0) == teamId).stream()
                    .map(m -> m.get("user_id").getAsLong()).distinct().collect(Collectors.toList())));
        }
        for (JsonObject user : store.rows("users")) {
            long userId = user.get("id").getAsLong();
            setIfChanged(user, "project_ids", Store.wrapped(where("project_members", m -> longOr(m, "user_id", 0) == userId).stream()
                    .map(m -> m.get("project_id").getAsLong()).distinct().collect(Collectors.toList())));
        }
    }

    /** Package prerequisite_ids/dependent_ids, and the dates of auto-scheduled successors. */
    private void refreshDependencies(long projectId) {
        List<JsonObject> dependencies = where("package_dependencies", d -> longOr(d, "project_id", 0) == projectId);
        List<JsonObject> packages = where("packages", p -> longOr(p, "project_id", 0) == projectId);
        for (JsonObject pkg : packages) {
            long id = pkg.get("id").getAsLong();
            setIfChanged(pkg, "prerequisite_ids", Store.wrapped(dependencies.stream().filter(d -> d.get("package_id").getAsLong() == id)
                    .map(d -> d.get("prerequisite_id").getAsLong()).collect(Collectors.toList())));
            setIfChanged(pkg, "dependent_ids", Store.wrapped(dependencies.stream().filter(d -> d.get("prerequisite_id").getAsLong() == id)
                    .map(d -> d.get("package_id").getAsLong()).collect(Collectors.toList())));
        }
        for (int pass = 0; pass < packages.size(); pass++) {
            boolean moved = false;
            for (JsonObject pkg : packages) {
                if (!"auto_schedule".equals(str(pkg, "scheduling_type"))) continue;
                long start = -1;
                for (JsonObject d : dependencies) {
                    if (d.get("package_id").getAsLong() != pkg.get("id").getAsLong()) continue;
                    JsonObject prerequisite = store.row("packages", d.get("prerequisite_id").getAsLong());
                    start = Math.max(start, prerequisite.get("end_date").getAsLong() + (1 + longOr(d, "delay_days", 0)) * DAY);
                }
                long oldStart = pkg.get("start_date").getAsLong();
                if (start >= 0 && start != oldStart) {
                    pkg.addProperty("end_date", pkg.get("end_date").getAsLong() + start - oldStart);
                    pkg.addProperty("start_date", start);
                    store.touch(pkg);
                    moved = true;
                }
            }
            if (!moved) break;
        }
    }

    private void refreshProjectProgress(long projectId) {
        JsonObject project = store.row("projects", projectId);
        List<JsonObject> packages = where("packages", p -> longOr(p, "project_id", 0) == projectId);
        double progress = packages.stream().mapToDouble(p -> dbl(p, "progress", 0)).average().orElse(0);
        setIfChanged(project, "progress", new JsonPrimitive(Math.floor(progress * 100) / 100));
    }

    private void setIfChanged(JsonObject row, String key, JsonElement value) {
        if (!value.equals(row.get(key))) {
            row.add(key, value);
            store.touch(row);
        }
    }

    // ---- visibility and access

    private List<JsonObject> projects(long userId) {
        Set<Long> ids = where("project_members", m -> longOr(m, "user_id", 0) == userId).stream()
                .map(m -> m.get("project_id").getAsLong()).collect(Collectors.toSet());
        return where("projects", p -> ids.contains(p.get("id").getAsLong()));
    }

    private JsonObject project(long userId, long projectId) throws ApiError {
        JsonObject project = store.row("projects", projectId);
        if (project == null || role(userId, projectId) == null) throw new ApiError(404, "Not found");
        return project;
    }

    private JsonObject pkg(long userId, long packageId) throws ApiError {
        JsonObject pkg = store.row("packages", packageId);
        if (pkg == null) throw new ApiError(404, "Not found");
        project(userId, pkg.get("project_id").getAsLong());
        return pkg;
    }

    /** The package of /projects/{id}/packages/{id}/... */
    private JsonObject projectPackage(Call c) throws ApiError {
        JsonObject pkg = pkg(c.userId, c.id(2));
        if (pkg.get("project_id").getAsLong() != c.id(1)) throw new ApiError(404, "Not found");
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
                .stream().map(m -> m.get("user_id").getAsLong()).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    private List<JsonObject> members(long userId) {
        Set<Long> ids = projects(userId).stream().map(p -> p.get("id").getAsLong()).collect(Collectors.toSet());
        return where("project_members", m -> ids.contains(longOr(m, "project_id", 0)));
    }

    private List<JsonObject> users(long userId) {
        Set<Long> ids = members(userId).stream().map(m -> m.get("user_id").getAsLong()).collect(Collectors.toSet());
        ids.add(userId);
        return where("users", u -> ids.contains(u.get("id").getAsLong()));
    }

    private Set<Long> companyIds(long userId) {
        return where("company_members", m -> longOr(m, "user_id", 0) == userId).stream()
                .map(m -> m.get("company_id").getAsLong()).collect(Collectors.toSet());
    }

    private JsonObject userByEmail(String email) {
        if (email == null) return null;
        return where("users", u -> email.trim().equalsIgnoreCase(str(u, "email"))).stream().findFirst().orElse(null);
    }

    // ---- compare_all and lists

    private JsonElement projectCompare(Call c, String key) throws ApiError {
        List<JsonObject> rows = inProject(key, project(c.userId, c.id(1)));
        return compare(c, key, rows, rows);
    }

    /**
     * From the client's [{id, hash}] under key: the rows of changed that are new to it or have
     * another hash, and as deleted_key the ids it has that are not among known.
     */
    private JsonElement compare(Call c, String key, Collection<JsonObject> changed, Collection<JsonObject> known) throws ApiError {
        java.util.Map<Long, String> client = new java.util.HashMap<>();
        for (JsonElement e : array(c.object(), key)) {
            JsonObject entry = e.getAsJsonObject();
            client.put(longOr(entry, "id", 0), str(entry, "hash"));
        }
        JsonArray rows = new JsonArray();
        for (JsonObject row : changed) {
            long id = row.get("id").getAsLong();
            if (!client.containsKey(id) || !Objects.equals(client.get(id), str(row, "hash"))) rows.add(row);
        }
        Set<Long> knownIds = known.stream().map(r -> r.get("id").getAsLong()).collect(Collectors.toSet());
        JsonArray deleted = new JsonArray();
        for (Long id : client.keySet()) {
            if (!knownIds.contains(id)) deleted.add(id);
        }
        JsonObject reply = new JsonObject();
        reply.add(key, rows);
        reply.add("deleted_" + key, deleted);
        return reply;
    }

    private List<JsonObject> inProject(String table, JsonObject project) {
        long projectId = project.get("id").getAsLong();
        return where(table, r -> longOr(r, "project_id", 0) == projectId);
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return filter(store.rows(table), test);
    }

    private static List<JsonObject> filter(Collection<JsonObject> rows, Predicate<JsonObject> test) {
        return rows.stream().filter(test).collect(Collectors.toList());
    }

    private static JsonObject list(String key, List<JsonObject> rows) {
        JsonObject reply = new JsonObject();
        reply.add(key, array(rows));
        return reply;
    }

    // ---- JSON helpers

    private static JsonObject obj(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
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
    private static List<Long> ids(JsonObject o, String key) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : array(o, key)) ids.add(e.isJsonObject() ? e.getAsJsonObject().get("value").getAsLong() : e.getAsLong());
        return ids;
    }

    /** The value under key; null when absent or JSON null. */
    private static JsonElement value(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key) : null;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static long longOr(JsonObject o, String key, long fallback) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsLong() : fallback;
    }

    static double dbl(JsonObject o, String key, double fallback) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsDouble() : fallback;
    }

    static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsBoolean();
    }

    private static String fullName(JsonObject user) {
        if (user == null) return "";
        String name = (Objects.toString(str(user, "first_name"), "") + " " + Objects.toString(str(user, "last_name"), "")).trim();
        return name.isEmpty() ? Objects.toString(str(user, "email"), "") : name;
    }

    /** A date sent by the app: epoch seconds (or milliseconds), ISO-8601, or Gson's default text. */
    static long date(JsonElement value) throws ApiError {
        if (value == null || value.isJsonNull()) return Store.today();
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
            long number = value.getAsLong();
            return number > 100_000_000_000L ? number / 1000 : number;
        }
        String text = value.getAsString().trim().replace('\u202f', ' ').replace('\u00a0', ' ');
        try {
            return OffsetDateTime.parse(text).toEpochSecond();
        } catch (java.time.format.DateTimeParseException ignored) {
            // not ISO-8601 with an offset
        }
        try {
            return Instant.parse(text).getEpochSecond();
        } catch (java.time.format.DateTimeParseException ignored) {
            // not an ISO-8601 instant
        }
        try {
            return LocalDate.parse(text).atStartOfDay().toEpochSecond(ZoneOffset.UTC);
        } catch (java.time.format.DateTimeParseException ignored) {
            // not an ISO-8601 date
        }
        for (String pattern : new String[]{"MMM d, yyyy h:mm:ss a", "MMM d, yyyy, h:mm:ss a"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getDefault());
            try {
                return format.parse(text).getTime() / 1000;
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        throw new ApiError(422, "Invalid date");
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
