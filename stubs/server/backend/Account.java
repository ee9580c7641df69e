// Stand-in for the app's backend, for tests and the app's start: the doctor's own services (account, profile,
// departments, articles, earnings and bank cards, notices, common phrases).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Store.Fail;
import static backend.Store.copy;
import static backend.Store.dec;
import static backend.Store.empty;
import static backend.Store.i;
import static backend.Store.list;
import static backend.Store.newest;
import static backend.Store.now;
import static backend.Store.obj;
import static backend.Store.page;
import static backend.Store.s;
import static backend.Store.se;

final class Account {

    private Account() {
    }

    static void register(Store st) {
        // ------------------------------------------------------------ account
        st.on("ddyy.sys.doc.login", r -> {
            JsonObject d = st.find("doctors", "docMobile", se(r, "docMobile").trim());
            if (d == null) throw new Fail("该手机号尚未注册");
            if (!se(r, "password").equals(s(d, "password"))) throw new Fail("密码错误，请重新输入");
            return loggedIn(st, d);
        });
        st.on("ddyy.sys.doc.register", r -> {
            String mobile = mobile(r), pwd = se(r, "password");
            if (st.find("doctors", "docMobile", mobile) != null) throw new Fail("该手机号已注册，请直接登录");
            st.checkCaptcha(mobile, "9", s(r, "captcha"));
            password(pwd);
            JsonObject d = new JsonObject();
            d.addProperty("sysDocId", st.next("doctors", "sysDocId"));
            d.addProperty("docMobile", mobile);
            d.addProperty("password", pwd);
            d.addProperty("inviteCode", se(r, "inviteCode"));
            st.completeDoctor(d);
            st.t("doctors").add(d);
            JsonObject g = new JsonObject();
            g.addProperty("groupId", "0");
            g.addProperty("groupName", "未分组");
            g.addProperty("docId", Store.i(d, "sysDocId"));
            st.t("groups").add(g);
            return loggedIn(st, d);
        });
        st.on("ddyy.book.captcha.generate", r -> {
            String mobile = mobile(r), biz = se(r, "bizType");
            boolean known = st.find("doctors", "docMobile", mobile) != null;
            if ("9".equals(biz) && known) throw new Fail("该手机号已注册，请直接登录");
            if (!"9".equals(biz) && !known) throw new Fail("该手机号尚未注册");
            JsonObject c = new JsonObject();
            c.addProperty("mobile", mobile);
            c.addProperty("bizType", biz);
            c.addProperty("captcha", st.captcha(mobile, biz));
            return obj(c);
        });
        st.on("ddyy.sys.doc.password.reset", r -> {
            String mobile = mobile(r);
            JsonObject d = st.must("doctors", "docMobile", mobile, "该手机号尚未注册");
            st.checkCaptcha(mobile, "10", s(r, "captcha"));
            d.addProperty("password", password(se(r, "password")));
            return new JsonObject();
        });
        st.on("ddyy.sys.doc.password.update", r -> {
            JsonObject d = st.doctor(r, "sysDocId");
            if (!se(r, "password").equals(s(d, "password"))) throw new Fail("原密码错误，请重新输入");
            d.addProperty("password", password(se(r, "newPassword")));
            return obj(st.docView(d));
        });
        st.on("ddyy.doc.pushid.modify", r -> {
            JsonObject d = st.doctor(r, "sysDocId");
            d.addProperty("pushId", se(r, "pushId"));
            d.addProperty("pushDeviceType", se(r, "pushDeviceType"));
            return obj(st.docView(d));
        });

        // ------------------------------------------------------------ profile
        st.on("ddyy.sys.doc.update", r -> {
            JsonObject d = st.doctor(r, "sysDocId");
            for (String k : new String[]{"hosName", "deptCode", "docGoodat", "docTitle", "certifyPic", "idcardFrontPic",
                    "idcardBackPic", "certifyBackPic", "docName", "docAvatar", "docDescription"}) {
                if (!empty(s(r, k))) d.addProperty(k, s(r, k).trim());
            }
            if (!empty(s(r, "deptCode"))) d.addProperty("deptName", deptName(st, s(d, "deptCode")));
            boolean pictures = !empty(s(r, "certifyPic")) && !empty(s(r, "certifyBackPic"))
                    && !empty(s(r, "idcardFrontPic")) && !empty(s(r, "idcardBackPic"));
            // A new or refused doctor who sends all four certification pictures goes to review.
            if (pictures && se(d, "isCertify").matches("[03]")) d.addProperty("isCertify", "2");
            return obj(st.docView(d));
        });
        st.on("ddyy.sys.doc.personal.center", r -> {
            JsonObject d = st.doctor(r, "sysDocId");
            JsonObject out = obj(st.docView(d));
            out.add("advDocVo", advDoc(st, d));
            return out;
        });
        st.on("ddyy.doc.qrcode.fresh", r -> obj(st.docView(st.doctor(r, "sysDocId"))));
        st.on("ddyy.sys.doc.adv.fee.open", r -> {
            JsonObject d = st.doctor(r, "advDocId");
            boolean open = "1".equals(se(r, "isOpen"));
            if (open && dec(r, "payPrice").signum() <= 0) throw new Fail("请输入正确的咨询费用");
            if (!empty(s(r, "payPrice"))) d.addProperty("payPrice", dec(r, "payPrice"));
            if (!empty(s(r, "docDuties"))) {
                JsonArray duties;
                try {
                    duties = new JsonParser().parse(s(r, "docDuties")).getAsJsonArray();
                } catch (RuntimeException e) {
                    throw new Fail("出诊时间格式错误");
                }
                int n = 1;
                for (JsonElement e : duties) {
                    JsonObject duty = e.getAsJsonObject();
                    duty.addProperty("id", n++);
                    duty.addProperty("advDocId", i(d, "sysDocId"));
                }
                d.add("docDuties", duties);
            }
            d.addProperty("advStatus", open);
            return obj(advDoc(st, d));
        });
        st.on("ddyy.book.feedback.add", r -> {
            st.doctor(r, "userId");
            if (empty(s(r, "content"))) throw new Fail("建议内容不能为空");
            JsonObject f = copy(r, "service", "spid", "oper", "channel", "random", "sign", "format");
            f.addProperty("feedbackId", st.next("feedbacks", "feedbackId"));
            f.addProperty("createTime", now());
            st.t("feedbacks").add(f);
            return obj(f);
        });
        st.on("ddyy.gbdept.all.list", r -> {
            List<JsonObject> flat = new ArrayList<>();
            for (JsonObject first : st.t("departments")) {
                flat.add(copy(first, "subDeptList"));
                for (JsonElement sub : first.getAsJsonArray("subDeptList")) flat.add(sub.getAsJsonObject());
            }
            return list(flat);
        });
        st.on("ddyy.book.dept.gb.first.second.list", r -> list(st.t("departments")));

        // ------------------------------------------------------------ articles
        st.on("ddyy.sys.article.list", r -> {
            int doc = i(st.doctor(r, "sysDocId"), "sysDocId");
            return page(newest(st.where("articles", a -> i(a, "sysDocId") == doc), "createTime"), r);
        });
        st.on("ddyy.sys.article.detail", r -> {
            JsonObject a = st.must("articles", "articleId", s(r, "articleId"), "文章不存在或已删除");
            a.addProperty("readCount", i(a, "readCount") + 1);
            JsonObject v = copy(a);
            v.addProperty("sysDocName", se(st.find("doctors", "sysDocId", i(a, "sysDocId")), "docName"));
            return obj(v);
        });
        st.on("ddyy.sys.article.add", r -> {
            int doc = i(st.doctor(r, "sysDocId"), "sysDocId");
            if (empty(s(r, "articleTitle"))) throw new Fail("请输入文章标题");
            if (empty(s(r, "articleContent"))) throw new Fail("请输入文章内容");
            JsonObject a;
            if (!empty(s(r, "articleId"))) {
                a = st.find("articles", "articleId", s(r, "articleId").trim());
                if (a == null || i(a, "sysDocId") != doc) throw new Fail("文章不存在或已删除");
            } else {
                a = new JsonObject();
                a.addProperty("articleId", st.next("articles", "articleId"));
                a.addProperty("sysDocId", doc);
                a.addProperty("isPay", "0");
                a.addProperty("articleAmount", 0);
                a.addProperty("admireCount", 0);
                a.addProperty("readCount", 0);
                a.addProperty("showIndex", 0);
                a.addProperty("isTop", "0");
                a.addProperty("isHot", "0");
                a.addProperty("enable", true);
                a.addProperty("createTime", now());
                st.t("articles").add(a);
            }
            a.addProperty("articleTitle", s(r, "articleTitle").trim());
            a.addProperty("articleContent", s(r, "articleContent"));
            a.addProperty("modifyTime", now());
            return obj(a);
        });

        // ------------------------------------------------------------ earnings and bank cards
        st.on("ddyy.sys.doc.bill.detail", r -> {
            int doc = i(st.doctor(r, "docId"), "sysDocId");
            String day = se(r, "day").trim();
            List<JsonObject> rows = newest(st.where("incomes", n -> i(n, "docId") == doc
                    && (day.isEmpty() || Store.day(Store.date(s(n, "createTime"))).contains(day))), "createTime");
            JsonObject out = page(rows, r);
            JsonObject bill = new JsonObject();
            bill.addProperty("usableAmount", st.usable(doc));
            out.add("obj", bill);
            out.addProperty("sumCount", st.earned(doc, false));
            return out;
        });
        st.on("ddyy.doc.bill.extract", r -> {
            JsonObject d = st.doctor(r, "docId");
            int doc = i(d, "sysDocId");
            JsonObject card = st.find("cards", "id", se(r, "bankId").trim());
            if (card == null || i(card, "advDocId") != doc) throw new Fail("请选择提现银行卡");
            BigDecimal amount = dec(r, "amount");
            if (amount.signum() <= 0) throw new Fail("请输入正确的提现金额");
            if (amount.compareTo(st.usable(doc)) > 0) throw new Fail("可提现余额不足");
            st.checkCaptcha(se(d, "docMobile"), "11", s(r, "captcha"));
            JsonObject n = st.income(doc, "4", amount, "0");
            n.addProperty("bankId", s(card, "id"));
            n.addProperty("bankName", s(card, "bankName"));
            n.addProperty("bankCardNo", s(card, "bankCode"));
            st.notice(doc, "3", "您申请提现" + amount.toPlainString() + "元到" + s(card, "bankName") + "，正在处理中", null);
            return new JsonObject();
        });
        st.on("ddyy.sys.bank.list", r -> list(st.t("banks")));
        st.on("ddyy.adv.doc.bank.list", r -> {
            int doc = i(st.doctor(r, "advDocId"), "sysDocId");
            return list(st.where("cards", c -> i(c, "advDocId") == doc));
        });
        st.on("ddyy.adv.doc.bank.add", r -> {
            JsonObject d = st.doctor(r, "advDocId");
            JsonObject bank = st.find("banks", "bankId", i(r, "bankId"));
            if (bank == null) throw new Fail("请选择银行");
            String no = se(r, "bankCode").replace(" ", "");
            if (!no.matches("\\d{16,19}")) throw new Fail("请输入正确的银行卡号");
            if (!st.where("cards", c -> i(c, "advDocId") == i(d, "sysDocId") && no.equals(s(c, "bankCode"))).isEmpty()) {
                throw new Fail("该银行卡已绑定");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(st.next("cards", "id")));
            c.addProperty("advDocId", i(d, "sysDocId"));
            c.addProperty("advDocName", empty(s(r, "advDocName")) ? se(d, "docName") : s(r, "advDocName"));
            c.addProperty("bankId", i(bank, "bankId"));
            c.addProperty("bankName", s(bank, "bankName"));
            c.addProperty("bankLogo", s(bank, "bankLogo"));
            c.addProperty("bankCode", no);
            c.addProperty("branchName", se(r, "branchName"));
            c.addProperty("createTime", now());
            st.t("cards").add(c);
            return obj(c);
        });
        st.on("ddyy.adv.doc.bank.delete", r -> {
            st.t("cards").remove(st.must("cards", "id", se(r, "id").trim(), "该银行卡不存在或已解绑"));
            return new JsonObject();
        });

        // ------------------------------------------------------------ notices
        st.on("ddyy.sys.notice.list", r -> {
            int doc = i(st.doctor(r, "advDocId"), "sysDocId");
            String type = se(r, "noticeType");
            return page(newest(st.where("notices", n -> i(n, "advDocId") == doc && type.equals(s(n, "noticeType"))),
                    "createTime"), r);
        });
        st.on("ddyy.sys.notice.delete", r -> {
            int doc = i(st.doctor(r, "advDocId"), "sysDocId");
            String type = se(r, "noticeType");
            st.t("notices").removeIf(n -> i(n, "advDocId") == doc && type.equals(s(n, "noticeType")));
            return new JsonObject();
        });
        // All the doctor's notices (none is marked read) as SysNotice rows (the app reads a list of SysNotice and counts it).
        st.on("ddyy.sys.notice.doc.count", r -> {
            int doc = i(st.doctor(r, "advDocId"), "sysDocId");
            return list(newest(st.where("notices", n -> i(n, "advDocId") == doc), "createTime"));
        });

        // ------------------------------------------------------------ common phrases (userId = the doctor)
        st.on("ddyy.adv.common.talk.list", r -> {
            int doc = i(st.doctor(r, "userId"), "sysDocId");
            List<JsonObject> rows = st.where("talks", t -> "0".equals(s(t, "userType")) || i(t, "userId") == doc);
            rows.sort(Comparator.comparing((JsonObject t) -> se(t, "userType")).thenComparingInt(t -> i(t, "talkId")));
            return list(rows);
        });
        st.on("ddyy.adv.common.talk.add", r -> {
            int doc = i(st.doctor(r, "userId"), "sysDocId");
            if (empty(s(r, "content"))) throw new Fail("请输入正确的常用语");
            JsonObject t = new JsonObject();
            t.addProperty("talkId", String.valueOf(st.next("talks", "talkId")));
            t.addProperty("userId", doc);
            t.addProperty("userType", "1");
            t.addProperty("content", s(r, "content").trim());
            t.addProperty("createTime", now());
            st.t("talks").add(t);
            return obj(t);
        });
        st.on("ddyy.adv.common.talk.update", r -> {
            JsonObject t = ownTalk(st, r);
            if (empty(s(r, "content"))) throw new Fail("请输入正确的常用语");
            t.addProperty("content", s(r, "content").trim());
            return obj(t);
        });
        st.on("ddyy.adv.common.talk.delete", r -> {
            st.t("talks").remove(ownTalk(st, r));
            return new JsonObject();
        });
    }

    private static JsonObject loggedIn(Store st, JsonObject d) {
        String token = Store.token();
        d.addProperty("token", token);
        JsonObject out = obj(st.docView(d));
        out.addProperty("token", token);
        return out;
    }

    private static String mobile(JsonObject r) {
        String m = se(r, "docMobile").trim();
        if (!m.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return m;
    }

    private static String password(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 20) throw new Fail("密码长度应为6-20位");
        return pwd;
    }

    private static String deptName(Store st, String code) {
        for (JsonObject first : st.t("departments")) {
            if (code.equals(s(first, "deptCode"))) return se(first, "deptName");
            for (JsonElement sub : first.getAsJsonArray("subDeptList")) {
                if (code.equals(s(sub.getAsJsonObject(), "deptCode"))) return se(sub.getAsJsonObject(), "deptName");
            }
        }
        return "";
    }

    /** The paid-consultation settings of a doctor (AdvDocVo). */
    private static JsonObject advDoc(Store st, JsonObject d) {
        int doc = i(d, "sysDocId");
        JsonObject a = new JsonObject();
        a.addProperty("advDocId", doc);
        a.addProperty("isPay", d.get("advStatus").getAsBoolean());
        a.add("payPrice", d.get("payPrice"));
        a.addProperty("consultCount", st.where("consults", c -> i(c, "advDocId") == doc).size());
        a.addProperty("income", st.earned(doc, false));
        a.addProperty("bankName", "");
        a.addProperty("bankCardNo", "");
        a.addProperty("enable", true);
        a.addProperty("creator", doc);
        a.addProperty("createTime", s(d, "createTime"));
        a.addProperty("modifier", doc);
        a.addProperty("modifyTime", now());
        a.addProperty("showIndex", 0);
        a.addProperty("isHot", "0");
        a.add("docDuties", d.get("docDuties"));
        return a;
    }

    private static JsonObject ownTalk(Store st, JsonObject r) {
        int doc = i(st.doctor(r, "userId"), "sysDocId");
        JsonObject t = st.must("talks", "talkId", se(r, "talkId").trim(), "该常用语不存在");
        if ("0".equals(s(t, "userType"))) throw new Fail("系统常用语不允许修改");
        if (i(t, "userId") != doc) throw new Fail("该常用语不存在");
        return t;
    }
}
