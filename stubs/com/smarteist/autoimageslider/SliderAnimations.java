package com.smarteist.autoimageslider;

/**
 * Stand-in for the AutoImageSlider library's SliderAnimations: how one slide replaces the next.
 * SIMPLETRANSFORMATION is the plain horizontal slide.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
