/*
 * Main screen hosting three fragments (home, data and mine) in a pager driven by a tab bar.
 * initView builds the fragment list, three custom tab views and the mapView index from tab
 * position to ViewHolder. The tab listener then keeps the pager page, the tab text selection and
 * the status bar style in step. Back exits at once while forceUpDate is set; otherwise it goes
 * through a double-press check.
 */
package com.dorromex.wms.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.dorromex.wms.R;
import com.dorromex.wms.base.ActivityManager;
import com.dorromex.wms.base.BaseActivity;
import com.dorromex.wms.utils.GetTime;
import com.dorromex.wms.utils.PxDp;
import com.dorromex.wms.weight.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {
    @BindView(R.id.homeViewPager)
    NoScrollViewPager homeViewPager;
    @BindView(R.id.homeTabLayout)
    TabLayout homeTabLayout;
    /**
     * The order of this list is the tab order: indices 0, 1 and 2 match the three tabs, and the
     * adapter reads pages straight from it.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    HomeFragment homeFragment;
    DataFragment dataFragment;
    MineFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // initView must run before initStatusBar, which replaces the pager's layout params.
        // Position 0 styles the bar for the first tab, which is selected as it is added.
        initView();
        initStatusBar(0);
        checkVersion();
    }

    private void initView() {
        homeFragment = new HomeFragment();
        dataFragment = new DataFragment();
        mineFragment = new MineFragment();
        fragmentList.add(homeFragment);
        fragmentList.add(dataFragment);
        fragmentList.add(mineFragment);

        View view1 = LayoutInflater.from(this).inflate(R.layout.home_action_1, null);
        View view2 = LayoutInflater.from(this).inflate(R.layout.home_action_2, null);
        View view3 = LayoutInflater.from(this).inflate(R.layout.home_action_3, null);

        // Keys are the tab positions 0 to 2. The selection loop relies on them being consecutive
        // from 0, since it counts i up to the key count and calls get(i).
        mapView = new ArrayMap<>();
        mapView.put(0, new ViewHolder(view1));
        mapView.put(1, new ViewHolder(view2));
        mapView.put(2, new ViewHolder(view3));

        // Each tab's custom view is the same inflated view held in mapView, so toggling a
        // ViewHolder's TextView changes what that tab shows.
        homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(view1), true);
        homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(view2), false);
        homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(view3), false);

        homeTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false switches pages without the scroll animation.
                homeViewPager.setCurrentItem(tab.getPosition(), false);

                // Only the tab text at the selected position ends up selected. For tab 1, items 0
                // and 2 are cleared and item 1 is set.
                for (int i = 0; i < mapView.keySet().size(); i++) {
                    mapView.get(i).tv.setSelected(i == tab.getPosition() ? true : false);
                }
                initStatusBar(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The adapter is attached after the listener, and setCurrentItem(0) matches the first tab
        // selected above.
        homeViewPager.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));
        homeViewPager.setCurrentItem(0);
        // A limit of 3 covers both other pages from any position, so switching tabs keeps every
        // page instead of tearing pages down.
        homeViewPager.setOffscreenPageLimit(3);
    }

    /**
     * position is the selected tab position. Tabs 0 and 1 push the pager below the status bar and
     * colour the bar blue; tab 2 lets content run under a transparent bar. Below Lollipop, tab 2
     * changes nothing and the others only get a dark bar.
     */
    private void initStatusBar(int position) {
        if (position < 2) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
//             透明状态栏
                RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The layout-fullscreen flags below let the window draw under the status bar. The
                // top margin of getStatusBarHeight() pushes the pager back below the bar, and the
                // bottom margin leaves 48dp free.
                params.setMargins(0,getStatusBarHeight(),0, PxDp.dip2px(this,48));
                homeViewPager.setLayoutParams(params);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                StatusBarUtil.setColor(MainActivity.this, getResources().getColor(R.color.blue_1577fd), 0);
            } else {
                StatusBarUtil.setColor(MainActivity.this, getResources().getColor(R.color.text_black), 0);
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
//             透明状态栏
                RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0,0,0, PxDp.dip2px(this,48));
                homeViewPager.setLayoutParams(params);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Filled in initView and read by the tab listener; it stays null until initView has run.
     */
    private Map<Integer, ViewHolder> mapView;

    @Override
    public void onBackPressed() {
        // While forceUpDate is set, a single Back press closes all tracked activities without the
        // second-press check.
        if (forceUpDate == true) {
            ActivityManager.getInstance().removeAllActivity();
        } else {
            // The exit path depends on isFastDoubleClick(2000). True closes every activity tracked
            // by ActivityManager; false only shows a toast asking for another press.
            boolean fastClick = GetTime.getInstance().isFastDoubleClick(2000);
            if (fastClick) {
                //连续点击
                ActivityManager.getInstance().removeAllActivity();
            } else {
                showToast("再按一次退出程序");
            }
        }
    }

    /**
     * Holds a tab's custom view and its TextView with id home_action_item_tv; onTabSelected
     * toggles that TextView's selected state.
     */
    class ViewHolder {
        TextView tv;
        View parent;

        public ViewHolder(View view) {
            tv = view.findViewById(R.id.home_action_item_tv);
            parent = view;
        }
    }

    /**
     * getItem always returns one of the fragment instances created in initView rather than
     * building new ones, and the page count is the list size, 3.
     */
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
