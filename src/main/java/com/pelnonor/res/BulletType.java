/*
 * Three bullet sizes declared from smallest to largest, with ordinals 0 to 2.
 */
package com.pelnonor.res;

/**
 * 子弹种类
 */
public enum BulletType {
    SMALL,MID,LARGE
}
