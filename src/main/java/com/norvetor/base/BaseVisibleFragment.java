package com.norvetor.base;

/**
 * A ViewPager tab that loads its data the first time it is shown; a subclass sets
 * mHasLoadedOnce once its data is there.
 */
public abstract class BaseVisibleFragment extends BaseFragment {

    protected boolean mHasLoadedOnce;

    @Override
    boolean loadOnCreate() {
        return getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null && !mHasLoadedOnce) {
            initData();
        }
    }
}
