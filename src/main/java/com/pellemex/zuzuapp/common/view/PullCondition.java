package com.pellemex.zuzuapp.common.view;

/**
 * Tells whether the content can currently be pulled down or pulled up.
 */
public abstract interface PullCondition {
    abstract boolean canPullDown();

    abstract boolean canPullUp();
}
