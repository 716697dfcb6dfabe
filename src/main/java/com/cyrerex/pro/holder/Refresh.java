/*
 * Single-method callback interface; implementers supply OnFinishLoader, which takes and returns
 * nothing.
 */
package com.cyrerex.pro.holder;

public interface Refresh {
    void OnFinishLoader();
}
