/*
 * Callback that carries only the position of a clicked item.
 */
package com.pellevo.hospital.base;

public interface BaseInterfaceOnClickListener {
    void onBaseClickListener(int position);
}
