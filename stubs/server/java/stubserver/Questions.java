// Part of the stand-in for the app's own back end (see MyrecServer): questions (contentType 1) and wishes (2),
// their follow-ups, replies, evaluations, comments, likes, the checker application and the checkers' audits.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.MyrecServer.Kind;
import static stubserver.MyrecServer.Oops;
import static stubserver.MyrecServer.Req;
import static stubserver.MyrecServer.User;
import static stubserver.MyrecServer.intList;
import static stubserver.MyrecServer.intText;
import static stubserver.MyrecServer.nameOf;
import static stubserver.MyrecServer.now;
import static stubserver.MyrecServer.ok;
import static stubserver.MyrecServer.strText;

final class Questions {
    /** How long a question or wish stays open for answers (a follow-up opens it again for as long). */
    static final long ANSWER_TIME = 24 * 60 * 60 * 1000L;

    /** A question/wish (pid 0) or a follow-up of one (pid = its id). */
    static class QContent {
        int id;
        int pid;
        int userId;
        int contentType;
        int checkStatus = 1;
        int readNum;
        int isOpen;
        String title = "";
        String content = "";
        String contentLabel = "";
        String images = "";
        long createTime;
        long modifyTime;
        long expiryTime;
        boolean evaluated;
        JsonObject evaluation;
        JsonObject auditor;
        Set<Integer> likes = new LinkedHashSet<>();
        Set<Integer> pushedTo = new HashSet<>();
        Map<Integer, Long> lastSeen = new HashMap<>();
    }

    /** An answer to one content item (ContentReply). */
    static class QReply {
        int id;
        int contentId;
        int userId;
        int status;
        String content = "";
        String images = "";
        long createTime;
    }

    /** A comment on a public item (CommentDetail) with its replies (CommentReplyChild). */
    static class QComment {
        int id;
        int contentId;
        int userId;
        int status;
        String content = "";
        String images = "";
        String position = "";
        long createTime;
        long modifyTime;
        List<Integer> likeIds = new ArrayList<>();
        JsonArray replies = new JsonArray();
    }

    private final MyrecServer srv;
    private final Map<Integer, QContent> contents = new LinkedHashMap<>();
    private final Map<Integer, QReply> replies = new LinkedHashMap<>();
    private final Map<Integer, QComment> comments = new LinkedHashMap<>();

    Questions(MyrecServer s) {
        srv = s;
        s.route("getAllOpenContents", Kind.LIST, r -> list(r, c -> open(c) && labelled(c, r.str("contentLabel", ""))));
        s.route("getAllOpenContentsByKey", Kind.LIST, r -> list(r, c -> open(c) && matches(c, r.str("key", ""))));
        s.route("myContents", Kind.LIST, r -> list(r, c -> c.userId == r.user.id));
        s.route("getPushContent", Kind.LIST, r -> list(r, c -> c.pushedTo.contains(r.user.id) && c.checkStatus != 3));
        s.route("addContent", Kind.OBJ, this::add);
        s.route("getContentDetail", Kind.OBJ, this::detail);
        s.route("addReply", Kind.OBJ, this::reply);
        s.route("addEvaluate", Kind.OBJ, this::evaluate);
        s.route("addLikeNum", Kind.OBJ, this::like);
        s.route("addCommentInfo", Kind.OBJ, this::comment);
        s.route("addCommentReply", Kind.OBJ, this::commentReply);
        s.route("addCommontLikeNum", Kind.OBJ, this::commentLike);
        s.route("hideReply", Kind.OBJ, this::hideReply);
        s.route("applyContentMng", Kind.OBJ, this::applyChecker);
        s.route("getAllAuditorContents", Kind.LIST, r -> {
            checker(r.user);
            return list(r, c -> c.userId != r.user.id && (c.checkStatus == 1 || c.checkStatus == 2));
        });
        s.route("auditorContent", Kind.OBJ, this::audit);
    }

    // ---------------------------------------------------------------- state of an item

    private static boolean open(QContent c) {
        return c.isOpen == 1 && c.checkStatus != 3 && c.checkStatus != 5;
    }

    /** 2 while answers are taken, 3 once evaluated or past its expiry. */
    private static int contentStatus(QContent root) {
        return root.evaluated || now() > root.expiryTime ? 3 : 2;
    }

    /** 0 not due, 1 waiting for the owner's evaluation, 2 evaluated. */
    private static int evalStatus(QContent root) {
        return root.evaluated ? 2 : contentStatus(root) == 3 ? 1 : 0;
    }

    private static boolean labelled(QContent c, String label) {
        return label.isBlank() || intList(c.contentLabel).contains(Integer.parseInt(label.trim()));
    }

    private List<QContent> thread(QContent root) {
        List<QContent> out = new ArrayList<>();
        out.add(root);
        for (QContent c : contents.values()) if (c.pid == root.id) out.add(c);
        return out;
    }

    private List<QReply> repliesOf(QContent item) {
        List<QReply> out = new ArrayList<>();
        for (QReply r : replies.values()) if (r.contentId == item.id) out.add(r);
        return out;
    }

    private boolean matches(QContent root, String key) {
        if (key.isEmpty()) return true;
        for (QContent c : thread(root)) if (c.title.contains(key) || c.content.contains(key)) return true;
        return false;
    }

    private QContent root(int id) {
        QContent c = contents.get(id);
        if (c == null) throw new Oops("内容不存在");
        return c.pid == 0 ? c : contents.get(c.pid);
    }

    private QContent viewable(int id, User u) {
        QContent c = root(id);
        if (c.userId != u.id && !c.pushedTo.contains(u.id) && !open(c) && u.isCmngApply != 2) throw new Oops("无权查看该内容");
        return c;
    }

    private static void checker(User u) {
        if (u.isCmngApply != 2) throw new Oops("你还不是审核员");
    }

    private static String hideName(User u) {
        String n = nameOf(u);
        return n.isEmpty() ? "匿名" : n.charAt(0) + "**";
    }

    // ---------------------------------------------------------------- lists (QABean)

    private interface Filter {
        boolean test(QContent c);
    }

    private JsonArray list(Req r, Filter f) {
        int type = r.num("contentType", 0);
        List<QContent> roots = new ArrayList<>();
        for (QContent c : contents.values()) if (c.pid == 0 && (type == 0 || c.contentType == type) && f.test(c)) roots.add(c);
        roots.sort(Comparator.comparingLong((QContent c) -> c.createTime).reversed());
        JsonArray a = new JsonArray();
        for (QContent c : roots) a.add(bean(c, r.user));
        return a;
    }

    private JsonObject bean(QContent c, User viewer) {
        List<QContent> thread = thread(c);
        long seen = c.lastSeen.getOrDefault(viewer.id, 0L);
        int replyNum = 0;
        boolean replied = false;
        boolean fresh = false;
        for (QContent item : thread) {
            for (QReply rp : repliesOf(item)) {
                replyNum++;
                replied |= rp.userId == viewer.id;
                fresh |= c.userId == viewer.id && rp.createTime > seen;
            }
            // someone asked: new to them until opened, and again after each follow-up
            fresh |= c.userId != viewer.id && c.pushedTo.contains(viewer.id) && item.createTime > seen;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("title", c.title);
        o.addProperty("content", c.content);
        o.addProperty("contentLabel", c.contentLabel);
        o.addProperty("images", c.images);
        o.addProperty("contentType", c.contentType);
        o.addProperty("checkStatus", c.checkStatus);
        o.addProperty("contentStatus", contentStatus(c));
        o.addProperty("evalStatus", evalStatus(c));
        o.addProperty("createTime", c.createTime);
        o.addProperty("expiryTime", c.expiryTime);
        o.addProperty("readNum", c.readNum);
        o.addProperty("replyNum", replyNum);
        o.addProperty("likeNum", c.likes.size());
        o.addProperty("userId", c.userId);
        o.addProperty("isOpen", c.isOpen);
        o.addProperty("isLike", c.likes.contains(viewer.id) ? 1 : 0);
        o.addProperty("haveNewReply", fresh ? 1 : 0);
        o.addProperty("isReply", replied ? 1 : 0);
        return o;
    }

    // ---------------------------------------------------------------- add, detail, reply, evaluate

    /** QAAddParam {contentType, title, content, contentLabel:[Int], operationType, images:[String]} (+ pid for a follow-up). */
    private Object add(Req r) {
        User u = r.user;
        String title = r.str("title", "").trim();
        String content = r.str("content", "").trim();
        JsonArray labels = r.arr("contentLabel");
        if (content.isEmpty()) throw new Oops("内容不能为空");
        if (labels.size() == 0) throw new Oops("请选择标签");
        long now = now();
        QContent c = new QContent();
        c.id = srv.nextId();
        c.userId = u.id;
        c.content = content;
        c.contentLabel = intText(labels);
        c.images = strText(r.arr("images"));
        c.createTime = c.modifyTime = now;
        c.expiryTime = now + ANSWER_TIME;
        int pid = r.num("pid", 0);
        if (pid != 0) {
            QContent root = root(pid);
            if (root.userId != u.id) throw new Oops("只能追问自己的内容");
            if (root.evaluated) throw new Oops("已评价的内容不能追问");
            if (r.num("contentType", root.contentType) != root.contentType) throw new Oops(root.contentType == 2 ? "心愿只能追加心愿" : "提问只能追问提问");
            c.pid = root.id;
            c.contentType = root.contentType;
            c.title = title.isEmpty() ? root.title : title;
            root.expiryTime = Math.max(root.expiryTime, c.expiryTime);
            root.modifyTime = now;
            contents.put(c.id, c);
            return ok(MyrecServer.idObj("id", c.id), "追问成功");
        }
        int type = r.num("contentType");
        if (type != 1 && type != 2) throw new Oops("内容类型错误");
        if (title.isEmpty()) throw new Oops("主题不能为空");
        c.contentType = type;
        c.title = title;
        // pushed to every other user who shares one of its tags, or who chose no interests
        List<Integer> tags = intList(c.contentLabel);
        for (User o : srv.users.values()) {
            List<Integer> interests = intList(o.interest);
            if (o.id != u.id && (interests.isEmpty() || interests.stream().anyMatch(tags::contains))) c.pushedTo.add(o.id);
        }
        contents.put(c.id, c);
        return ok(MyrecServer.idObj("id", c.id), "发布成功");
    }

    /** QADetailBean: every top-level key, contentList[0] the original, then the follow-ups. */
    private Object detail(Req r) {
        User u = r.user;
        QContent root = viewable(r.num("id"), u);
        if (root.userId != u.id) root.readNum++;
        JsonObject o = new JsonObject();
        o.addProperty("isAudit", r.num("isAudit", 0) == 1 && u.isCmngApply == 2 ? 1 : 0);
        JsonObject auditor = root.auditor;
        if (auditor == null) {
            auditor = new JsonObject();
            auditor.addProperty("auditorId", 0);
            auditor.addProperty("auditorImg", "");
            auditor.addProperty("auditorName", "");
            auditor.addProperty("auditorTime", 0);
        }
        o.add("auditor", auditor);
        JsonObject my = new JsonObject();
        for (String k : new String[]{"id", "contentId", "createTime", "likeNum", "modifyTime", "status", "userId"}) my.addProperty(k, 0);
        for (String k : new String[]{"content", "images", "userImg", "username"}) my.addProperty(k, "");
        List<QComment> all = new ArrayList<>();
        for (QComment c : comments.values()) if (c.contentId == root.id) all.add(c);
        for (QComment c : all) if (c.userId == u.id) my = commentJson(c);
        o.add("myComment", my);
        JsonArray list = new JsonArray();
        List<QContent> thread = thread(root);
        for (int i = 0; i < thread.size(); i++) {
            QContent c = thread.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", c.id);
            item.addProperty("userId", c.userId);
            item.addProperty("title", c.title);
            item.addProperty("content", c.content);
            item.addProperty("contentLabel", c.contentLabel);
            item.addProperty("images", c.images);
            item.addProperty("checkStatus", root.checkStatus);
            item.addProperty("status", 0);
            item.addProperty("contentStatus", contentStatus(root));
            item.addProperty("contentType", root.contentType);
            item.addProperty("createTime", c.createTime);
            item.addProperty("modifyTime", c.modifyTime);
            item.addProperty("expiryTime", i == 0 ? root.expiryTime : c.expiryTime);
            item.addProperty("evalStatus", evalStatus(root));
            item.addProperty("hideName", hideName(srv.users.get(c.userId)));
            item.addProperty("index", i);
            item.addProperty("isOpen", root.isOpen);
            item.addProperty("likeNum", root.likes.size());
            item.addProperty("readNum", root.readNum);
            List<QReply> rs = repliesOf(c);
            item.addProperty("replyNum", rs.size());
            item.addProperty("replyAddNum", thread.size() - 1);
            JsonArray rl = new JsonArray();
            for (QReply rp : rs) {
                // an answer a checker marked violating is hidden, except from checkers auditing and its author
                if (rp.status != 0 && o.get("isAudit").getAsInt() == 0 && rp.userId != u.id) continue;
                JsonObject x = new JsonObject();
                x.addProperty("id", rp.id);
                x.addProperty("contentId", rp.contentId);
                x.addProperty("userId", rp.userId);
                x.addProperty("content", rp.content);
                x.addProperty("hideName", hideName(srv.users.get(rp.userId)));
                x.addProperty("images", rp.images);
                x.addProperty("createTime", rp.createTime);
                x.addProperty("modifyTime", rp.createTime);
                x.addProperty("status", rp.status);
                rl.add(x);
            }
            item.add("replyList", rl);
            list.add(item);
        }
        o.add("contentList", list);
        JsonObject allComment = new JsonObject();
        allComment.addProperty("totalSize", all.size());
        JsonArray cl = new JsonArray();
        for (QComment c : all) cl.add(commentJson(c));
        allComment.add("commentList", cl);
        o.add("allComment", allComment);
        root.lastSeen.put(u.id, now());
        return o;
    }

    /** AddReplyParam {contentId = the content item answered, content, images, position}: by a user it was pushed to. */
    private Object reply(Req r) {
        User u = r.user;
        QContent item = contents.get(r.num("contentId"));
        if (item == null) throw new Oops("内容不存在");
        QContent root = root(item.id);
        if (!root.pushedTo.contains(u.id)) throw new Oops("无权回答该内容");
        if (contentStatus(root) != 2) throw new Oops("该内容已结束");
        String text = r.str("content", "").trim();
        if (text.isEmpty()) throw new Oops("内容不能为空");
        QReply rp = new QReply();
        rp.id = srv.nextId();
        rp.contentId = item.id;
        rp.userId = u.id;
        rp.content = text;
        rp.images = strText(r.arr("images"));
        rp.createTime = now();
        replies.put(rp.id, rp);
        root.modifyTime = rp.createTime;
        srv.notify(root.userId, (root.contentType == 2 ? "你的心愿《" : "你的提问《") + root.title + "》收到了新的回答");
        return ok(MyrecServer.idObj("id", rp.id), "回答成功");
    }

    /** EvaParam {contentId, status (1 = keep it hidden, 0 = make it public), content, star, images, position}. */
    private Object evaluate(Req r) {
        QContent root = root(r.num("contentId"));
        if (root.userId != r.user.id) throw new Oops("只能评价自己的内容");
        String text = r.str("content", "").trim();
        int star = r.num("star", 5);
        if (text.isEmpty()) throw new Oops("内容不能为空");
        if (star < 0 || star > 5) throw new Oops("评分应在 0 到 5 之间");
        JsonObject e = new JsonObject();
        e.addProperty("content", text);
        e.addProperty("star", star);
        e.addProperty("status", r.num("status", 0));
        e.addProperty("images", strText(r.arr("images")));
        e.addProperty("position", r.str("position", ""));
        e.addProperty("createTime", now());
        root.evaluation = e;
        root.evaluated = true;
        root.isOpen = r.num("status", 0) == 1 ? 0 : 1;
        root.modifyTime = now();
        return ok(new JsonObject(), root.isOpen == 1 ? "评价成功，已公开" : "评价成功");
    }

    /** Toggles the user's like of an item. */
    private Object like(Req r) {
        QContent root = viewable(r.num("id"), r.user);
        if (!root.likes.remove(r.user.id)) root.likes.add(r.user.id);
        JsonObject o = new JsonObject();
        o.addProperty("likeNum", root.likes.size());
        o.addProperty("isLike", root.likes.contains(r.user.id) ? 1 : 0);
        return ok(o, o.get("isLike").getAsInt() == 1 ? "已点赞" : "已取消点赞");
    }

    // ---------------------------------------------------------------- comments

    private JsonObject commentJson(QComment c) {
        User u = srv.users.get(c.userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("contentId", c.contentId);
        o.addProperty("userId", c.userId);
        o.addProperty("fromUid", c.userId);
        o.addProperty("username", nameOf(u));
        o.addProperty("formUsername", nameOf(u));
        o.addProperty("userImg", u == null ? "" : u.image);
        o.addProperty("position", c.position);
        o.addProperty("content", c.content);
        o.addProperty("images", c.images);
        o.addProperty("status", c.status);
        o.addProperty("createTime", c.createTime);
        o.addProperty("modifyTime", c.modifyTime);
        o.addProperty("likeNum", c.likeIds.size());
        List<String> ids = new ArrayList<>();
        for (int id : c.likeIds) ids.add(String.valueOf(id));
        o.addProperty("likeIds", String.join("|", ids));
        o.add("commentReplyList", c.replies);
        return o;
    }

    private Object comment(Req r) {
        QContent root = viewable(r.num("contentId"), r.user);
        String text = r.str("content", "").trim();
        if (text.isEmpty()) throw new Oops("内容不能为空");
        QComment c = new QComment();
        c.id = srv.nextId();
        c.contentId = root.id;
        c.userId = r.user.id;
        c.content = text;
        c.images = strText(r.arr("images"));
        c.position = r.str("position", "");
        c.createTime = c.modifyTime = now();
        comments.put(c.id, c);
        return ok(MyrecServer.idObj("id", c.id), "评论成功");
    }

    /** AddReplyToUserParam {contentId = the comment, content, replyType, toUid (0 = the comment's author)}. */
    private Object commentReply(Req r) {
        QComment c = comments.get(r.num("contentId"));
        if (c == null) throw new Oops("评论不存在");
        viewable(c.contentId, r.user);
        String text = r.str("content", "").trim();
        if (text.isEmpty()) throw new Oops("内容不能为空");
        int toUid = r.num("toUid", 0) == 0 ? c.userId : r.num("toUid", 0);
        User to = srv.users.get(toUid);
        if (to == null) throw new Oops("回复的用户不存在");
        JsonObject x = new JsonObject();
        x.addProperty("id", srv.nextId());
        x.addProperty("commentId", c.id);
        x.addProperty("fromUid", r.user.id);
        x.addProperty("formUsername", nameOf(r.user));
        x.addProperty("toUid", toUid);
        x.addProperty("toUsername", nameOf(to));
        x.addProperty("replyType", r.num("replyType", 1));
        x.addProperty("content", text);
        c.replies.add(x);
        c.modifyTime = now();
        return ok(MyrecServer.idObj("id", x.get("id").getAsInt()), "回复成功");
    }

    /** A user likes a comment once (the app has no unlike). */
    private Object commentLike(Req r) {
        QComment c = comments.get(r.num("id"));
        if (c == null) throw new Oops("评论不存在");
        viewable(c.contentId, r.user);
        if (c.likeIds.contains(r.user.id)) return ok(new JsonObject(), "已点赞");
        c.likeIds.add(r.user.id);
        return ok(new JsonObject(), "点赞成功");
    }

    // ---------------------------------------------------------------- checkers

    /** {idImages:[front, back]}: records the application; a tester grants it (MyrecServer.grantChecker or its console). */
    private Object applyChecker(Req r) {
        User u = r.user;
        if (u.isCmngApply == 2) throw new Oops("你已经是审核员");
        List<String> images = new ArrayList<>();
        for (JsonElement e : r.arr("idImages")) if (!e.isJsonNull() && !e.getAsString().isBlank()) images.add(e.getAsString());
        if (images.size() < 2) throw new Oops("请上传身份证正反面照片");
        u.idImages = images;
        System.out.println("[stub-server] checker application from " + u.telephone + " (grant: checker " + u.telephone + ")");
        return ok(new JsonObject(), "申请已提交，请等待审核");
    }

    /** {id, checkStatus}: 1 → 2 pass / 3 deny, then 2 → 4 pass / 5 deny. */
    private Object audit(Req r) {
        User u = r.user;
        checker(u);
        QContent root = root(r.num("id"));
        int to = r.num("checkStatus");
        if (root.userId == u.id) throw new Oops("不能审核自己的内容");
        boolean valid = (root.checkStatus == 1 && (to == 2 || to == 3)) || (root.checkStatus == 2 && (to == 4 || to == 5));
        if (!valid) throw new Oops("审核状态不正确");
        root.checkStatus = to;
        JsonObject a = new JsonObject();
        a.addProperty("auditorId", u.id);
        a.addProperty("auditorImg", u.image);
        a.addProperty("auditorName", nameOf(u));
        a.addProperty("auditorTime", now());
        root.auditor = a;
        boolean pass = to == 2 || to == 4;
        srv.notify(root.userId, "你的内容《" + root.title + "》审核" + (pass ? "通过" : "未通过"));
        return ok(new JsonObject(), pass ? "审核通过" : "已驳回");
    }

    /** {id (a reply), status}: a checker marks an answer normal (0) or violating (1). */
    private Object hideReply(Req r) {
        checker(r.user);
        QReply rp = replies.get(r.num("id"));
        if (rp == null) throw new Oops("回答不存在");
        rp.status = r.num("status");
        return ok(new JsonObject(), rp.status == 0 ? "已恢复" : "已标记违规");
    }
}
