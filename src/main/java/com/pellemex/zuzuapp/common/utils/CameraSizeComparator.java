package com.pellemex.zuzuapp.common.utils;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Orders camera sizes ascending by height, breaking ties by width; for example, 640x480 comes
 * before 1280x720, which comes before 1920x720.
 */
public class CameraSizeComparator implements Comparator {

    public int compareSize(Camera.Size lhs, Camera.Size rhs) {
        if (lhs.height != rhs.height)
            return lhs.height - rhs.height;
        else if (lhs.width != rhs.width)
            return lhs.width - rhs.width;
        else
            return 0;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Raw comparator: any element that is not a Camera.Size throws ClassCastException.
        return compareSize((Camera.Size) lhs, (Camera.Size) rhs);
    }
}
