/*
 * Empty public interface that declares no methods and is usable only as a type marker.
 */
package com.pellemex.zuzuapp.main.publish;

public interface MarkerInterface {
}
