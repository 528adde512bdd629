/*
 * Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment library), written for this
 * project from its call sites. One per FragmentActivity, and one per fragment for its child
 * fragments: it runs FragmentTransactions (at commit on the main looper, or at once for commitNow)
 * and moves each fragment through its lifecycle to the state of its host (the activity, or the
 * parent fragment); a detached fragment stops at CREATED, without a view.
 */
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity mHost;
    /** The fragment whose child fragments this manager holds, or null for the activity's own manager. */
    private final Fragment mParent;
    /** Fragments this manager holds (added or detached), in the order they were added. */
    final List<Fragment> mActive = new ArrayList<>();
    int mCurState = Fragment.INITIALIZING;
    private final List<FragmentTransaction> mPending = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mExecCommit = new Runnable() {
        @Override
        public void run() {
            executePendingTransactions();
        }
    };

    FragmentManager(FragmentActivity host, Fragment parent) {
        mHost = host;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = mActive.size() - 1; i >= 0; i--) {
            if (tag.equals(mActive.get(i).mTag)) {
                return mActive.get(i);
            }
        }
        return null;
    }

    /** Runs the committed transactions that have not run yet. */
    void executePendingTransactions() {
        while (!mPending.isEmpty()) {
            mPending.remove(0).execute();
        }
    }

    void enqueue(FragmentTransaction transaction) {
        mPending.add(transaction);
        mHandler.removeCallbacks(mExecCommit);
        mHandler.post(mExecCommit);
    }

    /** The fragment with this id here or among the child fragments, at any depth. */
    Fragment findFragmentByWho(String who) {
        for (Fragment f : mActive) {
            if (f.mWho.equals(who)) {
                return f;
            }
            Fragment child = f.mChildFragmentManager == null ? null : f.mChildFragmentManager.findFragmentByWho(who);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    // ---- operations run by FragmentTransaction ------------------------------------------------

    void addFragment(Fragment f) {
        if (f.mAdded) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        if (f.mFragmentManager != null && f.mFragmentManager != this) {
            throw new IllegalStateException("Fragment " + f + " is already attached to another FragmentManager");
        }
        if (!mActive.contains(f)) {
            mActive.add(f);
        }
        f.mAdded = true;
        f.mRemoving = false;
        f.mDetached = false;
        moveToState(f);
    }

    void removeFragment(Fragment f) {
        mActive.remove(f);
        f.mAdded = false;
        f.mRemoving = true;
        moveToState(f);
        f.mRemoving = false;
    }

    void detachFragment(Fragment f) {
        if (!f.mDetached) {
            f.mDetached = true;
            f.mAdded = false;
            moveToState(f);
        }
    }

    void attachFragment(Fragment f) {
        if (f.mDetached) {
            f.mDetached = false;
            f.mAdded = true;
            moveToState(f);
        }
    }

    void setHidden(Fragment f, boolean hidden) {
        if (f.mHidden != hidden) {
            f.mHidden = hidden;
            if (f.mView != null) {
                f.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
            }
            f.onHiddenChanged(hidden);
        }
    }

    /** Replaced by add: every fragment added in the same container is removed first. */
    void removeAllInContainer(int containerId, Fragment except) {
        for (Fragment f : new ArrayList<>(mActive)) {
            if (f != except && f.mAdded && f.mContainerId == containerId) {
                removeFragment(f);
            }
        }
    }

    // ---- lifecycle ------------------------------------------------------------------------------

    void dispatchState(int state) {
        executePendingTransactions();
        mCurState = state;
        for (Fragment f : new ArrayList<>(mActive)) {
            moveToState(f);
        }
        if (state == Fragment.INITIALIZING) {
            mActive.clear();
        }
    }

    private int targetState(Fragment f) {
        if (f.mRemoving) {
            return Fragment.INITIALIZING;
        }
        if (f.mDetached || !f.mAdded) {
            return Math.min(mCurState, Fragment.CREATED);
        }
        return mCurState;
    }

    void moveToState(Fragment f) {
        int target = targetState(f);
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.mHost = mHost;
                    f.mFragmentManager = this;
                    f.mState = Fragment.ATTACHED;
                    f.onAttach(mHost);
                    break;
                case Fragment.ATTACHED:
                    f.mState = Fragment.CREATED;
                    f.onCreate(null);
                    break;
                case Fragment.CREATED:
                    createView(f);
                    f.mState = Fragment.ACTIVITY_CREATED;
                    f.onActivityCreated(null);
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.mState = Fragment.STARTED;
                    f.onStart();
                    break;
                default:
                    f.mState = Fragment.RESUMED;
                    f.onResume();
                    break;
            }
            // Child fragments follow their parent up, after it.
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatchState(f.mState);
            }
            // A callback may have removed or detached the fragment: aim again.
            target = targetState(f);
        }
        while (f.mState > target) {
            // Child fragments go down before their parent.
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatchState(f.mState - 1);
            }
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.mState = Fragment.STARTED;
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    f.mState = Fragment.ACTIVITY_CREATED;
                    f.onStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.mState = Fragment.CREATED;
                    destroyView(f);
                    break;
                case Fragment.CREATED:
                    f.mState = Fragment.ATTACHED;
                    f.onDestroy();
                    break;
                default:
                    f.mState = Fragment.INITIALIZING;
                    f.onDetach();
                    f.mHost = null;
                    f.mFragmentManager = null;
                    break;
            }
            target = targetState(f);
        }
    }

    private void createView(Fragment f) {
        ViewGroup container = f.mContainer;
        if (container == null && f.mContainerId != 0) {
            View found = mParent == null ? mHost.findViewById(f.mContainerId)
                    : mParent.mView == null ? null : mParent.mView.findViewById(f.mContainerId);
            if (!(found instanceof ViewGroup)) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId)
                        + " for fragment " + f);
            }
            container = (ViewGroup) found;
        }
        f.mContainer = container;
        View view = f.onCreateView(mHost.getLayoutInflater(), container, null);
        f.mView = view;
        if (view != null) {
            if (container != null) {
                container.addView(view);
            }
            if (f.mHidden) {
                view.setVisibility(View.GONE);
            }
            f.onViewCreated(view, null);
        }
    }

    private void destroyView(Fragment f) {
        f.onDestroyView();
        if (f.mView != null && f.mContainer != null) {
            f.mContainer.removeView(f.mView);
        }
        f.mView = null;
    }
}
