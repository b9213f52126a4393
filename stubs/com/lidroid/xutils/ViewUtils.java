/*
 * Stand-in for xUtils 2 (com.lidroid.xutils): fills @ViewInject fields by reflection, written for this
 * app, not the library's code.
 */
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public final class ViewUtils {

	private ViewUtils() {
	}

	/** Fills the activity's @ViewInject fields from its content view. */
	public static void inject(Activity activity) {
		inject(activity, activity.getWindow().getDecorView());
	}

	/** Fills handler's @ViewInject fields (its own class and app superclasses) with views found in root. */
	public static void inject(Object handler, View root) {
		// Only @ViewInject fields are filled; the library's event annotations such as @OnClick and
		// its @ResInject resource fields are left alone here.
		for (Class<?> cls = handler.getClass(); cls != null && !isFrameworkClass(cls); cls = cls
				.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				ViewInject viewInject = field.getAnnotation(ViewInject.class);
				if (viewInject == null) {
					continue;
				}
				try {
					field.setAccessible(true);
					field.set(handler, root.findViewById(viewInject.value()));
				} catch (IllegalAccessException | IllegalArgumentException e) {
					// A view of another type than the field's is left out, as the library does.
					LogUtils.e(field.getName() + ": " + e.getMessage());
				}
			}
		}
	}

	private static boolean isFrameworkClass(Class<?> cls) {
		String name = cls.getName();
		return name.startsWith("android.") || name.startsWith("java.");
	}
}
