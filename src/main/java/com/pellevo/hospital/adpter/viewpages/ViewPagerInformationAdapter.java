/*
 * Pages a fixed list of BasePager views, one per tab. Tab titles are built from the string
 * resource main_tab_top: a fixed first title, then one title per forum name in list order. Each
 * page's view comes from BasePager.getView, which caches it, so one page hands back the same view
 * every time it is added.
 */
package com.pellevo.hospital.adpter.viewpages;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.base.BasePager;
import com.pellevo.hospital.bean.HosNewsForum;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerInformationAdapter extends PagerAdapter {
    public ArrayList<BasePager> listPager =new ArrayList<BasePager>();
    public List<String> titles =new ArrayList<String>();

    public ViewPagerInformationAdapter( ArrayList<BasePager> listPager,
                                        List<HosNewsForum> list,Context context) {
        Resources resources = context.getResources();
        this.listPager =listPager;
        titles.clear();
        // The titles list holds list.size() + 1 entries. getPageTitle indexes it by page position,
        // so listPager must not hold more pages than that.
        titles.add(resources.getString(R.string.main_tab_top, "热点 " ));
        for (int i = 0; i < list.size(); i++) {
            titles.add(resources.getString(R.string.main_tab_top,(list.get(i).getForumName())));
        }

    }
    public int getCount() {
        return listPager.size();
    }
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the page view itself as the key object, so a plain identity
        // check is enough.
        return view == obj;
    }
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is detached. The BasePager keeps its cached view, which is added again
        // when the page comes back.
        container.removeView(listPager.get(position).getView());
    }

    public View instantiateItem(ViewGroup container, int position) {
        View v = listPager.get(position).getView();
        container.addView(v);
        return v;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
