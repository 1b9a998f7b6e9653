/*
 * Three fixed user tiers, in ordinal order premium, beginner, normal.
 */
package com.selrilix.english.translator.model;

public enum USER {
    PREMIUM,
    BEGINNER,
    NORMAL
}
