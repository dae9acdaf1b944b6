package com.torvavio.wisdomnf.mem.model;

/**
 * Legacy store row of query_store_info.do; no field is read.
 */
public class Store {
}
