/*
 * Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip), which no registry serves: the
 * handle that PagerBottomTabLayout.Builder.build() returns to listen to the tabs.
 */
package me.majiajie.pagerbottomtabstrip;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectListener;

public interface Controller {
    void addTabItemClickListener(OnTabItemSelectListener listener);
}
