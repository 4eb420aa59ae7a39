package com.pelvatix.citymall.bean.main;

/**
 * One self-operated product group; the caller only counts them.
 */
public class SelfGroupResp {
}
