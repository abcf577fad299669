/*
 * Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip), which no registry serves: the
 * callbacks of the bottom tab bar. The tag is the tab's title.
 */
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectListener {
    /** Another tab was chosen. */
    void onSelected(int index, Object tag);

    /** The tab already selected was pressed again. */
    void onRepeatClick(int index, Object tag);
}
