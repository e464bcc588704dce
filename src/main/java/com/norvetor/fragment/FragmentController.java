/*
 * Keeps one fragment per tab position inside a single container and switches between them by
 * hiding all of them and showing one. One shared instance is created by the first getInstance
 * call, using that call's activity and container id. Later calls ignore their arguments until
 * onDestroy clears the instance. Each fragment is created the first time showFragment asks for its
 * position and is then reused from the map.
 */
package com.norvetor.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.norvetor.community.CommunityFragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentController {

    /**
     * Layout id that each new fragment is added into.
     */
    private int containerId;
    private FragmentManager fm;
    private Map<Integer, Fragment> fragments;

    /**
     * Shared instance holding the FragmentManager of the activity passed first. onDestroy resets
     * it so the next getInstance call binds to a new activity.
     */
    private static FragmentController controller;

    /**
     * The arguments only take effect on the first call after creation or after onDestroy.
     */
    public static FragmentController getInstance(FragmentActivity fragmentActivity, int id) {
        if (controller == null) {
            controller = new FragmentController(fragmentActivity, id);
        }

        return controller;
    }

    public static void onDestroy() {
        controller = null;
    }

    private FragmentController(FragmentActivity fragmentActivity, int id) {
        containerId = id;
        fm = fragmentActivity.getSupportFragmentManager();
        fragments = new HashMap<>();
    }

    /**
     * Hides every cached fragment in its own committed transaction, then adds the fragment for
     * this position if it is new and shows it. Example: calling showFragment(2) twice creates one
     * CourseListFragment; the second call only shows it again.
     */
    public void showFragment(int position) {
        hideFragments();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment fragment;
        if (fragments.containsKey(position)) {
            fragment = fragments.get(position);
        } else {
            // Positions 0 to 5 each map to one of the six fragment types below.
            switch (position) {
                case 0:
                    fragments.put(position, new HomeFragment());
                    break;
                case 1:
                    fragments.put(position, new TaskFragment());
                    break;
                case 2:
                    fragments.put(position, new CourseListFragment());
                    break;
                case 3:
                    fragments.put(position, new LiveFragment());
                    break;
                case 4:
                    fragments.put(position, new CommunityFragment());
                    break;
                case 5:
                    fragments.put(position, new MyFragment());
                    break;
            }
            fragment = fragments.get(position);
            // Add happens only the first time, so each fragment is attached to the container once
            // and only shown or hidden afterwards.
            fragmentTransaction.add(containerId, fragment);
        }
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
    }

    public void hideFragments() {
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        for (Fragment fragment : fragments.values()) {
            if (fragment != null) {
                fragmentTransaction.hide(fragment);
            }
        }
        fragmentTransaction.commit();
    }

    public Fragment getFragment(int index) {
        return fragments.get(index);
    }

    /**
     * Calls onResume directly on the cached fragment at i. The map lookup is used as is, so
     * position i must already have been shown.
     */
    public void shuaxin(int i){
        fragments.get(i).onResume();
    }
}
