/*
 * Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip), which no registry serves: a
 * bottom tab bar. Each tab is an icon over a title; the selected tab shows its pressed icon and a
 * coloured title. The first tab is selected when the bar is built.
 */
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectListener;

public class PagerBottomTabLayout extends LinearLayout {
    private static final int COLOR_NORMAL = Color.parseColor("#888888");
    private static final int COLOR_SELECTED = Color.parseColor("#2E7D32");

    public PagerBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Builder builder() {
        return new Builder();
    }

    public class Builder {
        private final List<int[]> icons = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public Builder addTabItem(int icon, int pressedIcon, String title) {
            icons.add(new int[]{icon, pressedIcon});
            titles.add(title);
            return this;
        }

        public Controller build() {
            return new Bar(icons, titles);
        }
    }

    private class Bar implements Controller {
        private final List<int[]> icons;
        private final List<String> titles;
        private final List<ImageView> iconViews = new ArrayList<>();
        private final List<TextView> titleViews = new ArrayList<>();
        private final List<OnTabItemSelectListener> listeners = new ArrayList<>();
        private int selected = -1;

        Bar(List<int[]> icons, List<String> titles) {
            this.icons = icons;
            this.titles = titles;
            removeAllViews();
            float dp = getResources().getDisplayMetrics().density;
            for (int i = 0; i < titles.size(); i++) {
                final int index = i;
                LinearLayout tab = new LinearLayout(getContext());
                tab.setOrientation(VERTICAL);
                tab.setGravity(Gravity.CENTER);
                ImageView icon = new ImageView(getContext());
                tab.addView(icon, new LinearLayout.LayoutParams((int) (24 * dp), (int) (24 * dp)));
                TextView title = new TextView(getContext());
                title.setText(titles.get(i));
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tab.addView(title);
                tab.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTabClick(index);
                    }
                });
                addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                iconViews.add(icon);
                titleViews.add(title);
            }
            select(0);
        }

        private void select(int index) {
            selected = index;
            for (int i = 0; i < titleViews.size(); i++) {
                boolean on = i == index;
                iconViews.get(i).setImageResource(icons.get(i)[on ? 1 : 0]);
                titleViews.get(i).setTextColor(on ? COLOR_SELECTED : COLOR_NORMAL);
                iconViews.get(i).setSelected(on);
                titleViews.get(i).setSelected(on);
            }
        }

        private void onTabClick(int index) {
            boolean repeat = index == selected;
            if (!repeat) {
                select(index);
            }
            for (OnTabItemSelectListener listener : listeners) {
                if (repeat) {
                    listener.onRepeatClick(index, titles.get(index));
                } else {
                    listener.onSelected(index, titles.get(index));
                }
            }
        }

        @Override
        public void addTabItemClickListener(OnTabItemSelectListener listener) {
            listeners.add(listener);
        }
    }
}
