package actions;

import android.graphics.drawable.AnimationDrawable;

/**
 * A posted action on an animation; kind 24 starts it.
 */
public final class ActionRunnable implements Runnable {
    public final AnimationDrawable animation;
    public final int kind;

    public ActionRunnable(AnimationDrawable animation, int kind) {
        this.animation = animation;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind is a no-op and leaves the animation as it is.
        if (kind == 24) animation.start();
    }
}
