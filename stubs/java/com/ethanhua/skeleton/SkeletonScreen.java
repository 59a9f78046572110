package com.ethanhua.skeleton;

/** Stand-in for the Skeleton library's screen interface, which is not served here. */
public interface SkeletonScreen {
    void show();

    void hide();
}
