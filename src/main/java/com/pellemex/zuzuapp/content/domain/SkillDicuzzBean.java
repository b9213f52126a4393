package com.pellemex.zuzuapp.content.domain;

/**
 * 单个评价
 *
 */
public class SkillDicuzzBean {
}
