package com.torvavio.wisdomnf.mem.model;

/**
 * Legacy market research record listed by MarketResearchActivity; no field is read.
 */
public class MarketResearchModel {
}
