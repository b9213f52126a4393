/*
 * Stand-in for xUtils 2 (com.lidroid.xutils): the field annotation ViewUtils.inject fills, written for
 * this app, not the library's code.
 */
package com.lidroid.xutils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * There is no parentId member, unlike xUtils, so every view is looked up directly in the root
 * given to ViewUtils.inject.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
	/** The id of the view to put in the field. */
	int value();
}
