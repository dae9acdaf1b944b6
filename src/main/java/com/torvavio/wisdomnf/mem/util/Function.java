package com.torvavio.wisdomnf.mem.util;

/**
 * Result callback of the network layers: BaseManagerPro hands it a BaseResponse (or null),
 * BaseManager a Response.
 */
public interface Function<T> {
    void apply(T t);
}
