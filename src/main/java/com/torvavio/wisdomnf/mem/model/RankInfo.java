package com.torvavio.wisdomnf.mem.model;

/**
 * Legacy bonus ranking row of crm_call.do (/v1/bonus/rank, rank_of_butler); no field is read.
 */
public class RankInfo {
}
