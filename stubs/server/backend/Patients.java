// Stand-in for the app's backend, for tests and the app's start: the services about patients (consultations,
// groups and follows, records, doctor-patient chat, mass messages).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.Store.Fail;
import static backend.Store.arr;
import static backend.Store.copy;
import static backend.Store.dec;
import static backend.Store.empty;
import static backend.Store.i;
import static backend.Store.list;
import static backend.Store.newest;
import static backend.Store.now;
import static backend.Store.obj;
import static backend.Store.oldest;
import static backend.Store.s;
import static backend.Store.se;

final class Patients {

    private Patients() {
    }

    static void register(Store st) {
        // ------------------------------------------------------------ consultations
        st.on("ddyy.adv.consult.list", r -> {
            int doc = i(st.doctor(r, "advDocId"), "sysDocId"), mark = i(r, "advMark");
            Predicate<JsonObject> p = mark == 1 ? c -> i(c, "advDocId") == 0 && !"2".equals(s(c, "consultStatus"))
                    : mark == 2 ? c -> i(c, "advDocId") == doc && "2".equals(s(c, "consultStatus"))
                    : c -> i(c, "advDocId") == doc && !"2".equals(s(c, "consultStatus"));
            JsonObject out = consults(st, st.where("consults", p), r);
            out.addProperty("notReplyCount", st.where("consults", c -> i(c, "advDocId") == doc && "0".equals(s(c, "consultStatus"))).size());
            out.addProperty("notGrabCount", st.where("consults", c -> i(c, "advDocId") == 0 && !"2".equals(s(c, "consultStatus"))).size());
            out.addProperty("todayIncome", st.earned(doc, true));
            return out;
        });
        st.on("ddys.apiAdvConsultService.listPatientDocConsult", r -> {
            int doc = i(st.doctor(r, "advDocId"), "sysDocId"), user = i(r, "userId");
            return consults(st, st.where("consults", c -> i(c, "advDocId") == doc && i(c, "userId") == user), r);
        });
        st.on("ddyy.adv.consult.info", r -> obj(consultView(st, consult(st, r))));
        st.on("ddyy.adv.consult.grab", r -> {
            JsonObject c = consult(st, r);
            int doc = i(st.doctor(r, "advDocId"), "sysDocId");
            if ("2".equals(s(c, "consultStatus"))) throw new Fail("该咨询已结束");
            if (i(c, "advDocId") == doc) throw new Fail("您已抢到该咨询，请勿重复抢单");
            if (i(c, "advDocId") != 0) throw new Fail("手慢了，该咨询已被其他医生抢走");
            c.addProperty("advDocId", doc);
            c.addProperty("grabTime", now());
            c.addProperty("consultStatus", "0");
            relation(st, doc, i(c, "userId"), true);
            st.notice(doc, "2", "您抢到了患者" + se(patient(st, i(c, "userId")), "userName") + "的咨询，请尽快回复",
                    i(c, "consultId"));
            return new JsonObject();
        });
        st.on("ddyy.adv.consult.reply.list", r -> {
            JsonObject c = consult(st, r);
            List<JsonObject> replies = new ArrayList<>();
            JsonObject q = new JsonObject();  // the patient's question opens the conversation
            q.addProperty("replyId", 0);
            q.addProperty("consultId", i(c, "consultId"));
            q.addProperty("replierType", "0");
            q.addProperty("replierId", i(c, "userId"));
            q.addProperty("replyContent", se(c, "consultContent"));
            q.addProperty("replyImg1", se(c, "consultImg"));
            q.addProperty("replyImg2", se(c, "consultImg2"));
            q.addProperty("replyImg3", se(c, "consultImg3"));
            q.addProperty("createTime", s(c, "createTime"));
            replies.add(q);
            replies.addAll(oldest(st.where("replies", x -> i(x, "consultId") == i(c, "consultId")), "createTime"));
            JsonObject out = obj(consultView(st, c));
            out.add("consultReplyList", arr(replies));
            return out;
        });
        st.on("ddyy.adv.consult.reply.add", r -> {
            JsonObject c = consult(st, r);
            int doc = i(st.doctor(r, "advDocId"), "sysDocId");
            if (i(c, "advDocId") != doc) throw new Fail("您不是该咨询的接诊医生");
            if ("2".equals(s(c, "consultStatus"))) throw new Fail("该咨询已结束，无法回复");
            String text = se(r, "replyContent"), img = se(r, "replyImg1"), media = se(r, "media");
            if (text.trim().isEmpty() && img.isEmpty() && media.isEmpty()) throw new Fail("回复内容不能为空");
            boolean first = st.where("replies", x -> i(x, "consultId") == i(c, "consultId") && "1".equals(s(x, "replierType"))).isEmpty();
            JsonObject x = new JsonObject();
            x.addProperty("replyId", st.next("replies", "replyId"));
            x.addProperty("consultId", i(c, "consultId"));
            x.addProperty("replierType", "1");
            x.addProperty("replierId", doc);
            for (String k : new String[]{"replyContent", "replyImg1", "replyImg2", "replyImg3", "media", "transMedia"}) {
                x.addProperty(k, se(r, k));
            }
            if (!empty(s(r, "mediaDuration"))) x.addProperty("mediaDuration", i(r, "mediaDuration"));
            x.addProperty("createTime", now());
            st.t("replies").add(x);
            c.addProperty("lastReplyContent", summary(text, img));
            c.addProperty("replyCount", i(c, "replyCount") + 1);
            c.addProperty("replyTime", now());
            c.addProperty("replierId", doc);
            c.addProperty("replierType", 1);
            c.addProperty("consultStatus", "1");
            c.addProperty("surplusReplyNum", Math.max(0, i(c, "surplusReplyNum") - 1));  // each doctor reply uses one
            BigDecimal money = dec(c, "commPrice").signum() > 0 ? dec(c, "commPrice") : dec(c, "price");
            if (first && money.signum() > 0) {
                st.income(doc, empty(s(c, "grabTime")) ? "2" : "1", money, "1");
                st.notice(doc, "3", "您回复了患者" + se(patient(st, i(c, "userId")), "userName") + "的咨询，收入"
                        + money.toPlainString() + "元", i(c, "consultId"));
            }
            return obj(consultView(st, c));
        });
        st.on("ddyy.adv.consult.doc.give", r -> {
            JsonObject c = consult(st, r);
            int doc = i(st.doctor(r, "docId"), "sysDocId"), n = i(r, "giveCount");
            if (i(c, "advDocId") != doc) throw new Fail("您不是该咨询的接诊医生");
            if (n <= 0) throw new Fail("赠送次数必须大于0");
            c.addProperty("surplusReplyNum", i(c, "surplusReplyNum") + n);
            JsonObject g = new JsonObject();
            g.addProperty("giveId", st.next("gives", "giveId"));
            g.addProperty("consultId", i(c, "consultId"));
            g.addProperty("docId", doc);
            g.addProperty("userId", i(c, "userId"));
            g.addProperty("giveCount", n);
            g.addProperty("createTime", now());
            st.t("gives").add(g);
            return obj(g);
        });

        // ------------------------------------------------------------ groups
        st.on("ddys.apiAdvDocPatientGroupService.list", r -> list(groups(st, i(st.doctor(r, "docId"), "sysDocId"))));
        st.on("ddys.apiAdvDocPatientGroupService.add", r -> {
            int doc = i(st.doctor(r, "docId"), "sysDocId");
            return obj(newGroup(st, doc, groupName(st, doc, r, null)));
        });
        st.on("ddys.apiAdvDocPatientGroupService.update", r -> {
            int doc = i(st.doctor(r, "docId"), "sysDocId");
            if ("0".equals(se(r, "groupId"))) throw new Fail("默认分组不可编辑");
            JsonObject g = group(st, doc, se(r, "groupId"));
            if (g == null) throw new Fail("该分组不存在");
            g.addProperty("groupName", groupName(st, doc, r, g));
            return obj(g);
        });
        st.on("ddys.apiAdvDocPatientGroupService.delete", r -> {
            int doc = i(st.doctor(r, "docId"), "sysDocId");
            String id = se(r, "groupId");
            if ("0".equals(id)) throw new Fail("默认分组不可删除");
            JsonObject g = group(st, doc, id);
            if (g == null) throw new Fail("该分组不存在");
            st.t("groups").remove(g);
            for (JsonObject rel : st.where("relations", x -> i(x, "docId") == doc)) {
                List<String> ids = groupIds(rel);
                ids.remove(id);
                setGroups(rel, ids);
            }
            return new JsonObject();
        });

        // ------------------------------------------------------------ patients of the doctor
        st.on("ddys.apiAdvDocPatientGroupService.groupPatientList", r -> {
            int doc = i(st.doctor(r, "docId"), "sysDocId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : groups(st, doc)) {
                for (JsonObject rel : followed(st, doc)) {
                    if (groupIds(rel).contains(s(g, "groupId"))) rows.add(middleVo(st, rel, s(g, "groupId")));
                }
            }
            return list(rows);
        });
        st.on("ddyy.adv.doc.user.list.all", r -> {
            int doc = i(st.doctor(r, "docId"), "sysDocId");
            String gid = se(r, "groupId");
            return list(followed(st, doc).stream().filter(rel -> gid.isEmpty() || groupIds(rel).contains(gid))
                    .map(rel -> userVo(st, rel)).collect(Collectors.toList()));
        });
        st.on("ddyy.adv.doc.user.list.new", r -> {
            int doc = i(st.doctor(r, "docId"), "sysDocId");
            return list(newest(st.where("relations", x -> i(x, "docId") == doc && "1".equals(s(x, "userIsFollow"))),
                    "userFollowTime").stream().map(rel -> userVo(st, rel)).collect(Collectors.toList()));
        });
        st.on("ddyy.adv.doc.user.follow.by.doc", r -> {
            int doc = i(st.doctor(r, "docId"), "sysDocId");
            JsonObject rel = st.find("relations", "duId", i(r, "duId"));
            if (rel == null || i(rel, "docId") != doc) {
                if (patient(st, i(r, "userId")) == null) throw new Fail("该患者不存在");
                rel = relation(st, doc, i(r, "userId"), true);
            }
            List<String> ids = new ArrayList<>();
            if (!empty(s(r, "groupId"))) {
                for (String id : split(s(r, "groupId"))) if (group(st, doc, id) != null) ids.add(id);
            } else if (!empty(s(r, "groupName"))) {
                JsonObject g = st.where("groups", x -> i(x, "docId") == doc && s(r, "groupName").trim().equals(s(x, "groupName")))
                        .stream().findFirst().orElse(null);
                ids.add(s(g != null ? g : newGroup(st, doc, s(r, "groupName").trim()), "groupId"));
            }
            rel.addProperty("docIsFollow", "1");
            rel.addProperty("docFollowTime", now());
            setGroups(rel, ids);
            return obj(userVo(st, rel));
        });
        st.on("ddyy.adv.doc.user.cancel.by.doc", r -> {
            JsonObject rel = ownRelation(st, r);
            rel.addProperty("docIsFollow", "2");
            rel.addProperty("isVip", 0);
            rel.add("groupIds", new JsonArray());
            return new JsonObject();
        });
        st.on("ddyy.adv.doc.user.update.group", r -> {
            JsonObject rel = ownRelation(st, r);
            List<String> ids = new ArrayList<>();
            for (String id : split(se(r, "groupIds"))) if (group(st, i(rel, "docId"), id) != null) ids.add(id);
            setGroups(rel, ids);
            return new JsonObject();
        });
        st.on("ddyy.adv.doc.user.update.remark", r -> {
            JsonObject rel = st.must("relations", "duId", i(r, "duId"), "该患者不存在");
            if (s(r, "remarkName") != null) rel.addProperty("remarkName", s(r, "remarkName").trim());
            if (s(r, "remark") != null) rel.addProperty("remark", s(r, "remark"));
            return obj(userVo(st, rel));
        });
        st.on("ddys.apiAdvDocPatientMiddleService.vip", r -> {
            JsonObject rel = st.must("relations", "duId", i(r, "duId"), "该患者不存在");
            rel.addProperty("isVip", i(r, "isVip") == 1 ? 1 : 0);
            return list(new ArrayList<>());
        });
        st.on("ddys.apiAdvDocPatientMiddleService.patient", r -> {
            JsonObject rel = st.must("relations", "duId", i(r, "duId"), "该患者不存在");
            return obj(middleVo(st, rel, groupIds(rel).isEmpty() ? "0" : groupIds(rel).get(0)));
        });
        st.on("ddyy.adv.doc.user.list.group", r -> {
            int doc = i(st.doctor(r, "docId"), "sysDocId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : groups(st, doc)) {
                rows.add(groupWith(g, followed(st, doc).stream().filter(rel -> groupIds(rel).contains(s(g, "groupId")))
                        .map(rel -> userVo(st, rel, g)).collect(Collectors.toList())));
            }
            List<JsonObject> potential = st.where("relations", x -> i(x, "docId") == doc && "1".equals(s(x, "userIsFollow"))
                    && !"1".equals(s(x, "docIsFollow")));
            if (!potential.isEmpty()) {
                JsonObject g = new JsonObject();
                g.addProperty("groupId", "-1");
                g.addProperty("groupName", "潜在患者");
                g.addProperty("docId", doc);
                rows.add(groupWith(g, potential.stream().map(rel -> userVo(st, rel, g)).collect(Collectors.toList())));
            }
            return list(rows);
        });
        st.on("ddyy.adv.doc.user.search", r -> {
            int doc = i(st.doctor(r, "docId"), "sysDocId");
            String key = se(r, "searchKey").trim();
            return list(followed(st, doc).stream().filter(rel -> {
                JsonObject p = patient(st, i(rel, "userId"));
                return se(p, "userName").contains(key) || se(rel, "remarkName").contains(key) || se(p, "userMobile").contains(key);
            }).map(rel -> userVo(st, rel)).collect(Collectors.toList()));
        });

        // ------------------------------------------------------------ archive and treatment records (archive id = userId)
        st.on("ddys.apiAdvDocPatientService.archivesDetail", r -> {
            JsonObject p = st.must("patients", "userId", i(r, "id"), "该患者不存在");
            JsonObject a = st.find("archives", "id", i(p, "userId"));
            if (a == null) {
                a = new JsonObject();
                a.addProperty("id", i(p, "userId"));
                st.t("archives").add(a);
            }
            JsonObject v = copy(a);
            for (String k : new String[]{"beIll", "familyHistory", "pastHistory", "userWeight", "userHeight", "livingHabit",
                    "allergicDrug", "allergicOther", "userMarriage", "userFertility", "surgery"}) {
                if (!v.has(k)) v.addProperty(k, "");
            }
            List<JsonObject> rels = st.where("relations", x -> i(x, "userId") == i(p, "userId"));
            rels.sort(Comparator.comparing((JsonObject x) -> !"1".equals(s(x, "docIsFollow"))));
            JsonObject rel = rels.isEmpty() ? new JsonObject() : rels.get(0);
            v.addProperty("duId", se(rel, "duId"));
            v.addProperty("userName", se(p, "userName"));
            v.addProperty("remarkName", se(rel, "remarkName"));
            v.addProperty("remarks", se(rel, "remark"));
            v.addProperty("isVip", i(rel, "isVip"));
            return obj(v);
        });
        st.on("ddys.apiAdvDocPatientTreatmentService.listUserTreatment", r -> {
            int id = i(r, "advDocPatId");
            return obj(arr(newest(st.where("treatments", x -> i(x, "advDocPatId") == id), "treatmentTime")));
        });
        st.on("ddys.apiAdvDocPatientTreatmentService.addTreatment", r -> {
            if (empty(s(r, "disease"))) throw new Fail("请输入病情描述");
            st.must("patients", "userId", i(r, "advDocPatId"), "该患者档案不存在");
            JsonObject x = new JsonObject();
            x.addProperty("treatmentId", st.next("treatments", "treatmentId"));
            x.addProperty("advDocPatId", i(r, "advDocPatId"));
            x.addProperty("creater", i(r, "creater"));
            x.addProperty("createName", se(r, "createName"));
            x.addProperty("createType", 1);
            x.addProperty("createTime", now());
            x.addProperty("treatmentTime", now());
            treatment(x, r);
            st.t("treatments").add(x);
            return obj(x);
        });
        st.on("ddys.apiAdvDocPatientTreatmentService.updateTreatment", r -> {
            JsonObject x = st.must("treatments", "treatmentId", i(r, "treatmentId"), "该病历记录不存在");
            if (s(r, "disease") != null && empty(s(r, "disease"))) throw new Fail("请输入病情描述");
            if (!empty(s(r, "createrName"))) x.addProperty("createName", s(r, "createrName"));
            treatment(x, r);
            return obj(x);
        });
        st.on("ddys.apiAdvDocPatientTreatmentService.deleteTreatment", r -> {
            st.t("treatments").remove(st.must("treatments", "treatmentId", i(r, "treatmentId"), "该病历记录不存在"));
            return new JsonObject();
        });

        // ------------------------------------------------------------ doctor-patient chat (replyType 0 patient, 1 doctor)
        st.on("ddys.apiAdvDocPatientMessagingService.newMessage", r -> {
            int doc = i(st.doctor(r, "docId"), "sysDocId");
            Map<Integer, JsonObject> last = new TreeMap<>();
            for (JsonObject m : oldest(st.where("messages", x -> i(x, "docId") == doc), "createTime")) last.put(i(m, "userId"), m);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : last.values()) {
                JsonObject rel = st.where("relations", x -> i(x, "docId") == doc && i(x, "userId") == i(m, "userId"))
                        .stream().findFirst().orElse(new JsonObject());
                JsonObject row = new JsonObject();
                row.addProperty("id", i(m, "userId"));
                row.addProperty("duId", String.valueOf(i(rel, "duId")));
                row.addProperty("userName", se(patient(st, i(m, "userId")), "userName"));
                row.addProperty("replyContent", summary(se(m, "replyContent"), se(m, "replyImg1")));
                row.addProperty("createTime", s(m, "createTime"));
                row.addProperty("isVip", i(rel, "isVip"));
                rows.add(row);
            }
            return obj(arr(newest(rows, "createTime")));
        });
        st.on("ddys.apiAdvDocPatientMessagingService.messageDetail", r -> {
            int doc = i(st.doctor(r, "docId"), "sysDocId"), user = i(r, "userId");
            return obj(arr(oldest(st.where("messages", x -> i(x, "docId") == doc && i(x, "userId") == user), "createTime")));
        });
        st.on("ddys.apiAdvDocPatientMessagingService.addMessage", r -> {
            JsonObject d = st.doctor(r, "docId");
            JsonObject p = st.must("patients", "userId", i(r, "userId"), "该患者不存在");
            if (se(r, "replyContent").trim().isEmpty() && empty(s(r, "replyImg1")) && empty(s(r, "replyVoice"))) {
                throw new Fail("消息内容不能为空");
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", st.next("messages", "id"));
            m.addProperty("docId", i(d, "sysDocId"));
            m.addProperty("userId", i(p, "userId"));
            m.addProperty("docName", empty(s(r, "docName")) ? se(d, "docName") : s(r, "docName"));
            m.addProperty("replyType", 1);
            for (String k : new String[]{"replyContent", "replyImg1", "replyImg2", "replyImg3", "replyVoice", "mp3ReplyVoice"}) {
                m.addProperty(k, se(r, k));
            }
            if (!empty(s(r, "voiceDuration"))) m.addProperty("voiceDuration", i(r, "voiceDuration"));
            m.addProperty("createTime", now());
            st.t("messages").add(m);
            return obj(m);
        });

        // ------------------------------------------------------------ mass messages
        st.on("ddyy.adv.doc.mess.sms.group.create", r -> {
            JsonObject d = st.doctor(r, "docId");
            List<String> ids = split(se(r, "userIds"));
            if (ids.isEmpty()) throw new Fail("请选择患者");
            JsonObject g = newSmsGroup(st, d, ids, split(se(r, "userNames")));
            JsonObject v = smsGroupView(g);
            v.addProperty("smsId", se(g, "smsId"));
            v.addProperty("sendNum", se(g, "sendNum"));
            v.addProperty("userIds", String.join(",", ids));
            v.add("list", new JsonArray());
            return obj(v);
        });
        st.on("ddys.apiAdvMessageGroupService.messageGroup", r -> {
            JsonObject d = st.doctor(r, "docId");
            JsonObject g = empty(s(r, "smsId")) ? null : st.find("smsGroups", "smsId", i(r, "smsId"));
            if (g == null) {
                List<String> ids = split(se(r, "groupUserId"));
                if (ids.isEmpty()) throw new Fail("请选择发送患者");
                TreeSet<String> set = new TreeSet<>(ids);
                g = st.where("smsGroups", x -> i(x, "docId") == i(d, "sysDocId") && set.equals(new TreeSet<>(groupIds(x, "userIds"))))
                        .stream().findFirst().orElse(null);
                if (g == null) g = newSmsGroup(st, d, ids, split(se(r, "groupUserNames")));
            }
            smsDetail(st, g, r);
            return new JsonObject();
        });
        st.on("ddys.apiAdvMessageGroupService.addMessage", r -> {
            JsonObject d = st.doctor(r, "docId");
            JsonObject g = st.find("smsGroups", "smsId", i(r, "smsId"));
            if (g == null || i(g, "docId") != i(d, "sysDocId")) throw new Fail("该群发记录不存在");
            smsDetail(st, g, r);
            return new JsonObject();
        });
        st.on("ddys.apiAdvMessageGroupService.listDocGroup", r -> {
            int doc = i(st.doctor(r, "docId"), "sysDocId");
            List<JsonObject> rows = st.where("smsGroups", x -> i(x, "docId") == doc);
            rows.sort(Comparator.comparingLong((JsonObject x) -> Math.max(Store.time(x, "createTime"), Store.time(x, "lastDetailTime")))
                    .thenComparingInt(x -> i(x, "lastDetailId")).thenComparingInt(x -> i(x, "smsId")).reversed());
            JsonObject out = new JsonObject();
            out.add("listMessageGroup", arr(rows.stream().map(Patients::smsGroupView).collect(Collectors.toList())));
            return out;
        });
        st.on("ddys.apiAdvMessageGroupService.listMessageGroup", r -> {
            JsonObject g = st.must("smsGroups", "smsId", i(r, "smsId"), "该群发记录不存在");
            JsonObject out = new JsonObject();
            out.add("advMessageGroup", smsGroupView(g));
            out.add("advMessageGroupDetail", arr(oldest(st.where("smsDetails", x -> i(x, "smsId") == i(g, "smsId")), "sendTime")));
            return out;
        });
    }

    // ---------------------------------------------------------------- consultations

    private static JsonObject consult(Store st, JsonObject r) {
        return st.must("consults", "consultId", i(r, "consultId"), "该咨询不存在");
    }

    /** AdvConsultVo: the stored consultation plus what is read from its patient. */
    private static JsonObject consultView(Store st, JsonObject c) {
        JsonObject v = copy(c), p = patient(st, i(c, "userId"));
        if (!v.has("patientName")) v.addProperty("patientName", se(p, "userName"));
        if (!v.has("userSex")) v.addProperty("userSex", se(p, "userSex"));
        if (!v.has("userAge")) v.addProperty("userAge", Store.age(s(p, "userBirthday")));
        if (!v.has("commPrice")) v.add("commPrice", c.has("price") ? c.get("price") : new JsonPrimitive(0));
        for (String k : new String[]{"replyCount", "consultNum", "surplusReplyNum"}) if (!v.has(k)) v.addProperty(k, 0);
        for (String k : new String[]{"consultImg", "consultImg2", "consultImg3", "docAvatar", "lastReplyContent"}) {
            if (!v.has(k)) v.addProperty(k, "");
        }
        if (!v.has("enable")) v.addProperty("enable", true);
        return v;
    }

    private static JsonObject consults(Store st, List<JsonObject> rows, JsonObject r) {
        JsonObject out = Store.page(newest(rows, "createTime"), r);
        JsonObject paged = new JsonObject();
        JsonArray views = new JsonArray();
        for (JsonElement c : out.getAsJsonArray("list")) views.add(consultView(st, c.getAsJsonObject()));
        out.remove("list");
        paged.add("list", views);
        out.add("obj", paged);
        return out;
    }

    // ---------------------------------------------------------------- patients, relations, groups

    private static JsonObject patient(Store st, int userId) {
        return st.find("patients", "userId", userId);
    }

    /** The doctor-patient relation, made (not followed by either side) when asked to and missing. */
    private static JsonObject relation(Store st, int doc, int user, boolean create) {
        JsonObject rel = st.where("relations", x -> i(x, "docId") == doc && i(x, "userId") == user).stream().findFirst().orElse(null);
        if (rel == null && create) {
            rel = new JsonObject();
            rel.addProperty("duId", st.next("relations", "duId"));
            rel.addProperty("docId", doc);
            rel.addProperty("userId", user);
            rel.addProperty("userIsFollow", "0");
            rel.addProperty("docIsFollow", "0");
            rel.addProperty("remarkName", "");
            rel.addProperty("remark", "");
            rel.addProperty("isVip", 0);
            rel.add("groupIds", new JsonArray());
            st.t("relations").add(rel);
        }
        return rel;
    }

    private static JsonObject ownRelation(Store st, JsonObject r) {
        int doc = i(st.doctor(r, "docId"), "sysDocId");
        JsonObject rel = st.find("relations", "duId", i(r, "duId"));
        if (rel == null || i(rel, "docId") != doc) throw new Fail("该患者不存在");
        return rel;
    }

    private static List<JsonObject> followed(Store st, int doc) {
        return st.where("relations", x -> i(x, "docId") == doc && "1".equals(s(x, "docIsFollow")));
    }

    private static List<String> groupIds(JsonObject rel) {
        return groupIds(rel, "groupIds");
    }

    private static List<String> groupIds(JsonObject o, String key) {
        List<String> ids = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) for (JsonElement e : o.getAsJsonArray(key)) ids.add(e.getAsString());
        return ids;
    }

    /** A followed patient is always in a group: "0" (未分组) when nothing else is left. */
    private static void setGroups(JsonObject rel, List<String> ids) {
        List<String> set = new ArrayList<>(new TreeSet<>(ids));
        if (set.size() > 1) set.remove("0");
        if (set.isEmpty() && "1".equals(s(rel, "docIsFollow"))) set.add("0");
        JsonArray a = new JsonArray();
        for (String id : set) a.add(id);
        rel.add("groupIds", a);
    }

    private static List<String> split(String v) {
        return Arrays.stream(v.split("[,，、]")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    /** The doctor's groups, the fixed "0" 未分组 first. */
    private static List<JsonObject> groups(Store st, int doc) {
        if (group(st, doc, "0") == null) {
            JsonObject g = new JsonObject();
            g.addProperty("groupId", "0");
            g.addProperty("groupName", "未分组");
            g.addProperty("docId", doc);
            st.t("groups").add(0, g);
        }
        List<JsonObject> rows = st.where("groups", g -> i(g, "docId") == doc);
        rows.sort(Comparator.comparingInt(g -> i(g, "groupId")));
        return rows;
    }

    private static JsonObject group(Store st, int doc, String id) {
        return st.where("groups", g -> i(g, "docId") == doc && id.equals(s(g, "groupId"))).stream().findFirst().orElse(null);
    }

    private static JsonObject newGroup(Store st, int doc, String name) {
        JsonObject g = new JsonObject();
        g.addProperty("groupId", String.valueOf(st.next("groups", "groupId")));
        g.addProperty("groupName", name);
        g.addProperty("docId", doc);
        st.t("groups").add(g);
        return g;
    }

    private static String groupName(Store st, int doc, JsonObject r, JsonObject self) {
        String name = se(r, "groupName").trim();
        if (name.isEmpty()) throw new Fail("请输入分组名称");
        for (JsonObject g : groups(st, doc)) if (g != self && name.equals(s(g, "groupName"))) throw new Fail("该分组名称已存在");
        return name;
    }

    private static JsonObject groupWith(JsonObject g, List<JsonObject> patients) {
        JsonObject v = copy(g);
        v.add("duVoList", arr(patients));
        return v;
    }

    /** AdvDocPatientMiddleVo: a followed patient seen in one of its groups. */
    private static JsonObject middleVo(Store st, JsonObject rel, String groupId) {
        JsonObject p = patient(st, i(rel, "userId")), v = new JsonObject();
        JsonObject g = group(st, i(rel, "docId"), groupId);
        List<String> ids = groupIds(rel);
        v.addProperty("duId", i(rel, "duId"));
        v.addProperty("docId", i(rel, "docId"));
        v.addProperty("userId", i(rel, "userId"));
        v.addProperty("userName", se(p, "userName"));
        v.addProperty("remarkName", se(rel, "remarkName"));
        v.addProperty("remark", se(rel, "remark"));
        v.addProperty("userMobile", se(p, "userMobile"));
        if (s(p, "userBirthday") != null) v.addProperty("userBirthday", s(p, "userBirthday"));
        v.addProperty("userSex", i(p, "userSex"));
        v.addProperty("isVip", i(rel, "isVip"));
        v.addProperty("groupId", g == null ? "0" : groupId);
        v.addProperty("groupName", g == null ? "未分组" : se(g, "groupName"));
        v.addProperty("groupIds", ids.isEmpty() ? "0" : String.join(",", ids));
        return v;
    }

    private static JsonObject userVo(Store st, JsonObject rel) {
        List<String> ids = groupIds(rel);
        boolean follows = "1".equals(s(rel, "docIsFollow"));
        JsonObject g = follows ? group(st, i(rel, "docId"), ids.isEmpty() ? "0" : ids.get(0)) : null;
        if (g == null) {
            g = new JsonObject();
            g.addProperty("groupId", follows ? "0" : "-1");
            g.addProperty("groupName", follows ? "未分组" : "潜在患者");
        }
        return userVo(st, rel, g);
    }

    /** AdvDocUserVo / PatitentGroupMember: the relation with the patient's name, sex and age (remark = the remark name). */
    private static JsonObject userVo(Store st, JsonObject rel, JsonObject group) {
        JsonObject p = patient(st, i(rel, "userId")), v = new JsonObject();
        v.addProperty("duId", i(rel, "duId"));
        v.addProperty("docId", i(rel, "docId"));
        v.addProperty("userId", i(rel, "userId"));
        v.addProperty("userName", se(p, "userName"));
        v.addProperty("userSex", se(p, "userSex"));
        v.addProperty("userAge", String.valueOf(Store.age(s(p, "userBirthday"))));
        v.addProperty("remark", se(rel, "remarkName"));
        v.addProperty("groupId", s(group, "groupId"));
        v.addProperty("groupName", s(group, "groupName"));
        v.addProperty("docIsFollow", se(rel, "docIsFollow"));
        v.addProperty("userIsFollow", se(rel, "userIsFollow"));
        if (s(rel, "userFollowTime") != null) v.addProperty("userFollowTime", s(rel, "userFollowTime"));
        if (s(rel, "docFollowTime") != null) v.addProperty("docFollowTime", s(rel, "docFollowTime"));
        v.addProperty("showIndex", "0");
        return v;
    }

    private static void treatment(JsonObject x, JsonObject r) {
        if (!empty(s(r, "disease"))) x.addProperty("disease", s(r, "disease").trim());
        if (Store.date(s(r, "treatmentTime")) != null) x.addProperty("treatmentTime", Store.iso(Store.date(s(r, "treatmentTime"))));
        if (i(r, "advDocPatId") != 0) x.addProperty("advDocPatId", i(r, "advDocPatId"));
        if (i(r, "creater") != 0) x.addProperty("creater", i(r, "creater"));
        for (String k : new String[]{"img1", "img2", "img3"}) {
            if (s(r, k) != null) x.addProperty(k, s(r, k));
            else if (!x.has(k)) x.addProperty(k, "");
        }
    }

    private static String summary(String text, String img) {
        return !text.trim().isEmpty() ? text : !img.isEmpty() ? "[图片]" : "[语音]";
    }

    // ---------------------------------------------------------------- mass messages

    private static JsonObject newSmsGroup(Store st, JsonObject d, List<String> ids, List<String> names) {
        if (names.isEmpty()) {
            for (String id : ids) names.add(se(st.find("patients", "userId", id), "userName"));
        }
        JsonObject g = new JsonObject();
        g.addProperty("smsId", st.next("smsGroups", "smsId"));
        g.addProperty("docId", i(d, "sysDocId"));
        g.addProperty("docName", se(d, "docName"));
        g.addProperty("userNames", String.join("、", names));
        g.addProperty("sendNum", ids.size());
        g.addProperty("remark", "");
        g.addProperty("createTime", now());
        g.addProperty("enabledUser", true);
        g.addProperty("enabledDoc", true);
        JsonArray a = new JsonArray();
        for (String id : ids) a.add(id);
        g.add("userIds", a);
        st.t("smsGroups").add(g);
        return g;
    }

    private static JsonObject smsGroupView(JsonObject g) {
        return copy(g, "userIds");
    }

    private static void smsDetail(Store st, JsonObject g, JsonObject r) {
        if (se(r, "sendContent").trim().isEmpty() && empty(s(r, "smsImage1")) && empty(s(r, "mediaApp"))) {
            throw new Fail("消息内容不能为空");
        }
        JsonObject x = new JsonObject();
        x.addProperty("detailId", st.next("smsDetails", "detailId"));
        x.addProperty("smsId", i(g, "smsId"));
        for (String k : new String[]{"sendContent", "mediaWec", "mediaApp", "smsImage1", "smsImage2", "smsImage3"}) {
            x.addProperty(k, se(r, k));
        }
        if (!empty(s(r, "mediaDuration"))) x.addProperty("mediaDuration", i(r, "mediaDuration"));
        x.addProperty("sendTime", now());
        x.addProperty("enabledUser", true);
        x.addProperty("enabledDoc", true);
        x.addProperty("smsChannel", "1");
        x.addProperty("pushState", "1");
        x.addProperty("pushTime", now());
        st.t("smsDetails").add(x);
        g.addProperty("lastDetailTime", now());
        g.addProperty("lastDetailId", i(x, "detailId"));
    }
}
