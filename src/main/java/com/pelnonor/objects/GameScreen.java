/*
 * Two screen states; ordinals follow declaration order, starting at 0.
 */
package com.pelnonor.objects;

public enum GameScreen {
    NORMAL,
    BOSS
}
