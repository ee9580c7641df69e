/*
 * Lists SysGbDept departments by name and records which row the user tapped, closing on that tap.
 * The list view is looked up in onCreate, so setData works only after the dialog has been created,
 * for example after show(). Callers read the choice with getDepartposition once the dialog is
 * dismissed.
 */
package com.pellevo.hospital.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.baselistviewadapter.CommonAdapter;
import com.pellevo.hospital.adpter.baselistviewadapter.ViewHolder;
import com.pellevo.hospital.bean.SysGbDept;

import java.util.List;

public class DialogDepartmentList extends Dialog{

    ListView lvDepartment;
    List<SysGbDept> data;
    public CommonAdapter<SysGbDept> mCommonAdapter;
    private Context mContext;
    /**
     * Starts at 0, so a dialog closed without a tap reports the first row's position.
     */
    int departPosition;

    /**
     * themeResId is not used; the CommonDialog style is always applied.
     */
    public DialogDepartmentList(Context context, int themeResId) {
        super(context, R.style.CommonDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_department_list);
        lvDepartment = (ListView) findViewById(R.id.lv_department);
        lvDepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index into data; for example, tapping the third row stores
                // 2.
                departPosition = position;
                DialogDepartmentList.this.dismiss();

            }
        });
    }

    public void setData(List<SysGbDept> data) {
        this.data = data;
        // Each call builds a new adapter over the given list, which replaces whatever the list
        // showed before.
        mCommonAdapter = new CommonAdapter<SysGbDept>(mContext, data, R.layout.item_department) {
            @Override
            public void convert(ViewHolder holder, SysGbDept dept, int pos) {
                holder.setText(R.id.tv_departmentName, dept.deptName);
            }
        };
        lvDepartment.setAdapter(mCommonAdapter);

    }
    public int getDepartposition() {
        return departPosition;
    }
}
