/*
 * Builds the tag tabs of a TabLayout and reports tag choices over EventBus as "select_tag"
 * MessageEvents carrying a tagNo. setupTabs posts the initial choice itself, then attaches a
 * shared listener that posts each later tab selection. removeUnusedTags trims a tag list down to
 * the tags that some part references.
 */
package app.util;

import android.text.TextUtils;
import android.view.View;

import cn.obdavo.blecutter.data.bean.TagBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * TagTabHelper - TAB 创建和管理辅助类
 */
public class TagTabHelper {
    /**
     * Posts the tagNo stored as the tab's tag. Unselect and reselect post nothing.
     */
    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            EventBus.getDefault().post(new MessageEvent<>("select_tag", tab.getTag()));
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * 移除没有关联零件的 TAG
     */
    public void removeUnusedTags(List<TagBean> allTags, List<PartListBean> parts) {
        if (allTags == null) return;

        // Unused tags are gathered first and removed after the scan, so allTags is not changed
        // while it is being indexed. For example, tags A and B where only one part lists A leaves
        // just A.
        List<TagBean> tagsToRemove = new ArrayList<>();
        for (int i = 0; i < allTags.size(); i++) {
            TagBean tag = allTags.get(i);
            String tagNo = tag.tagNo;
            boolean isUnused = true;

            for (int j = 0; j < parts.size(); j++) {
                PartListBean part = parts.get(j);
                if (part.getTags() != null && part.getTags().contains(tagNo)) {
                    isUnused = false;
                    break;
                }
            }

            if (isUnused) {
                tagsToRemove.add(tag);
            }
        }
        allTags.removeAll(tagsToRemove);
    }

    /**
     * 设置 TAB 并处理选中逻辑
     */
    public void setupTabs(TabLayout tabLayout, List<TagBean> tagsChar, String selcetTag) {
        if (tagsChar == null) return;
        String showLan = LanguageUtils.getLanguage();
        // With no requested tag, the first tag is chosen when there are at least two tags, and the
        // empty string otherwise.
        if (TextUtils.isEmpty(selcetTag)) selcetTag = tagsChar.size() > 1 ? tagsChar.get(0).tagNo : "";
        tabLayout.removeAllTabs();
        if (tagsChar.size() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
            boolean flag = true;
            for (int i = 0; i < tagsChar.size(); i++) {
                TagBean tagBean = tagsChar.get(i);
                String tagName = LanguageUtils.getTagName(showLan, tagBean);
                tabLayout.addTab(tabLayout.newTab().setText(tagName).setTag(tagBean.tagNo));
                // A matching tag posts its tagNo and moves the indicator to its position.
                // setScrollPosition does not select the tab, so the listener does not fire for it.
                if (tagBean.tagNo.equals(selcetTag)) {
                    flag = false;
                    EventBus.getDefault().post(new MessageEvent<>("select_tag", selcetTag));
                    tabLayout.setScrollPosition(i, 0, true);
                }
            }
            // If the requested tag is not among the tabs, the first tag is posted instead.
            if (flag) {
                EventBus.getDefault().post(new MessageEvent<>("select_tag", tagsChar.get(0).tagNo));
            }
        } else {
            // With zero or one tag, the bar is hidden and an empty tag is posted.
            tabLayout.setVisibility(View.GONE);
            EventBus.getDefault().post(new MessageEvent<>("select_tag", ""));
        }
        // The listener is added after the tabs, so addTab's automatic selection of the first tab
        // does not reach it on the first call. The shared listener is removed before it is added,
        // so the layout holds only one poster of select_tag.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }
}
