package com.pellevo.hospital;

import com.common.net.net.BaseManager;
import com.common.net.net.RequestBack;
import com.pellevo.hospital.bean.SysDocArticle;
import com.pellevo.hospital.bean.SysDocVo;
import com.pellevo.hospital.net.datavo.AdvConsultVo;
import com.pellevo.hospital.net.datavo.ConsultListVo;
import com.pellevo.hospital.net.manage.AddBackManager;
import com.pellevo.hospital.net.manage.AddGroupManager;
import com.pellevo.hospital.net.manage.ArticleManager;
import com.pellevo.hospital.net.manage.ConsultGrabManager;
import com.pellevo.hospital.net.manage.ConsultListManager;
import com.pellevo.hospital.net.manage.GroupListManager;
import com.pellevo.hospital.net.manage.LoginDataManager;
import com.pellevo.hospital.net.manage.MeBankCardListManager;
import com.pellevo.hospital.net.manage.NoticeManager;
import com.pellevo.hospital.net.manage.PublishAddUpdateArticleManager;
import com.pellevo.hospital.net.parameters.result.AdvDocPatientGroup;
import com.pellevo.hospital.net.parameters.result.MeBackCardRes;
import com.pellevo.hospital.net.parameters.result.SysNotice;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The backend stand-in through the app's own managers: each answer follows from the seed and the requests before it.
 */
public class BackendTest extends AppTestBase {

    private final Back back = new Back();

    @Test
    public void aGrabbedConsultationMovesFromOpenToMineOnce() {
        int doc = loginDoctor();
        ConsultListManager list = new ConsultListManager(back);
        list.setData(doc, 1);
        ConsultListVo open = (ConsultListVo) send(list)[1];
        assertEquals(Arrays.asList(1, 5), ids(open));
        assertEquals(2, open.getNotGrabCount());
        assertEquals(1, open.getNotReplyCount());

        ConsultGrabManager grab = new ConsultGrabManager(back);
        grab.setData(doc + "", "5");
        assertEquals(ConsultGrabManager.CONSULTGRABSUCCEE, send(grab)[0]);
        Object[] again = send(grab);
        assertEquals(ConsultGrabManager.CONSULTGRABFAILED, again[0]);
        assertEquals("您已抢到该咨询，请勿重复抢单", again[2]);

        assertEquals(Arrays.asList(1), ids((ConsultListVo) send(list)[1]));
        list.setData(doc, 0);
        ConsultListVo mine = (ConsultListVo) send(list)[1];
        assertEquals(Arrays.asList(5, 2, 3), ids(mine));
        assertEquals(2, mine.getNotReplyCount());

        NoticeManager notices = new NoticeManager(back);
        notices.setData(doc, "2");
        List<SysNotice> consultNotices = (List<SysNotice>) send(notices)[1];
        assertEquals(Arrays.asList("您抢到了患者孙丽的咨询，请尽快回复", "患者李娜向您发起了咨询，请及时回复",
                "您抢的咨询在抢单后10分钟内没有回复，已被系统收回"),
                consultNotices.stream().map(n -> n.noticeContent).collect(Collectors.toList()));
    }

    @Test
    public void groupsArticlesAndBankCardsAreStoredForTheDoctor() {
        int doc = loginDoctor();
        AddGroupManager addGroup = new AddGroupManager(back);
        addGroup.setData(doc, "冠心病");
        String groupId = ((AdvDocPatientGroup) send(addGroup)[1]).getGroupId();
        assertEquals("该分组名称已存在", send(addGroup)[2]);
        GroupListManager groups = new GroupListManager(back);
        groups.setData(doc + "");
        Object[] groupList = send(groups);
        assertEquals(GroupListManager.WHAT_GROUPLIST_SOUCCE, groupList[0]);
        assertEquals(Arrays.asList("0 未分组", "1 高血压", "2 糖尿病", groupId + " 冠心病"), ((List<AdvDocPatientGroup>) groupList[1])
                .stream().map(g -> g.getGroupId() + " " + g.getGroupName()).collect(Collectors.toList()));

        PublishAddUpdateArticleManager publish = new PublishAddUpdateArticleManager(back);
        publish.setData(doc, "冬季心血管保健", "注意保暖，按时服药。");
        String articleId = ((SysDocArticle) send(publish)[1]).getArticleId();
        ArticleManager articles = new ArticleManager(back);
        articles.setData(doc);
        List<SysDocArticle> mine = (List<SysDocArticle>) send(articles)[1];
        assertEquals(Arrays.asList(articleId + " 冬季心血管保健", "1 高血压患者的日常注意事项"),
                mine.stream().map(a -> a.getArticleId() + " " + a.getArticleTitle()).collect(Collectors.toList()));
        assertTrue(articles.isFirstPage());
        assertFalse(articles.isNextPage());

        AddBackManager addCard = new AddBackManager(back);
        addCard.setData(doc + "", "王建国", "示范市支行", "6217 0012 3456 7890", "2");
        assertEquals(300, send(addCard)[0]);
        MeBankCardListManager cards = new MeBankCardListManager(back);
        cards.setData(doc + "");
        List<MeBackCardRes> list = (List<MeBackCardRes>) send(cards)[1];
        assertEquals(Arrays.asList("中国工商银行 6222021234567890123", "中国建设银行 6217001234567890"),
                list.stream().map(c -> c.getBankName() + " " + c.getBankCode()).collect(Collectors.toList()));
    }

    /** Logs the demo doctor in through LoginDataManager and gives the id the later requests carry. */
    private int loginDoctor() {
        LoginDataManager login = new LoginDataManager(back);
        login.setData(DEMO_MOBILE, DEMO_PASSWORD);
        return ((SysDocVo) send(login)[1]).getSysDocId();
    }

    private Object[] send(BaseManager manager) {
        back.got = null;
        manager.request();
        idleUntil("the answer of " + manager.getClass().getSimpleName(), () -> back.got != null);
        return back.got;
    }

    private static List<Integer> ids(ConsultListVo vo) {
        return vo.getObj().list.stream().map((AdvConsultVo c) -> c.consultId).collect(Collectors.toList());
    }

    private static class Back implements RequestBack {
        Object[] got;

        @Override
        public void onBack(int what, Object obj, String msg, String code) {
            got = new Object[]{what, obj, msg, code};
        }
    }
}
