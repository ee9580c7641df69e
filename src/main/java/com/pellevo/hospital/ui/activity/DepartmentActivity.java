/*
 * Department picker that loads all departments through SearchMentManager. It lists top-level
 * departments on the left and the sub-departments of the selected one on the right. onCreate wires
 * both lists and starts the request, and onBack fills the adapters and preselects the first entry.
 * A left tap swaps the right-hand list, and a right tap returns the chosen SysGbDept in the result
 * Intent under "data_return" with RESULT_OK and finishes. setReload repeats the same request after
 * a failure.
 */
package com.pellevo.hospital.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.common.net.net.BaseManager;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.listadapter.DepartAdapter;
import com.pellevo.hospital.adpter.listadapter.DepartRightAdapter;
import com.pellevo.hospital.bean.SysGbDept;
import com.pellevo.hospital.net.datavo.SysGbDeptVo;
import com.pellevo.hospital.net.manage.SearchMentManager;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.utile.ToastUtils;

import java.util.List;

/**
 * 科室选择界面
 *
 */
public class DepartmentActivity extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener {

    private SearchMentManager searchMentManager;

    private ListView leftListLv,rightListLv;

    private DepartAdapter selectLeftAdapter;//左侧
    private DepartRightAdapter selectRightAdapter;//右侧

    /**
     * Top-level departments from the last successful query. The left-tap handler indexes into this
     * list, so a query must have succeeded before any left row is tapped.
     */
    private List<SysGbDeptVo> list;

    /**
     * Sub-departments shown on the right. It is null until a non-empty result arrives, and it
     * keeps its previous value when a later result is empty.
     */
    private List<SysGbDept> dlist;

    /**
     * Code of the currently selected top-level department, empty until the first load.
     */
    private String DeptCode = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The loading flag is set before super.onCreate, so the base-class setup already runs with
        // it in place.
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department);

        showBack();
        setActionTtitle(R.string.doctort_department);
        leftListLv = findViewById(R.id.list1);
        rightListLv = findViewById(R.id.list2);

        selectLeftAdapter = new DepartAdapter(this);
        selectRightAdapter = new DepartRightAdapter(this);

        leftListLv.setAdapter(selectLeftAdapter);
        rightListLv.setAdapter(selectRightAdapter);

        leftListLv.setOnItemClickListener(leftItemListener);
        rightListLv.setOnItemClickListener(this);

        searchMentManager=new SearchMentManager(this);
        // The outcome of the query is delivered to onBack with one of the BaseManager action
        // codes.
        searchMentManager.request();
    }

    @Override
    public void onBack(int action, Object data, String message, String errorCode) {
        showWait();
        switch (action) {
            case BaseManager.WHAT_SUCCEED://查询所有科室
                list=(List<SysGbDeptVo>)data;
                // A null or empty result preselects nothing, and both adapters then get whatever
                // list and dlist currently hold.
                if(list!=null&&list.size()>0){
                    //首先默认选中第一个，右边展示第一个科室下的子科室
                    selectLeftAdapter.setCurrentPos(0);
                    DeptCode=list.get(0).getDeptCode();
                    dlist=list.get(0).getSubDeptList();
                }
                selectRightAdapter.setList(dlist);
                selectLeftAdapter.setList(list);
                showWait();
                break;
            case BaseManager.WHAT_NET_FAILED:
                failuer();
                break;
            case BaseManager.WHAT_FAILED:
                ToastUtils.showToast(message);
                break;
        }

    }

    /**
     * 设置左边点击事件
     * @param position
     */
    public void setLeftItemListener(int position){
        // Highlights the tapped row, replaces the right list with that department's
        // sub-departments, and clears any checked right-hand row so a stale selection does not
        // carry over. For example, tapping position 2 shows list.get(2).getSubDeptList().
        selectLeftAdapter.setCurrentPos(position);
        selectLeftAdapter.notifyDataSetChanged();
        DeptCode=list.get(position).getDeptCode();
        dlist=list.get(position).getSubDeptList();
        selectRightAdapter.setList(dlist);
        selectRightAdapter.notifyDataSetChanged();
        rightListLv.clearChoices();
    }
    private AdapterView.OnItemClickListener leftItemListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            setLeftItemListener(position);
        }
    };
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Ignores taps past the end of the adapter's list. For example, a list of 3 entries
        // rejects position 3 or higher.
        if (position > selectRightAdapter.mList.size()-1) {
            return;
        }
        SysGbDept info = selectRightAdapter.mList.get(position);//获得右边选中科室信息
        Intent data = new Intent();
        // The caller reads the chosen SysGbDept from the "data_return" extra. That works only
        // because SysGbDept is accepted by an Intent extra overload.
        data.putExtra("data_return", info);
        setResult(RESULT_OK, data);
        finish();
    }
    @Override
    protected void setReload() {
        // Retries the same department query, and its result again goes through onBack.
        searchMentManager.request();
    }

}
