package com.norvetor.fragment;

import android.support.v4.app.Fragment;

/**
 * The position courses as a tab; MineCourseActivity declares it and shows none.
 */
public class PostCourseActivityFragment extends Fragment {
}
