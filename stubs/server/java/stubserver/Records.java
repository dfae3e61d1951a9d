// Part of the stand-in for the app's own back end (see MyrecServer): diaries, matters and their items, notes and
// their items, punch habits, quotas (daily/monthly levels, month sums, month remarks), the home page and the calendar.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.MyrecServer.GSON;
import static stubserver.MyrecServer.Kind;
import static stubserver.MyrecServer.Oops;
import static stubserver.MyrecServer.Req;
import static stubserver.MyrecServer.User;
import static stubserver.MyrecServer.ZONE;
import static stubserver.MyrecServer.dayOf;
import static stubserver.MyrecServer.idObj;
import static stubserver.MyrecServer.now;
import static stubserver.MyrecServer.ok;
import static stubserver.MyrecServer.parseDay;
import static stubserver.MyrecServer.parseMonth;
import static stubserver.MyrecServer.parseTime;
import static stubserver.MyrecServer.startOf;

/**
 * Keeps each user's diaries, matters, notes, habits and quotas in in-memory maps keyed by ids from
 * the server's shared counter, and the constructor registers one handler per route name. Every
 * lookup by id goes through own, which throws when the record is missing or belongs to another
 * user, and lists are filtered per user by mine and by a case-insensitive key match. A matter's
 * status and schedule, the punch statistics and the quota month means are recomputed on each read
 * rather than kept up to date. Quota levels are reached through level ids that levelId mints the
 * first time a quota row for a day or month is rendered, so setQuotaType and addOrUpdateQuota
 * accept a nonzero id only if an earlier read handed it out. Deleting a matter or note also
 * removes its items, and deleting a habit renumbers the user's remaining habits from 1.
 */
final class Records {
    static class Owned {
        transient int userId;
    }

    /** DayEntity. */
    static class Diary extends Owned {
        int id;
        long diaryTime;
        String content = "";
        String position = "";
        String weather = "";
        int status;
        List<String> base64Imges = new ArrayList<>();
    }

    /** MatterEntity; matterStatus and schedule are worked out on every read. */
    static class Matter extends Owned {
        int id;
        String name = "";
        String remark = "";
        long startTime;
        long endTime;
        long circleTime;
        int matterType = 1;
        int matterStatus;
        int circleType = 1;
        String position = "";
        long modifyTime;
        String schedule = "0%";
        transient boolean finished;
    }

    /** MatterItemEntity. */
    static class MatterItem extends Owned {
        int id;
        int matterBankId;
        long matterOId;
        String content = "";
        String position = "";
        long createTime;
    }

    /** NoteEntity (NoteDetail adds noteItemsList). */
    static class Note extends Owned {
        int id;
        String title = "";
        long createTime;
        long modifyTime;
        transient long topTime;
    }

    /** NoteItemEntity. */
    static class NoteItem extends Owned {
        int itemsId;
        int noteId;
        int status;
        String content = "";
        String position = "";
        long createTime;
        long modifyTime;
    }

    /** A punch habit; punches map "yyyy-MM-dd" to the moment it was punched. */
    static class Habit extends Owned {
        int id;
        int index;
        int imageType;
        String content = "";
        transient TreeMap<String, Long> punches = new TreeMap<>();
    }

    /** A quota (quotaType 1 daily, 2 monthly); levels map "yyyy-MM-dd" or "yyyy-MM" to 1..10. */
    static class Quota extends Owned {
        int id;
        int quotaType;
        String name = "";
        JsonObject remark;
        long modifyTime;
        Map<String, Integer> levels = new HashMap<>();
    }

    /** One day's or one month's level of a quota: the id that day's or month's rows of it carry. */
    static class Level extends Owned {
        Quota quota;
        String key;
    }

    static final String[] LEVEL_WORDS = {"极差", "很差", "较差", "偏差", "一般", "尚可", "较好", "良好", "很好", "极好"};
    static final String[] DAILY = {"心情", "精力", "睡眠"};
    static final String[] MONTHLY = {"工作", "学习", "健康", "家庭", "财务"};

    private final MyrecServer srv;
    private final Map<Integer, Diary> diaries = new LinkedHashMap<>();
    private final Map<Integer, Matter> matters = new LinkedHashMap<>();
    private final Map<Integer, MatterItem> matterItems = new LinkedHashMap<>();
    private final Map<Integer, Note> notes = new LinkedHashMap<>();
    private final Map<Integer, NoteItem> noteItems = new LinkedHashMap<>();
    private final Map<Integer, Habit> habits = new LinkedHashMap<>();
    private final Map<Integer, Quota> quotas = new LinkedHashMap<>();
    private final Map<Integer, Level> levelsById = new HashMap<>();
    private final Map<String, Integer> levelIds = new HashMap<>();
    private final Map<String, String> monthRemarks = new HashMap<>();

    Records(MyrecServer s) {
        srv = s;
        s.route("home", Kind.OBJ, this::home);
        s.route("setWeather", Kind.OBJ, this::weather);
        s.route("punchClock", Kind.OBJ, r -> punch(r, true));
        s.route("cancelPunchClock", Kind.OBJ, r -> punch(r, false));
        s.route("calendar", Kind.OBJ, this::calendar);

        s.route("getDiaryByUserId", Kind.LIST, r -> diariesOf(r.user, ""));
        s.route("diarySearch", Kind.LIST, r -> diariesOf(r.user, r.str("key", "")));
        s.route("addOrUpdateDiary", Kind.OBJ, this::addDiary);

        s.route("getMatterBankByUserId", Kind.LIST, r -> mattersOf(r.user, ""));
        s.route("searchMatterBankByKey", Kind.LIST, r -> mattersOf(r.user, r.str("key", "")));
        s.route("addMatterBank", Kind.OBJ, r -> saveMatter(r, false));
        s.route("updateMatterBank", Kind.OBJ, r -> saveMatter(r, true));
        s.route("deleteMatterBank", Kind.OBJ, this::deleteMatter);
        s.route("getMatterBankAndItems", Kind.OBJ, r -> matterDetail(own(matters, r.num("id"), r.user)));
        s.route("addMatterItems", Kind.OBJ, this::addMatterItem);
        s.route("updateMatterItems", Kind.OBJ, this::updateMatterItem);
        s.route("deleteMatterItems", Kind.OBJ, r -> {
            matterItems.remove(own(matterItems, r.num("id"), r.user).id);
            return ok(new JsonObject(), "删除成功");
        });

        s.route("getNoteAndItemsByUserId", Kind.LIST, r -> notesOf(r.user, ""));
        s.route("searchNoteByKey", Kind.LIST, r -> notesOf(r.user, r.str("key", "")));
        s.route("addNote", Kind.OBJ, this::addNote);
        s.route("updateNote", Kind.OBJ, this::updateNote);
        s.route("toTopNote", Kind.OBJ, r -> {
            own(notes, r.num("id"), r.user).topTime = now();
            return ok(new JsonObject(), "置顶成功");
        });
        s.route("deleteNote", Kind.OBJ, r -> {
            Note n = own(notes, r.num("id"), r.user);
            notes.remove(n.id);
            noteItems.values().removeIf(i -> i.noteId == n.id);
            return ok(new JsonObject(), "删除成功");
        });
        s.route("addNoteItems", Kind.OBJ, this::addNoteItem);
        s.route("updateNoteItems", Kind.OBJ, this::updateNoteItem);
        s.route("deleteNoteItems", Kind.OBJ, r -> {
            noteItems.remove(own(noteItems, r.num("itemsId"), r.user).itemsId);
            return ok(new JsonObject(), "删除成功");
        });

        s.route("summaryClock", Kind.LIST, this::habitList);
        s.route("addPunchClock", Kind.OBJ, r -> saveHabit(r, false));
        s.route("updatePunchClock", Kind.OBJ, r -> saveHabit(r, true));
        s.route("deletePunchClockById", Kind.OBJ, r -> {
            habits.remove(own(habits, r.num("id"), r.user).id);
            renumber(r.user);
            return ok(new JsonObject(), "删除成功");
        });

        s.route("getDayQuotaInfo", Kind.LIST, r -> dayQuotas(r.user, parseDay(r.str("date", ""))));
        s.route("getMonQuotaInfo", Kind.LIST, r -> monthQuotas(r.user, parseMonth(r.str("monName", ""))));
        s.route("addOrUpdateQuota", Kind.OBJ, this::saveQuotas);
        s.route("setQuotaType", Kind.OBJ, this::setLevel);
        s.route("summaryQuotaByMonName", Kind.LIST, r -> monthSums(r.user, parseMonth(r.str("monName", ""))));
        s.route("getMonRemarkInfo", Kind.OBJ, r -> remark(r.user, parseMonth(r.str("monName", ""))));
        s.route("addOrUpdateMonRemark", Kind.OBJ, r -> {
            YearMonth m = parseMonth(r.str("monName", ""));
            monthRemarks.put(r.user.id + "/" + m, r.str("remark", ""));
            return ok(remark(r.user, m), "保存成功");
        });
    }

    /** A new user's starting quotas: three daily, five monthly (renamed by the user later). */
    void seed(int userId) {
        for (String n : DAILY) addQuota(userId, n, 1, null);
        for (String n : MONTHLY) addQuota(userId, n, 2, null);
    }

    // ---------------------------------------------------------------- helpers

    static <T extends Owned> T own(Map<Integer, T> map, int id, User u) {
        T t = map.get(id);
        if (t == null || t.userId != u.id) throw new Oops("记录不存在");
        return t;
    }

    static <T extends Owned> List<T> mine(Map<Integer, T> map, User u) {
        List<T> out = new ArrayList<>();
        for (T t : map.values()) if (t.userId == u.id) out.add(t);
        return out;
    }

    private static boolean has(String text, String key) {
        return key.isEmpty() || (text != null && text.toLowerCase().contains(key.toLowerCase()));
    }

    // ---------------------------------------------------------------- diaries

    private Diary diaryOn(User u, LocalDate day) {
        for (Diary d : mine(diaries, u)) if (dayOf(d.diaryTime).equals(day)) return d;
        return null;
    }

    private Diary diaryFor(User u, LocalDate day) {
        Diary d = diaryOn(u, day);
        if (d == null) {
            d = new Diary();
            d.id = srv.nextId();
            d.userId = u.id;
            d.diaryTime = startOf(day);
            diaries.put(d.id, d);
        }
        return d;
    }

    private List<Diary> diariesOf(User u, String key) {
        List<Diary> out = new ArrayList<>();
        for (Diary d : mine(diaries, u)) if (has(d.content, key) || has(d.position, key)) out.add(d);
        out.sort(Comparator.comparingLong((Diary d) -> d.diaryTime).reversed());
        return out;
    }

    /** One diary per day: DayParam {content, position, diaryTime, images} adds or replaces that day's. */
    private Object addDiary(Req r) {
        String content = r.str("content", "");
        JsonArray images = r.arr("images");
        if (content.isBlank() && images.size() == 0) throw new Oops("内容不能为空");
        long time = parseTime(r.str("diaryTime", ""));
        Diary d = diaryFor(r.user, dayOf(time));
        d.diaryTime = time;
        d.content = content;
        d.position = r.str("position", d.position);
        if (images.size() > 0) {
            d.base64Imges.clear();
            for (JsonElement e : images) d.base64Imges.add(e.getAsString());
        }
        return ok(idObj("id", d.id), "保存成功");
    }

    private Object weather(Req r) {
        diaryFor(r.user, parseDay(r.str("diaryTime", ""))).weather = r.str("weather", "");
        return ok(new JsonObject(), "天气已更新");
    }

    // ---------------------------------------------------------------- matters

    /** matterStatus 1 waiting / 2 in progress / 3 finished, schedule = share of the span (or cycle) gone by. */
    private static Matter refresh(Matter m) {
        long now = now();
        if (m.finished) {
            m.matterStatus = 3;
            m.schedule = "100%";
            return m;
        }
        long from;
        long to;
        if (m.matterType == 1) {
            from = m.startTime;
            to = m.endTime;
        } else {
            ChronoUnit unit = m.circleType == 1 ? ChronoUnit.YEARS : m.circleType == 2 ? ChronoUnit.MONTHS : ChronoUnit.DAYS;
            LocalDateTime anchor = LocalDateTime.ofInstant(Instant.ofEpochMilli(m.circleTime), ZONE);
            LocalDateTime at = LocalDateTime.now(ZONE);
            long k = Math.max(0, unit.between(anchor, at));
            if (anchor.plus(k, unit).isAfter(at) && k > 0) k--;
            from = anchor.plus(k, unit).atZone(ZONE).toInstant().toEpochMilli();
            to = anchor.plus(k + 1, unit).atZone(ZONE).toInstant().toEpochMilli();
        }
        if (now < from) {
            m.matterStatus = 1;
            m.schedule = "0%";
        } else if (now < to) {
            m.matterStatus = 2;
            m.schedule = (int) ((now - from) * 100 / (to - from)) + "%";
        } else {
            m.matterStatus = 3;
            m.schedule = "100%";
        }
        return m;
    }

    private static boolean activeOn(Matter m, LocalDate d) {
        if (m.matterType == 1) {
            LocalDate s = dayOf(m.startTime);
            LocalDate e = m.endTime > 0 ? dayOf(m.endTime) : s;
            return !d.isBefore(s) && !d.isAfter(e);
        }
        LocalDate a = dayOf(m.circleTime);
        if (d.isBefore(a)) return false;
        if (m.circleType == 1) return a.plusYears(d.getYear() - a.getYear()).equals(d);
        if (m.circleType == 2) return a.plusMonths(ChronoUnit.MONTHS.between(YearMonth.from(a), YearMonth.from(d))).equals(d);
        return true;
    }

    private static boolean activeIn(Matter m, YearMonth ym) {
        for (int i = 1; i <= ym.lengthOfMonth(); i++) if (activeOn(m, ym.atDay(i))) return true;
        return false;
    }

    private List<Matter> mattersOf(User u, String key) {
        List<Matter> out = new ArrayList<>();
        for (Matter m : mine(matters, u)) if (has(m.name, key) || has(m.remark, key)) out.add(refresh(m));
        out.sort(Comparator.comparingLong((Matter m) -> m.modifyTime).reversed());
        return out;
    }

    /** Add or update from a MatterEntity body; matterStatus 3 sent by the app means "finish it". */
    private Object saveMatter(Req r, boolean update) {
        Matter old = update ? refresh(own(matters, r.num("id"), r.user)) : null;
        Matter m = new Matter();
        if (old != null) m = GSON.fromJson(GSON.toJson(old), Matter.class);
        m.userId = r.user.id;
        m.name = r.str("name", m.name).trim();
        m.remark = r.str("remark", m.remark);
        m.startTime = r.lng("startTime", m.startTime);
        m.endTime = r.lng("endTime", m.endTime);
        m.circleTime = r.lng("circleTime", m.circleTime);
        m.matterType = r.num("matterType", m.matterType);
        m.circleType = r.num("circleType", m.circleType);
        m.position = r.str("position", m.position);
        boolean endNow = r.num("matterStatus", 0) == 3;
        m.finished = old == null ? endNow : old.finished || (endNow && old.matterStatus != 3);
        if (m.name.isEmpty()) throw new Oops("名称不能为空");
        if (m.matterType == 1 && m.startTime == 0) throw new Oops("请选择开始时间");
        if (m.matterType == 1 && m.endTime != 0 && m.endTime < m.startTime) throw new Oops("结束时间不能早于开始时间");
        if (m.matterType != 1 && m.circleTime == 0) throw new Oops("请选择周期时间");
        m.id = old == null ? srv.nextId() : old.id;
        m.modifyTime = now();
        matters.put(m.id, m);
        return ok(idObj("id", m.id), update ? "修改成功" : "添加成功");
    }

    private Object deleteMatter(Req r) {
        Matter m = own(matters, r.num("id"), r.user);
        matters.remove(m.id);
        matterItems.values().removeIf(i -> i.matterBankId == m.id);
        return ok(new JsonObject(), "删除成功");
    }

    private JsonObject matterDetail(Matter m) {
        JsonObject o = GSON.toJsonTree(refresh(m)).getAsJsonObject();
        List<MatterItem> items = new ArrayList<>();
        for (MatterItem i : matterItems.values()) if (i.matterBankId == m.id) items.add(i);
        items.sort(Comparator.comparingLong(i -> i.createTime));
        o.add("itemsList", GSON.toJsonTree(items));
        return o;
    }

    private Object addMatterItem(Req r) {
        Matter m = own(matters, r.num("matterBankId"), r.user);
        String content = r.str("content", "").trim();
        if (content.isEmpty()) throw new Oops("内容不能为空");
        MatterItem i = new MatterItem();
        i.id = srv.nextId();
        i.userId = r.user.id;
        i.matterBankId = m.id;
        i.matterOId = r.lng("matterOId", 0);
        i.content = content;
        i.position = r.str("position", "");
        i.createTime = r.lng("createTime", 0) > 0 ? r.lng("createTime", 0) : now();
        matterItems.put(i.id, i);
        m.modifyTime = now();
        return ok(idObj("id", i.id), "添加成功");
    }

    private Object updateMatterItem(Req r) {
        MatterItem i = own(matterItems, r.num("id"), r.user);
        String content = r.str("content", "").trim();
        if (content.isEmpty()) throw new Oops("内容不能为空");
        i.content = content;
        return ok(new JsonObject(), "修改成功");
    }

    // ---------------------------------------------------------------- notes

    private List<NoteItem> itemsOf(Note n) {
        List<NoteItem> out = new ArrayList<>();
        for (NoteItem i : noteItems.values()) if (i.noteId == n.id) out.add(i);
        out.sort(Comparator.comparingLong((NoteItem i) -> i.createTime).thenComparingInt(i -> i.itemsId));
        return out;
    }

    private JsonObject noteDetail(Note n) {
        JsonObject o = GSON.toJsonTree(n).getAsJsonObject();
        o.add("noteItemsList", GSON.toJsonTree(itemsOf(n)));
        return o;
    }

    /** Pinned notes first (latest pin on top), then newest first. */
    private List<Note> sortedNotes(User u) {
        List<Note> list = mine(notes, u);
        list.sort(Comparator.comparingLong((Note n) -> n.topTime).thenComparingLong(n -> n.createTime).reversed());
        return list;
    }

    private JsonArray notesOf(User u, String key) {
        JsonArray out = new JsonArray();
        for (Note n : sortedNotes(u)) {
            boolean hit = has(n.title, key);
            for (NoteItem i : itemsOf(n)) hit |= has(i.content, key);
            if (hit) out.add(noteDetail(n));
        }
        return out;
    }

    private Object addNote(Req r) {
        String title = r.str("title", "").trim();
        if (title.isEmpty()) throw new Oops("标题不能为空");
        Note n = new Note();
        n.id = srv.nextId();
        n.userId = r.user.id;
        n.title = title;
        n.createTime = n.modifyTime = now();
        notes.put(n.id, n);
        return ok(idObj("id", n.id), "添加成功");
    }

    private Object updateNote(Req r) {
        Note n = own(notes, r.num("id"), r.user);
        String title = r.str("title", n.title).trim();
        if (title.isEmpty()) throw new Oops("标题不能为空");
        n.title = title;
        n.modifyTime = now();
        return ok(new JsonObject(), "修改成功");
    }

    private Object addNoteItem(Req r) {
        Note n = own(notes, r.num("noteId"), r.user);
        String content = r.str("content", "").trim();
        if (content.isEmpty()) throw new Oops("内容不能为空");
        NoteItem i = new NoteItem();
        i.itemsId = srv.nextId();
        i.userId = r.user.id;
        i.noteId = n.id;
        i.content = content;
        i.position = r.str("position", "");
        i.status = r.num("status", 0);
        i.createTime = r.lng("createTime", 0) > 0 ? r.lng("createTime", 0) : now();
        i.modifyTime = r.lng("modifyTime", 0) > 0 ? r.lng("modifyTime", 0) : i.createTime;
        noteItems.put(i.itemsId, i);
        n.modifyTime = now();
        return ok(idObj("itemsId", i.itemsId), "添加成功");
    }

    private Object updateNoteItem(Req r) {
        NoteItem i = own(noteItems, r.num("itemsId"), r.user);
        String content = r.str("content", i.content).trim();
        if (content.isEmpty()) throw new Oops("内容不能为空");
        i.content = content;
        i.position = r.str("position", i.position);
        i.status = r.num("status", i.status);
        i.modifyTime = r.lng("modifyTime", 0) > 0 ? r.lng("modifyTime", 0) : now();
        return ok(new JsonObject(), "修改成功");
    }

    // ---------------------------------------------------------------- punch habits

    private List<Habit> habitsOf(User u) {
        List<Habit> list = mine(habits, u);
        list.sort(Comparator.comparingInt(h -> h.index));
        return list;
    }

    private void renumber(User u) {
        int i = 1;
        for (Habit h : habitsOf(u)) h.index = i++;
    }

    private static String hm(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    /** PunchBean: counts as text, earliest/latest/average punch time of day as "HH:mm". */
    private static JsonObject punchBean(Habit h, YearMonth ym) {
        List<Integer> mins = new ArrayList<>();
        for (long ms : h.punches.values()) {
            LocalTime t = Instant.ofEpochMilli(ms).atZone(ZONE).toLocalTime();
            mins.add(t.getHour() * 60 + t.getMinute());
        }
        long month = h.punches.keySet().stream().filter(k -> k.startsWith(ym.toString())).count();
        JsonObject o = new JsonObject();
        o.addProperty("id", h.id);
        o.addProperty("index", h.index);
        o.addProperty("content", h.content);
        o.addProperty("totalCount", String.valueOf(h.punches.size()));
        o.addProperty("monthCount", String.valueOf(month));
        o.addProperty("earliestTime", mins.isEmpty() ? "00:00" : hm(mins.stream().min(Integer::compare).get()));
        o.addProperty("latestTime", mins.isEmpty() ? "00:00" : hm(mins.stream().max(Integer::compare).get()));
        o.addProperty("avgTime", mins.isEmpty() ? "00:00" : hm((int) Math.round(mins.stream().mapToInt(i -> i).average().orElse(0))));
        o.addProperty("imageType", h.imageType);
        return o;
    }

    private JsonArray punchBeans(User u, YearMonth ym) {
        JsonArray a = new JsonArray();
        for (Habit h : habitsOf(u)) a.add(punchBean(h, ym));
        return a;
    }

    /** summaryClock: the list; with an id it first moves that habit up one place. */
    private Object habitList(Req r) {
        if (r.has("id")) {
            Habit h = own(habits, r.num("id"), r.user);
            List<Habit> list = habitsOf(r.user);
            int at = list.indexOf(h);
            if (at > 0) {
                Habit above = list.get(at - 1);
                int idx = above.index;
                above.index = h.index;
                h.index = idx;
            }
        }
        return punchBeans(r.user, YearMonth.now(ZONE));
    }

    private Object saveHabit(Req r, boolean update) {
        String content = r.str("content", "").trim();
        int type = r.num("imageType", 0);
        if (content.isEmpty()) throw new Oops("名称不能为空");
        if (type < 0 || type > 15) throw new Oops("图标不存在");
        Habit h;
        if (update) {
            h = own(habits, r.num("id"), r.user);
        } else {
            h = new Habit();
            h.id = srv.nextId();
            h.userId = r.user.id;
            h.index = habitsOf(r.user).size() + 1;
            habits.put(h.id, h);
        }
        h.content = content;
        h.imageType = type;
        return ok(idObj("id", h.id), update ? "修改成功" : "添加成功");
    }

    private Object punch(Req r, boolean on) {
        Habit h = own(habits, r.num("id"), r.user);
        String day = parseDay(r.str("date", "")).toString();
        if (on) {
            if (h.punches.containsKey(day)) throw new Oops("今天已经打过卡了");
            h.punches.put(day, LocalDate.parse(day).atTime(LocalTime.now(ZONE)).atZone(ZONE).toInstant().toEpochMilli());
            return ok(new JsonObject(), "打卡成功");
        }
        if (h.punches.remove(day) == null) throw new Oops("今天还没有打卡");
        return ok(new JsonObject(), "已取消打卡");
    }

    // ---------------------------------------------------------------- quotas

    private static JsonObject levels(JsonObject src) {
        JsonObject o = new JsonObject();
        for (int i = 1; i <= 10; i++) {
            JsonElement e = src == null ? null : src.get("level" + i);
            o.addProperty("level" + i, e == null || e.isJsonNull() ? LEVEL_WORDS[i - 1] : e.getAsString());
        }
        return o;
    }

    private void addQuota(int userId, String name, int type, JsonObject remark) {
        Quota q = new Quota();
        q.id = srv.nextId();
        q.userId = userId;
        q.name = name;
        q.quotaType = type == 2 ? 2 : 1;
        q.remark = levels(remark);
        q.modifyTime = now();
        quotas.put(q.id, q);
    }

    private List<Quota> quotasOf(User u, int type) {
        List<Quota> out = new ArrayList<>();
        for (Quota q : mine(quotas, u)) if (q.quotaType == type) out.add(q);
        return out;
    }

    /** The id of q's level on day or month key, made when a row of it is first shown. */
    private int levelId(Quota q, String key) {
        return levelIds.computeIfAbsent(q.id + "/" + key, k -> {
            Level l = new Level();
            l.userId = q.userId;
            l.quota = q;
            l.key = key;
            int id = srv.nextId();
            levelsById.put(id, l);
            return id;
        });
    }

    /** SeekDetail / SeekMonthBean / SeekMainBean: remark is the levels as a JSON string, id names the level of key. */
    private JsonObject quotaJson(Quota q, String key, String monName) {
        JsonObject o = new JsonObject();
        o.addProperty("id", levelId(q, key));
        o.addProperty("name", q.name);
        o.addProperty("quotaType", q.quotaType);
        o.addProperty("remark", q.remark.toString());
        o.addProperty("monName", monName);
        o.addProperty("status", 1);
        o.addProperty("modifyTime", q.modifyTime);
        o.addProperty("quotaOption", 1);
        o.addProperty("quotaLevel", q.levels.getOrDefault(key, 0));
        return o;
    }

    private JsonArray dayQuotas(User u, LocalDate day) {
        JsonArray a = new JsonArray();
        for (Quota q : quotasOf(u, 1)) a.add(quotaJson(q, day.toString(), YearMonth.from(day).toString()));
        return a;
    }

    private JsonArray monthQuotas(User u, YearMonth m) {
        JsonArray a = new JsonArray();
        for (Quota q : quotasOf(u, 2)) a.add(quotaJson(q, m.toString(), m.toString()));
        return a;
    }

    /** A JSON array of SeekParam {id (a row's level id, 0 = new), name, quotaType, remark {level1..level10}}. */
    private Object saveQuotas(Req r) {
        if (r.body == null || !r.body.isJsonArray()) throw new Oops("参数错误");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.body.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            int id = o.has("id") ? o.get("id").getAsInt() : 0;
            if (id != 0) own(levelsById, id, r.user);
            if (!o.has("name") || o.get("name").getAsString().isBlank()) throw new Oops("名称不能为空");
            rows.add(o);
        }
        for (JsonObject o : rows) {
            JsonElement rem = o.get("remark");
            JsonObject lv = null;
            if (rem != null && rem.isJsonObject()) lv = rem.getAsJsonObject();
            else if (rem != null && rem.isJsonPrimitive() && !rem.getAsString().isBlank()) lv = JsonParser.parseString(rem.getAsString()).getAsJsonObject();
            int id = o.has("id") ? o.get("id").getAsInt() : 0;
            String name = o.get("name").getAsString().trim();
            if (id == 0) {
                addQuota(r.user.id, name, o.has("quotaType") ? o.get("quotaType").getAsInt() : 1, lv);
            } else {
                Quota q = levelsById.get(id).quota;
                q.name = name;
                if (lv != null) q.remark = levels(lv);
                q.modifyTime = now();
            }
        }
        return ok(new JsonObject(), "保存成功");
    }

    /** Sets the level the id names: its quota's on the day or month of the row it came with (0 clears it). */
    private Object setLevel(Req r) {
        Level l = own(levelsById, r.num("id"), r.user);
        int level = r.num("quotaLevel");
        if (level < 0 || level > 10) throw new Oops("等级应在 0 到 10 之间");
        if (level == 0) l.quota.levels.remove(l.key);
        else l.quota.levels.put(l.key, level);
        return ok(new JsonObject(), "设置成功");
    }

    /** SeekSum per quota, same order every month: daily quotas as the month's rounded mean, monthly as set. */
    private JsonArray monthSums(User u, YearMonth m) {
        JsonArray a = new JsonArray();
        for (Quota q : quotasOf(u, 1)) {
            int sum = 0;
            int n = 0;
            for (Map.Entry<String, Integer> e : q.levels.entrySet()) {
                if (e.getKey().startsWith(m.toString())) {
                    sum += e.getValue();
                    n++;
                }
            }
            a.add(sum(q.name, n == 0 ? 0 : Math.round((float) sum / n)));
        }
        for (Quota q : quotasOf(u, 2)) a.add(sum(q.name, q.levels.getOrDefault(m.toString(), 0)));
        return a;
    }

    private static JsonObject sum(String name, int level) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("quotaLevel", level);
        return o;
    }

    private JsonObject remark(User u, YearMonth m) {
        JsonObject o = new JsonObject();
        o.addProperty("monName", m.toString());
        o.addProperty("remark", monthRemarks.getOrDefault(u.id + "/" + m, ""));
        return o;
    }

    // ---------------------------------------------------------------- home and calendar

    /** HomeData of one day: habits punched that day, notes touched that day, quotas, the diary, matters due that day. */
    private Object home(Req r) {
        User u = r.user;
        LocalDate day = parseDay(r.str("date", ""));
        String key = day.toString();
        JsonObject o = new JsonObject();
        JsonArray punches = new JsonArray();
        for (Habit h : habitsOf(u)) {
            JsonObject p = new JsonObject();
            p.addProperty("id", h.id);
            p.addProperty("content", h.content);
            p.addProperty("imageType", h.imageType);
            p.addProperty("totalCount", h.punches.size());
            p.addProperty("isPunch", h.punches.containsKey(key) ? 1 : 0);
            punches.add(p);
        }
        o.add("summaryClockList", punches);
        JsonArray noteList = new JsonArray();
        for (Note n : sortedNotes(u)) {
            boolean touched = dayOf(n.createTime).equals(day) || dayOf(n.modifyTime).equals(day);
            for (NoteItem i : itemsOf(n)) touched |= dayOf(i.createTime).equals(day) || dayOf(i.modifyTime).equals(day);
            if (touched) noteList.add(GSON.toJsonTree(n));
        }
        o.add("noteList", noteList);
        JsonArray quotaDay = new JsonArray();
        for (Quota q : quotasOf(u, 1)) quotaDay.add(quotaJson(q, key, YearMonth.from(day).toString()));
        o.add("quotaDateList", quotaDay);
        List<Quota> monthly = quotasOf(u, 2);
        JsonObject mon = new JsonObject();
        if (!monthly.isEmpty()) mon = quotaJson(monthly.get(0), YearMonth.from(day).toString(), YearMonth.from(day).toString());
        o.add("monQuota", mon);
        Diary d = diaryOn(u, day);
        o.add("diary", d == null ? new JsonObject() : GSON.toJsonTree(d));
        List<Matter> due = new ArrayList<>();
        for (Matter m : mattersOf(u, "")) if (activeOn(m, day)) due.add(m);
        o.add("matterBankList", GSON.toJsonTree(due));
        return o;
    }

    /** CalenderBean of the month of date: daily quota levels per day, monthly quotas, matters of the month, habits. */
    private Object calendar(Req r) {
        User u = r.user;
        YearMonth ym = parseMonth(r.str("date", ""));
        JsonObject o = new JsonObject();
        JsonArray days = new JsonArray();
        List<Quota> daily = quotasOf(u, 1);
        for (int i = 1; i <= ym.lengthOfMonth(); i++) {
            String key = ym.atDay(i).toString();
            boolean any = false;
            for (Quota q : daily) any |= q.levels.containsKey(key);
            if (!any) continue;
            JsonObject day = new JsonObject();
            day.addProperty("date", key);
            JsonArray list = new JsonArray();
            for (Quota q : daily) list.add(quotaJson(q, key, ym.toString()));
            day.add("quotaList", list);
            days.add(day);
        }
        o.add("dateQuotaList", days);
        JsonArray mon = new JsonArray();
        for (Quota q : quotasOf(u, 2)) {
            JsonObject b = quotaJson(q, ym.toString(), ym.toString());
            mon.add(b);
        }
        o.add("monQuota", mon);
        List<Matter> inMonth = new ArrayList<>();
        for (Matter m : mattersOf(u, "")) if (activeIn(m, ym)) inMonth.add(m);
        o.add("matterBankList", GSON.toJsonTree(inMonth));
        o.add("summaryClockList", punchBeans(u, ym));
        return o;
    }
}
