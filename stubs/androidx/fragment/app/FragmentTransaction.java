/*
 * Stand-in for androidx.fragment.app.FragmentTransaction (AndroidX Fragment library), written for
 * this project from its call sites: records add/replace/show/hide/attach/detach and runs them
 * in its FragmentManager, on the main looper after commit or at once with commitNow.
 */
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private static final int OP_ADD = 1;
    private static final int OP_REPLACE = 2;
    private static final int OP_HIDE = 4;
    private static final int OP_SHOW = 5;
    private static final int OP_DETACH = 6;
    private static final int OP_ATTACH = 7;

    private static final class Op {
        final int cmd;
        final Fragment fragment;
        final int containerId;
        final ViewGroup container;
        final String tag;

        Op(int cmd, Fragment fragment, int containerId, ViewGroup container, String tag) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.containerId = containerId;
            this.container = container;
            this.tag = tag;
        }
    }

    private final FragmentManager mManager;
    private final List<Op> mOps = new ArrayList<>();
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    /** Adds a fragment whose view goes into the activity's view with id containerViewId. */
    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        mOps.add(new Op(OP_ADD, fragment, containerViewId, null, tag));
        return this;
    }

    /** Adds a fragment whose view goes into the given container (a ViewPager's pages). */
    FragmentTransaction add(ViewGroup container, Fragment fragment, String tag) {
        mOps.add(new Op(OP_ADD, fragment, container.getId(), container, tag));
        return this;
    }

    /** Removes the fragments added in that container, then adds this one there. */
    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        mOps.add(new Op(OP_REPLACE, fragment, containerViewId, null, null));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        mOps.add(new Op(OP_HIDE, fragment, 0, null, null));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        mOps.add(new Op(OP_SHOW, fragment, 0, null, null));
        return this;
    }

    /** Destroys the fragment's view but keeps the fragment in its manager. */
    public FragmentTransaction detach(Fragment fragment) {
        mOps.add(new Op(OP_DETACH, fragment, 0, null, null));
        return this;
    }

    /** Brings a detached fragment back, with a new view. */
    public FragmentTransaction attach(Fragment fragment) {
        mOps.add(new Op(OP_ATTACH, fragment, 0, null, null));
        return this;
    }

    /** Runs the transaction on the main looper; returns -1 (nothing goes on a back stack). */
    public int commit() {
        markCommitted();
        mManager.enqueue(this);
        return -1;
    }

    /** Runs the transaction at once. */
    public void commitNowAllowingStateLoss() {
        markCommitted();
        execute();
    }

    private void markCommitted() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
    }

    void execute() {
        for (Op op : mOps) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case OP_ADD:
                case OP_REPLACE:
                    if (op.cmd == OP_REPLACE) {
                        mManager.removeAllInContainer(op.containerId, f);
                        if (f.mAdded) {
                            // Already shown in that container: it stays.
                            break;
                        }
                    }
                    if (op.tag != null) {
                        f.mTag = op.tag;
                    }
                    f.mContainerId = op.containerId;
                    f.mContainer = op.container;
                    mManager.addFragment(f);
                    break;
                case OP_HIDE:
                    mManager.setHidden(f, true);
                    break;
                case OP_SHOW:
                    mManager.setHidden(f, false);
                    break;
                case OP_DETACH:
                    mManager.detachFragment(f);
                    break;
                default:
                    mManager.attachFragment(f);
                    break;
            }
        }
    }
}
