package com.torvavio.wisdomnf.mem.model;

import java.io.Serializable;

/**
 * Legacy task handed to the market research screens as the "model" extra; no field is read.
 */
public class Task implements Serializable {
}
