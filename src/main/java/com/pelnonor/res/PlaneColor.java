/*
 * Three plane colours; ordinals 0 to 2 follow declaration order.
 */
package com.pelnonor.res;

/**
 * 飞机颜色
 */
public enum PlaneColor {

    RED,BLUE,WHITE
}
